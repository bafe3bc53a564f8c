/*
 * Forwards websocket Logger calls to L.log, passing the tag, text and arguments through unchanged.
 */
package com.lanvovo.dashi.answer;

import com.lanvovo.dashi.websocket.Logger;

import oms.mmc.util.L;

public class AskLogDelegate implements Logger.LogDelegate {
    @Override
    public void log(String tag, String text, Object... args) {
        L.log(tag,text,args);
    }
}
