package com.velviria.talvavan;

import com.sun.net.httpserver.HttpServer;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The answers folder served as ApiServer serves it (a/b.METHOD.json, else a/b.json, else 404),
 * keeping each request as "METHOD /path query&body" (decoded) so that a test can read what the app sent.
 */
final class RecordingApiServer {

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final String configured = System.getProperty(ApiHost.PROPERTY);

    RecordingApiServer() throws IOException {
        Path folder = Paths.get("src/test/resources/answers").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String query = exchange.getRequestURI().getRawQuery();
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(URLDecoder.decode(exchange.getRequestMethod() + " /" + path + " " + query + "&" + sent, "UTF-8"));
            Path byMethod = folder.resolve(path + "." + exchange.getRequestMethod() + ".json").normalize();
            Path file = Files.isRegularFile(byMethod) ? byMethod : folder.resolve(path + ".json").normalize();
            boolean found = file.startsWith(folder) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{\"msg\":\"no answer\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The requests to this path so far, as "METHOD /path query&body". */
    List<String> sent(String path) {
        List<String> found = new CopyOnWriteArrayList<>();
        for (String request : requests) {
            if (request.split(" ")[1].equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The first request to this path, waiting for it while the app works. */
    String await(String path) {
        for (int i = 0; i < 20 && sent(path).isEmpty(); i++) {
            AppScreen.settle();
        }
        return sent(path).isEmpty() ? "" : sent(path).get(0);
    }

    void stop() {
        server.stop(0);
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }
}
