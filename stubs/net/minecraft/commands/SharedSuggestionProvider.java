// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.List;
import java.util.stream.*;

import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    static List<String> m_82926_(Iterable<ResourceLocation> ids, String typed) {
        return m_82981_(StreamSupport.stream(ids.spliterator(), false).map(String::valueOf), typed);
    }

    /**
     * Plain prefix match; Minecraft also matches after underscores.
     */
    static List<String> m_82981_(Stream<String> candidates, String typed) { return candidates.filter(c -> c.startsWith(typed)).toList(); }
}
