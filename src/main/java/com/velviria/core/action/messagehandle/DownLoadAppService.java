package com.velviria.core.action.messagehandle;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.velviria.core.action.R;
import com.velviria.core.action.downloader.bizs.DLManager;
import com.velviria.core.action.downloader.interfaces.SimpleDListener;
import com.velviria.core.action.model.AppInfo;
import com.velviria.core.action.util.ActionUtil;

import java.io.File;
import java.util.Arrays;

import oms.mmc.util.L;

public class DownLoadAppService extends Service {


    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Immortal";

    protected File cacheDir;

    private boolean showNotification = false; // 是否弹出下载

    @Override
    public void onCreate() {
        super.onCreate();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String cacheDirStr = rootDir + File.separator + "mmcumpush";
            File tempDir = new File(cacheDirStr);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            cacheDir = tempDir;
        } else {
            File tempDir = getDir("mmcumpush", Context.MODE_PRIVATE);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            cacheDir = tempDir;
        }
        L.d("actionTestLog"  , "文件夹位置" + cacheDir);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            trimCache();
            String apkInfo = intent.getStringExtra("PUSH_APP_URL_DATA");
            if (!TextUtils.isEmpty(apkInfo)) {
                showNotification = intent.getBooleanExtra("push_app_url_is_show_notification", true);
                startDownload(apkInfo);
            }
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void trimCache(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ActionUtil.getDirSize(cacheDir) > 60L) {
                    ActionUtil.clearDir(cacheDir);
                }
            }
        }).start();
    }

    public void startDownload(String apkInfo) {
        // 1、解析数据
        AppInfo appInfo = AppInfo.parse(apkInfo);
        if (appInfo != null) {
            L.d("actionTestLog"  , "APP INFO："+apkInfo);
            if (ActionUtil.needDownload(this, appInfo)) { // 2、查看是否需要下载
                L.d("actionTestLog"  , "开始去下载");
                L.d("actionTestLog"  , "开始下载应用的信息" + appInfo);
                downloadApp(appInfo);
            } else {
                L.d("actionTestLog"  , "已经安装不需要下载安装了");
            }
        }
    }

    private Bitmap appIcon;

    private void downloadApp(AppInfo appInfo) {
        /**
         *
         * 如果APK已经下载好了，就直接进行安装
         * 保存应用的包名-----versionCode
         *
         * 问题1：如果apk下载不完全在行
         *  APK下载完成判断，下载完成后，判断文件长度与http的长度是否一致
         *
         * 问题2：覆盖安装需要进行版本号的判断，否则无法进行安装
         *  apk下载，判断当前已经下载的包名和版本号是否相等，如果相等，直接进行安装
         */
        File appFile = new File(cacheDir, buildApkFileName(appInfo));
        if (appFile.exists() && appFile.isFile() && appFile.getName().endsWith(".apk")) {
            if(isDownloadedApkValid(appInfo, appFile)){
                return;
            }
        }
        // 清空上一次的任务
        DLManager.getInstance(getBaseContext()).removeTask(buildFileBaseName(appInfo));
        if (!TextUtils.isEmpty(appInfo.imageUrl)) {
            L.d("actionTestLog"  , "图片存在，使用带图片的通知栏下载");
            DLManager.getInstance(this).startDownload(appInfo.imageUrl, cacheDir.getAbsolutePath(),
                    ActionUtil.getFileNameFromUrl(appInfo.imageUrl), appInfo.imageUrl, true, null, new DownPicListener(appInfo));
        } else {
            L.d("actionTestLog"  , "图片不存在，应用的图标作为通知栏下载");
            Drawable icon = getPackageManager().getApplicationIcon(getApplicationInfo());
            appIcon = ActionUtil.drawableToBitmap(icon);
            downloadApkFile(appInfo);
        }
    }

    private boolean isDownloadedApkValid(AppInfo appInfo, File appFile){
        try{
            SharedPreferences sharedPreferences = getSharedPreferences("push_app_download_complete", Context.MODE_PRIVATE);
            String localRecord = sharedPreferences.getString("push_app_download_complete_key", null);
            if(localRecord != null){
                String[] records = localRecord.split("##");
                L.d("actionTestLog"  , "已经下载的有"+Arrays.toString(records));
                for(String record: records){
                    String[] info = record.split("-");
                    L.d("actionTestLog"  , "已经下载的apk记录"+record);
                    if(appInfo.packageName.equals(info[0]) && appInfo.versionCode == Integer.valueOf(info[1])){ // 是一样的记录，安装文件存在，直接安装
                        ActionUtil.installApk(this, appFile);
                        L.d("actionTestLog"  , "已经存在安装包直接安装!");
                        return true;
                    }
                }

                L.d("actionTestLog"  , "已经下载的不存在，删除再次去下载");
                deleteStaleFiles(appInfo);
            }else{
                L.d("actionTestLog"  , "没有本地记录，可能是用户卸载了软件再次安装，存在的残留");
                deleteStaleFiles(appInfo);
            }


        }catch (Exception e){
            L.d("actionTestLog" , "出现异常再次去下载，删除原文件");
            deleteStaleFiles(appInfo);
        }
        return false;
    }

    private void downloadApkFile(AppInfo appInfo) {
        DLManager.getInstance(this).startDownload(
                appInfo.downloadUrl, cacheDir.getAbsolutePath(),
                buildApkFileName(appInfo), buildFileBaseName(appInfo), true, null, new DownApkListener(appInfo)
        );
    }


    private class DownApkListener extends SimpleDListener {

        private final NotificationManager notificationManager;
        private final NotificationCompat.Builder notificationBuilder;
        private int notificationId = 5685;
        private int fileLength;
        private AppInfo appInfo;

        private DownApkListener(AppInfo appInfo) {
            this.appInfo = appInfo;
            L.d("actionTestLog"  , "下载应用的信息" + appInfo);
            L.d("actionTestLog"  , "apk下载监听是否显示通知栏：" + showNotification);
            if (showNotification) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationBuilder = new NotificationCompat.Builder(DownLoadAppService.this);
                notificationBuilder.setLargeIcon(appIcon);
                notificationBuilder.setSmallIcon(R.drawable.push_down_small_icon);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setShowWhen(false);
                notificationBuilder.setContentTitle(appInfo.title);
                notificationBuilder.setContentText(appInfo.content);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setShowWhen(false);
            } else {
                notificationBuilder = null;
                notificationManager = null;
            }

        }

        @Override
        public void onStart(String url, String filePath, int fileLenght) {
            this.fileLength = fileLenght;
            L.d("actionTestLog"  , "开始下载，文件长度=：" + fileLength);
        }

        @Override
        public void onProgress(int progress) {
            if (showNotification) {
                if (notificationBuilder != null && notificationManager != null) {
                    notificationBuilder.setProgress(fileLength, progress, false);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
            }
        }

        @Override
        public void onFinish(File saveFile) {
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }

            L.d("actionTestLog"  , "apk下载完成");
            if (saveFile != null && saveFile.exists()) {
                DLManager.getInstance(getBaseContext()).removeTask(buildFileBaseName(appInfo));
                if(saveFile.length() != fileLength){ // 下载完成，但是下载的文件和http的文件长度对不上，直接删除文件
                    deleteStaleFiles(appInfo);
                    return;
                }
                SharedPreferences sharedPreferences = getSharedPreferences("push_app_download_complete", Context.MODE_PRIVATE);
                String localRecord = sharedPreferences.getString("push_app_download_complete_key", null);
                String newRecord;
                if(localRecord == null){
                    newRecord = appInfo.packageName+"-"+appInfo.versionCode+"##";
                }else{
                    newRecord = localRecord + appInfo.packageName+"-"+appInfo.versionCode+"##";
                }
                sharedPreferences.edit().putString("push_app_download_complete_key", newRecord).apply();
                L.d("actionTestLog"  , "保存应用的记录"+newRecord);
                ActionUtil.installApk(DownLoadAppService.this, saveFile);
            }
        }

        @Override
        public void onStop(int status) {
            L.d("actionTestLog"  , "文件下载停止" + ",progress");
            super.onStop(status);
            deleteStaleFiles(appInfo);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }

        @Override
        public void onError(int status, String error) {
            super.onError(status, error);
            L.d("actionTestLog"  , "文件下载出错" + "," + "status" + status + ",error" + error);
            deleteStaleFiles(appInfo);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    private class DownPicListener extends SimpleDListener {
        AppInfo appInfo;

        private DownPicListener(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        @Override
        public void onFinish(File saveFile) {
            appIcon = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
            L.d("actionTestLog"  , "图片下载完成");
            downloadApkFile(appInfo);
        }

        @Override
        public void onError(int status, String error) {
            Drawable icon = getPackageManager().getApplicationIcon(getApplicationInfo());
            appIcon = ActionUtil.drawableToBitmap(icon);
            L.d("actionTestLog"  , "图片下载失败");
            downloadApkFile(appInfo);
        }
    }

    private void deleteStaleFiles(AppInfo appInfo) {
        L.d("actionTestLog"  , "删除旧文件，下载不完全" + appInfo);
        File appFile = new File(cacheDir, buildApkFileName(appInfo));
        if (appFile.exists()) {
            L.d("actionTestLog"  , "删除了不完全apk");
            appFile.delete();
        }

        String picName = ActionUtil.getFileNameFromUrl(appInfo.imageUrl);
        File picFile = new File(cacheDir, picName);

        if (picFile.exists()) {
            L.d("actionTestLog"  , "删除了不完全图片");
            picFile.delete();
        }
    }


    public String buildFileBaseName(AppInfo appInfo) {
        return getPackageName() + "_" + appInfo.packageName + "_" + appInfo.versionCode;
    }

    private String buildApkFileName(AppInfo appInfo) {
        return buildFileBaseName(appInfo) + ".apk";
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
