// Stand-in for the one-click phone login SDK (com.chuanglan.shanyan_sdk), which Maven does not serve.
// The look of the SDK's login page. The stand-in shows no login page, so the builder keeps
// nothing: every setter returns the builder and build() gives an empty config.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganOffsetY(int offsetY) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyText(String start, String and1, String and2, String and3, String end) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyOffsetBottomY(int offsetY) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setAuthBGImgPath(Drawable drawable) { return this; }
        public Builder setCheckBoxHidden(boolean hidden) { return this; }
        public Builder setLoadingView(View view) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setDialogTheme(boolean dialog, int width, int height, int offsetX, int offsetY, boolean bottom) { return this; }
        public Builder addCustomView(View view, boolean finishOnClick, boolean fromNav, ShanYanCustomInterface listener) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
