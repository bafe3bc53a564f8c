// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
// The SDK's internal SdkCore: SdkState only holds a reference to it.
package com.chuanglan.shanyan_sdk.sdkcore;

public class SdkCore {
}
