package com.talvavan.lingjidashi.base.lib.view.listener;

/**
 * Listener a call view is given for the user's actions on it; no caller uses a callback of it
 * yet.
 */
public interface OnActionListener {
}
