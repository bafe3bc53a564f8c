package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers each request from a folder of JSON files that the user names. A request for
 * /a/b is answered by &lt;folder&gt;/a/b.&lt;METHOD&gt;.json when that file exists, else by
 * &lt;folder&gt;/a/b.json; a path with no file gets a 404. It has no answers of its own.
 *
 * <p>Start: {@code java stubs/server/ApiServer.java <folder> [port]} (port 8765 by default), then
 * point the app at it with {@code -Dapp.api.base=http://127.0.0.1:<port>/}.
 */
public final class ApiServer {

    private final HttpServer server;

    public ApiServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(folder, exchange));
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(Path folder, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Path byMethod = folder.resolve(path + "." + exchange.getRequestMethod() + ".json").normalize();
        Path plain = folder.resolve(path + ".json").normalize();
        Path file = Files.isRegularFile(byMethod) ? byMethod : plain;
        boolean found = file.startsWith(folder.normalize()) && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : ("{\"msg\":\"no answer for /" + path + "\"}").getBytes("UTF-8");
        System.out.println("api server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (found ? file : "404"));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/server/ApiServer.java <folder of JSON answers> [port]");
            System.exit(2);
        }
        ApiServer server = new ApiServer(Paths.get(args[0]).toAbsolutePath(), args.length > 1 ? Integer.parseInt(args[1]) : 8765).start();
        System.out.println("api server: answering from " + Paths.get(args[0]).toAbsolutePath() + " on http://127.0.0.1:" + server.port() + "/");
    }
}
