// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new Registry<>();

    public static class Registry<T> extends LinkedHashMap<ResourceLocation, T> {
        public Set<ResourceLocation> m_6566_() { return keySet(); }

        public boolean m_7804_(ResourceLocation id) { return containsKey(id); }

        /**
         * An unregistered value throws here; Minecraft's block registry returns its default key.
         */
        public ResourceLocation m_7981_(T value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElseThrow(); }
    }
}
