package com.velviria.talvavan;

import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API stand-in with the consulting room's socket, for the tests that reach a room: a request
 * is answered as ApiServer does (&lt;folder&gt;/a/b.&lt;METHOD&gt;.json, else a/b.json, else 404, the
 * first folder that holds the file), and a socket opened on a path gets &lt;path&gt;/open.json at
 * once, then &lt;path&gt;/&lt;type&gt;.json after each frame of that "type". The frames it receives are
 * kept, and the requests (method, path, query and body).
 */
final class RoomServer {

    private final MockWebServer server = new MockWebServer();
    private final Path[] folders;
    final List<String> frames = new CopyOnWriteArrayList<>();
    final List<String> requests = new CopyOnWriteArrayList<>();

    RoomServer(Path... folders) throws IOException {
        this.folders = folders;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath().replaceAll("^/+|/+$", "");
                String query = request.getRequestUrl().encodedQuery();
                requests.add(request.getMethod() + " /" + path + " " + (query == null ? "" : query + " ") + request.getBody().readUtf8());
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new Room(path));
                }
                String body = find(path + "." + request.getMethod() + ".json");
                if (body == null) {
                    body = find(path + ".json");
                }
                return body == null ? new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no answer\"}")
                        : new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
            }
        });
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    void stop() throws IOException {
        System.clearProperty(ApiHost.PROPERTY);
        server.shutdown();
    }

    /** Whether a request was made with this method, path and body part, e.g. "POST /api/x", "a=1". */
    boolean asked(String methodAndPath, String bodyPart) {
        for (String request : requests) {
            if (request.startsWith(methodAndPath + " ") && request.contains(bodyPart)) {
                return true;
            }
        }
        return false;
    }

    private String find(String file) {
        for (Path folder : folders) {
            Path path = folder.resolve(file);
            if (Files.isRegularFile(path)) {
                try {
                    return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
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
            frames.add(text);
            try {
                send(socket, new JSONObject(text).getString("type"));
            } catch (JSONException e) {
                // not a command
            }
        }

        private void send(WebSocket socket, String type) {
            String frame = find(path + "/" + type + ".json");
            if (frame != null) {
                socket.send(frame);
            }
        }
    }
}
