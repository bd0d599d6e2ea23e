// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<Consumer<CommentedFileConfig>> checks = new ArrayList<>();
    private CommentedFileConfig config;

    /** Reads or creates the file, puts each value that breaks its rule back to its default, and writes it. */
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        config.load();
        checks.forEach(check -> check.accept(config));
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
            return add(new BooleanValue(), name, defaultValue, value -> value instanceof Boolean);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, Supplier<List<? extends T>> defaultValue, Predicate<Object> elementRule) {
            return add(new ConfigValue<>(), name, defaultValue.get(), value -> value instanceof List<?> list && list.stream().allMatch(elementRule));
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, Predicate<Object> rule) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            String comment = this.comment;
            spec.checks.add(config -> {
                if (!rule.test(config.get(path))) config.set(path, defaultValue);
                config.setComment(path, comment);
            });
            value.spec = spec;
            value.path = path;
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;

        public T get() { return spec.config.get(path); }

        public void set(T value) { spec.config.set(path, value); }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
