package com.lanvovo.dashi.share.callback;

/**
 * Listener of a platform-level share (ShareHandler.share / shareAsync); nothing reports through it
 * yet.
 */
public interface PlatformCallback {
}
