/*
 * Checks that a random server pick chooses only among hosts that answer. Before and after each
 * test, the private static connectedServers list is cleared through reflection, so earlier probes
 * do not affect the next pick.
 */
package mw.menu.servers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * mwmenu.servers names 127.0.0.1, where the HiTech game server listens, and 127.0.0.2, where
 * nothing does.
 */
class ServerPingerTest {
    private Minecraft mc;

    @BeforeEach
    void forgetProbes() throws Exception {
        mc = TestClient.start();
        // The field is private and static, so it is opened by reflection and read with a null
        // instance.
        Field connected = ServerPinger.class.getDeclaredField("connectedServers");
        connected.setAccessible(true);
        ((List<?>) connected.get(null)).clear();
    }

    @AfterEach
    void restore() throws Exception {
        mc.field_71412_D = TestClient.GAME_DIR;
        forgetProbes();
    }

    @Test
    void onlyTheListeningHostIsPicked() {
        // Repeated five times so that a pick of the host with no listener would show.
        for (int i = 0; i < 5; i++) {
            assertEquals("127.0.0.1", ServerPinger.getRandomServer());
        }
        assertTrue(ServerPinger.isServerReachable("127.0.0.1"));
    }

    @Test
    void noListeningHostGivesTheNullAddress() {
        // SkyTech is listed on port 25569, where no game server listens.
        mc.field_71412_D = new File(TestClient.GAME_DIR.getParentFile(), "SkyTech");

        assertEquals("0.0.0.0", ServerPinger.getRandomServer());
    }
}
