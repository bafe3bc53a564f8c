package com.velviria.talvavan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.login.R;
import com.sun.net.httpserver.HttpServer;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Mine tab's edit-profile button opens the edit page with the user's nickname; a new nickname
 * saved there is sent to the server and shown on the edit page. The API server stand-in answers
 * the user's record and the update, and keeps the update's form body.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        Map<String, String> answers = Map.of(
                "/api/user_info_url", "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"id\": \"42\", \"nickname\": \"小明\", \"phone\": \"13800000000\"}}",
                "/api/update_user_info", "{\"code\": 200, \"msg\": \"ok\", \"data\": true}");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.get(path);
            byte[] body = (answer == null ? "{\"msg\":\"no answer\"}" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void restore() {
        server.stop(0);
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }

    @Test
    public void theEditPageShowsTheNicknameAndSavesANewOne() throws Exception {
        AppScreen.savedLogin("42", "token");
        AppScreen.boundPhone("42", "13800000000");
        Activity home = AppScreen.launch(AppScreen.intent(""));
        home.findViewById(com.lanvovo.dashi.home_app.R.id.home_main_tab_mine).performClick();
        waitFor("小明");

        AppScreen.tap(com.lanvovo.dashi.me.R.id.tv_edit_personal_info);
        Activity edit = AppScreen.followFrom(home);
        assertTrue("the edit page opened: " + edit, edit != home);
        waitFor("小明");

        AppScreen.tap(R.id.login_info_nickname_layout);
        ((EditText) edit.findViewById(R.id.login_info_nickname_et)).setText("小红花");
        AppScreen.tap(R.id.login_topbar_right_save);
        for (int i = 0; i < 20 && !bodies.containsKey("/api/update_user_info"); i++) {
            AppScreen.settle();
        }
        String sent = URLDecoder.decode(bodies.getOrDefault("/api/update_user_info", ""), "UTF-8");
        assertTrue("the update sends the new nickname: " + sent, sent.contains("nickname=小红花"));
        AppScreen.settle();
        assertTrue("the edit page shows the new nickname",
                "小红花".contentEquals(((TextView) edit.findViewById(R.id.login_info_nickname_tv)).getText()));
    }

    private static void waitFor(String text) {
        List<String> texts = AppScreen.texts();
        for (int i = 0; i < 20 && !texts.contains(text); i++) {
            AppScreen.settle();
            texts = AppScreen.texts();
        }
        assertTrue("shown: " + texts, texts.contains(text));
    }
}
