package com.talvavan.lingjidashi.base.lib.core;

/**
 * 直播间的开关：关注卡片是否被用户关掉，免费咨询是否开放（存在本地设置里）
 */
public final class LiveConfig {

    private static final String KEY_FOLLOW_CARD_CLOSED = "live_config_follow_card_closed";
    private static final String KEY_FREE_CONSULT_ENABLED = "live_config_free_consult_enabled";

    private static final LiveConfig INSTANCE = new LiveConfig();

    private LiveConfig() {
    }

    public static LiveConfig getInstance() {
        return INSTANCE;
    }

    public boolean isFollowCardClosed() {
        return PreferenceHelper.getInstance().getBoolean(KEY_FOLLOW_CARD_CLOSED, false);
    }

    public void setFollowCardClosed(boolean closed) {
        PreferenceHelper.getInstance().putBoolean(KEY_FOLLOW_CARD_CLOSED, closed);
    }

    public boolean isFreeConsultEnabled() {
        return PreferenceHelper.getInstance().getBoolean(KEY_FREE_CONSULT_ENABLED, true);
    }

    public void setFreeConsultEnabled(boolean enabled) {
        PreferenceHelper.getInstance().putBoolean(KEY_FREE_CONSULT_ENABLED, enabled);
    }
}
