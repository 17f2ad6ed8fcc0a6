// Replaces the app's font server: serves on 127.0.0.1 the font list (GET /fonts.json) and the font files it names
// (GET /fonts/<md5>, GET /subset/<md5>), copies of this machine's DejaVu fonts made at start. With "fail" every
// font file request answers 500. Start: java stubs/com/welsavex/fontserver/FontServer.java [port (8089)] [fail]
package com.welsavex.fontserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class FontServer {
    /** Served fonts: id, name, machine file, pro feature. */
    private static final Object[][] FONTS = {
            {101, "DejaVu Sans", "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", false},
            {102, "DejaVu Serif", "/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf", false},
            {103, "DejaVu Sans Mono", "/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf", true},
    };

    public final HttpServer server;
    public final String baseUrl;
    /** File name (the md5) to the copied file. */
    private final Map<String, Path> files = new HashMap<>();

    public FontServer(int port, boolean failDownloads) throws Exception {
        Path dir = Files.createTempDirectory("fontserver");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        StringBuilder json = new StringBuilder("[");
        for (Object[] font : FONTS) {
            Path copy = Files.copy(Path.of((String) font[2]), dir.resolve(new File((String) font[2]).getName()),
                    StandardCopyOption.REPLACE_EXISTING);
            String md5 = md5(Files.readAllBytes(copy));
            files.put(md5, copy);
            json.append(json.length() > 1 ? "," : "").append(String.format(
                    "{\"id\":%d,\"name\":\"%s\",\"ttfUrl\":\"%sfonts/%s\",\"ttfFileSize\":%d,\"ttfMd5\":\"%s\","
                            + "\"ttfSubsetUrl\":\"%ssubset/%s\",\"ttfSubsetMd5\":\"%s\",\"isProFeature\":%b}",
                    font[0], font[1], baseUrl, md5, Files.size(copy), md5, baseUrl, md5, md5, font[3]));
        }
        byte[] list = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/fonts.json", exchange -> send(exchange, 200, list));
        server.createContext("/", exchange -> {
            // Only the last path segment is matched, so /subset/<md5> serves the whole font file
            // rather than a subset, and so does any other path ending in a known md5.
            Path file = files.get(new File(exchange.getRequestURI().getPath()).getName());
            if (file == null || failDownloads) {
                send(exchange, file == null ? 404 : 500, new byte[0]);
            } else {
                send(exchange, 200, Files.readAllBytes(file));
            }
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        FontServer server = new FontServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 && args[1].equals("fail"));
        System.out.println("Font server at " + server.baseUrl);
    }
}
