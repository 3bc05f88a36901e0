package com.elmenix.mwmenu.load.render.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceUtilTest {
    private static final String CLASS_ENTRY = "com/elmenix/mwmenu/load/render/model/ResourceUtil.class";

    @Test
    void countsTheFilesOfAFolderInTheJar(@TempDir Path dir) throws Exception {
        File jar = dir.resolve("mod with space.jar").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
                InputStream classBytes = ResourceUtil.class.getResourceAsStream("/" + CLASS_ENTRY)) {
            out.putNextEntry(new ZipEntry(CLASS_ENTRY));
            byte[] buffer = new byte[8192];
            for (int read; (read = classBytes.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            for (String name : new String[] {"assets/t/servers/", "assets/t/servers/a.png", "assets/t/servers/b.png",
                    "assets/t/servers/c.png", "assets/t/other/d.png"}) {
                out.putNextEntry(new ZipEntry(name));
            }
        }

        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null)) {
            Method count = loader.loadClass(ResourceUtil.class.getName()).getMethod("getResourceCount", String.class);
            assertEquals(3, count.invoke(null, "/assets/t/servers"));
            assertEquals(0, count.invoke(null, "/assets/t/missing"));
        }
    }
}
