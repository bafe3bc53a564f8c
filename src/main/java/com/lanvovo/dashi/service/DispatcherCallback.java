package com.lanvovo.dashi.service;

/**
 * Result of fetching the dispatch data after a login.
 */
public interface DispatcherCallback {
    void onSuccess();

    void onFailure();
}
