package com.velviria.talvavan;

import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

/**
 * ApiServer (with its consulting-room socket) for the tests that reach a room, answering from the
 * first of these folders that holds the file. The frames it receives are kept, and the requests
 * (method, path, query and body).
 */
final class RoomServer extends ApiServer {

    private final Path[] folders;
    final List<String> frames = new CopyOnWriteArrayList<>();
    final List<String> requests = new CopyOnWriteArrayList<>();

    RoomServer(Path... folders) throws IOException {
        super(folders[0], 0);
        this.folders = folders;
        start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + port() + "/");
    }

    @Override
    public void stop() {
        System.clearProperty(ApiHost.PROPERTY);
        super.stop();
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

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceAll("^/+|/+$", "");
        String query = request.getRequestUrl().encodedQuery();
        requests.add(request.getMethod() + " /" + path + " " + (query == null ? "" : query + " ") + request.getBody().clone().readUtf8());
        return super.dispatch(request);
    }

    @Override
    protected Path find(String name) {
        for (Path folder : folders) {
            if (Files.isRegularFile(folder.resolve(name))) {
                return folder.resolve(name);
            }
        }
        return null;
    }

    @Override
    protected void received(String frame) {
        frames.add(frame);
    }
}
