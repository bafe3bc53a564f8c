package com.velviria.push.core.bizs.register;

import android.content.Context;

/**
 * Registers the device with one push channel.
 */
public interface IRegister {

    /**
     * @param resourcePackageName package whose resources the notifications use; null or empty
     *                            keeps the channel's default
     */
    void register(Context context, String resourcePackageName);
}
