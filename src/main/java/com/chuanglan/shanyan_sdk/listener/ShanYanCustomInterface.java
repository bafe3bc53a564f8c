// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click of a view the app added to the login page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
