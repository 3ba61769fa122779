// Stand-in for the host (Minecraft): the sound categories the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS, RECORDS, AMBIENT
}
