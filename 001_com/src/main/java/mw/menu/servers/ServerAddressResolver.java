/*
 * Works out a server port from a text record. The record is fetched from a remote endpoint, keyed
 * by the game folder's name, and the last one used is kept Base64-encoded in a file in the system
 * temp directory as a fallback. getServerAddress runs fetch, then cache read, then cache write;
 * getServerPort and getFullServerAddress build on it. Nothing is kept in memory, so every call
 * goes back to the network. The port is joined to a host that ServerPinger picks at random.
 */
package mw.menu.servers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;
import java.util.Scanner;

import net.minecraft.client.Minecraft;

public class ServerAddressResolver {
    /**
     * The record's text after the first '=' is returned, so "a=h:25566" gives "h:25566".
     */
    public static String getServerAddress() {
        // Пытаемся получить данные с удалённого сервера
        String ip = fetchRemoteServerData();

        // Если данных нет или они недоступны, используем кэш
        if (ip == null) {
            ip = readCachedData();
        }

        // Если в конечном итоге данных нет, возвращаем null
        if (ip == null || ip.isEmpty()) {
            return null;
        }

        // Кэшируем данные
        cacheServerAddress(ip);

        // Возвращаем адрес сервера
        return ip.split("=")[1];
    }

    /**
     * Falls back to 25565 when no record is found. Otherwise it drops any "|," sequence and parses
     * the text after the first colon, so "h:25566" gives 25566.
     */
    public static int getServerPort() {
        String adr = getServerAddress();
        if (adr == null || adr.isEmpty())
        {
            return 25565;
        }
        else {
            return Integer.parseInt(adr.replace("|,", "").split(":")[1]);
        }
    }

    public static String getFullServerAddress() {
        // The host and the port come from different sources: a reachable server chosen at random,
        // and the fetched record.
        return ServerPinger.getRandomServer() + ":" + getServerPort();
    }

    public static String fetchRemoteServerData() {
        try {
            // The base endpoint can be overridden with the mwmenu.serverList system property.
            URL url = new URL(System.getProperty("mwmenu.serverList", "https://server-list.example/servers.php") + "?client=" + getClientName());
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(5000); // Таймаут подключения 5 секунд
            connection.setReadTimeout(5000); // Таймаут чтения 5 секунд

            InputStream inputStream = connection.getInputStream();
            Scanner scanner = new Scanner(inputStream);
            StringBuilder response = new StringBuilder();
            // Lines are joined without separators, so a reply of several lines becomes one string.
            while (scanner.hasNextLine()) {
                response.append(scanner.nextLine());
            }
            scanner.close();
            return response.toString();
        } catch (Exception e) {
            return null; // Используем кэш или возвращаем null
        }
    }

    public static String readCachedData() {
        String tempDirectory = System.getProperty("java.io.tmpdir");
        // This path matches the one in cacheServerAddress, so each reads what the other writes;
        // the folder-derived name keeps different game folders apart.
        String fileName = "/mw" + getClientName() + ".emptyFuckingFile";
        File file = new File(tempDirectory + fileName);

        try {
            if (!file.exists()) {
                return null; // Если файл не существует, возвращаем null
            }

            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuilder encodedData = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                encodedData.append(line);
            }
            reader.close();

            // Дешифруем данные из Base64
            byte[] decodedBytes = Base64.getDecoder().decode(encodedData.toString());
            return new String(decodedBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null; // Если произошла ошибка, возвращаем null
    }

    public static void cacheServerAddress(String ip) {
        String tempDirectory = System.getProperty("java.io.tmpdir");
        String fileName = "/mw" + getClientName() + ".emptyFuckingFile";
        File file = new File(tempDirectory + fileName);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // Шифруем данные в Base64
            String encodedData = Base64.getEncoder().encodeToString(ip.getBytes());

            // FileWriter truncates the file, so only the latest record is kept.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(encodedData);
            writer.close();
        } catch (IOException e) {
            System.out.println("An error occurred while writing to the file.");
        }
    }

    // Имя игровой папки, в котором оставлены только латинские буквы
    public static String getClientName() {
        // Every character that is not an ASCII letter is removed, so "my-pack 2" becomes "mypack".
        return Minecraft.func_71410_x().field_71412_D.getName().replaceAll("[^A-Za-z]", "").trim();
    }

    /**
     * Returns the numeric address of the URL's host, or null when the URL is malformed or the host
     * cannot be resolved, since both errors are IOExceptions.
     */
    private static String resolveHostAddress(String urlString) {
        try {
            URL url = new URL(urlString);
            InetAddress address = InetAddress.getByName(url.getHost());
            return address.getHostAddress();
        } catch (IOException e) {
            System.out.println("Failed to resolve IP for: " + urlString);
            return null;
        }
    }
}
