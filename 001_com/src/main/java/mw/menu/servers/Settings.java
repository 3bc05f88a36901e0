package mw.menu.servers;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/**
 * Menu settings of the current game folder, kept in config/mw-main-menu.cfg as section.key=value.
 * Every call reads the file, so a value saved by one screen is what the next one reads. A getter
 * with a default writes it on first read, with its comment.
 */
public class Settings {
    public static boolean getBoolean(String section, String key) {
        return Boolean.parseBoolean(load().getProperty(section + "." + key));
    }

    public static boolean getBoolean(String section, String key, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(section, key, String.valueOf(defaultValue), comment));
    }

    public static void setBoolean(String section, String key, boolean value) {
        Properties settings = load();
        settings.setProperty(section + "." + key, String.valueOf(value));
        save(settings);
    }

    /**
     * A stored value outside min..max is clamped to it.
     */
    public static int getInt(String section, String key, int defaultValue, int min, int max, String comment) {
        int value = Integer.parseInt(get(section, key, String.valueOf(defaultValue), comment));
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The entries are stored one a line.
     */
    public static String[] getStringList(String section, String key, String[] defaultValue, String comment) {
        return get(section, key, String.join("\n", defaultValue), comment).split("\n");
    }

    private static String get(String section, String key, String defaultValue, String comment) {
        Properties settings = load();
        String value = settings.getProperty(section + "." + key);
        if (value == null) {
            settings.setProperty(section + "." + key, defaultValue);
            settings.setProperty(section + "." + key + ".comment", comment);
            save(settings);
            return defaultValue;
        }
        return value;
    }

    private static File file() {
        return new File(Minecraft.func_71410_x().field_71412_D, "config/mw-main-menu.cfg");
    }

    private static Properties load() {
        Properties settings = new Properties();
        if (file().exists()) {
            try (Reader in = Files.newBufferedReader(file().toPath(), StandardCharsets.UTF_8)) {
                settings.load(in);
            } catch (IOException e) {
                System.err.println("Не удалось прочитать настройки: " + e.getMessage());
            }
        }
        return settings;
    }

    private static void save(Properties settings) {
        file().getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file().toPath(), StandardCharsets.UTF_8)) {
            settings.store(out, "MW main menu");
        } catch (IOException e) {
            System.err.println("Не удалось сохранить настройки: " + e.getMessage());
        }
    }
}
