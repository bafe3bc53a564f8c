package oms.mmc.tools;

import android.content.Context;

import oms.mmc.pay.util.MMCPayUtil;

/**
 * The market channel this build was published to.
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        return MMCPayUtil.getChannel(context);
    }
}
