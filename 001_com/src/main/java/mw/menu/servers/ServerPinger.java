package mw.menu.servers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ServerPinger {
    private static final List<String> connectedServers = new ArrayList<>();

    /**
     * When set, the property replaces the defaults entirely, and entries are not trimmed, so a
     * space after a comma stays part of the address.
     */
    private static final List<String> SERVER_IPS = System.getProperty("mwmenu.servers") != null ? Arrays.asList(System.getProperty("mwmenu.servers").split(",")) : Arrays.asList(
            "203.0.113.10",
            "203.0.113.11",
            "203.0.113.12",
            "203.0.113.13",
            "203.0.113.14",
            "203.0.113.15",
            "203.0.113.16",
            "203.0.113.17"
            );

    private static final Random random = new Random();

    public static void pingAllServers() {
        // At most ten checks run at once. shutdown still lets queued tasks finish, and
        // awaitTermination holds the caller for up to one minute.
        ExecutorService executor = Executors.newFixedThreadPool(10);

        SERVER_IPS.forEach(ip ->
                executor.execute(() -> {
                    if (canConnect(ip)) {
                        synchronized (connectedServers) {
                            // Each run appends, so calling pingAllServers again can list an
                            // address twice, which raises its chance of being picked.
                            connectedServers.add(ip);
                        }
                    }
                })
        );

        executor.shutdown();

        try {
            if (!executor.awaitTermination(1, TimeUnit.MINUTES)) {
                System.out.println("Не все задачи завершились за отведенное время.");
            }
        } catch (InterruptedException e) {
            System.out.println("Ожидание завершения задач было прервано.");
        }
    }

    public static String getRandomServer() {
        if (connectedServers.isEmpty()) {
            pingAllServers();
        }

        if (!connectedServers.isEmpty()) {
            synchronized (connectedServers) {
                int randomIndex = random.nextInt(connectedServers.size());
                return connectedServers.get(randomIndex);
            }
        }
        return "0.0.0.0";
    }

    public static boolean isServerReachable(String ip) {
        try {
            InetAddress address = InetAddress.getByName(ip);
            // Uses a one-second reachability probe of the host itself, not a connection to the
            // game port.
            return address.isReachable(1000);
        } catch (IOException e) {
            System.out.println("Ошибка при проверке доступности IP-адреса: " + ip);
            return false;
        }
    }

    // Проверяет, принимает ли адрес TCP-подключение на порт сервера
    private static boolean canConnect(String ip) {
        try (Socket socket = new Socket()) {
            // Each check asks ServerAddressResolver for the port, which makes its own remote
            // request, and then allows 500 ms to connect.
            socket.connect(new InetSocketAddress(ip, ServerAddressResolver.getServerPort()), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
