/*
 * Defines the COMMON config spec, with one General section holding the on/off switch, the block
 * cap per action and the custom id list. The static block fills BUILDER and builds SPEC after the
 * section is closed.
 */
package com.evbefen.universalveinminer.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class VeinminerConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue MAX_BLOCKS_MINED;
    public static final ForgeConfigSpec.BooleanValue VEINMINER_ENABLED;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_VEINMINABLE_BLOCKS;

    static {
        // Push and pop must pair so that the three keys sit under General.
        BUILDER.push("General");

        VEINMINER_ENABLED = BUILDER
                .comment("Enable or disable the Veinminer functionality.")
                .define("veinminerEnabled", true);

        MAX_BLOCKS_MINED = BUILDER
                .comment("Maximum number of blocks that can be mined in a single Veinminer action.")
                .defineInRange("maxBlocksMined", 64, 1, 1024); // Min 1, Max 1024

        CUSTOM_VEINMINABLE_BLOCKS = BUILDER
                .comment("List of custom block IDs (e.g., 'minecraft:stone', 'modid:custom_ore') that can be veinmined.")
                .defineListAllowEmpty("customVeinminableBlocks", ArrayList::new, o -> o instanceof String);

        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
