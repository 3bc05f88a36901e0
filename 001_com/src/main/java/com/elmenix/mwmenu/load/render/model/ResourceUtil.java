package com.elmenix.mwmenu.load.render.model;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import lombok.SneakyThrows;

public class ResourceUtil {
    public static InputStream getResourceAsStream(String resourcePath) {
        // A leading "/" makes the path absolute on the classpath. Returns null when the resource
        // is absent.
        return ResourceUtil.class.getResourceAsStream(resourcePath);
    }

    @SneakyThrows
    public static int getResourceCount(String resourcePath) {
        URL resource = ResourceUtil.class.getResource(resourcePath);
        // A missing resource counts as zero.
        if (resource == null) {
            return 0;
        }

        // Expects a path such as file:/C:/mods/m.jar!/assets/x, from which C:/mods/m.jar is cut
        // out.
        String jarPath = resource.getPath().substring(resource.getPath().indexOf("/") + 1, resource.getPath().indexOf("!"));
        try (JarFile jarFile = new JarFile(jarPath)) {
            Enumeration<JarEntry> entries = jarFile.entries();
            int count = 0;

            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                // Directories are not counted.
                if (entry.getName().startsWith(resourcePath) && !entry.isDirectory()) {
                    count++;
                }
            }

            return count;
        }
    }
}
