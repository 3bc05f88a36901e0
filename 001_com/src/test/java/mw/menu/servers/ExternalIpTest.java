/*
 * Checks fetchExternalIp against the URL in the mwmenu.externalIp property. A working answer
 * yields its first line, while a missing path or a refused connection yields null. The property is
 * restored after each test.
 */
package mw.menu.servers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ExternalIpTest {
    /**
     * Read when the test instance is built, before any change; System.setProperty throws on null,
     * so the property must be set when tests start.
     */
    private final String ownUrl = System.getProperty("mwmenu.externalIp");

    @AfterEach
    void restore() {
        System.setProperty("mwmenu.externalIp", ownUrl);
    }

    @Test
    void answersTheFirstLineOfTheService() throws Exception {
        TestClient.start();

        assertEquals("127.0.0.1", MwMainMenuMod.fetchExternalIp());
    }

    @Test
    void failedRequestGivesNull() throws Exception {
        TestClient.start();
        System.setProperty("mwmenu.externalIp", "http://127.0.0.1:18080/missing");
        assertNull(MwMainMenuMod.fetchExternalIp());

        // Port 1 is expected to refuse the connection.
        System.setProperty("mwmenu.externalIp", "http://127.0.0.1:1/ip");
        assertNull(MwMainMenuMod.fetchExternalIp());
    }
}
