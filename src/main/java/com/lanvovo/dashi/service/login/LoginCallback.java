package com.lanvovo.dashi.service.login;

import android.os.Bundle;

/**
 * Result of a login flow (one-key pre-login, login page). Only a successful login must be
 * handled; the other outcomes are optional.
 */
public interface LoginCallback {

    void onLoginSuccess(String token);

    default void onCancel() {
    }

    /**
     * The one-key login can't be used (no SIM, no network, carrier refused).
     */
    default void onPreLoginUnavailable(Bundle bundle) {
    }

    /**
     * The user chose another way to log in.
     */
    default void onSwitchLogin(Bundle bundle) {
    }

    /**
     * The login page host was created; hosts open their login page here.
     */
    default void onLoginPageCreate(Bundle savedInstanceState) {
    }

    default void onOtherWayLogin(Bundle bundle) {
        onSwitchLogin(bundle);
    }

    default void onLoginFailed(Bundle bundle) {
        onPreLoginUnavailable(bundle);
    }

    default void onLoginCancelled() {
        onCancel();
    }
}
