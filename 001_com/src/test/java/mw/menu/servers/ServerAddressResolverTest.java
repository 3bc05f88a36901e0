/*
 * Checks how the server address is resolved from the remote list and its cache. Each test points
 * java.io.tmpdir at a fresh folder, so the cache it sees is its own. After each test the temp
 * folder, the mwmenu.serverList property and the game folder are restored.
 */
package mw.menu.servers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The stand-in list names HiTech with 127.0.0.1:25566, where the stand-in game server listens.
 */
class ServerAddressResolverTest {
    @TempDir
    File tempDir;
    private Minecraft mc;
    private String ownTempDir;
    private String ownServerList;

    @BeforeEach
    void ownCacheFolder() throws Exception {
        mc = TestClient.start();
        // setProperty returns the previous value, which is kept so restore can put it back.
        ownTempDir = System.setProperty("java.io.tmpdir", tempDir.getPath());
        ownServerList = System.getProperty("mwmenu.serverList");
    }

    @AfterEach
    void restore() {
        System.setProperty("java.io.tmpdir", ownTempDir);
        System.setProperty("mwmenu.serverList", ownServerList);
        mc.field_71412_D = TestClient.GAME_DIR;
    }

    @Test
    void listedAnswerGivesThePortAndIsCached() {
        // A folder named "Hi-Tech 2" must resolve to the listed client name HiTech. A successful
        // lookup is cached as name=host:port followed by "|,".
        mc.field_71412_D = new File(tempDir, "Hi-Tech 2");

        assertEquals("HiTech", ServerAddressResolver.getClientName());
        assertEquals(25566, ServerAddressResolver.getServerPort());
        assertEquals("HiTech=127.0.0.1:25566|,", ServerAddressResolver.readCachedData());
        assertEquals("127.0.0.1:25566", ServerAddressResolver.getFullServerAddress());
    }

    @Test
    void unreachableListFallsBackToTheCache() {
        // Seeds the cache with port 25570 and points the list at a port expected to refuse, so the
        // fetch gives null and the port must come from the cache.
        ServerAddressResolver.cacheServerAddress("HiTech=127.0.0.1:25570|,");
        System.setProperty("mwmenu.serverList", "http://127.0.0.1:1/servers.php");

        assertNull(ServerAddressResolver.fetchRemoteServerData());
        assertEquals(25570, ServerAddressResolver.getServerPort());
    }

    @Test
    void emptyAnswerGivesNoAddressAndTheDefaultPort() {
        // The cache holds an entry for Unlisted, but with the list reachable the resolver must
        // give no address and the default port 25565, not the cached one.
        ServerAddressResolver.cacheServerAddress("Unlisted=127.0.0.1:25570|,");
        mc.field_71412_D = new File(tempDir, "Unlisted");

        assertNull(ServerAddressResolver.getServerAddress());
        assertEquals(25565, ServerAddressResolver.getServerPort());
    }
}
