/*
 * Builds the two ShanYanUIConfig layouts for the one-key login page: a small dialog version and a
 * full-page version with an app banner at the top. Each method creates an "other way" TextView, a
 * header or banner view and a full-size loading view. It then passes them, with colours, offsets
 * and the two privacy links from AppConfig, into a ShanYanUIConfig.Builder. The given
 * OneKeyCallback is used only when the "other way" view is clicked. In both versions, whether the
 * privacy checkbox is hidden and the starting privacy state come from the same
 * PrivacyUtils.isCheckBoxShown call.
 */
package com.lanvovo.dashi.shanyan.flash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lanvovo.dashi.shanyan.R;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.constant.PrivacyUtils;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
/**
 * 类描述：闪验配置
 */
public class ShanYanDialogConfigs {

    /**
     * 以弹窗方式弹起登录页面
     */
    public static ShanYanUIConfig createLoginDialogConfig(Activity activity, ShanYanCallbacks.OneKeyCallback oneKeyCallback) {
        // The event is sent each time this config is built, not when the SDK displays the page.
        EventTracker.onEvent("login_windows", "登录弹窗");
        // 自定义控件_其他方式登录
        TextView mLoginOtherWayBtn = new TextView(activity);
        mLoginOtherWayBtn.setText(activity.getString(R.string.shanyan_other_way_login));
        // The variable named white holds the hint colour, which is used for the "other way" text;
        // statusClick is later used as the slogan colour.
        int white = ContextCompat.getColor(activity, R.color.base_txt_color_hint);
        int statusClick = ContextCompat.getColor(activity, R.color.base_txt_color_hint5);
        mLoginOtherWayBtn.setTextColor(white);
        mLoginOtherWayBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 280 dp top margin is converted to pixels for this screen. The builder offsets below
        // (number 120, slogan 150, button 200) are passed to the SDK as plain numbers.
        lp.setMargins(0, DensityUtils.dpToPx(activity, 280), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLoginOtherWayBtn.setLayoutParams(lp);

        // 自定义view：头部视图
        View headView = LayoutInflater.from(activity).inflate(R.layout.login_shanyan_head_view, null, false);
        RelativeLayout.LayoutParams headViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headView.setLayoutParams(headViewLp);

        // The loading layout is given MATCH_PARENT in both directions so it covers the whole page
        // when it is passed to setLoadingView.
        View mLoadingView = View.inflate(activity, R.layout.base_loading_dialog, null);
        RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLoadingView.setLayoutParams(loadingLp);
        // setCheckBoxHidden and setPrivacyState both receive the negation of isCheckBoxShown. When
        // no checkbox is to be shown, the box is hidden and the privacy state is set to true. When
        // the box is shown, the state starts as false. setDialogTheme(true, 315, 420, 0, 0, false)
        // makes this page a dialog rather than a full page.
        return new ShanYanUIConfig.Builder()
                .setLogoHidden(true)
                // 手机号码
                .setNumberColor(ContextCompat.getColor(activity, R.color.base_text_color_black))
                .setNumberSize(24)
                .setNumFieldOffsetY(120)
                .setSloganTextColor(statusClick)
                .setSloganOffsetY(150)
                .setLogBtnTextSize(17)
                .setLogBtnText(activity.getString(R.string.shanyan_onekey_login_text))
                .setLogBtnTextColor(ContextCompat.getColor(activity, R.color.oms_mmc_white))
                .setLogBtnImgPath(ContextCompat.getDrawable(activity, R.drawable.base_common_btn_bg6))
                /*登录按钮 距离顶部距离*/
                .setLogBtnOffsetY(200)
                /*协议*/
                .setPrivacyTextSize(12)
                .setPrivacyText(activity.getString(R.string.login_user_privacy_agreement_tip1), "和", "、", "、", "")
                .setAppPrivacyTwo("服务协议", AppConfig.getInstance().getServiceAgreementUrl())
                .setAppPrivacyOne("隐私政策", AppConfig.getInstance().getPrivacyPolicyUrl())
                .setAppPrivacyColor(ContextCompat.getColor(activity, R.color.base_text_color_33), ContextCompat.getColor(activity, R.color.base_common_btn_color))
                .setPrivacyOffsetBottomY(30)
                .setStatusBarColor(Color.TRANSPARENT)
                /*背景图*/
                .setAuthBGImgPath(ContextCompat.getDrawable(activity, R.drawable.base_corners_11))
                /*隐私勾选框配置*/
                .setCheckBoxHidden(!PrivacyUtils.isCheckBoxShown(activity))
                .setLoadingView(mLoadingView)
                /*隐私条款勾选状态*/
                .setPrivacyState(!PrivacyUtils.isCheckBoxShown(activity))
                .setUncheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.base_cb_agreement_un_select_icon))
                .setCheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.base_cb_agreement_selected_icon))
                .setDialogTheme(true, 315, 420, 0, 0, false)
                //设置标题栏为隐藏状态
                .setAuthNavHidden(true)
                // 添加自定义控件：其他方式登录，点击后销毁授权页
                .addCustomView(mLoginOtherWayBtn, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context mContext, View mCustomView) {
                        // The callback runs before the tracking event is sent, so an exception
                        // thrown in the callback would stop the event from being recorded.
                        oneKeyCallback.onOtherWayClick();
                        EventTracker.onEvent("login_windows_other_way", "登录弹窗_其他方式登录");
                    }
                })
                // 在屏幕头部添加自定义的view
                .addCustomView(headView, true, false, new ShanYanCustomInterface() {
                    // Clicking the header does nothing; the view is added only for display.
                    @Override
                    public void onClick(Context mContext, View mCustomView) {

                    }
                })
                .build();
    }

    /**
     * 以布局方式弹起登录页面
     */
    public static ShanYanUIConfig createLoginBannerConfig(Activity activity, ShanYanCallbacks.OneKeyCallback oneKeyCallback) {
        TextView otherWayBtn = new TextView(activity);
        otherWayBtn.setText(activity.getString(R.string.shanyan_other_way_login));
        // themeWhite keeps the colour resource id, not a colour value. It is turned into a colour
        // with getColor where the builder sets the login button text colour.
        int themeWhite = R.color.oms_mmc_white;
        ContextCompat.getColor(activity, themeWhite);

        int commonBlue = R.color.base_common_btn_color;
        int themeBlue = ContextCompat.getColor(activity, commonBlue);
        int white = ContextCompat.getColor(activity, R.color.base_txt_color_normal);
        int statusClick = ContextCompat.getColor(activity, R.color.base_txt_color_hint5);
        // In this version the "other way" text uses the common button blue, which is also the
        // colour of the privacy links below.
        otherWayBtn.setTextColor(themeBlue);
        otherWayBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 480 dp top margin places the "other way" text further down than the 280 dp used in
        // the dialog version, matching the larger offsets of the full page.
        lp.setMargins(0, DensityUtils.dpToPx(activity, 480), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherWayBtn.setLayoutParams(lp);

        // 自定义view：顶部横幅
        View bannerView = LayoutInflater.from(activity).inflate(R.layout.login_banner_view, null, false);
        TextView mAppName = bannerView.findViewById(R.id.tv_app_name);

        ImageView mAppIcon = bannerView.findViewById(R.id.login_lay_logo);
        // isBaidu is checked first, so if both flags were true the Baidu icon and name would win.
        // When neither flag is set, the icon and name keep whatever the banner layout defines.
        if (AppConfig.getInstance().isBaidu()) {
            mAppIcon.setImageResource(R.drawable.base_common_logo_baidu);
            mAppName.setText(activity.getResources().getString(R.string.login_login_tzqs));
        } else if (AppConfig.getInstance().isHuawei()) {
            mAppIcon.setImageResource(R.drawable.base_dashi_huawei_icon);
            mAppName.setText(activity.getResources().getString(R.string.login_login_ljds));
        }
        RelativeLayout.LayoutParams bannerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner is centred horizontally, 40 dp below the top of the page.
        bannerLp.setMargins(0, DensityUtils.dpToPx(activity, 40), 0, 0);
        bannerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerView.setLayoutParams(bannerLp);

        View mLoadingView = View.inflate(activity, R.layout.base_loading_dialog, null);
        RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLoadingView.setLayoutParams(loadingLp);

        int logoResId = R.drawable.base_common_logo;
        if (AppConfig.getInstance().isBaidu()) {
            logoResId = R.drawable.base_common_logo_baidu;
        }

        // No setDialogTheme call is made here, so this config fills the page. The number, slogan
        // and login button sit at 272, 308 and 415, further down than the 120, 150 and 200 used in
        // the dialog.
        return new ShanYanUIConfig.Builder()
                .setAuthNavHidden(true)
                .setLogoImgPath(ContextCompat.getDrawable(activity, logoResId))
                .setLogoWidth(96)
                .setLogoHeight(96)
                .setLogoOffsetY(90)
                .setLogoHidden(true)
                // 手机号码
                .setNumberColor(ContextCompat.getColor(activity, R.color.base_text_color_black))
                .setNumberSize(24)
                .setNumFieldOffsetY(272)
                .setSloganTextColor(statusClick)
                .setSloganOffsetY(308)
                .setLogBtnTextSize(17)
                .setLogBtnText(activity.getString(R.string.shanyan_onekey_login_text))
                .setLogBtnTextColor(ContextCompat.getColor(activity, themeWhite))
                .setLogBtnImgPath(ContextCompat.getDrawable(activity, R.drawable.base_common_btn_bg6))
                /*登录按钮 距离顶部距离*/
                .setLogBtnOffsetY(415)
                /*协议*/
                .setPrivacyTextSize(12)
                .setPrivacyText(activity.getString(R.string.login_user_privacy_agreement_tip1), "和", "、", "、", "")
                .setAppPrivacyTwo("服务协议", AppConfig.getInstance().getServiceAgreementUrl())
                .setAppPrivacyOne("隐私政策", AppConfig.getInstance().getPrivacyPolicyUrl())
                .setAppPrivacyColor(ContextCompat.getColor(activity, R.color.base_text_color_33), ContextCompat.getColor(activity, commonBlue))
                .setPrivacyOffsetBottomY(30)
                /*隐私勾选框配置*/
                .setCheckBoxHidden(!PrivacyUtils.isCheckBoxShown(activity))
                .setLoadingView(mLoadingView)
                /*隐私条款勾选状态*/
                .setPrivacyState(!PrivacyUtils.isCheckBoxShown(activity))
                .setUncheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.base_cb_agreement_un_select_icon))
                .setCheckedImgPath(ContextCompat.getDrawable(activity, R.drawable.base_cb_agreement_selected_icon))
                // 添加自定义控件：其他方式登录，点击后销毁授权页
                .addCustomView(otherWayBtn, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context mContext, View mCustomView) {
                        // Unlike the dialog version, clicking here sends no tracking event; it
                        // only notifies the callback.
                        oneKeyCallback.onOtherWayClick();
                    }
                })
                // 在屏幕头部添加自定义的view
                .addCustomView(bannerView, false, false, new ShanYanCustomInterface() {
                    // Clicking the banner does nothing.
                    @Override
                    public void onClick(Context mContext, View mCustomView) {
                    }
                })
                .build();
    }
}
