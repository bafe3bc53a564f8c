/*
 * Keeps a single lazily created push agent that owns a message handler and a list of push
 * registrars, starting with one UmengRegister. setRegister swaps that list for one caller-supplied
 * registrar, and registerAll then calls register on each registrar in the list with the given
 * context and resource package name. A replacement registrar therefore has to be set before
 * registerAll to be the one that runs.
 */
package com.velviria.push.core;

import android.content.Context;

import com.velviria.core.action.messagehandle.IMessageHandlerBiz;
import com.velviria.core.action.messagehandle.MessageHandlerImpl;
import com.velviria.push.core.bizs.register.IRegister;
import com.velviria.push.core.bizs.register.UmengRegister;

import java.util.ArrayList;
import java.util.List;

public class MMCPushAgent {
    public static String tag = "";
    private static volatile MMCPushAgent instance;
    private IMessageHandlerBiz messageHandler;
    private IRegister register;
    private List<IRegister> registers;

    public static MMCPushAgent getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field plus the second null check inside the
            // lock mean concurrent first callers build only one instance.
            synchronized (lock) {
                if (instance == null) {
                    instance = new MMCPushAgent();
                }
            }
        }
        return instance;
    }

    private MMCPushAgent() {
        messageHandler = new MessageHandlerImpl();
        register = new UmengRegister();
        registers = new ArrayList<>();
        registers.add(register);
    }

    /**
     * A null argument is ignored, so the current registrar stays in place.
     */
    public void setRegister(IRegister register) {
        if (register != null) {
            this.register = register;
            // Clearing first leaves exactly one registrar, so the default Umeng registrar no
            // longer runs alongside the new one.
            registers.clear();
            registers.add(this.register);
        }
    }

    public IMessageHandlerBiz getMessageHandler() {
        return messageHandler;
    }

    public void registerAll(Context context, String resourcePackageName) {
        for (IRegister r : registers) {
            r.register(context, resourcePackageName);
        }
    }

    /**
     * Static and final, so it is set when the class initialises, before any call to getInstance.
     */
    private static final int[] lock = new int[0];
}
