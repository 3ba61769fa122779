/*
 * Static horror effects that each act on one server player: block edits around their position,
 * spawned entities, sounds, chat and title text, and status effects. triggerRandomEvent picks one
 * of nineteen of them using a shared Random. The remaining methods are not in that table and are
 * called by name from the command handlers and from PhaseTwoEvents. triggerChatChaos and
 * triggerFinalCrashSequence each start a background thread. That thread sleeps between steps and
 * hands every game action back to the server with execute, so world and chat calls do not run off
 * the server thread.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;

import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.level.block.Blocks;

public class HorrorEvents {

    /**
     * Shared by the event roll, the spawn offsets and the pitch jitter, including draws made from
     * the background threads below. java.util.Random tolerates concurrent use.
     */
    private static final Random rand = new Random();

    public static void triggerRandomEvent(ServerPlayer player) {
        // nextInt(19) yields 0 to 18, which matches the nineteen cases exactly, so the default
        // branch cannot be hit. Adding a twentieth event means raising this bound to 20, or the
        // new case is never rolled.
        int roll = rand.nextInt(19);

        switch (roll) {
            case 0 -> spawnPrimedTnt(player);
            case 1 -> setMidnightSpook(player);
            case 2 -> playWhispers(player);
            case 3 -> clearAreaAroundPlayer(player);
            case 4 -> spawnLightningBolt(player);
            case 5 -> displayAloneTitle(player);
            case 6 -> trapInWalls(player);
            case 7 -> fakeJoinMessage1(player);
            case 8 -> clearPlayerInventory(player);
            case 9 -> fakeJoinMessage2(player);
            case 10 -> fakeJoinMessage3(player);
            case 11 -> fakeJoinMessage4(player);
            case 12 -> waterFloodEvent(player);
            case 13 -> lavaFloodEvent(player);
            case 14 -> fakeLagEvent(player);
            case 15 -> playDisk13(player);
            case 16 -> teleportUp10(player);
            case 17 -> spawnWitherSkeleton(player);
            case 18 -> applyBadEffects(player);
            default -> {} // nothing
        }
    }

    public static void spawnPrimedTnt(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        // Each offset is -2 + nextInt(5), which gives -2 to +2, so the TNT lands somewhere in a
        // 5×5 square at the player's own height. For example, rolls of 0 and 4 give x-2 and z+2.
        BlockPos pos = player.m_20183_().m_7918_(
                -2 + rand.nextInt(5), 0, -2 + rand.nextInt(5)
        );

        // Adding 0.5 to x and z centres the entity in the chosen block rather than on its corner.
        // The y value stays at the block's base.
        PrimedTnt tnt = new PrimedTnt(
                world,
                pos.m_123341_() + 0.5,
                pos.m_123342_(),
                pos.m_123343_() + 0.5,
                null       // no igniting entity
        );

        tnt.m_32085_(40);

        // The entity is added to the level only after its position and the value 40 are set, so it
        // enters the world already configured.
        world.m_7967_(tnt);
    }

    public static void setMidnightSpook(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        world.m_8615_(18000L); // make it night
        // This is the same weather call that beginAloneApocalypse uses for heavy rain and thunder.
        // Here both durations are zero and both flags are false, so the night comes with rain and
        // thunder switched off.
        world.m_8606_(0, 0, false, false);
    }

    public static void playWhispers(ServerPlayer player) {
        SoundEvent horrorSound = SoundEvents.f_11689_.m_203334_();
        // Volume 1.0 and pitch 0.8, on the PLAYERS source. A pitch below 1.0 plays the sound lower
        // and slower.
        player.m_6330_(horrorSound, SoundSource.PLAYERS, 1.0F, 0.8F);
    }

    public static void clearAreaAroundPlayer(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        BlockPos playerPos = player.m_20183_();

        int radius = 5;

        // Scans a cube with radius 5 on every axis: 11×11×11 = 1331 positions centred on the
        // player's block. Negative dy reaches below their feet, so the ground under them is
        // affected as well.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos target = playerPos.m_7918_(dx, dy, dz);
                    // Uses the same world check as the flood events, but inverted. Positions that
                    // fail the check are overwritten with the replacement block's default state.
                    // Positions that already pass are left as they are.
                    if (!world.m_46859_(target)) {
                        world.m_46597_(target, Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }

        player.m_213846_(Component.m_237113_("Reality distorts around you..."));
    }

    public static void spawnLightningBolt(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        // The position is picked the same way as for the TNT: a random block within ±2 on x and z,
        // at the player's height.
        BlockPos pos = player.m_20183_().m_7918_(-2 + rand.nextInt(5), 0, -2 + rand.nextInt(5));

        // The entity factory can return null. In that case nothing is positioned or spawned, and
        // the method ends silently.
        LightningBolt lightning = EntityType.f_20465_.m_20615_(world);
        if (lightning != null) {
            lightning.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            world.m_7967_(lightning);
        }
    }

    public static void displayAloneTitle(ServerPlayer player) {
        // A JSON text-component array with three dark red segments; the middle one reads ALONE. It
        // is spliced verbatim into the title command below, so it must stay valid JSON on a single
        // line.
        String aloneTitleJson = "[\"\",{\"text\":\"xx\",\"obfuscated\":true,\"color\":\"dark_red\"},{\"text\":\"ALONE\",\"color\":\"dark_red\"},{\"text\":\"xx\",\"obfuscated\":true,\"color\":\"dark_red\"}]";

        CommandSourceStack source = player.m_20203_()
                .m_81325_(2) // permission level for commands
                .m_81324_(); // suppress command feedback output

        // Both commands are parsed against the server's dispatcher using the modified source, so
        // they run with permission 2 instead of the player's own level.
        CommandDispatcher<CommandSourceStack> dispatcher = player.m_20194_().m_129892_().m_82094_();

        // Set title text
        ParseResults<CommandSourceStack> titleParse = dispatcher.parse(
                "title " + player.m_6302_() + " title " + aloneTitleJson,
                source
        );
        // Set times: fadeIn=10, stay=60, fadeOut=20
        ParseResults<CommandSourceStack> timesParse = dispatcher.parse(
                "title " + player.m_6302_() + " times 10 60 20",
                source
        );

        // Execute all
        player.m_20194_().m_129892_().m_242674_(titleParse, titleParse.getReader().getString());
        // Each parse result runs with the exact string it was parsed from. The title is sent first
        // and the timing command second.
        player.m_20194_().m_129892_().m_242674_(timesParse, timesParse.getReader().getString());
    }

    public static void trapInWalls(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        BlockPos center = player.m_20183_();

        // Walks a 5×5 footprint across four layers, from one below the player's feet (dy -1) up to
        // dy 2. That is 100 positions in total.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy <= 2; dy++) {
                    // A position is filled if it lies on the outer ring, on the floor layer or on
                    // the ceiling layer. The 3×3×2 interior is not written, so 82 blocks are
                    // placed. For example, (2,0,0) is wall, (0,-1,0) is floor, and (1,0,0) stays
                    // untouched around the player.
                    if (Math.abs(dx) == 2 || Math.abs(dz) == 2 || dy == -1 || dy == 2) {
                        BlockPos b = center.m_7918_(dx, dy, dz);
                        world.m_46597_(b, Blocks.f_152550_.m_49966_());
                    }
                }
            }
        }

        player.m_213846_(Component.m_237113_("You are surrounded..."));
    }

    public static void fakeJoinMessage1(ServerPlayer player) {
        // 0xFFFF55 is set as a literal RGB colour, so the fixed-name line looks like the yellow
        // join message that FakeJoinMessageHandler builds with ChatFormatting.YELLOW.
        Component fakeJoin = Component.m_237113_("Steve joined the game")
                .m_130938_(style -> style.m_178520_(0xFFFF55));

        // The false flag matches the one FakeJoinMessageHandler passes for real logins. The four
        // fake messages differ only in their text.
        player.m_20194_().m_6846_().m_240416_(fakeJoin, false);
    }

    public static void clearPlayerInventory(ServerPlayer player) {
        // Empties the inventory object returned for the player. This code does not drop anything
        // into the world.
        player.m_150109_().m_6211_();
        player.m_213846_(Component.m_237113_("Everything you held... is gone."));
    }

    public static void fakeJoinMessage2(ServerPlayer player) {
        Component fakeJoin = Component.m_237113_("Notch joined the game")
                .m_130938_(style -> style.m_178520_(0xFFFF55));

        player.m_20194_().m_6846_().m_240416_(fakeJoin, false);
    }

    public static void fakeJoinMessage3(ServerPlayer player) {
        Component fakeJoin = Component.m_237113_("Herobrine joined the game")
                .m_130938_(style -> style.m_178520_(0xFFFF55));

        player.m_20194_().m_6846_().m_240416_(fakeJoin, false);
    }

    public static void fakeJoinMessage4(ServerPlayer player) {
        Component fakeJoin = Component.m_237113_("Alone left the game")
                .m_130938_(style -> style.m_178520_(0xFFFF55));

        player.m_20194_().m_6846_().m_240416_(fakeJoin, false);
    }

    public static void waterFloodEvent(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        // The sheet is built 100 blocks above the player's block position, counted from their
        // feet.
        BlockPos pos = player.m_20183_().m_7918_(0, 100, 0); // 100 blocks above

        int radius = 5;
        // An 11×11 layer, so at most 121 positions. Only positions that pass the world check
        // receive the flood block; anything already placed up there is kept.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos target = pos.m_7918_(dx, 0, dz);
                if (world.m_46859_(target)) {
                    world.m_46597_(target, Blocks.f_49990_.m_49966_());
                }
            }
        }

        player.m_213846_(Component.m_237113_("[???] Earth is crying..."));
    }

    public static void lavaFloodEvent(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();
        BlockPos pos = player.m_20183_().m_7918_(0, 100, 0); // 100 blocks above

        int radius = 5;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos target = pos.m_7918_(dx, 0, dz);
                if (world.m_46859_(target)) {
                    // This loop has the same shape and check as waterFloodEvent. Only the placed
                    // block and the chat text differ.
                    world.m_46597_(target, Blocks.f_49991_.m_49966_());
                }
            }
        }

        player.m_213846_(Component.m_237113_("[???] Blood is driping from the heavens..."));
    }

    /**
     * Applies two 60-tick effects at amplifiers 254 and 128, plus a dark red warning and a low
     * sound. All three boolean flags are false: the effects are not ambient, show no particles and
     * show no icon.
     */
    public static void fakeLagEvent(ServerPlayer player) {
        // Freeze effect for up to 3 seconds (60 ticks)
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 254, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 128, false, false, false));

        player.m_213846_(Component.m_237113_("[Warning] Server connection unstable...").m_130938_(style -> style.m_178520_(0xAA0000)));

        // Pitch is 0.5 plus nextFloat() times 0.5, which falls in [0.5, 1.0). For example, a draw
        // of 0.4 gives 0.7. The sound is played at the player's block on the AMBIENT source at
        // volume 1.2.
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11851_, SoundSource.AMBIENT, 1.2f, 0.5f + rand.nextFloat() * 0.5f);
    }

    /**
     * Sent one per second, in array order, by triggerChatChaos. Reordering or adding entries
     * changes the sequence and its total length directly.
     */
    private static final String[] CHAT_CHAOS_MESSAGES = {
            "[UNABLE TO LOAD...]",
            "[TERMINAL CRITICAL ERROR: HARDWARE INFECTED \u2014 PLEASE TURN ON WINDOWS DEFENDER]",
            "[Hope] RUN AND GET INSIDE NOW!!!",
            "[WINDOWS DEFENDER HAS ENCOUNTERED A CRITICAL ERROR IN SYSTEM FILES]",
            "[ACCESS GRANTED \u2014 DELETING SYSTEM FILE 'System32']",
            "[PERMISSION = JAVA:getHandler(TRUSTED_INSTALLER)]",
            "[MALWARE REMOVED. PLEASE RESTART THE COMPU-\u0110&%\u02c7k\u02db^\u02d8\u00e9<`\u0111|(\"\u0142$\u20ac/!))\u00b4\u00b4\u02d9\"]",
            "[The infection has taken over. You can't stop now...]",
            "[SYSTEM INFECTION STARTED... PLEASE WAIT]",
            "[TASK COMPLETE]",
    };

    public static void triggerChatChaos(ServerPlayer player) {
        // Every call starts its own thread. When the serverevents command loops over all players,
        // each player gets a separate thread.
        new Thread(() -> {
            for (String msg : CHAT_CHAOS_MESSAGES) {
                try {
                    // The wait comes before each message, so the first line appears after one
                    // second and the last after about ten.
                    Thread.sleep(1000); // 1 second delay between messages
                } catch (InterruptedException e) {
                    // An interrupt only prints a stack trace. The loop carries on, so the
                    // interrupted wait is simply cut short.
                    e.printStackTrace();
                }
                // The send is queued onto the server's own thread through execute and is not
                // called directly from this worker thread.
                player.m_20194_().execute(() -> player.m_213846_(Component.m_237113_(msg)));
            }
        }).start();
    }

    public static void applyDarkness(ServerPlayer player) {
        int duration = 60 * 20 * 60; // 1 hour in ticks, so effectively infinite
        // 72000 ticks at 20 per second is 3600 seconds. The flags false, false, true mean not
        // ambient and no particles, but the icon is shown.
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, duration, 0, false, false, true));
        player.m_213846_(Component.m_237113_("[???] The fog is getting thicker..."));
    }

    public static void applyBlindness(ServerPlayer player) {
        int duration = 60 * 20 * 60; // 1 hour in ticks, so effectively infinite
        // Same duration and flags as applyDarkness; only the effect and the chat line differ.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0, false, false, true));
        player.m_213846_(Component.m_237113_("[???] The fog hit its maximum... Its coming..."));
    }

    public static void playSoundScare(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();

        // Volume 1.5, with pitch 0.8 plus nextFloat() times 0.4, which falls in [0.8, 1.2). A draw
        // of 0.5 gives 1.0.
        world.m_5594_(null, player.m_20183_(), SoundEvents.f_12084_, SoundSource.AMBIENT, 1.5f, 0.8f + rand.nextFloat() * 0.4f);
        player.m_213846_(Component.m_237113_("[???] Do you hear it?"));
    }

    public static void beginAloneApocalypse(ServerPlayer player) {
        ServerLevel world = (ServerLevel) player.m_9236_();

        player.m_21219_();
        // Uses the same night value as setMidnightSpook. Here weather is then switched on for both
        // durations, instead of off as in that method.
        world.m_8615_(18000L); // Set to night time
        world.m_8606_(6000, 6000, true, true); // Heavy rain + thunder

        player.m_213846_(Component.m_237113_("[ALONE] \u0111\u0110@\u02c7\u02d8\u02d9\u0142]\u02d8\u0141~\u02d8^@~{\u0111>\u00b0\u02d9{^\u02d8}^\u0142\u02c7\u0111\u20ac"));
    }

    /**
     * Runs for about 32 seconds on a new thread: 30 random sounds, one per second, then a chat
     * line, then two seconds more, then the throw.
     */
    public static void triggerFinalCrashSequence(ServerPlayer player) {
        new Thread(() -> {
            // The level is captured once when the thread starts. Every later sound goes to that
            // level even if the player changes level in the meantime.
            ServerLevel world = (ServerLevel) player.m_9236_();

            // Creepy sounds to pick from at random
            SoundEvent[] horrorSounds = new SoundEvent[] {
                    SoundEvents.f_215723_,
                    SoundEvents.f_12084_,
                    SoundEvents.f_215762_,
                    SoundEvents.f_215769_,
                    SoundEvents.f_215750_
            };

            for (int i = 0; i < 30; i++) { // 30 seconds of random noise
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Picks uniformly among the five sounds. The array length sets the bound, so
                // adding a sound needs no other change.
                SoundEvent sound = horrorSounds[rand.nextInt(horrorSounds.length)];
                // The player's position is read inside the queued task, so each sound follows the
                // player's location at the moment it plays.
                player.m_20194_().execute(() -> world.m_5594_(null, player.m_20183_(), sound, SoundSource.AMBIENT, 2.0f, 0.8f + rand.nextFloat() * 0.4f));
            }

            player.m_20194_().execute(() -> player.m_213846_(Component.m_237113_("[Alone] I see you now...")));

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // This throw ends only the worker thread. Java hands the exception to that thread's
            // uncaught-exception handler; it does not pass to the server thread.
            throw new RuntimeException("Alone has found you.");
        }).start();
    }

    public static void playDisk13(ServerPlayer player) {
        // The sound plays on the RECORDS source at the player's block with volume and pitch 1.0.
        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_12085_,
                SoundSource.RECORDS,
                1.0f,
                1.0f
        );
    }

    public static void teleportUp10(ServerPlayer player) {
        BlockPos upPos = player.m_20183_().m_7918_(0, 10, 0);
        // The target is 10 blocks above the player's block, centred on x and z. It uses the
        // block's integer y, so any fractional height the player had is dropped.
        player.m_6021_(upPos.m_123341_() + 0.5, upPos.m_123342_(), upPos.m_123343_() + 0.5);
    }

    public static void spawnWitherSkeleton(ServerPlayer player) {
        // The factory may return null. In that case no skeleton appears and no message is sent.
        WitherSkeleton skeleton = EntityType.f_20497_.m_20615_(player.m_9236_());
        if (skeleton != null) {
            // Copies the player's x, y, z and both rotation values, so the skeleton appears
            // exactly where the player stands, facing the same way.
            skeleton.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    player.m_146908_(), player.m_146909_());
            player.m_9236_().m_7967_(skeleton);
        }
    }

    public static void applyBadEffects(ServerPlayer player) {
        // 600 ticks is 30 seconds, and amplifier 1 is the second level. The three-argument
        // constructor leaves the display flags at their defaults.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 1));
    }
}
