/*
 * Builds a jar that holds only ResourceUtil's class and some empty asset entries. It then loads
 * the class through a loader with no parent, so getResourceCount searches that jar and not the
 * test classpath. Three files sit directly under the servers folder; the folder's own entry and
 * the file under other are not counted. The space in the jar's name gives its URL a %20 that the
 * lookup has to handle.
 */
package com.elmenix.mwmenu.load.render.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceUtilTest {
    private static final String CLASS_ENTRY = "com/elmenix/mwmenu/load/render/model/ResourceUtil.class";

    @Test
    void countsTheFilesOfAFolderInTheJar(@TempDir Path dir) throws Exception {
        File jar = dir.resolve("mod with space.jar").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new ZipEntry(CLASS_ENTRY));
            Files.copy(Paths.get(ResourceUtil.class.getResource("/" + CLASS_ENTRY).toURI()), out);
            for (String name : new String[] {"assets/t/servers/", "assets/t/servers/a.png", "assets/t/servers/b.png",
                    "assets/t/servers/c.png", "assets/t/other/d.png"}) {
                out.putNextEntry(new ZipEntry(name));
            }
        }

        // With a null parent, only JDK classes come from outside the jar, so the method is called
        // by reflection on the class loaded from the jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null)) {
            Method count = loader.loadClass(ResourceUtil.class.getName()).getMethod("getResourceCount", String.class);
            assertEquals(3, count.invoke(null, "/assets/t/servers"));
            assertEquals(0, count.invoke(null, "/assets/t/missing"));
        }
    }
}
