/*
 * Callback that receives a URL string once it is ready.
 */
package com.lanvovo.dashi.home.web;

public interface UrlCallback {
    void onUrlReady(String url);
}
