/*
 * Lets a user save an image from a WebView by long-pressing it. A touch listener records the last
 * touch point. The long-click listener shows a small popup there when the hit is an image and
 * stores its URL in a shared field. Tapping the popup loads the bitmap, falling back to decoding
 * an inline data URI. It then requests write-storage permission and writes a JPEG to external
 * storage. initListeners must be called after construction, and the activity must forward
 * permission results to onRequestPermissionsResult.
 */
package oms.mmc.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import mmc.image.LoadImageCallback;
import mmc.image.MMCImageLoader;

import oms.mmc.R;
import oms.mmc.permissionshelper.PermissionsListener;
import oms.mmc.permissionshelper.PermissionsUtils;

public class WebSavePhotoUtils {

    private WebView webView;
    private PermissionsUtils permissionsUtils;
    private String imageUrl;
    private Context context;
    /**
     * Last touch position within the WebView, updated on every touch event and used to place the
     * popup.
     */
    private int touchX;
    private int touchY;
    private Activity activity;

    public WebSavePhotoUtils(Activity activity, WebView webview) {
        this.webView = webview;
        this.activity = activity;
        permissionsUtils = new PermissionsUtils();
        context = webview.getContext();
    }

    public void initListeners() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // still detects the long press.
                return false;
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();

                if (result == null) {
                    return false;
                }

                int type = result.getType();

                // Unknown hits leave the long press unconsumed so default handling runs.
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                // The popup is built for every recognised hit type but shown only for images
                // below; other types still consume the long press by returning true.
                final View view = View.inflate(context, R.layout.alc_web_popwindow, null);
                final PopupWindow popupWindow = new PopupWindow(view, dpToPx(120), dpToPx(45));
                popupWindow.setOutsideTouchable(true);
                View text = view.findViewById(R.id.image);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // imageUrl is read when the popup is tapped, so it already holds the value
                        // set in the switch below, which runs before the popup is shown.
                        if (TextUtils.isEmpty(imageUrl)) {
                            Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                        } else {
                            MMCImageLoader.getInstance().loadBitmap(activity, imageUrl, new LoadImageCallback() {
                                @Override
                                public void onLoadSuccess(Bitmap bitmap) {
                                    savePhotoWithPermission(bitmap);
                                }

                                @Override
                                public void onLoadFailed() {

                                    // Inline data URIs are retried by decoding their payload
                                    // locally; if that also fails, a null bitmap reaches
                                    // saveBitmapToFile, which shows the failure toast once
                                    // permission is granted.
                                    if (imageUrl.startsWith("data:image")) {
                                        Bitmap bitmap = decodeBase64Image(imageUrl);
                                        savePhotoWithPermission(bitmap);
                                    } else {
                                        Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });

                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE://图片
                        imageUrl = result.getExtra();
                        // The popup's top-left corner is placed at the last touch point, shifted
                        // 10 px down.
                        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, touchX, touchY + 10);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    public Bitmap decodeBase64Image(String base64Image) {
        Bitmap bt;
        // The segment after the first comma is taken as Base64 data; with no comma, image[1]
        // throws, and that or any decode error yields null.
        String[] image = base64Image.split(",");

        try {
            byte[] decode = Base64.decode(image[1], Base64.DEFAULT);
            bt = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
            bt = null;
        }

        return bt;
    }


    private void savePhotoWithPermission(final Bitmap bitmap) {

        // Saving only happens in onGranted; the result for request code 250 arrives through
        // onRequestPermissionsResult below, which forwards it to this same permissionsUtils.
        permissionsUtils.setListener(new PermissionsListener() {

            @Override
            public void onDenied(String[] permissions) {

                Toast.makeText(context, R.string.lingji_save_no_permission, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                saveBitmapToFile(bitmap);
            }
        }).attach(activity).requestPermissions(activity, 250, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void saveBitmapToFile(Bitmap bitmap) {

        try {
            if (bitmap == null || bitmap.equals("")) {
                Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                return;
            }

            // When external storage isn't mounted, nothing is written and no message is shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TalvaVanImage/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Files are named by the current time in milliseconds, so each save creates a new
                // file.
                File fileName = new File(path, System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                Toast.makeText(activity, activity.getString(R.string.lingji_save_path), Toast.LENGTH_SHORT).show();
                // 通知图库更新
                Uri uri = Uri.fromFile(fileName);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 120 dp at density 1.5 gives 180 + 0.5 = 180.5, truncated to
        // 180.
        return (int) (dp * density + 0.5f);
    }
}
