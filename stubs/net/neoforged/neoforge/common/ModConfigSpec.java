// NeoForge stand-in; night-config reads and writes the file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.*;
import java.util.*;

public class ModConfigSpec {
    private final List<DoubleValue> values;

    ModConfigSpec(List<DoubleValue> values) { this.values = values; }
    public List<DoubleValue> getValues() { return values; }

    /** A value missing from the file or out of range takes its default. */
    public void load(Path file) {
        try (CommentedFileConfig config = open(file)) {
            if (Files.exists(file)) config.load();
            // An out-of-range number takes the default here, where NeoForge's range check clamps
            // it to the nearest bound.
            for (DoubleValue value : values) value.value = config.get(value.path) instanceof Number read && read.doubleValue() >= value.min && read.doubleValue() <= value.max ? read.doubleValue() : value.defaultValue;
        }
        save(file);
    }

    public void save(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        try (CommentedFileConfig config = open(file)) {
            for (DoubleValue value : values) {
                config.set(value.path, value.value);
                config.setComment(value.path, " " + value.comment);
            }
            config.save();
        }
    }

    private static CommentedFileConfig open(Path file) {
        return CommentedFileConfig.builder(file, com.electronwill.nightconfig.toml.TomlFormat.instance()).sync().build();
    }

    public static class Builder {
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) { this.comment = comment; return this; }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            values.add(new DoubleValue(path, comment, defaultValue, min, max));
            comment = "";
            return values.get(values.size() - 1);
        }
    }

    public static class DoubleValue {
        private final String path, comment;
        private final double defaultValue, min, max;
        private double value;

        DoubleValue(String path, String comment, double defaultValue, double min, double max) { this.path = path; this.comment = comment; this.value = this.defaultValue = defaultValue; this.min = min; this.max = max; }

        public String getPath() { return path; }
        public Double get() { return value; }
        public void set(Double value) { this.value = value; }
    }
}
