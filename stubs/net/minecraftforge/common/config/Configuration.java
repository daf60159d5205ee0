// Stand-in for Forge 1.8.9 (stubs/): a mod's settings file, in a plain text format of its own:
// "category.key=value" lines, each after a "# comment" line where it has one.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds keys in memory between load() and save(); unlike Forge, whose constructor already loads
 * the file, this stub starts empty until load() is called.
 */
public class Configuration {
    private final File file;
    private final Map<String, Property> properties = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        properties.clear();
        if (!file.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) {
                    properties.put(line.substring(0, equals).trim(), new Property(line.substring(equals + 1), false));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Property> entry : properties.entrySet()) {
            Property property = entry.getValue();
            if (property.comment != null) {
                text.append("# ").append(property.comment).append('\n');
            }
            text.append(entry.getKey()).append('=').append(property.value).append('\n');
            property.changed = false;
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasChanged() {
        for (Property property : properties.values()) {
            if (property.changed) {
                return true;
            }
        }
        return false;
    }

    /** The key's property; a missing key is created with the default. */
    public Property get(String category, String key, String defaultValue) {
        return properties.computeIfAbsent(category + "." + key, name -> new Property(defaultValue, true));
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        Property property = get(category, name, defaultValue);
        property.comment = comment;
        return property.value;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = getString(name, category, String.valueOf(defaultValue), comment);
        return value.equals("true") || value.equals("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    /** A stored value outside min..max comes back as the nearest bound; one that is no number, as the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        try {
            int value = Integer.parseInt(getString(name, category, String.valueOf(defaultValue), comment).trim());
            return Math.max(minValue, Math.min(maxValue, value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
