package com.elmenix.mwmenu.utils.web;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import net.minecraft.client.Minecraft;

/**
 * Looks this client up in the server list, under the name of its game folder.
 */
public class IPResolver {
    /**
     * The game folder's name with only its Latin letters, so it needs no URL encoding. It may be
     * empty.
     */
    public static String getClientName() {
        return Minecraft.m_91087_().f_91069_.getName().replaceAll("[^A-Za-z]", "").trim();
    }

    /**
     * The list answers "name=host:port|,": the text between the first and second '=', without
     * "|,". Empty when the list names no server for this client or can't be reached.
     */
    public static String getConnectionAddress() {
        try {
            URL url = new URL(System.getProperty("mwmenu.serverList", "https://server-list.example/servers.php") + "?client=" + getClientName());
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (Scanner scanner = new Scanner(connection.getInputStream())) {
                String answer = scanner.hasNextLine() ? scanner.nextLine() : "";
                return answer.contains("=") ? answer.split("=")[1].replace("|,", "") : "";
            }
        } catch (IOException e) {
            return "";
        }
    }
}
