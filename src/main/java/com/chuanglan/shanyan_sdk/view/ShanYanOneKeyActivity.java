// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
// The SDK's login page. This build never opens it, since one-click login is refused.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;

public class ShanYanOneKeyActivity extends Activity {
}
