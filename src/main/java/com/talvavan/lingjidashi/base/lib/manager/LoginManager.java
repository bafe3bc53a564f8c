package com.talvavan.lingjidashi.base.lib.manager;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the user logs in or out. The login state itself is the token kept by
 * LoginPrefs.
 */
public class LoginManager {

    public interface OnLoginStateChangeListener {
        void onLoginStateChanged(boolean isLogin);
    }

    private static final LoginManager INSTANCE = new LoginManager();

    private final List<OnLoginStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(LoginPrefs.getToken());
    }

    public void addLoginStateChangeListener(OnLoginStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLoginStateChangeListener(OnLoginStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the new session and tells the listeners.
     */
    public void onLogin(String token, String uid) {
        LoginPrefs.setToken(token);
        LoginPrefs.setUid(uid);
        notifyListeners(true);
    }

    /**
     * Called after the session was cleared (LoginPrefs.logout).
     */
    public void onLogout() {
        notifyListeners(false);
    }

    private void notifyListeners(boolean isLogin) {
        for (OnLoginStateChangeListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
