package com.velviria.core.action.messagehandle;

import android.content.Context;

/**
 * Handles the actions that push messages carry.
 */
public interface IMessageHandlerBiz {

    /**
     * @return true when the action was handled here
     */
    boolean handleMessage(Context context, String action, String actionContent);
}
