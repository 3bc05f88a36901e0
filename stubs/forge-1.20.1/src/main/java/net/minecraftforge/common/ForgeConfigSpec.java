/* Stand-in for Forge 1.20.1 (not Forge's code): only what the mod calls and the host start needs. */
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.config.IConfigSpec;

/** Config values kept in memory; they can be read once the spec is registered. */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private boolean loaded;

    /**
     * The stub's acceptConfig takes no config data and only marks the spec loaded; Forge passes
     * the loaded config file into it.
     */
    @Override
    public void acceptConfig() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The comment text is dropped in this stub, while Forge keeps it and writes it into the
         * config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue value = new BooleanValue(String.join(".", path) + "." + key, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec();
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private T value;
        private ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.value = defaultValue;
        }

        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value " + path + " before config is loaded");
            }
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
