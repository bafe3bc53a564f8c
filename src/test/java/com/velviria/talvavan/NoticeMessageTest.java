package com.velviria.talvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.message.notice.activity.NoticeMessageActivity;
import com.lanvovo.dashi.service.message.MessageService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The notice list shows its error when the server has no answer, and a tap on it retries; it adds the next page until the last, as the service message list does. */
@RunWith(RobolectricTestRunner.class)
public class NoticeMessageTest {

    private final String configured = System.getProperty(ApiHost.PROPERTY);
    private ApiServer server;
    private Path answers;

    @Before
    public void startServer() throws Exception {
        answers = Files.createTempDirectory("answers");
        Files.createDirectories(answers.resolve("api"));
        server = new ApiServer(answers, 0).start();
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void restore() {
        server.stop();
        if (configured == null) {
            System.clearProperty(ApiHost.PROPERTY);
        } else {
            System.setProperty(ApiHost.PROPERTY, configured);
        }
    }

    @Test
    public void theNoticeListRetriesAfterAnError() throws Exception {
        AppScreen.savedLogin("42", "token");
        messages().routerNoticeMessage();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeMessageActivity.class.getName(), started.getComponent().getClassName());
        AppScreen.launch(started);
        String error = RuntimeEnvironment.getApplication().getString(com.talvavan.lingjidashi.base.R.string.base_status_error);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains(error));

        Files.write(answers.resolve("api/message_list.json"), ("{\"code\": 200, \"msg\": \"ok\", \"data\": {\"list\": ["
                + "{\"id\": \"3\", \"title\": \"系统维护通知\", \"content\": \"今晚十点维护一小时\", \"time\": 1700000000}],"
                + " \"pager\": {\"current_page\": 1, \"total_page\": 1}}}").getBytes(StandardCharsets.UTF_8));
        for (android.view.View window : AppScreen.windows()) {
            clickText(window, error);
        }
        AppScreen.settle();
        texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("今晚十点维护一小时") && !texts.contains(error));
    }

    @Test
    public void theNoticeListAddsTheNextPageAndStopsAtTheLast() throws Exception {
        List<Integer> inserted = new ArrayList<>();
        SmartRefreshLayout list = loadSecondPage(() -> messages().routerNoticeMessage(),
                "\"id\": \"3\", \"title\": \"系统维护通知\", \"content\": \"今晚十点维护一小时\"",
                "\"id\": \"4\", \"title\": \"活动通知\", \"content\": \"周末有新活动\"", inserted);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("今晚十点维护一小时") && texts.contains("周末有新活动"));
        assertEquals("the second page's notice is inserted after the first's", List.of(1, 1), inserted);
        assertFalse("no page after the last", list.autoLoadMore());
    }

    @Test
    public void theServiceMessageListAddsTheNextPageAfterTheFirst() throws Exception {
        List<Integer> inserted = new ArrayList<>();
        loadSecondPage(() -> messages().routerServerMessage("server"),
                "\"id\": \"5\", \"title\": \"咨询\", \"label\": \"老师已回复你的问题\"",
                "\"id\": \"6\", \"title\": \"订单\", \"label\": \"你的订单已完成\"", inserted);
        List<String> texts = AppScreen.texts();
        assertTrue(texts.toString(), texts.contains("老师已回复你的问题") && texts.contains("你的订单已完成"));
        assertEquals("the second page's message is inserted after the first's", List.of(1, 1), inserted);
    }

    private static MessageService messages() {
        return (MessageService) ARouter.getInstance().build("/messages/main").navigation();
    }

    /**
     * Opens a message list on the first of two pages, one notice each, and loads the second;
     * inserted gets the rows that the list is told were inserted.
     */
    private SmartRefreshLayout loadSecondPage(Runnable open, String first, String second, List<Integer> inserted) throws Exception {
        AppScreen.savedLogin("42", "token");
        notices(first, 1);
        open.run();
        AppScreen.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        notices(second, 2);
        SmartRefreshLayout list = find(AppScreen.windows().get(0), SmartRefreshLayout.class);
        find(list, RecyclerView.class).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
                inserted.add(count);
            }
        });
        assertTrue(list.autoLoadMore());
        AppScreen.settle();
        return list;
    }

    /** The answer to the next notice request: one notice, on this page of two. */
    private void notices(String notice, int page) throws Exception {
        Files.write(answers.resolve("api/message_list.json"), ("{\"code\": 200, \"msg\": \"ok\", \"data\": {\"list\": [{"
                + notice + ", \"time\": 1700000000}], \"pager\": {\"current_page\": " + page + ", \"total_page\": 2}}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())
                && view.isShown()) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
