package com.velviria.talvavan;

import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

/**
 * ApiServer on the answers folder, keeping each request as "METHOD /path query&body" (decoded) so
 * that a test can read what the app sent.
 */
final class RecordingApiServer extends ApiServer {

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final String configured = System.getProperty(ApiHost.PROPERTY);

    RecordingApiServer() throws IOException {
        super(Paths.get("src/test/resources/answers").toAbsolutePath(), 0);
        start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + port() + "/");
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceAll("^/+|/+$", "");
        String sent = request.getMethod() + " /" + path + " " + request.getRequestUrl().encodedQuery() + "&" + request.getBody().clone().readUtf8();
        requests.add(URLDecoder.decode(sent, StandardCharsets.UTF_8));
        return super.dispatch(request);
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

    @Override
    public void stop() {
        super.stop();
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }
}
