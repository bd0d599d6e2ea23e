// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

public record Component(String text, Object[] args) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        try {
            // Reads only the en_us files of mods found via mods.toml, at class load; Minecraft
            // uses the chosen language.
            for (URL modsToml : Collections.list(Component.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                for (Config mod : new TomlParser().parse(modsToml).<List<Config>>get("mods")) {
                    URL lang = Component.class.getResource("/assets/" + mod.get("modId") + "/lang/en_us.json");
                    if (lang != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang.openStream(), "UTF-8"), Map.class));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public static Component m_237115_(String key) { return m_237110_(key); }

    public static Component m_237113_(String text) { return new Component(text, null); }

    public String getString() { return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args); }
}
