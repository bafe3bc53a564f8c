/*
 * Runs an in-app apk update through one shared instance: callers set the download URL, file name,
 * version, update type and flags with chained setters, then call showUpdateDialog. The update type
 * picks the flow. With 2 the dialog can't be dismissed and the download shows a blocking progress
 * dialog. With 1 the finished download reopens the dialog so its confirm installs the file, and
 * with 0 the file installs as soon as the download ends. Every install goes through
 * installIfAllowed, which on Android 8 and later may first send the user to the unknown-apps
 * settings page; onCallResult retries the install when that page returns.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.util.MMCUtil;

public class UpdateManager {

    /**
     * Created lazily by getInstance on first call and kept for the process's life; the dialog
     * listeners and download callback all read and change this one object's fields.
     */
    public static UpdateManager instance;

    /**
     * Values the code acts on: 0 installs right after download, 1 reopens the dialog after
     * download, 2 is forced (undismissable dialog, progress dialog, install on completion, no
     * stored date); other values download and then do nothing.
     */
    private int updateType = 0;//更新的类型
    /**
     * Read only when picking the dialog's button text, where 0 selects update_lijianzhuang.
     */
    private int installType = 1;//安装方式

    /**
     * Created only by showProgressDialog on the forced path; the type-2 branches of the download
     * callback write to it.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so the click listeners, built before build() returns, can dismiss the same
     * dialog.
     */
    private UpdateDialog updateDialog;

    private String downloadUrl = "";//下载链接
    private String latestVersion = ""; //最新版本
    private String fileName = "";//文件名字
    private String content = "";//更新内容
    private String title = "";//标题
    /**
     * When true, the confirm button skips the download and installs the file already at
     * savePath/fileName.
     */
    private boolean cancelable = false;
    /**
     * True from the start of downloadApk until onSuccess or onError clears it.
     */
    private boolean downloading = false;//是否在下载
    private int isMyself = 1;//是否是自家产品

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }
    //获取保存路径
    private String getSavePath(Context mContext) {
        // Resolves the lapkl folder under the app's external files directory, creating it if
        // missing; download and install both call this so they agree on one file location.
        String sdPath = "";
        File dirFile = new File(mContext.getExternalFilesDir(null), "lapkl");
        if (dirFile.exists() == false) {
            dirFile.mkdirs();
        }
        sdPath = dirFile.getAbsolutePath();
        return sdPath;
    }

    /**
     * 设置弹出的对话框
     */
    public void showUpdateDialog(final Context context) {
        // Taken before the dialog is built so the confirm listener installs from the same folder
        // the download writes to.
        final String savePath = getSavePath(context);
        MobclickAgent.onEvent(context, "mmc_update_version", "弹出更新对话框");
        // Stores the day the dialog was shown, as yyyy-MM-dd, for every type but the forced one,
        // which leaves the stored date as it was.
        if (updateType != 2) {
            SPUtils.put(context,"SP_DATE",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }

        // update_lijianzhuang is chosen when the type is 1, cancelable is set or installType is 0,
        // otherwise update_lijigengxin; the non-short-circuit | just evaluates all three
        // side-effect-free tests.
        String message = updateType == 1 | cancelable | installType == 0
                ? context.getString(R.string.update_lijianzhuang)
                : context.getString(R.string.update_lijigengxin);
        // Only a forced update (type 2) makes the dialog non-dismissable.
        boolean isCancelable = updateType != 2;

        updateDialog = new UpdateDialog.Builder(context)
                .setTitle(content)
                .setMessage(message)
                .setVersionName(UpdateVersion.getInstance().getVersionCode())
                .setTitle(UpdateVersion.getInstance().getGuideType())
                .setMessage(UpdateVersion.getInstance().getIsMyself())
                .setVersionName(latestVersion)
                .setCancelable(isCancelable)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        MobclickAgent.onEvent(context, "mmc_update_version", "点击更新");
                        // Same test as the button text without installType: type 1 or cancelable
                        // installs the saved apk, anything else starts a download.
                        if (updateType == 1 | cancelable) {
                            installIfAllowed((Activity) context, new File(savePath, fileName));
                        } else {
                            if (updateType == 2) {//强制更新显示progress
                                showProgressDialog(context);
                            } else {//非强制更新显示下载中文字
                                Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
                            }
                            downloadApk(context);
                        }
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        //点击以后，记录一下
                        int count = (int) SPUtils.get(context,"SP_CLOSE_TIME",0);
                        String version = (String) SPUtils.get(context,"SP_VERSION","");
                        if (version.equals(latestVersion)){
                            SPUtils.put(context,"SP_CLOSE_TIME",++count);
                        }else {
                            SPUtils.put(context,"SP_CLOSE_TIME", 1);
                            SPUtils.put(context,"SP_VERSION",latestVersion);
                        }
                    }
                }).build();
        updateDialog.show();
    }

    /**
     * 下载apk
     */
    public void downloadApk(final Context mContext) {
        // Set before the request starts so isDownloading reports true while it runs.
        downloading = true;
        final String savePath = getSavePath(mContext);
            ((GetRequest) MMCHttp.<File>get(downloadUrl)
                    .tag(this))
                    .execute(new FileCallback(savePath, fileName) {  //文件下载时，需要指定下载的文件目录和文件名
                        @Override
                        public void onSuccess(Response<File> response) {  //下载成功
                            MobclickAgent.onEvent(mContext, "mmc_update_version", "下载apk成功");
                            // Completion per type: 0 installs at once, 2 updates the progress text
                            // then installs, 1 reopens the dialog, whose confirm now installs
                            // since updateType is 1.
                            if (updateType == 0) {
                                installIfAllowed((Activity) mContext, new File(savePath, fileName));
                            } else {
                                if (updateType == 2) {
                                    progressDialog.setMessage(mContext.getString(R.string.update_xiazaiwancheng));
                                    installIfAllowed((Activity) mContext, new File(savePath, fileName));

                                } else {//非强制更新下载完成后弹出对话框
                                    if (updateType == 1) {
                                        showUpdateDialog(mContext);
                                    }
                                }
                            }
                            // Cleared only after the follow-up step, so a dialog reopened for type
                            // 1 is shown while the flag is still true.
                            downloading = false;
                        }

                        @Override
                        public void downloadProgress(Progress progress) {  //下载进度监听，进度相关参数封装在了Progress对象中
                            // The int cast truncates, so a fraction of 0.456 becomes 45.
                            int percent = (int) (progress.fraction * 100);
                            if (updateType == 0) {
                                return;
                            }
                            // Only the forced flow has a progress dialog to update; types 0 and 1
                            // ignore progress.
                            if (updateType == 2) {//强制更新设置进度
                                progressDialog.setProgress(percent);
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            MobclickAgent.onEvent(mContext, "mmc_update_version", "下载apk失败");
                            // Failure only clears the flag; nothing is retried, and a progress
                            // dialog, if shown, stays open with its exit button.
                            downloading = false;
                        }

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {

                        }
                    });
    }

    /**
     * 弹出下载进度对话框
     */
    private void showProgressDialog(final Context context) {
        progressDialog = new ProgressDialog(context);
        // Max of 100 matches the percent computed in downloadProgress; not cancelable so the back
        // key can't hide it.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.update_zhengzaixiazai));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.update_quxiao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                // System.exit ends the whole process, so leaving a forced download closes the app.
                System.exit(0);
            }
        });
        progressDialog.show();
    }

    /**
     * 安装应用而已首先判断是否有安装应用的权限
     *
     * @return returns true 有权限，否则没有
     */
    private boolean canInstallApk(final Activity activity) {
        boolean haveInstallPermission;
        // Below Android 8 there is no per-app permission for installing unknown apps, so it
        // returns true; on 8 and later a denial opens the settings page and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requestInstallPermission(activity);
                }
                return false;
            }

        }
        return true;
    }

    /**
     * 立即更新，判断是否有安装应用的权限
     */
    public void update(final Activity activity) {
        // Installs whatever file sits at savePath/fileName; onCallResult reaches the install
        // through here after the settings page.
        installIfAllowed(activity, new File(getSavePath(activity), fileName));
    }

    /**
     * 判断是否有安装应用的权限
     *
     * @param activity Activity
     * @param fileName apk file
     */
    private void installIfAllowed(final Activity activity, File fileName) {
        // When not allowed, nothing is installed now; the install happens only if update or
        // onCallResult is called later.
        if (canInstallApk(activity)) {//允许安装app，则开始安装
            startInstall(activity, fileName);
        }
    }

    /**
     * 请求安装应用的权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission(final Activity activity) {
        // The package: URI opens the unknown-apps setting for this app alone; the result comes
        // back to the activity's onActivityResult.
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        //此方法跳到设置界面
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        //回调监听安装应用
        activity.startActivityForResult(intent, 10010);

    }

    /**
     * 安装应用
     *
     * @param activity Activity
     * @param fileName 安装应用的路径
     */
    private void startInstall(final Activity activity, File fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(fileName), "application/vnd.android.package-archive");
        } else {//进行兼容处理
            uri = MMCUtil.getUriForFile(activity, fileName);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK runs the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

    /**
     * The setters only store values and return this for chaining; none starts a dialog or
     * download, so call them before showUpdateDialog or downloadApk.
     */
    public UpdateManager setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }

    public UpdateManager setUpdateType(int updateType) {
        this.updateType = updateType;
        return this;
    }

    public UpdateManager setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
        return this;
    }

    public UpdateManager setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UpdateManager setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public UpdateManager setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateManager setInstallType(int type) {
        installType = type;
        return this;
    }

    public UpdateManager setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * downloadApk itself never checks this flag, so callers must check it to avoid starting a
     * second download.
     */
    public boolean isDownloading() {
        return downloading;
    }

    // The names UpdateVersion sets the update with: the reminder type is the update type, an apk
    // already downloaded makes the dialog install at once (as cancelable does), the apk name is the
    // file name.

    public UpdateManager setGuideType(int guideType) {
        return setUpdateType(guideType);
    }

    public UpdateManager setIsMyself(int isMyself) {
        this.isMyself = isMyself;
        return this;
    }

    public UpdateManager setApkName(String apkName) {
        return setFileName(apkName);
    }

    public UpdateManager setApkDownloaded(boolean downloaded) {
        return setCancelable(downloaded);
    }

    /**
     * Back from the "install unknown apps" settings page (request code 10010): the downloaded apk
     * is installed now that it may be.
     */
    public void onCallResult(Activity activity) {
        update(activity);
    }
}
