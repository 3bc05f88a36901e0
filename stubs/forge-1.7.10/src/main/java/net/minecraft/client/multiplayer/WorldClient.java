/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.net.Socket;

/** The world of a joined server: here only the connection to it. */
public class WorldClient {
    private final Socket connection;

    public WorldClient(Socket connection) {
        this.connection = connection;
    }

    public void func_72882_A() {
        try {
            connection.close();
        } catch (IOException e) {
            System.err.println("Disconnect failed: " + e.getMessage());
        }
    }
}
