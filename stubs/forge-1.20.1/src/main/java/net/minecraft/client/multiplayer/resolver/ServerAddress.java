/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.multiplayer.resolver;

public final class ServerAddress {
    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** "host[:port]", 25565 when no port is given. */
    public static ServerAddress m_171864_(String address) {
        int colon = address.lastIndexOf(':');
        return colon < 0 ? new ServerAddress(address, 25565) : new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    public String m_171863_() {
        return host;
    }

    public int m_171866_() {
        return port;
    }
}
