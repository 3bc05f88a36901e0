package mw.menu.servers;

import java.io.IOException;
import java.net.URI;

/**
 * Opens a page in the system browser with the OS's own command. On any other OS nothing opens. An
 * IOException is only printed.
 */
public class Browser {
    public static void open(URI uri) {
        String os = System.getProperty("os.name").toLowerCase();
        try {
            if (os.contains("win")) {
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + uri);
            } else if (os.contains("mac")) {
                Runtime.getRuntime().exec("open " + uri);
            } else if (os.contains("nix") || os.contains("nux")) {
                Runtime.getRuntime().exec("xdg-open " + uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
