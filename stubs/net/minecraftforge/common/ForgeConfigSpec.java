// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    static {
        Config.setInsertionOrderPreserved(true);
    }

    private final ConfigSpec rules = new ConfigSpec();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        rules.correct(config);
        comments.forEach(config::setComment);
        save();
    }

    public void save() { config.save(); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }

        public Builder pop() { section.remove(section.size() - 1); return this; }

        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            return define(spec.new BooleanValue(), name, defaultValue, value -> value instanceof Boolean);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            // An out-of-range number is reset to the default here; Forge clamps it to the nearer
            // bound.
            return define(spec.new IntValue(), name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, Supplier<List<? extends T>> defaultValue, Predicate<Object> elementRule) {
            return define(spec.new ConfigValue<>(), name, defaultValue.get(), value -> value instanceof List<?> list && list.stream().allMatch(elementRule));
        }

        private <V extends ConfigValue<?>> V define(V value, String name, Object defaultValue, Predicate<Object> rule) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            spec.rules.define(value.path, defaultValue, rule);
            // The comment stays for later values until comment() is called again; Forge's builder
            // clears it for each value.
            spec.comments.put(value.path, comment);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public class ConfigValue<T> {
        List<String> path;

        public T get() { return config.get(path); }

        public void set(T value) { config.set(path, value); }
    }

    public class IntValue extends ConfigValue<Integer> {
    }

    public class BooleanValue extends ConfigValue<Boolean> {
    }
}
