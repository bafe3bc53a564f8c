package com.melterio.livesdk.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.melterio.livesdk.model.AppDataModel;
import com.melterio.livesdk.model.im.IMOverLiveModel;
import com.melterio.livesdk.model.im.IMRoomInfoModel;
import com.melterio.livesdk.model.im.IMServerCardModel;

import java.util.HashMap;

import kotlin.Unit;

/******************************************
 * 类描述： 直播模块注入接口
 ******************************************/
public interface LiveSdkDelegate {
    /***
     * 获取用户id
     * @return
     */
    @NonNull
    String getUserId();

    /***
     * 获取用户昵称
     * @return
     */
    @NonNull
    String getUserName();

    /***
     * 获取应用配置信息
     * @return
     */
    @NonNull
    AppDataModel getAppData();

    /***
     * 获取TRTC token
     * @return
     */
    @NonNull
    String getToken();

    /***
     * 保存TRTC token
     */
    void saveToken(@NonNull String token);

    /***
     * 获取TRTC channelId
     * @return
     */
    @NonNull
    String getChannelId();

    /***
     * 是否获取vip会员
     * @return
     */
    boolean isVipUser();

    /***
     * 是否为debug模式
     * @return
     */
    boolean isDebug();

    /***
     * 是否登录
     * @return
     */
    boolean isLogin();

    /***
     * 获取屏幕密度
     * @return
     */
    float getScreenDensity();

    /***
     * 打开页面
     * @param activity
     * @param path 路由
     */
    void openPage(@NonNull FragmentActivity activity, @NonNull String path);

    /***
     * 打开web页面/物理外链
     * @param activity
     * @param url 路由
     */
    void openWebView(@NonNull FragmentActivity activity, @NonNull String url);

    /***
     * 直播间profile
     * @param activity
     * @param userId 用户id
     */
    void showProfile(@NonNull FragmentActivity activity, @NonNull String userId);

    /***
     * web页面
     * @param activity
     * @param url 目标地址
     * @param share 分享视图
     */
    void showWebPage(@NonNull FragmentActivity activity, @NonNull String url, @NonNull String share);

    /***
     * 礼物面板
     * @param activity
     */
    void showGiftPanel(@NonNull FragmentActivity activity);

    /***
     * 分享面板
     * @param activity
     * @param json 分享的内容
     */
    void showShare(@NonNull FragmentActivity activity, @NonNull String json);

    /***
     * 显示推荐老师弹窗
     * @param activity
     * @param model
     */
    void showRecommendTeacher(@NonNull FragmentActivity activity, @NonNull IMOverLiveModel.RecommendTeacherModel model);

    /***
     * 打开直播间
     * @param activity
     * @param roomId 房间id
     * @param action 来源
     */
    void openLiveRoom(@NonNull FragmentActivity activity, @NonNull String roomId, @NonNull String action);

    /***
     * 显示房间信息
     * @param activity
     * @param room
     */
    void showRoomInfo(@NonNull FragmentActivity activity, @NonNull IMRoomInfoModel room);

    /***
     * 用户名片（含服务号跳转）
     * @param block 跳转的回调
     */
    @NonNull
    Fragment createServerCardFragment(@NonNull Function1<? super IMServerCardModel, Unit> block);

    /***
     * 老师名片
     * @param block 跳转的回调
     */
    @NonNull
    Fragment createTeacherCardFragment(@NonNull Function1<? super IMServerCardModel, Unit> block);

    /***
     * show message
     * @param activity
     * @param msg
     */
    void showMessage(@NonNull FragmentActivity activity, @NonNull String msg);

    /***
     * search
     * @param activity
     * @param msg
     */
    void showSearch(@NonNull FragmentActivity activity, @NonNull String msg);

    /***
     * 显示dialog
     * @param activity
     * @param title 标题
     * @param message 内容
     * @param action 点击item
     */
    void showDialog(@NonNull FragmentActivity activity, @NonNull String title, @NonNull String message, @NonNull String action);

    /***
     * bind account
     * @param activity
     * @param id
     */
    void showBindAccount(@NonNull FragmentActivity activity, @NonNull String id);

    /***
     * toast
     * @param msg
     */
    void showToast(@NonNull String msg);

    /**
     * 上报事件
     * Report an event.
     *
     * @param event   The event type to report.
     * @param action  The action performed.
     * @param message Additional message data.
     */
    void reportEvent(@NonNull String event, @NonNull String action, @NonNull HashMap<String, String> message);

    /**
     * log
     * @param message
     */
    void log(@NonNull String message);

    /**
     * Load a Square Image from a URL
     * 加载方形图片
     * @param imageView Widget to load the image into.
     * @param url       URL or URI string to load.
     * @param error     Drawable resource to display if there is an error. Optional.
     */
    void loadImage(@NonNull ImageView imageView, @NonNull String url, int error);
    /**
     * Load a Rounded Corners Image from a URL
     * 加载圆角图片
     * @param imageView Widget to load the image into.
     * @param url       URL or URI string to load.
     * @param cornerRadiusDp
     * @param error     Drawable resource to display if there is an error. Optional.
     */
    void loadRoundedCornersImage(@NonNull ImageView imageView, @NonNull String url, int cornerRadiusDp, int error);
    /**
     * Load a Circle Image from a URL
     * 加载圆形图片
     * @param imageView Widget to load the image into.
     * @param url       URL or URI string to load.
     * @param error     Drawable resource to display if there is an error. Optional.
     */
    void loadCircleImage(@NonNull ImageView imageView, @NonNull String url, int error);
    /**
     * Load a Blur Image from a URL
     * 加载模糊图片
     * @param imageView    Widget to load the image into.
     * @param url          URL or URI string to load.
     * @param mBlurRadius  Render blur radius.
     * @param mDownSampling Used to scale the image.
     */
    void loadBlurImage(@NonNull ImageView imageView, @NonNull String url, int mBlurRadius, int mDownSampling);

    /** 图片加载方法的默认参数实现 */
    final class ImageLoaderDefaults {
        /**
         * Static helper for calling loadImage with the error argument left out. The delegate is
         * dereferenced, so it must not be null. Only bit 4 of mask is read; other bits, such as 1
         * or 2, leave imageView and str untouched.
         */
        public static void loadImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String str, int error, int mask, Object marker) {
            // A non-null marker always throws before any delegate call, so callers must pass null
            // here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImageUrl");
            } else {
                // Bit 4 marks error as omitted. Example: mask 4 or 7 sends 0, and mask 0 or 3
                // keeps the caller's value.
                if ((mask & 4) != 0) {
                    error = 0;
                }
                // imageView and str are forwarded as given, with no check or substitution, and
                // only error may have been changed above.
                delegate.loadImage(imageView, str, error);
            }
        }
        /**
         * Same contract as loadImageUrl$default, for loadRoundedCornersImage. cornerRadiusDp has
         * no default and is always forwarded exactly as passed, whatever the mask holds.
         */
        public static void loadRoundedCornersImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String str, int cornerRadiusDp, int error, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadRoundedCornersImageUrl");
            } else {
                // The error argument sits one position later here than in loadImage, so its bit is
                // 8 and bit 4 has no effect. Example: mask 12 sends error 0 with the caller's
                // radius, while mask 4 keeps both values as given.
                if ((mask & 8) != 0) {
                    error = 0;
                }
                delegate.loadRoundedCornersImage(imageView, str, cornerRadiusDp, error);
            }
        }

        /**
         * Same layout as loadImageUrl$default: only bit 4 is read, and it replaces error with 0
         * before loadCircleImage runs.
         */
        public static void loadCircleImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String str, int error, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCircleImageUrl");
            } else {
                if ((mask & 4) != 0) {
                    error = 0;
                }
                delegate.loadCircleImage(imageView, str, error);
            }
        }

        /**
         * Same marker rule as the other helpers, but here two numeric arguments may each be left
         * out, so two mask bits are checked.
         */
        public static void loadBlurImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String str, int blurRadius, int downSampling, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadBlurImageUrl");
            } else {
                // Bits 4 and 8 are read independently: bit 4 zeroes blurRadius and bit 8 zeroes
                // downSampling. Example: mask 12 sends 0 and 0, and mask 8 keeps the caller's
                // radius but sends downSampling 0.
                if ((mask & 4) != 0) {
                    blurRadius = 0;
                }
                if ((mask & 8) != 0) {
                    downSampling = 0;
                }
                // Zeroed values reach loadBlurImage with no further adjustment, so the delegate
                // sees 0 exactly as if the caller had passed it.
                delegate.loadBlurImage(imageView, str, blurRadius, downSampling);
            }
        }
    }


    /**
     * 直接获取图片资源
     * @param context
     * @param url
     * @param callback
     */
    void loadBitmap(@NonNull Context context, @NonNull String url, @Nullable BitmapCallback callback);
    /**
     * 传递JSON数据
     * @param key
     * @param json
     */
    void handleJson(@NonNull String key, @NonNull JsonObject json);

}
