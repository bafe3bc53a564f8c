package com.lanvovo.dashi.service.login;

/**
 * Login result callback of the pre-login entry in ServiceHelper.
 */
public interface LoginUiCallback extends LoginCallback {
}
