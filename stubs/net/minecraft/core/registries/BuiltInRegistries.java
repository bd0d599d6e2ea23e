// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

        public void register(ResourceLocation id, T value) { entries.put(id, value); }

        public Set<ResourceLocation> m_6566_() { return entries.keySet(); }

        public boolean m_7804_(ResourceLocation id) { return entries.containsKey(id); }

        public ResourceLocation m_7981_(T value) {
            return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
        }
    }
}
