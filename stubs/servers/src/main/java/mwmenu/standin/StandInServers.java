/*
 * Stand-in for the outside servers the mod talks to, not the real services: the server list over
 * HTTP, the external-IP endpoint and a game server that accepts and holds TCP connections.
 */
package mwmenu.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class StandInServers {
    /**
     * Arguments: HTTP_HOST:PORT TABLE_FILE [GAME_HOST:PORT ...]. The table file holds lines
     * CLIENT=HOST:PORT.
     */
    public static void main(String[] args) throws IOException {
        startHttp(args[0], Paths.get(args[1]));
        for (int i = 2; i < args.length; i++) {
            startGameServer(args[i]);
        }
    }

    /**
     * GET /servers.php?client=NAME answers NAME=HOST:PORT|, from the table, or an empty body for
     * a client the table lacks. GET /ip answers the caller's address.
     */
    public static HttpServer startHttp(String hostPort, Path table) throws IOException {
        HttpServer server = HttpServer.create(address(hostPort), 0);
        server.createContext("/servers.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String client = query == null ? "" : query.replaceFirst("^client=", "");
            Properties entries = new Properties();
            try (Reader in = Files.newBufferedReader(table)) {
                entries.load(in);
            }
            String answer = entries.containsKey(client) ? client + "=" + entries.getProperty(client) + "|," : "";
            System.out.println("server list: client=" + client + " -> " + answer);
            reply(exchange, answer);
        });
        server.createContext("/ip", exchange -> {
            System.out.println("external ip: asked by " + exchange.getRemoteAddress());
            reply(exchange, exchange.getRemoteAddress().getAddress().getHostAddress() + "\n");
        });
        server.start();
        System.out.println("server list and external ip on http://" + hostPort);
        return server;
    }

    /**
     * Accepts connections on HOST:PORT and holds each until the client closes it.
     */
    public static ServerSocket startGameServer(String hostPort) throws IOException {
        ServerSocket listener = new ServerSocket();
        listener.bind(address(hostPort));
        daemon(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket socket = listener.accept();
                    System.out.println("game server " + hostPort + ": connection from " + socket.getRemoteSocketAddress());
                    daemon(() -> hold(socket, hostPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
        System.out.println("game server on " + hostPort);
        return listener;
    }

    private static void hold(Socket socket, String hostPort) {
        try (Socket held = socket; InputStream in = held.getInputStream()) {
            while (in.read() != -1) {
                // the stand-in speaks no protocol; it only keeps the connection open
            }
        } catch (IOException ignored) {
            // a reset ends the connection like a close
        }
        System.out.println("game server " + hostPort + ": connection closed");
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    private static InetSocketAddress address(String hostPort) {
        int colon = hostPort.lastIndexOf(':');
        return new InetSocketAddress(hostPort.substring(0, colon), Integer.parseInt(hostPort.substring(colon + 1)));
    }
}
