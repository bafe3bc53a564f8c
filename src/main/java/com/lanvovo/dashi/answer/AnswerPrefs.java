package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.tencent.mmkv.MMKV;

/**
 * What the free chat room keeps on the device: whether the privacy badge was shown, how often the
 * call entry was tapped, and for which teachers the returning user's leave pop was shown.
 */
public final class AnswerPrefs {

    private static final String KEY_PRIVACY_TIP_SHOWN = "key_privacy_tip_shown";
    private static final String KEY_CALL_COUNT = "key_call_count";
    private static final String KEY_PUT_OLD_USER_PREFIX = "key_put_old_user_";

    private AnswerPrefs() {
    }

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("dashi_answer", MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * True until the privacy badge has been shown once.
     */
    public static boolean isShowPrivacyTip() {
        return !KVUtil.getBoolean(mmkv(), KEY_PRIVACY_TIP_SHOWN, false);
    }

    public static void setPrivacyTipShown() {
        KVUtil.putBoolean(mmkv(), KEY_PRIVACY_TIP_SHOWN, true);
    }

    public static int getCallCount() {
        return KVUtil.getInt(mmkv(), KEY_CALL_COUNT, 0);
    }

    public static void setCallCount(int count) {
        KVUtil.putInt(mmkv(), KEY_CALL_COUNT, count);
    }

    /**
     * True while the returning user's leave pop has not been shown for this teacher.
     */
    public static boolean isShowForPutOldUser(String teacherId) {
        return !KVUtil.getBoolean(mmkv(), KEY_PUT_OLD_USER_PREFIX + teacherId, false);
    }

    public static void markPutOldUser(String teacherId) {
        KVUtil.putBoolean(mmkv(), KEY_PUT_OLD_USER_PREFIX + teacherId, true);
    }
}
