// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
package com.chuanglan.shanyan_sdk.listener;

/** Whether the login page opened; 1000 means it did. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
