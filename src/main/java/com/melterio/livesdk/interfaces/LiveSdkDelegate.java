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
import com.melterio.livesdk.model.LoginInfoModel;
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
    default String getUserId() {
        return "";
    }

    /***
     * 获取用户昵称
     * @return
     */
    @NonNull
    default String getUserName() {
        return "";
    }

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
    default void saveToken(@NonNull String token) {
    }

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
    default boolean isVipUser() {
        return false;
    }

    /***
     * 是否为debug模式
     * @return
     */
    default boolean isDebug() {
        return false;
    }

    /***
     * 是否登录
     * @return
     */
    default boolean isLogin() {
        return isLoggedIn();
    }

    /***
     * 获取屏幕密度
     * @return
     */
    default float getScreenDensity() {
        return getScreenRatio();
    }

    /***
     * 打开页面
     * @param activity
     * @param path 路由
     */
    default void openPage(@NonNull FragmentActivity activity, @NonNull String path) {
    }

    /***
     * 打开web页面/物理外链
     * @param activity
     * @param url 路由
     */
    default void openWebView(@NonNull FragmentActivity activity, @NonNull String url) {
        openWebPage(activity, url);
    }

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
    default void showWebPage(@NonNull FragmentActivity activity, @NonNull String url, @NonNull String share) {
        openWebPage(activity, url);
    }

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
    default void showRoomInfo(@NonNull FragmentActivity activity, @NonNull IMRoomInfoModel room) {
        enterRoom(activity, room);
    }

    /***
     * 用户名片（含服务号跳转）
     * @param block 跳转的回调
     */
    @NonNull
    default Fragment createServerCardFragment(@NonNull Function1<? super IMServerCardModel, Unit> block) {
        return baseServiceFragment(block);
    }

    /***
     * 老师名片
     * @param block 跳转的回调
     */
    @NonNull
    default Fragment createTeacherCardFragment(@NonNull Function1<? super IMServerCardModel, Unit> block) {
        return platformServiceFragment(block);
    }

    /***
     * show message
     * @param activity
     * @param msg
     */
    default void showMessage(@NonNull FragmentActivity activity, @NonNull String msg) {
        showToast(msg);
    }

    /***
     * search
     * @param activity
     * @param msg
     */
    default void showSearch(@NonNull FragmentActivity activity, @NonNull String msg) {
    }

    /***
     * 显示dialog
     * @param activity
     * @param title 标题
     * @param message 内容
     * @param action 点击item
     */
    default void showDialog(@NonNull FragmentActivity activity, @NonNull String title, @NonNull String message, @NonNull String action) {
        showToast(message);
    }

    /***
     * bind account
     * @param activity
     * @param id
     */
    default void showBindAccount(@NonNull FragmentActivity activity, @NonNull String id) {
    }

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
    default void loadRoundedCornersImage(@NonNull ImageView imageView, @NonNull String url, int cornerRadiusDp, int error) {
        loadRoundedImage(imageView, url, cornerRadiusDp, error);
    }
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
         * or 2, leave imageView and url untouched.
         */
        public static void loadImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String url, int error, int mask, Object marker) {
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
                // imageView and url are forwarded as given, with no check or substitution, and
                // only error may have been changed above.
                delegate.loadImage(imageView, url, error);
            }
        }
        /**
         * Same contract as loadImageUrl$default, for loadRoundedCornersImage. cornerRadiusDp has
         * no default and is always forwarded exactly as passed, whatever the mask holds.
         */
        public static void loadRoundedCornersImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String url, int cornerRadiusDp, int error, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadRoundedCornersImageUrl");
            } else {
                // The error argument sits one position later here than in loadImage, so its bit is
                // 8 and bit 4 has no effect. Example: mask 12 sends error 0 with the caller's
                // radius, while mask 4 keeps both values as given.
                if ((mask & 8) != 0) {
                    error = 0;
                }
                delegate.loadRoundedCornersImage(imageView, url, cornerRadiusDp, error);
            }
        }

        /**
         * Same layout as loadImageUrl$default: only bit 4 is read, and it replaces error with 0
         * before loadCircleImage runs.
         */
        public static void loadCircleImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String url, int error, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCircleImageUrl");
            } else {
                if ((mask & 4) != 0) {
                    error = 0;
                }
                delegate.loadCircleImage(imageView, url, error);
            }
        }

        /**
         * Same marker rule as the other helpers, but here two numeric arguments may each be left
         * out, so two mask bits are checked.
         */
        public static void loadBlurImageUrl$default(LiveSdkDelegate delegate, ImageView imageView, String url, int blurRadius, int downSampling, int mask, Object marker) {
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
                delegate.loadBlurImage(imageView, url, blurRadius, downSampling);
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
    default void handleJson(@NonNull String key, @NonNull JsonObject json) {
        handleAction(key, json);
    }

    // 宿主实现的注入接口（DefaultLiveSdkImpl 为默认实现）

    void loadRoundedImage(@NonNull ImageView imageView, @NonNull String url, int radius, int defaultImgId);

    /** 是否支持画中画 */
    boolean isSupportPip();

    @NonNull
    String getAppVersion();

    /** 相关H5页面地址统一入口 */
    @NonNull
    String getLiveUrl();

    boolean isNightMode();

    /** 屏幕dp与px的转换比例 */
    float getScreenRatio();

    boolean isLoggedIn();

    void callPhone(@NonNull String num);

    void followUser(@NonNull FragmentActivity activity, @NonNull String teacherUid);

    void bookTeacher(@NonNull FragmentActivity activity, @NonNull String teacherUid);

    void enterRoom(@NonNull FragmentActivity activity, @NonNull IMRoomInfoModel roomInfoModel);

    void showUserCard(@NonNull FragmentActivity activity, @NonNull String userId);

    void unfollowUser(@NonNull FragmentActivity activity, @NonNull String teacherUid);

    void openWebPage(@NonNull FragmentActivity activity, @NonNull String url);

    void handleAction(@NonNull String action, @NonNull JsonObject actionContent);

    void joinRoomFromUser(@NonNull FragmentActivity activity, @NonNull String fromUid, @NonNull String roomId);

    void showOrderStatus(@NonNull FragmentActivity activity, @NonNull String teacherUid, @NonNull String state, @NonNull String price);

    /** 平台服务名片 */
    @NonNull
    Fragment platformServiceFragment(@NonNull Function1<? super IMServerCardModel, Unit> callback);

    /** 基础服务名片 */
    @NonNull
    Fragment baseServiceFragment(@NonNull Function1<? super IMServerCardModel, Unit> callback);

    // 直播间各处调用的便捷方法，都落到上面的接口上

    @NonNull
    default Fragment createBaseServiceFragment(@NonNull Function1<? super IMServerCardModel, Unit> callback) {
        return baseServiceFragment(callback);
    }

    @NonNull
    default Fragment createPlatformServiceFragment(@NonNull Function1<? super IMServerCardModel, Unit> callback) {
        return platformServiceFragment(callback);
    }

    /** 当前用户id */
    @NonNull
    default String getUserInfo() {
        return getUserId();
    }

    /** 当前用户id */
    @NonNull
    default String getCurrentUser() {
        return getUserId();
    }

    /** TRTC / IM 登录信息 */
    @NonNull
    default LoginInfoModel getLoginInfo() {
        return new LoginInfoModel(0, getUserId(), getUserSig());
    }

    /** TRTC 用户签名 */
    @NonNull
    default String getUserSig() {
        return getToken();
    }

    /** 是否测试环境 */
    default boolean isSandbox() {
        return isDebug();
    }

    default void reportError(@NonNull String msg) {
        log(msg);
    }

    /** 打点 */
    default void showNotice(@NonNull String title, @NonNull String content, @NonNull HashMap<String, String> map) {
        reportEvent(title, content, map);
    }

    /** 余额（元） */
    default float getBalance() {
        return 0f;
    }

    /** 金币余额 */
    @NonNull
    default String getCoinBalance() {
        return String.valueOf(getBalance());
    }

    /** 保存最新的金币数 */
    default void setCoinNum(@NonNull String coinNum) {
    }

    /** IM 下发的金币数 */
    default void showCoin(@NonNull String coinNum) {
        setCoinNum(coinNum);
    }

    /** 充值 */
    default void openRecharge(@NonNull FragmentActivity activity) {
        showGiftPanel(activity);
    }

    default void goToRecharge(@NonNull FragmentActivity activity) {
        openRecharge(activity);
    }

    default void toRecharge(@NonNull FragmentActivity activity) {
        openRecharge(activity);
    }

    /** 通话余额不足时的充值弹窗 */
    default void showRechargeDialog(@NonNull FragmentActivity activity, @NonNull String uid, @NonNull String status, @NonNull String vocMinutePrice) {
        openRecharge(activity);
    }

    default void startTeacherLive(@NonNull FragmentActivity activity, @NonNull String uid) {
        showProfile(activity, uid);
    }

    default void startTeacherHome(@NonNull FragmentActivity activity, @NonNull String uid) {
        showProfile(activity, uid);
    }

    /** 私聊 */
    default void startPrivateChat(@NonNull FragmentActivity activity, @NonNull String uid) {
    }

    default void openUserHome(@NonNull FragmentActivity activity, @NonNull String uid) {
        showProfile(activity, uid);
    }

    default void openUserHomePage(@NonNull FragmentActivity activity, @NonNull String uid) {
        showProfile(activity, uid);
    }

    /** 主播的服务 / 资料卡 */
    default void openUserInfo(@NonNull FragmentActivity activity, @NonNull String uid) {
        showUserCard(activity, uid);
    }

    /** 举报直播间 */
    default void openReport(@NonNull FragmentActivity activity, @NonNull String roomId) {
    }

    default void openUrl(@NonNull FragmentActivity activity, @NonNull String url) {
        openWebPage(activity, url);
    }

    /** 直播结束页选中推荐老师 */
    default void onTeacherSelected(@NonNull FragmentActivity activity, @NonNull IMOverLiveModel.RecommendTeacherModel model) {
        showRecommendTeacher(activity, model);
    }

    default void showShareDialog(@NonNull FragmentActivity activity, @NonNull IMRoomInfoModel roomInfo) {
        showShare(activity, roomInfo.getId());
    }

    default void shareLive(@NonNull FragmentActivity activity, @NonNull IMRoomInfoModel roomInfo) {
        showShareDialog(activity, roomInfo);
    }

    default void loadImageUrl(@NonNull ImageView imageView, @Nullable String url) {
        loadImage(imageView, url == null ? "" : url, 0);
    }

    default void loadImageUrl(@NonNull ImageView imageView, @Nullable String url, int error) {
        loadImage(imageView, url == null ? "" : url, error);
    }

    default void load(@NonNull ImageView imageView, @Nullable String url) {
        loadImage(imageView, url == null ? "" : url, 0);
    }

    default void load(@NonNull ImageView imageView, @Nullable String url, int error) {
        loadImage(imageView, url == null ? "" : url, error);
    }

    default void loadCircleImageUrl(@NonNull ImageView imageView, @Nullable String url) {
        loadCircleImage(imageView, url == null ? "" : url, 0);
    }

    default void loadCircleImageUrl(@NonNull ImageView imageView, @Nullable String url, int error) {
        loadCircleImage(imageView, url == null ? "" : url, error);
    }

    default void loadAvatar(@NonNull ImageView imageView, @Nullable String url, int error) {
        loadCircleImage(imageView, url == null ? "" : url, error);
    }

    default void loadRoundedCornersImage(@NonNull ImageView imageView, @Nullable String url) {
        loadRoundedCornersImage(imageView, url == null ? "" : url, 0, 0);
    }

    default void loadRoundedCornersImageUrl(@NonNull ImageView imageView, @Nullable String url, int cornerRadiusDp) {
        loadRoundedCornersImage(imageView, url == null ? "" : url, cornerRadiusDp, 0);
    }

    default void loadRoundedCornersImageUrl(@NonNull ImageView imageView, @Nullable String url, int cornerRadiusDp, int error) {
        loadRoundedCornersImage(imageView, url == null ? "" : url, cornerRadiusDp, error);
    }

    default void loadBlurImageUrl(@NonNull ImageView imageView, @NonNull String url, int blurRadius, int downSampling) {
        loadBlurImage(imageView, url, blurRadius, downSampling);
    }

}
