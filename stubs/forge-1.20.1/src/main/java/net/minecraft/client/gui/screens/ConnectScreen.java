/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui.screens;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

/** Shown while the client holds its connection to a server; Escape drops it and goes back. */
public class ConnectScreen extends Screen {
    private final Screen parent;
    private final Socket connection;

    private ConnectScreen(Screen parent, Socket connection) {
        super(Component.m_237119_());
        this.parent = parent;
        this.connection = connection;
    }

    /** Opens a TCP connection to the address; on failure the client stays where it is. */
    public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data, boolean quickPlay) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address.m_171863_(), address.m_171866_()), 5000);
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("Couldn't connect to server " + data.f_105363_ + ": " + e.getMessage());
            return;
        }
        System.out.println("Connected to server " + data.f_105362_ + " at " + data.f_105363_);
        minecraft.m_91152_(new ConnectScreen(parent, socket));
    }

    @Override
    public void m_7379_() {
        try {
            connection.close();
        } catch (IOException e) {
            System.err.println("Disconnect failed: " + e.getMessage());
        }
        f_96541_.m_91152_(parent);
    }
}
