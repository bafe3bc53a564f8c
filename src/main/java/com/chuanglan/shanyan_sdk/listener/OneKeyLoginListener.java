// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
package com.chuanglan.shanyan_sdk.listener;

/** Result of the one-click login; 1000 means the phone number was verified. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
