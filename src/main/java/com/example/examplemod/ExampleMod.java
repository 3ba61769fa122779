/*
 * Marks this empty class as the one Forge loads for mod id examplemod.
 */
package com.example.examplemod;

import net.minecraftforge.fml.common.Mod;

@Mod("examplemod")
public class ExampleMod {
}
