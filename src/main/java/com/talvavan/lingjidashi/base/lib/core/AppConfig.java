package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.prefs.CoinPrefs;

import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * How this build of the app behaves: which app it is (the "dashi" user app), its channel and keys,
 * its agreement pages and the features switched on or off. The Application fills it at start-up;
 * values it does not set keep the defaults below. getString reads the online configuration.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private static final String PREF_NAME = "app_config";
    private static final String KEY_TEEN_MODE_SKIPPED = "key_teen_mode_skipped";

    private boolean initialized;
    private boolean debug;
    private boolean dashi = true;
    private boolean simpleMode;
    private String channel = "";
    private String appKey = "";
    private String deviceToken = "";
    private String privacyPolicyUrl = "";
    private String userAgreementUrl = "";
    private boolean payEnabled = true;
    private boolean thirdLoginEnabled = true;
    private boolean gmLogin;
    private boolean ingotRecharge = true;
    private boolean restricted;
    private boolean levelHidden;
    private boolean dialogDisabled;
    private boolean recommendEnabled = true;
    private boolean immersiveStatusBar = true;
    private boolean windowSetupEnabled = true;
    private boolean closeVisible = true;
    private boolean hide;
    private boolean skipGuide;
    private boolean giftSingleTab;
    private boolean compactMode;
    private boolean newUserFreeCall = true;
    private boolean contactHidden;
    private boolean visitorMode;
    private boolean svipOpen;
    private boolean liveHidden;
    private boolean coinMode = true;
    private boolean channelVersionVerify;
    private boolean svipDisabled;
    private boolean svipHidden;
    private static boolean dark;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // ---- static views ----

    public static boolean isLogin() {
        return UserCenter.isLogin();
    }

    /**
     * The id of the logged-in user.
     */
    public static String getCurrentUser() {
        return UserCenter.getUid();
    }

    public static boolean isRelease() {
        return !INSTANCE.debug;
    }

    /**
     * Whether live rooms use the dark theme.
     */
    public static boolean isDark() {
        return dark;
    }

    public static void setDark(boolean isDark) {
        dark = isDark;
    }

    // ---- set up by the Application ----

    public void init(String channel, String appKey, boolean debug) {
        this.channel = channel == null ? "" : channel;
        this.appKey = appKey == null ? "" : appKey;
        this.debug = debug;
        this.initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken == null ? "" : deviceToken;
    }

    public void setAgreementUrls(String privacyPolicyUrl, String userAgreementUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.userAgreementUrl = userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getServiceAgreementUrl() {
        return userAgreementUrl;
    }

    // ---- which app, which channel ----

    public boolean isDashi() {
        return dashi;
    }

    public void setDashi(boolean dashi) {
        this.dashi = dashi;
    }

    /**
     * The user app (as opposed to the teacher app).
     */
    public boolean isUserApp() {
        return dashi;
    }

    public boolean isDashiStyle() {
        return dashi;
    }

    public boolean isBaidu() {
        return channel.toLowerCase().contains("baidu");
    }

    public boolean isBaiduChannel() {
        return isBaidu();
    }

    public boolean isHuawei() {
        return channel.toLowerCase().contains("huawei");
    }

    public boolean isHuaweiChannel() {
        return isHuawei();
    }

    public boolean isGmLogin() {
        return gmLogin;
    }

    public void setGmLogin(boolean gmLogin) {
        this.gmLogin = gmLogin;
    }

    // ---- features ----

    /**
     * Basic mode: the reduced app shown before or without the privacy agreement.
     */
    public boolean isSimpleMode() {
        return simpleMode;
    }

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    public boolean isPayEnabled() {
        return payEnabled;
    }

    public void setPayEnabled(boolean payEnabled) {
        this.payEnabled = payEnabled;
    }

    public boolean isThirdLoginEnabled() {
        return thirdLoginEnabled;
    }

    public void setThirdLoginEnabled(boolean thirdLoginEnabled) {
        this.thirdLoginEnabled = thirdLoginEnabled;
    }

    public boolean isIngotRecharge() {
        return ingotRecharge;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public boolean isLevelHidden() {
        return levelHidden;
    }

    public boolean isDialogDisabled() {
        return dialogDisabled;
    }

    public void setDialogDisabled(boolean dialogDisabled) {
        this.dialogDisabled = dialogDisabled;
    }

    public boolean isRecommendEnabled() {
        return recommendEnabled;
    }

    public boolean isImmersiveStatusBar() {
        return immersiveStatusBar;
    }

    public boolean isWindowSetupEnabled() {
        return windowSetupEnabled;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    /**
     * Whether the "change" entries of the home lists are hidden.
     */
    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * Visitor mode, as the server reports it: people may look around without logging in.
     */
    public static boolean isVisitorMode() {
        return INSTANCE.visitorMode;
    }

    public static void saveVisitorMode(boolean visitorMode) {
        INSTANCE.visitorMode = visitorMode;
    }

    /**
     * Whether SVIP membership is open, as the server reports it.
     */
    public static void saveSvipOpen(boolean svipOpen) {
        INSTANCE.svipOpen = svipOpen;
    }

    /**
     * Coins per yuan, kept with the user's coin figures.
     */
    public static void saveCoinFxrate(double coinFxrate) {
        CoinPrefs.setCoinFxrate(coinFxrate);
    }

    public static void saveFirstOrderReturn(String firstOrderReturn) {
        CoinPrefs.setFirstOrderReturn(firstOrderReturn);
    }

    /**
     * The channel's version is under review: paid entries are hidden.
     */
    public static boolean isChannelVersionVerify() {
        return INSTANCE.channelVersionVerify;
    }

    public static void saveChannelVersionVerify(boolean channelVersionVerify) {
        INSTANCE.channelVersionVerify = channelVersionVerify;
    }

    /**
     * Whether the live-room entries (the Live tab) are hidden.
     */
    public static boolean isLiveHidden(Context context) {
        return INSTANCE.liveHidden;
    }

    public void setLiveHidden(boolean liveHidden) {
        this.liveHidden = liveHidden;
    }

    /**
     * The user chose to go on without the teen-mode prompt.
     */
    public boolean isTeenModeSkipped() {
        return prefs().getBoolean(KEY_TEEN_MODE_SKIPPED, false);
    }

    public void setTeenModeSkipped(boolean skipped) {
        prefs().edit().putBoolean(KEY_TEEN_MODE_SKIPPED, skipped).apply();
    }

    /**
     * The teen-mode page.
     */
    public String getTeenModeUrl() {
        return getString("teen_mode_url", "");
    }

    /**
     * The teacher app (as opposed to this user app).
     */
    public static boolean isTeacherApp() {
        return !INSTANCE.dashi;
    }

    /**
     * Teachers' contact details are kept out of sight.
     */
    public static boolean isContactHidden() {
        return INSTANCE.contactHidden;
    }

    /**
     * Prices shown in coins (ingots) rather than money.
     */
    public boolean isCoinMode() {
        return coinMode;
    }

    public void setCoinMode(boolean coinMode) {
        this.coinMode = coinMode;
    }

    public boolean isSvipDisabled() {
        return svipDisabled;
    }

    public boolean isSvipHidden() {
        return svipHidden;
    }

    /**
     * The page explaining how to switch notifications on.
     */
    public String getNotifyGuideUrl() {
        return getString("notify_guide_url", "");
    }

    /**
     * Skip the first-time guide prompts of the live room.
     */
    public boolean isSkipGuide() {
        return skipGuide;
    }

    public void setSkipGuide(boolean skipGuide) {
        this.skipGuide = skipGuide;
    }

    /**
     * Whether the live room's extra top-bar entries are offered.
     */
    public boolean isAvailable() {
        return !restricted;
    }

    public boolean isGiftSingleTab() {
        return giftSingleTab;
    }

    /**
     * Smaller bottom-bar buttons in the live room.
     */
    public boolean isCompactMode() {
        return compactMode;
    }

    /**
     * New users get free call minutes.
     */
    public static boolean isNewUserFreeCall() {
        return INSTANCE.newUserFreeCall;
    }

    public void setNewUserFreeCall(boolean newUserFreeCall) {
        this.newUserFreeCall = newUserFreeCall;
    }

    /**
     * The about page's update entry is hidden (online configuration).
     */
    public boolean isHideUpdate() {
        return OnlineConfig.getInstance().getBooleanParam("hide_update", false);
    }

    /**
     * The about page's rule and community-manager entries are hidden (online configuration).
     */
    public boolean isHideManager() {
        return OnlineConfig.getInstance().getBooleanParam("hide_manager", false);
    }

    /**
     * The platform rules page.
     */
    public String getRuleUrl() {
        return getString("rule_url", "");
    }

    /**
     * A value of the online configuration.
     */
    public String getString(String key, String defaultValue) {
        return OnlineConfig.getInstance().getParam(key, defaultValue);
    }
}
