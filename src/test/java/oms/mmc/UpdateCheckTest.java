package oms.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import oms.mmc.version.update.SPUtils;
import oms.mmc.version.update.UpdateChecker;
import oms.mmc.version.update.UpdateManager;
import oms.mmc.version.update.UpdateVersion;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The update check: asks the version service under the app.api.base setting; the service's
 * answer (newer version or not) decides whether the update dialog offers the new apk.
 */
// Umeng's jar is obfuscated without stack map frames, so the JVM only loads it once Robolectric has
// rewritten it.
@Config(instrumentedPackages = "com.umeng")
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String BASE = "http://127.0.0.1:9/api";
    private static final String APK = "http://127.0.0.1:9/dl/new.apk";
    private static final String LATEST = "{\"isUpdate\":0}";
    private static final String NEWER = "{\"isUpdate\":1,\"isMyself\":1,\"guideType\":0,\"appVerion\":\"2.1.0\","
            + "\"appTitle\":\"new\",\"appContent\":\"fixes\",\"appUrl\":\"" + APK + "\",\"appBundle\":\"x.y\"}";

    private final List<String> urls = new CopyOnWriteArrayList<>();
    private final BlockingQueue<String> requested = new LinkedBlockingQueue<>();
    private volatile String versionAnswer;
    private OkHttpClient original;
    private Activity activity;
    private final String configuredBase = System.getProperty("app.api.base");

    @Before
    public void setUp() {
        System.setProperty("app.api.base", BASE);
        UpdateVersion.instance = null;
        UpdateManager.instance = null;
        CacheManager.getInstance().remove("upateVersionKey");
        original = OkGo.getInstance().getOkHttpClient();
        // Answers on this machine: the version JSON for the check, 404 for the apk download.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            urls.add(url);
            requested.add(url);
            boolean version = url.contains("/app/version");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(version ? 200 : 404).message(version ? "OK" : "Not Found")
                    .body(ResponseBody.create(MediaType.get("application/json"), version ? versionAnswer : ""))
                    .build();
        }).build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        OkGo.getInstance().setOkHttpClient(original);
        System.setProperty("app.api.base", configuredBase);
    }

    @Test
    public void askedCheckUsesTheConfiguredBaseAndSaysWhenNothingIsNewer() throws Exception {
        versionAnswer = LATEST;
        UpdateChecker.getInstance().checkUpdate(activity, "1234", true);
        awaitRequest("/app/version");
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).startsWith(BASE + "/app/version?appid=1234&version="));
        assertTrue(urls.get(0), urls.get(0).endsWith("&platform=1&lang=2"));
        assertEquals(false, SPUtils.get(activity, "SP_HAVE_UPDARE", true));
        assertFalse(UpdateManager.getInstance().isDownloading());
    }

    @Test
    public void askedCheckOffersTheNewerVersionWhoseConfirmDownloadsIt() throws Exception {
        versionAnswer = NEWER;
        UpdateChecker.getInstance().checkUpdate(activity, "1234", true);
        awaitRequest("/app/version");
        await(UpdateCheckTest::updateDialogShown);
        assertEquals(true, SPUtils.get(activity, "SP_HAVE_UPDARE", false));
        assertFalse(urls.contains(APK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequest(APK);
    }

    @Test
    public void quietCheckRunsOnceADayAndSkipsAVersionDeclinedThreeTimes() throws Exception {
        versionAnswer = NEWER;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Already checked today: nothing is asked.
        SPUtils.put(activity, "SP_DATE", today);
        UpdateChecker.getInstance().checkUpdate(activity, "1234", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), urls);

        // Not yet today, but the offered version was declined three times: asked, not downloaded.
        SPUtils.put(activity, "SP_DATE", "2000-01-01");
        SPUtils.put(activity, "SP_VERSION", "2.1.0");
        SPUtils.put(activity, "SP_CLOSE_TIME", 3);
        UpdateChecker.getInstance().checkUpdate(activity, "1234", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitRequest("/app/version");
        await(() -> (Boolean) SPUtils.get(activity, "SP_HAVE_UPDARE", false));
        assertTrue(urls.get(0), urls.get(0).startsWith(BASE + "/app/version?appid=1234&") && urls.get(0).endsWith("&lang=1"));
        assertEquals(true, SPUtils.get(activity, "SP_HAVE_UPDARE", false));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, urls.size());

        // Declined fewer times: the quiet check offers it again.
        SPUtils.put(activity, "SP_CLOSE_TIME", 2);
        CacheManager.getInstance().remove("upateVersionKey");
        UpdateChecker.getInstance().checkUpdate(activity, "1234", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitRequest("/app/version");
        await(UpdateCheckTest::updateDialogShown);
    }

    @Test
    public void aThirdDeclineOfTheOfferedVersionEndsTheQuietReminders() throws Exception {
        versionAnswer = NEWER;
        // 2.1.0 was declined twice before; the asked check offers it and it is declined again
        SPUtils.put(activity, "SP_VERSION", "2.1.0");
        SPUtils.put(activity, "SP_CLOSE_TIME", 2);
        UpdateChecker.getInstance().checkUpdate(activity, "1234", true);
        awaitRequest("/app/version");
        await(UpdateCheckTest::updateDialogShown);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(updateDialogShown());

        // the next day's quiet check asks, but does not offer it again
        SPUtils.put(activity, "SP_DATE", "2000-01-01");
        CacheManager.getInstance().remove("upateVersionKey");
        UpdateChecker.getInstance().checkUpdate(activity, "1234", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitRequest("/app/version");
        for (int i = 0; i < 50 && !updateDialogShown(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, urls.size());
        assertFalse(updateDialogShown());
    }

    @Test
    public void quietWifiCheckOffersAnApkAlreadyDownloadedInsteadOfDownloadingItAgain() throws Exception {
        versionAnswer = NEWER.replace("\"guideType\":0", "\"guideType\":1");
        File apk = new File(activity.getExternalFilesDir(null), "lapkl/new2.1.0.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UpdateChecker.getInstance().checkUpdate(activity, "1234", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        awaitRequest("/app/version");
        await(UpdateCheckTest::updateDialogShown);
        assertFalse(urls.toString(), urls.contains(APK));
    }

    /** Runs the main looper until the app has sent a request whose url holds this part (on a background thread, however busy the machine). */
    private void awaitRequest(String part) throws InterruptedException {
        for (long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(2); System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = requested.poll(20, TimeUnit.MILLISECONDS);
            if (url != null && url.contains(part)) {
                return;
            }
        }
        throw new AssertionError(part + " not requested; requested: " + urls);
    }

    /** The update dialog shows (the asked check's progress dialog, shown until the answer came, does not count). */
    private static boolean updateDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
    }

    /** Runs the main looper while background requests finish, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
