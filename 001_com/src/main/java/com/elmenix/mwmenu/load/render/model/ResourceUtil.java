/*
 * Looks up resources relative to this class, so absolute paths starting with "/" resolve from the
 * classpath root. getResourceCount opens the jar containing the resource. It counts the
 * non-directory entries whose names start with that resource's entry name.
 */
package com.elmenix.mwmenu.load.render.model;

import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import lombok.SneakyThrows;

public class ResourceUtil {
    public static InputStream getResourceAsStream(String resourcePath) {
        return ResourceUtil.class.getResourceAsStream(resourcePath);
    }

    @SneakyThrows
    public static int getResourceCount(String resourcePath) {
        URL resource = ResourceUtil.class.getResource(resourcePath);
        if (resource == null) {
            // A path that does not resolve counts as zero files.
            return 0;
        }

        // The URL points into the mod jar (jar:file:/mods/m.jar!/assets/x); its connection opens
        // that jar on every OS and names the entry without the leading "/".
        JarURLConnection connection = (JarURLConnection) resource.openConnection();
        // Turning caches off gives this connection its own JarFile, so closing it in the try block
        // does not close a shared cached instance used by other lookups.
        connection.setUseCaches(false);
        try (JarFile jarFile = connection.getJarFile()) {
            Enumeration<JarEntry> entries = jarFile.entries();
            int count = 0;

            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                // This is a plain prefix test on entry names. For "assets/x", a file such as
                // "assets/x/a.png" counts, while the directory entry "assets/x/" itself does not.
                if (entry.getName().startsWith(connection.getEntryName()) && !entry.isDirectory()) {
                    count++;
                }
            }

            return count;
        }
    }
}
