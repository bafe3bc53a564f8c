/*
 * Checks a remote version service for a newer build of this app and hands any update it finds to
 * UpdateManager. Callers go through the shared instance and use either checkUpdateDelayed or
 * checkUpdate. checkUpdateDelayed runs a background check after a random delay. checkUpdate runs a
 * manual check with a progress dialog and toasts. Both call requestVersion, whose HTTP callback
 * passes the JSON body to parseVersion. parseVersion stores the update details in instance fields,
 * and downloadApk copies them into UpdateManager on a worker thread. downloadApk then either
 * starts a background download or shows the update dialog on the UI thread.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.MMCHttp;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

/**
 * 升级
 */

public class UpdateVersion {

    //请求进度对话框
    private ProgressDialog progressDialog;
    /**
     * Threshold compared with the stored SP_CLOSE_TIME count in parseVersion: while that count is
     * below 3, a delayed check offers the update even when SP_VERSION already matches the server
     * version.
     */
    private int retryCount = 3;//retry times:3
    public static UpdateVersion instance;
    /**
     * When true, checkUpdateDelayed runs even if SP_DATE already holds today's date.
     */
    private boolean forceCheck = false;

    private UpdateVersion() {
    }

    /**
     * Lazily creates the single instance on first call, so the parsed fields and progressDialog
     * are shared by every caller.
     */
    public static UpdateVersion getInstance() {
        if (instance == null) {
            instance = new UpdateVersion();
        }
        return instance;
    }

    /**
     * 随机延时检测版本，当天已检测过则不再检测
     */
    public void checkUpdateDelayed(final Activity activity, final String appId, final boolean showUpdate) {
        // SP_DATE is compared as a yyyy-MM-dd string, so a stored "2020-01-05" blocks any further
        // delayed check for that calendar day.
        Object lastDay = SPUtils.get(activity, "SP_DATE", "");
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (lastDay.equals(date) && !forceCheck) {
            return;
        }
        // Math.random() is in [0,1), so the cast gives 0 to 4 and the delay is 1 to 5 seconds; for
        // example 0.73*5=3.65, cast to 3, plus 1 gives a 4 second delay.
        int delayed = 1 + (int) (Math.random() * 5);//产生1-5的随机数
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The activity may have finished during the delay, and it is needed for dialogs
                // and toasts.
                if (MMCUtil.isActivityFinished(activity)) {
                    return;
                }
                requestVersion(activity, appId, showUpdate, true);
            }
        }, delayed * 1000);
    }

    /**
     * 立即检测版本，正在下载时只给出提示
     */
    public void checkUpdate(final Activity activity, final String appId, final boolean showUpdate) {
        // A second request is not started while UpdateManager reports a download in progress; the
        // user only sees a toast.
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(activity, activity.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
        } else {
            requestVersion(activity, appId, showUpdate, false);
        }
    }

    /**
     * 请求版本信息
     */
    private void requestVersion(final Activity activity, final String appId, final boolean showUpdate, final boolean checkDate) {

        //请求路径
        String url = ApiHost.resolve("https://api.example/app/version?appid=" + appId + "&version=" + getVersionName(activity) + "&channel=" + getChannel(activity) + "&platform=" + 1 + "&lang=" + (showUpdate ? 2 : 1));
        // In the URL above, lang is 2 when showUpdate is set and 1 otherwise, and platform is
        // always 1.
        L.i("版本更新请求接口：" + url);
        // Only manual checks (checkDate false) show the progress dialog. They also drop the cached
        // response, so a VALID_FOR_TODAY cache entry from an earlier check cannot hide a fresh
        // server answer.
        if (!checkDate) {
            progressDialog = ProgressDialog.show(activity, activity.getString(R.string.update_banbengengxin), activity.getString(R.string.update_zhengzaiqingqiu));
            progressDialog.setCancelable(true);
            CacheManager.getInstance().remove(cacheKey);
        }
        //请求版本信息
        MMCHttp.<String>get(url)
                .cacheMode(CacheMode.VALID_FOR_TODAY)
                .cacheKey(cacheKey)
                .cacheTime(2L)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Callbacks can arrive after the activity is gone, so they return early
                        // instead of touching its UI.
                        if (MMCUtil.isActivityFinished(activity)) {
                            return;
                        }
                        parseVersion(activity, showUpdate, checkDate, response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // A cached body is parsed exactly like a network body, so a delayed check
                        // may act on today's cached answer.
                        super.onCacheSuccess(response);
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (MMCUtil.isActivityFinished(activity)) {
                            return;
                        }
                        // Delayed checks stay silent on failure; manual checks report "latest
                        // version" instead of an error.
                        if (!checkDate) {
                            Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (MMCUtil.isActivityFinished(activity)) {
                            return;
                        }
                        // progressDialog exists only when checkDate is false, which is why the
                        // dismiss is guarded the same way.
                        if (!checkDate) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    private int guideState;
    private int myselfState;
    private int versionCode;
    /**
     * The fields below are filled by parseVersion and read by downloadApk and its worker thread.
     * isMyself 0 makes parseVersion check whether appBundle is already installed.
     */
    private int isMyself = 1;//是否是自家产品
    /**
     * A value of 1 means silent mode: download in the background first. Any other value shows the
     * update dialog directly.
     */
    private int guideType = 0;//提醒方式
    private String appVersion = "";//新版本版本号
    private String appTitle = "";//新版本弹框标题
    private String appContent = "";//新版本弹框内容
    private String appUrl = "";//新版本下载地址
    private String appBundle = "";//包名
    /**
     * Key shared by the cached GET and the removal in requestVersion.
     */
    private String cacheKey = "upateVersionKey";

    /**
     * 解析版本号
     */
    private void parseVersion(final Activity activity, boolean showUpdate, boolean checkDate, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("isUpdate")) {
                int isUpdate = jsonObject.getInt("isUpdate");
                // isUpdate 0 means no newer version. SP_HAVE_UPDARE is cleared so other code
                // reading that flag sees no pending update.
                if (isUpdate == 0) {
                    SPUtils.putBoolean(activity, "SP_HAVE_UPDARE", false);
                    if (!checkDate) {
                        Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                    }
                } else {
                    SPUtils.putBoolean(activity, "SP_HAVE_UPDARE", true);
                    isMyself = jsonObject.getInt("isMyself");
                    guideType = jsonObject.getInt("guideType");
                    // Any of these keys missing makes getInt/getString throw, which falls into the
                    // catch and is treated as "no update".
                    appVersion = jsonObject.getString("appVerion");
                    appTitle = jsonObject.getString("appTitle");
                    appContent = jsonObject.getString("appContent");
                    appUrl = jsonObject.getString("appUrl");
                    appBundle = jsonObject.getString("appBundle");
                    // Silent mode is only kept for delayed checks without showUpdate. For example,
                    // checkDate=false with guideType=1 becomes 0, so the user gets a dialog rather
                    // than a hidden download.
                    if ((showUpdate | !checkDate) && guideType == 1) {
                        guideType = 0;
                    }
                    // A non-own product whose package is already on the device is treated as up to
                    // date.
                    if (isMyself == 0 && isPackageInstalled(activity, appBundle)) {
                        if (!checkDate) {
                            Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    // Reads SP_CLOSE_TIME as an Integer, defaulting to 0.
                    int code = (Integer) SPUtils.get(activity, "SP_CLOSE_TIME", 0);
                    if (checkDate) {
                        boolean update = false;
                        if (retryCount > code) {
                            update = true;
                        }
                        Object version = SPUtils.get(activity, "SP_VERSION", "");
                        //延时更新检测到最新版本无需更新直接返回
                        if (appVersion.equals(version) & !update) {
                            return;
                        }
                    }
                    downloadApk(activity, checkDate);
                }
            } else {
                // A body without isUpdate is handled the same as isUpdate 0.
                SPUtils.putBoolean(activity, "SP_HAVE_UPDARE", false);
                if (!checkDate) {
                    Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Malformed JSON and missing keys both end here; manual checks report "latest
            // version".
            e.printStackTrace();
            if (!checkDate) {
                Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 下载更新
     */
    private void downloadApk(final Context context, final boolean checkDate) {
        // Silent background download is only kept on Wi-Fi; on any other network, or none, it
        // falls back to the dialog.
        if (guideType == 1) {
            guideType = isWifiConnected(context) ? 1 : 0;
        }
        /*---安装包在UpdateManager下载保存的目录（应用外部文件目录/lapkl）--*/
        final String dirpath = new File(context.getExternalFilesDir(null), "lapkl").getAbsolutePath() + "/";
        File dir = new File(dirpath);
        // mkdir creates only the last directory, which works because getExternalFilesDir already
        // supplies the parent.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Path separators in the server title or version cannot leave the download directory. For
        // example, title "A/B" with version "1.2" gives "A_B1.2.apk".
        final String path = toFileName(appTitle + appVersion + ".apk");

        //创建子线程，更新UpdateManager单例中的属性值
        new Thread(new Runnable() {
            @Override
            public void run() {
                // APK validation runs on this worker thread, off the UI thread. The UI work is
                // then posted back, which requires context to actually be an Activity.
                UpdateManager.getInstance()
                        .setGuideType(guideType)//提醒方式
                        .setIsMyself(isMyself)//是否是自家产品
                        .setDownloadUrl(appUrl)//下载apk路径
                        .setTitle(appTitle)//弹框标题
                        .setContent(appContent)//弹框详情
                        .setLatestVersion(appVersion)//服务器最新版本号
                        .setApkName(path)//apk文件名
                        .setApkDownloaded(ApkCheckUtils.isApkValid(dirpath + path));//apk是否已下载
                //运行ui线程
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!checkDate) {
                            // The manual-check dialog stays up until UpdateManager has its data,
                            // as well as being dismissed in onFinish.
                            progressDialog.dismiss();
                        }
                        // 静默模式先在后台下载(下载完再提示), 其余直接弹出更新对话框
                        if (guideType == 1 && !ApkCheckUtils.isApkValid(dirpath + path)) {
                            UpdateManager.getInstance().downloadApk(context);//下载
                        } else {
                            UpdateManager.getInstance().showUpdateDialog(context);
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * 将文件名中的路径分隔符替换，保证文件位于下载目录内
     */
    private static String toFileName(String name) {
        // Only '/' and '\\' are replaced; every other character is kept.
        return name.replace('/', '_').replace('\\', '_');
    }

    /**
     * 获取本地程序版本号
     */
    public String getVersionName(Context context) {
        // Falls back to an empty string if the package lookup fails, so the request URL still
        // builds.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 判断当前网络是否处于WIFI状态
     */
    private boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives null and counts as not on Wi-Fi.
        return netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取渠道号
     */
    private String getChannel(Context context) {
        String metaData = MMCPayUtil.getMetaData(context, "UMENG_CHANNEL");
        // When getMetaData gives nothing, readMetaData is tried as a second source for the same
        // key.
        if (TextUtils.isEmpty(metaData)) {
            metaData = MMCPayUtil.readMetaData(context, "UMENG_CHANNEL");
        }
        return metaData;
    }

    /**
     * 判断是否安装指定的包名
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Collects every installed package name and does an exact, case-sensitive match; a null
        // list yields false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    public int getIsMyself() {
        return this.isMyself;
    }

    public int getGuideType() {
        return this.guideType;
    }

    /**
     * Returns the versionCode field as it stands; parseVersion does not set it.
     */
    public int getVersionCode() {
        return this.versionCode;
    }

}
