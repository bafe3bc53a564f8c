package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.tencent.mmkv.MMKV;

/**
 * The day (yyyyMMdd) a live was last shared, per live id.
 */
public final class LiveShareStore {
    private static final String KEY_SHARE_DATE = "live_share_date_";

    private LiveShareStore() {
    }

    private static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_live", MMKV.MULTI_PROCESS_MODE);
    }

    public static String getLastShareDate(String liveId) {
        return KVUtil.getString(getStore(), KEY_SHARE_DATE + liveId, "");
    }

    public static void saveShareDate(String liveId) {
        KVUtil.putString(getStore(), KEY_SHARE_DATE + liveId, TimeUtil.formatNow("yyyyMMdd"));
    }
}
