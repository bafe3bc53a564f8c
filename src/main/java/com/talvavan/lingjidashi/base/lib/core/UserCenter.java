package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.manager.LoginManager;

/**
 * The signed-in user, for code that only needs to know who is logged in. Token, uid, teacher flag
 * and ingot balance are the ones LoginPrefs keeps; the profile bits shown around the app (avatar,
 * nickname, user type, update page) are kept here.
 */
public class UserCenter {

    private static final UserCenter INSTANCE = new UserCenter();

    private static final String PREF_NAME = "user_center";
    private static final String KEY_AVATAR = "key_avatar";
    private static final String KEY_NICKNAME = "key_nickname";
    private static final String KEY_USER_TYPE = "key_user_type";
    private static final String KEY_UPDATE_URL = "key_update_url";
    private static final String KEY_VIP = "key_vip";
    private static final String KEY_NEW_USER = "key_new_user";
    private static final String KEY_GRADE = "key_grade";
    private static final String KEY_LEVEL_ID = "key_level_id";

    private UserCenter() {
    }

    public static UserCenter getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return LoginPrefs.getToken();
    }

    public static String getUid() {
        return LoginPrefs.getUid();
    }

    public static String getUserId() {
        return getUid();
    }

    public static void setToken(String token) {
        LoginPrefs.setToken(token);
    }

    public static void setUid(String uid) {
        LoginPrefs.setUid(uid);
    }

    /**
     * A visitor: someone using the app without being logged in.
     */
    public static boolean isVisitor() {
        return !isLogin();
    }

    public static long getLastBindTime() {
        return LoginPrefs.getLastBindTime();
    }

    public static void setLastBindTime(long time) {
        LoginPrefs.setLastBindTime(time);
    }

    public static boolean isTeacher() {
        return LoginPrefs.isTeacher();
    }

    /**
     * Stores a new session and tells the login listeners.
     */
    public static void login(String token, String uid) {
        LoginManager.getInstance().onLogin(token, uid);
    }

    /**
     * Clears the session; with backToWelcome the welcome page opens and the listeners are told.
     */
    public static void logout(boolean backToWelcome) {
        prefs().edit().clear().apply();
        LoginPrefs.logout(backToWelcome);
    }

    /**
     * Forgets the profile bits kept here (the login itself stays); they come again from the
     * server.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }

    public static String getUserIngot() {
        return LoginPrefs.getIngot();
    }

    public static void setCoin(String coin) {
        LoginPrefs.setIngot(coin);
    }

    public static void setCoinNum(String coinNum) {
        setCoin(coinNum);
    }

    public static String getAvatar() {
        return prefs().getString(KEY_AVATAR, "");
    }

    public static String getNickname() {
        return prefs().getString(KEY_NICKNAME, "");
    }

    public static int getUserType() {
        return prefs().getInt(KEY_USER_TYPE, 0);
    }

    public static boolean isVip() {
        return prefs().getBoolean(KEY_VIP, false);
    }

    public static boolean isNewUser() {
        return prefs().getBoolean(KEY_NEW_USER, false);
    }

    public static int getGrade() {
        return prefs().getInt(KEY_GRADE, 0);
    }

    public static String getLevelId() {
        return prefs().getString(KEY_LEVEL_ID, "");
    }

    /**
     * Stores the user's standing as the server reports it.
     */
    public static void setUserStatus(boolean vip, boolean newUser, int grade, String levelId) {
        prefs().edit()
                .putBoolean(KEY_VIP, vip)
                .putBoolean(KEY_NEW_USER, newUser)
                .putInt(KEY_GRADE, grade)
                .putString(KEY_LEVEL_ID, levelId)
                .apply();
    }

    /**
     * The app's id at the version service: the one stored, else the app's own key (set up by the
     * Application).
     */
    public static String getUpdateUrl() {
        return prefs().getString(KEY_UPDATE_URL, AppConfig.getInstance().getAppKey());
    }

    public static void setUserInfo(String avatar, String nickname, int userType) {
        prefs().edit()
                .putString(KEY_AVATAR, avatar)
                .putString(KEY_NICKNAME, nickname)
                .putInt(KEY_USER_TYPE, userType)
                .apply();
    }

    public static void setUpdateUrl(String updateUrl) {
        prefs().edit().putString(KEY_UPDATE_URL, updateUrl).apply();
    }
}
