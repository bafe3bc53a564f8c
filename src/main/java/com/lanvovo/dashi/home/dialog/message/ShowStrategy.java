package com.lanvovo.dashi.home.dialog.message;

import android.text.TextUtils;

import com.lanvovo.dashi.livestream.model.IMNotificationModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * When a new-message remind may show: not on the pages where the user already talks or watches
 * (consult room, call, the start pages), and not twice in a row for the same sender within a
 * short time.
 */
public class ShowStrategy {

    private static final long SAME_SENDER_INTERVAL = 5_000L;

    private final Set<String> excludedPages = new HashSet<>(Arrays.asList(
            "ConsultingRoomActivity", "CallActivity", "GuideActivity", "WelcomeActivity"));

    private String lastSenderUid;
    private long lastShowTime;

    public boolean canShow(String pageName, IMNotificationModel model) {
        if (model == null || excludedPages.contains(pageName)) {
            return false;
        }
        IMSendUserModel sender = model.getSendUser();
        String senderUid = sender == null ? null : sender.getUid();
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(senderUid) && senderUid.equals(lastSenderUid)
                && now - lastShowTime < SAME_SENDER_INTERVAL) {
            return false;
        }
        lastSenderUid = senderUid;
        lastShowTime = now;
        return true;
    }
}
