/* Stand-in for Forge 1.7.10 (not Forge's code): only what the mod calls. */
package cpw.mods.fml.client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public void setupServerList() {
        // the stand-in keeps no server list to set up
    }

    /**
     * Opens a TCP connection to host[:port] (25565 by default); on success the client is in game
     * with no screen, on failure it stays where it is.
     */
    public void connectToServer(GuiScreen guiMultiplayer, ServerData serverEntry) {
        String[] hostPort = serverEntry.field_78845_b.split(":");
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(hostPort[0], hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 25565), 5000);
        } catch (IOException e) {
            System.err.println("Couldn't connect to server " + serverEntry.field_78845_b + ": " + e.getMessage());
            return;
        }
        System.out.println("Connected to server " + serverEntry.field_78847_a + " at " + serverEntry.field_78845_b);
        Minecraft.func_71410_x().func_71403_a(new WorldClient(socket));
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
