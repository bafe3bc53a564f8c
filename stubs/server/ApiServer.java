package server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * (okhttp's MockWebServer) that answers each request from a folder of JSON files that the user names.
 * A request for /a/b is answered by &lt;folder&gt;/a/b.&lt;METHOD&gt;.json when that file exists, else by
 * &lt;folder&gt;/a/b.json; a path with no file gets a 404. A socket opened on /a/b (the consulting
 * rooms') gets &lt;folder&gt;/a/b/open.json at once, then &lt;folder&gt;/a/b/&lt;type&gt;.json after each
 * frame whose JSON has that "type". It has no answers of its own.
 *
 * <p>Start: {@code java -cp "$(cat target/cp.txt)" stubs/server/ApiServer.java <folder> [port]} (port
 * 8765 by default; the class path from {@code mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt}),
 * then point the app at it with {@code -Dapp.api.base=http://127.0.0.1:<port>/}.
 */
public class ApiServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final Path folder;
    private final int port;

    public ApiServer(Path folder, int port) {
        this.folder = folder.normalize();
        this.port = port;
        server.setDispatcher(this);
    }

    public ApiServer start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), port);
        return this;
    }

    public int port() {
        return server.getPort();
    }

    public void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = String.join("/", request.getRequestUrl().pathSegments()).replaceAll("^/+|/+$", "");
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            System.out.println("api server: socket " + request.getPath());
            return new MockResponse().withWebSocketUpgrade(new Room(path));
        }
        Path file = find(path + "." + request.getMethod() + ".json");
        file = file != null ? file : find(path + ".json");
        System.out.println("api server: " + request.getMethod() + " " + request.getPath() + " -> " + (file != null ? file : "404"));
        return new MockResponse().setResponseCode(file != null ? 200 : 404).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(file != null ? read(file) : "{\"msg\":\"no answer for /" + path + "\"}");
    }

    /** The file of the folder that answers this name, or null. */
    protected Path find(String name) {
        Path file = folder.resolve(name).normalize();
        return file.startsWith(folder) && Files.isRegularFile(file) ? file : null;
    }

    /** Told each frame that a room's socket receives. */
    protected void received(String frame) {
    }

    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final class Room extends WebSocketListener {
        private final String path;

        Room(String path) {
            this.path = path;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            send(socket, "open");
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            received(text);
            try {
                send(socket, JsonParser.parseString(text).getAsJsonObject().get("type").getAsString());
            } catch (RuntimeException e) {
                // not a command
            }
        }

        private void send(WebSocket socket, String type) {
            Path file = find(path + "/" + type + ".json");
            System.out.println("api server: socket /" + path + " " + type + " -> " + (file != null ? file : "nothing"));
            if (file != null) {
                socket.send(read(file));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java -cp <class path> stubs/server/ApiServer.java <folder of JSON answers> [port]");
            System.exit(2);
        }
        ApiServer server = new ApiServer(Paths.get(args[0]).toAbsolutePath(), args.length > 1 ? Integer.parseInt(args[1]) : 8765).start();
        System.out.println("api server: answering from " + Paths.get(args[0]).toAbsolutePath() + " on http://127.0.0.1:" + server.port() + "/");
    }
}
