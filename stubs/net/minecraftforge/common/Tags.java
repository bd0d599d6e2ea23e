// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.*;

public class Tags {
    public static class Blocks {
        /**
         * A plain set filled by Block constructors, not a TagKey.
         */
        public static final Set<net.minecraft.world.level.block.Block> ORES = new HashSet<>();
    }
}
