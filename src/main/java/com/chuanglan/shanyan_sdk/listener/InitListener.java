// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
