/*
 * Shares content from a live room. Each entry point first shows a ShareTypeSelectorDialog and acts
 * on the share type the user picks. shareLink passes the link details straight to ShareManager and
 * shows a failure toast if the selection stream errors. shareBitmap first requests storage read
 * and write permissions and shares the image only when they are granted; a denial ends the flow
 * without any message. Every subscription is bound to the activity through RxLifecycleUtil, so it
 * follows that activity's lifecycle.
 */
package com.lanvovo.dashi.live.room.helper;

import android.Manifest;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.callback.ShareCallback;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionRequester;
import com.talvavan.lingjidashi.base.lib.view.dialog.ShareTypeSelectorDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import oms.mmc.permissionsutil.model.PermissionsItem;

/**
 * Desc: 直播间分享辅助类
 */
public class RoomShareHelper {

    public static void shareLink(
            FragmentActivity activity, String title, String content,
            String imageUrl, String targetUrl,
            ShareCallback callback) {
        ShareTypeSelectorDialog shareTypeSelectorDialog = new ShareTypeSelectorDialog(activity, activity);
        // A default config with no title, unlike shareBitmap, which sets one.
        ShareTypeSelectorDialog.ShareConfig shareOp = new ShareTypeSelectorDialog.ShareConfig();
        // The dialog emits the chosen share type; binding with as(...) ties this subscription to
        // the activity's lifecycle.
        shareTypeSelectorDialog.show(shareOp)
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<ShareTypeSelectorDialog.ShareType>() {
                    @Override
                    public void accept(ShareTypeSelectorDialog.ShareType selected) {
                        // The chosen type supplies the platform, and the caller's callback
                        // receives the share outcome.
                        ShareManager.getInstance().shareContent(activity, title, content, targetUrl, imageUrl, selected.getPlatform(), callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Handles only errors from the selection stream; failures of the share
                        // itself go to the callback.
                        ToastUtil.show(activity, R.string.base_operation_fail);
                    }
                });
    }



    //*************************************************************************
    //********************************分享截图**********************************
    //*************************************************************************



    public static void shareBitmap(FragmentActivity activity, Bitmap shareBitmap) {

        ShareTypeSelectorDialog shareTypeSelectorDialog = new ShareTypeSelectorDialog(activity, activity);
        ShareTypeSelectorDialog.ShareConfig shareOp = new ShareTypeSelectorDialog.ShareConfig();
        // The dialog title comes from a string resource, so it follows the app's language.
        shareOp.setTitle(activity.getString(R.string.live_room_share_title));

        shareTypeSelectorDialog.show(shareOp)
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<ShareTypeSelectorDialog.ShareType>() {
                    @Override
                    public void accept(ShareTypeSelectorDialog.ShareType option) throws Exception {
                        // The chosen option is carried into the permission flow, so the platform
                        // picked now is used once permissions resolve.
                        saveBitmapWithPermission(activity, shareBitmap, option);
                    }
                });

    }

    private static void saveBitmapWithPermission(final FragmentActivity activity,
            final Bitmap bitmap,
            final ShareTypeSelectorDialog.ShareType option) {
        // Tip and denied-tip string resources passed along with the storage permission request.
        PermissionsItem[] items = {new PermissionsItem(activity,
                R.string.base_permission_record_storage_tip,
                R.string.base_permission_record_storage_denied_tip)};
        PermissionRequester permission = new PermissionRequester();
        // Both storage permissions are requested together and answered with one Result.
        permission.request(activity, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                items)
                .flatMap(new Function<PermissionRequester.Result, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(PermissionRequester.Result result) throws Exception {
                        // When granted, the bitmap is passed downstream. Otherwise empty()
                        // completes without emitting, so nothing is shared and no error is raised.
                        if (result.isGranted()) {
                            return Observable.just(bitmap);
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap image) throws Exception {
                        // The share outcome is only logged; the user gets no success or failure
                        // feedback from this path.
                        ShareManager.getInstance().shareImage(activity, image, option.getPlatform(), new ShareCallback() {
                            @Override
                            public void onShareError(Platform platform, Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            @Override
                            public void onShareComplete(Platform platform) {
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the permission request or from the share call inside accept
                        // are only printed.
                        throwable.printStackTrace();
                    }
                });
    }
}
