/*
 * Keeps the login session and account values (token, user id, teacher and avatar flags, bind time,
 * ingot balance and rate, rebate count, tourist IM signatures, guide, protocol and call flags) in
 * one multi-process MMKV store, read and written through KVUtil with a default for each key. No
 * accessor holds the store in a field; each one reopens it by ID through mmkv(). logout clears the
 * session keys and can also route to the welcome screen and notify LoginManager. All members are
 * static except the call-enabled pair, which go through the singleton.
 */
package com.talvavan.lingjidashi.base.lib.config;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.manager.LoginManager;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.tencent.mmkv.MMKV;

public class LoginPrefs {

    private static final String KEY_GUIDE_V168 = "key_guide_v168";
    private static final String KEY_USER_IS_TEACHER = "key_user_is_teacher";
    private static final String KEY_ENABLE_PROTOCOL = "key_enable_protocol";

    private static final String LOGIN_KEY_IS_DEFAULT_AVATAR = "login_key_is_default_avatar";

    private static final String LOGIN_KEY_TOKEN = "login_key_token";
    private static final String LOGIN_KEY_UID = "login_key_uid";
    private static final String KEY_LAST_BIND_TIME = "key_last_bind_time";
    private static final String LOGIN_KEY_INGOT = "login_key_ingot";
    private static final String LOGIN_KEY_INGOT_RATE_NEW = "login_key_ingot_rate_new";
    private static final String LOGIN_KEY_REBATE_COUNT_NEW = "login_key_rebate_count_new";
    private static final String KEY_TOURIST_IM_USERSIG = "key_tourist_im_usersig";
    private static final String KEY_CALL_ENABLED = "key_call_enabled";

    /**
     * Created eagerly; only isCallEnabled and setCallEnabled need this instance, since every other
     * accessor is static.
     */
    private static final LoginPrefs INSTANCE = new LoginPrefs();

    public static LoginPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the voice call with teachers is switched on for this user.
     */
    public boolean isCallEnabled() {
        return KVUtil.get(mmkv(), KEY_CALL_ENABLED, false);
    }

    public void setCallEnabled(boolean enabled) {
        KVUtil.put(mmkv(), KEY_CALL_ENABLED, enabled);
    }

    public static boolean isGuideShown() {
        return KVUtil.get(mmkv(), KEY_GUIDE_V168, false);
    }

    public static void setGuideShown(boolean shown) {
        KVUtil.put(mmkv(), KEY_GUIDE_V168, shown);
    }

    /**
     * Every key in this class lives under this one store ID, so changing it would make previously
     * saved logins unreadable; MULTI_PROCESS_MODE lets the app's other processes share the same
     * data.
     */
    private static MMKV mmkv() {
        return MMKV.mmkvWithID("dashi_login", MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * Private, and logout is its only caller here, so a stored uid is removed only on logout.
     */
    private static void clearUid() {
        String[] key = {LOGIN_KEY_UID};
        KVUtil.removeKeys(mmkv(), key);
    }

    public static void setUid(String uid) {
        KVUtil.put(mmkv(), LOGIN_KEY_UID, uid);
    }

    public static String getUid() {
        return KVUtil.get(mmkv(), LOGIN_KEY_UID, "");
    }

    public static void clearToken() {
        String[] key = {LOGIN_KEY_TOKEN};
        KVUtil.removeKeys(mmkv(), key);
    }

    public static void setToken(String token) {
        KVUtil.put(mmkv(), LOGIN_KEY_TOKEN, token);
    }

    public static String getToken() {
        return KVUtil.get(mmkv(), LOGIN_KEY_TOKEN, "");
    }

    /**
     * True while no user has logged in on this device yet (no user id stored).
     */
    public static boolean isFirstLogin() {
        // getUid falls back to "" when the key is absent, so this is true before any login and
        // again after logout clears the uid.
        return TextUtils.isEmpty(getUid());
    }

    public static boolean isTeacher() {
        return KVUtil.get(mmkv(), KEY_USER_IS_TEACHER, false);
    }

    public static void setTeacher(boolean isTeacher) {
        KVUtil.put(mmkv(), KEY_USER_IS_TEACHER, isTeacher);
    }

    public static boolean isProtocolEnabled() {
        return KVUtil.get(mmkv(), KEY_ENABLE_PROTOCOL, false);
    }

    public static void setProtocolEnabled(boolean isEnabled) {
        KVUtil.put(mmkv(), KEY_ENABLE_PROTOCOL, isEnabled);
    }

    public static boolean isDefaultAvatar() {
        return KVUtil.get(mmkv(), LOGIN_KEY_IS_DEFAULT_AVATAR, false);
    }

    public static void setDefaultAvatar(boolean isEnabled) {
        KVUtil.put(mmkv(), LOGIN_KEY_IS_DEFAULT_AVATAR, isEnabled);
    }

    public static long getLastBindTime() {
        // The 0L default matches what logout writes, so "never bound" and "logged out" read the
        // same.
        return KVUtil.get(mmkv(), KEY_LAST_BIND_TIME, 0L);
    }

    public static void setLastBindTime(long time) {
        KVUtil.put(mmkv(), KEY_LAST_BIND_TIME, time);
    }

    public static String getIngot() {
        // Kept as text; "0" is returned until setIngot has stored a value.
        return KVUtil.get(mmkv(), LOGIN_KEY_INGOT, "0");
    }

    public static void setIngot(String ingot) {
        KVUtil.put(mmkv(), LOGIN_KEY_INGOT, ingot);
    }

    public static double getIngotRate() {
        return KVUtil.get(mmkv(), LOGIN_KEY_INGOT_RATE_NEW, 1d);
    }

    public static void setIngotRate(double rate) {
        KVUtil.put(mmkv(), LOGIN_KEY_INGOT_RATE_NEW, rate);
    }

    public static String getRebateCount() {
        return KVUtil.get(mmkv(), LOGIN_KEY_REBATE_COUNT_NEW, "");
    }

    public static void setRebateCount(String rebateCount) {
        KVUtil.put(mmkv(), LOGIN_KEY_REBATE_COUNT_NEW, rebateCount);
    }

    public static void setTouristImUserSig(String userSigId, String userSig) {
        // The key is the prefix followed by userSigId, so each id gets its own entry, e.g. id "42"
        // is stored under "key_tourist_im_usersig42"; logout does not remove these entries.
        KVUtil.put(mmkv(), KEY_TOURIST_IM_USERSIG.concat(userSigId), userSig);
    }

    public static String getTouristImUserSig(String userSigId) {
        return KVUtil.get(mmkv(), KEY_TOURIST_IM_USERSIG.concat(userSigId), "");
    }

    /**
     * 退出登录
     */
    public static void logout(boolean backToWelcome) {
        // Only token, uid, bind time, teacher and avatar are reset; ingot, rate, rebate count,
        // call, guide and protocol flags and tourist signatures stay stored.
        clearToken();
        clearUid();
        setLastBindTime(0);
        setTeacher(false);
        setDefaultAvatar(false);
        // With backToWelcome false, only stored state is cleared and the caller decides what
        // screen to show.
        if(backToWelcome){
            RouterUtils.navigate("/home/welcome");
            LoginManager.getInstance().onLogout();
        }
    }
}
