/*
 * Runs the phone-number login screen. The user picks an area, types a phone number, asks for a
 * verification code and submits it, or logs in through one of two third-party platform buttons.
 * onBindView reads the arguments and creates a LoginClient with this fragment as its callback. It
 * then finds the views and wires the listeners. LoginClient does the requests and reports back
 * through onCodeSent, onLoginSuccess, setAreaName and onRestorePhone. On success the token is
 * saved, dispatcher data is fetched through HomeService, and goHome either routes home or goes
 * straight to finishLogin, which broadcasts the success and closes the login activities.
 */
package com.lanvovo.dashi.login.phone_login;

import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.LoginStatistics;
import com.lanvovo.dashi.service.DispatcherCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.base.LoginCache;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.constant.PrivacyConstant;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.LoginManager;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardUtil;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import oms.mmc.util.ScreenUtil;

/**
 * describe: 手机号 填写验证码登录界面
 */

public class PhoneLoginFragment extends BaseLingJiStackFragment implements LoginClient.LoginCallback {
    /**
     * Full class name, passed to LoginClient as the tag for code and login requests.
     */
    private static final String TAG = PhoneLoginFragment.class.getName();
    private TextView privacyText;
    private TextView areaText;
    private EditText phoneInput;
    private ImageView phoneClearButton;
    private EditText codeInput;
    private TextView codeGetButton;
    private TextView confirmButton;
    private LoginClient loginClient;
    private ImageView qqLoginButton;
    private ImageView wechatLoginButton;
    private ImageView backButton;
    private CheckBox privacyCheckBox;
    /**
     * Read from the "ext_flag" argument and false when absent. When true, goHome routes to a home
     * screen before closing, and the flag is also passed to each third-party login.
     */
    private boolean extFlag;
    private ThirdPartyUserInfo thirdPartyUserInfo;
    private Platform sourcePlatform;
    /**
     * Created in initViews and repeats forever, so onDestroy must cancel it.
     */
    private ValueAnimator pulseAnimator;
    /**
     * Looked up by router path in initService and may be null. Every use checks for null first.
     */
    private HomeService homeService;


    /**
     * 监听控件
     */
    private void bindListeners() {
        // 选择地区
        RxUtil.clicks(areaText, getHostActivity())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(activity -> {
                    // Hides the keyboard before the area chooser opens. Nothing else is cleared.
                    clearInputs();
                    loginClient.chooseArea();
                });
        //手机号
        RxUtil.textChanges(phoneInput)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(charSequence -> {
                    // Fires on every emission of the text stream, not only when the user types.
                    EventTracker.onEvent("login_phonenumber_type",
                            "登录_手机号登录_输入手机号");
                    // Shows the clear button only while the field has text. Clearing the field
                    // through the clear button emits an empty string here, which hides the button
                    // again.
                    if (charSequence.toString().length() > 0) {
                        phoneClearButton.setVisibility(View.VISIBLE);
                    } else {
                        phoneClearButton.setVisibility(View.GONE);
                    }
                });

        //清空
        RxUtil.clicks(phoneClearButton, getHostActivity())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(activity -> phoneInput.setText(""));
        //验证码
        RxUtil.clicks(codeInput, getHostActivity())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(activity -> EventTracker.onEvent("login_phonenumber_code_type",
                        "登录_手机号登录_输入验证码"));
        //获取验证码
        RxUtil.clicks(codeGetButton, getHostActivity())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(activity -> {
                    EventTracker.onEvent("login_phonenumber_getcode",
                            "登录_手机号登录_获取验证码");
                    loginClient.sendCode(TAG, getPhoneText());
                });
        //登录
        RxUtil.clicks(confirmButton, getHostActivity())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(activity -> {
                    // The checkbox is consulted only when the privacy check is required. When it
                    // is not required, initViews hides the box and login goes ahead unchecked.
                    if (PrivacyConstant.isPrivacyCheckRequired(getHostActivity())) {
                        if (!privacyCheckBox.isChecked()) {
                            ToastUtil.show(getHostActivity(), R.string.login_user_privacy_agreement_no_check_tip);
                            return;
                        }
                    }
                    String code = codeInput.getText().toString().trim();
                    EventTracker.onEvent("login_phonenumber_button",
                            "登录_手机号登录_登录按钮");
                    // Both phone and code are trimmed. Missing arguments leave sourcePlatform and
                    // thirdPartyUserInfo null, and they are passed as is. The keyboard is hidden
                    // only when login returns true.
                    boolean loginResult = loginClient.login(TAG, getPhoneText(), code, sourcePlatform,
                            thirdPartyUserInfo);
                    if (loginResult) {
                        clearInputs();
                    }
                });
        //qq 三方登录
            qqLoginButton.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Applies the same privacy gate as the confirm button, before the third-party login
            // starts.
            if (PrivacyConstant.isPrivacyCheckRequired(getHostActivity())) {
                if (!privacyCheckBox.isChecked()) {
                    ToastUtil.show(getHostActivity(), R.string.login_user_privacy_agreement_no_check_tip);
                    return;
                }
            }
            // The click statistic is recorded after thirdLogin is called, and is skipped when the
            // privacy gate returns early.
            loginClient.thirdLogin(Platform.QQ, TAG, extFlag);
            LoginStatistics.onThirdLoginClick("QQ");
        }
    });
        //wchat登录
        wechatLoginButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (PrivacyConstant.isPrivacyCheckRequired(getHostActivity())) {
                    if (!privacyCheckBox.isChecked()) {
                        ToastUtil.show(getHostActivity(), R.string.login_user_privacy_agreement_no_check_tip);
                        return;
                    }
                }
                loginClient.thirdLogin(Platform.WE_CHAT, TAG, extFlag);
                LoginStatistics.onThirdLoginClick("Wechat");
            }
        });
        //用户协议 隐私政策
        SpanBuilder privacyAgreementLink = new SpanBuilder();
        privacyAgreementLink.append(getString(R.string.login_user_privacy_agreement_tip1));
        privacyAgreementLink.appendClickable(getString(R.string.login_user_privacy_agreement_tip2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getUserAgreementUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and uses the common button colour, so the
                // link looks like styled text.
                ds.setUnderlineText(false);
                ds.setColor(getResColor(R.color.base_common_btn_color));
            }
        });
        privacyAgreementLink.append("和");
        privacyAgreementLink.appendClickable(getString(R.string.login_user_privacy_agreement_tip3), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getPrivacyPolicyUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResColor(R.color.base_common_btn_color));
            }
        });
        privacyText.setText(privacyAgreementLink);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod. Without this
        // line both links would do nothing.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Gives LoginClient the get-code button. onCodeSent later calls startCountDown on the
        // client, and the countdown works on this view.
        loginClient.setCodeTextView(codeGetButton);
        // The back button stays hidden unless LoginManager allows going back.
        if (LoginManager.canGoBack()) {
            backButton.setVisibility(View.VISIBLE);
            // Top padding is set to the status bar height so the icon sits below the status bar.
            backButton.setPadding(backButton.getPaddingLeft(), DensityUtils.getStatusBarHeight(getContext()), backButton.getPaddingRight(), backButton.getPaddingBottom());
            backButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    popBack();
                }
            });
        }
    }


    /**
     * 登录后业务分发
     */
    private void dispatchAfterLogin() {
        // When homeService is null, nothing is dispatched, the loading dialog is not shown and
        // goHome closes the login screen.
        if (homeService != null) {
            // Uses the provider's current activity, not the host, and casts it to FragmentActivity
            // for the dispatcher call.
            Activity activity = ActivityProvider.getInstance().getCurrentActivity();
            loginClient.showLoading();
            // Both callbacks dismiss the loading dialog and call goHome. A failed dispatch still
            // completes the login flow.
            homeService.getDispatcherData((FragmentActivity) activity, "", new DispatcherCallback() {
                @Override
                public void onFailure() {
                    loginClient.dismissLoading();
                    goHome();
                }

                @Override
                public void onSuccess() {
                    loginClient.dismissLoading();
                    goHome();
                }
            });
        } else {
            goHome();
        }
    }


    /**
     * clear controls
     */
    private void clearInputs() {
        // Only hides the soft keyboard for both fields. The text in them is left unchanged.
        SoftKeyBoardUtil.hideSoftInput(phoneInput);
        SoftKeyBoardUtil.hideSoftInput(codeInput);
    }

    /**
     * 初始化控件
     */
    private void initViews(View rootView) {
        areaText = rootView.findViewById(R.id.login_area_choose);
        phoneInput = rootView.findViewById(R.id.login_phone_number_et);
        phoneClearButton = rootView.findViewById(R.id.login_phone_clear);
        codeInput = rootView.findViewById(R.id.login_phone_code_et);
        codeGetButton = rootView.findViewById(R.id.login_code_get);
        confirmButton = rootView.findViewById(R.id.login_confirm);
        privacyText = rootView.findViewById(R.id.user_privacy_agreement);
        View thirdLoginLayout = rootView.findViewById(R.id.third_login_container);
        qqLoginButton = rootView.findViewById(R.id.login_qq);
        wechatLoginButton = rootView.findViewById(R.id.login_wechat);
        backButton = rootView.findViewById(R.id.back);
        privacyCheckBox = rootView.findViewById(R.id.user_privacy_agreement_checkbox);

        // Shows or hides the whole third-party login container from app config.
        boolean isThirdLogin = AppConfig.getInstance().isThirdLoginEnabled();
        if (isThirdLogin) {
            thirdLoginLayout.setVisibility(View.VISIBLE);
        } else {
            thirdLoginLayout.setVisibility(View.GONE);
        }
        ImageView logoLogo = rootView.findViewById(R.id.login_lay_logo);
        // The logo is replaced for two distribution channels only. Any other channel keeps the
        // layout's default image.
        if (AppConfig.getInstance().isBaiduChannel()) {
            logoLogo.setImageResource(R.drawable.base_common_logo_baidu);
        } else if (AppConfig.getInstance().isHuaweiChannel()) {
            logoLogo.setImageResource(R.drawable.base_dashi_huawei_icon);
        }
        // Started during view setup, so the confirm button pulses as soon as the screen appears.
        startPulseAnimation();
        int checkBoxVisibility = PrivacyConstant.isPrivacyCheckRequired(getHostActivity()) ?
                View.VISIBLE : View.GONE;
        privacyCheckBox.setVisibility(checkBoxVisibility);

    }

    /**
     * 获得手机号
     */
    private String getPhoneText() {
        return phoneInput.getText().toString().trim();
    }

    /**
     * 去首页 跳转
     */
    private void goHome() {
        // Without extFlag or a HomeService, the screen closes directly and the success event below
        // is not recorded.
        if (!extFlag || homeService == null) {
            finishLogin();
            return;
        }
        EventTracker.onEvent("login_phonenumber_succ",
                "登录_手机号登录_登录成功");
        // One channel is routed to HomeTypeEnum.LIVE and all others to HOME_TAB.
        homeService.routerHome(AppConfig.getInstance().isHuaweiChannel() ? HomeTypeEnum.LIVE : HomeTypeEnum.HOME_TAB,
                new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Arrival and interruption both close the login screen, so a blocked route
                        // still finishes login.
                        finishLogin();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        super.onInterrupt(postcard);
                        finishLogin();
                    }
                });
    }

    /**
     * onPulseUpdate 更新缩放
     *
     * @param animation animation
     */
    private void onPulseUpdate(ValueAnimator animation) {
        // The animator is built with ofFloat, so the animated value is a Float between 1.0 and
        // 1.1. It scales the confirm button equally on both axes.
        float scale = (float) animation.getAnimatedValue();
        confirmButton.setScaleX(scale);
        confirmButton.setScaleY(scale);
    }

    /**
     * finishLogin
     */
    private void finishLogin() {
        // Runs only while the host is not finishing, so a second completion does not send the
        // broadcast twice.
        if (!ScreenUtil.isFinishing(getHostActivity())) {
            AppBroadcastManager.send("action_login_success");
            // Finishes the host, then asks the provider to finish any PhoneLoginActivity, so both
            // are closed.
            getHostActivity().finish();
            ActivityProvider.getInstance()
                    .finishActivity(PhoneLoginActivity.class);
        }
    }

    public static PhoneLoginFragment newInstance(Bundle bundle) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        // A null bundle leaves the arguments unset. onBindView then skips reading them, and
        // extFlag stays false.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    private void startPulseAnimation() {
        // Keyframes 1.0, 1.1, 1.0 over 1500 ms. Halfway through each cycle, at about 750 ms, the
        // scale peaks at 1.1. Because the path is symmetric, REVERSE repeats look the same as
        // forward ones.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        pulseAnimator.addUpdateListener(this::onPulseUpdate);
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> modelHttpModel) {
        // The token is saved only when the response carries data. The success toast and dispatch
        // run either way.
        LoginModel model = modelHttpModel.getData();
        if (model != null) {
            LoginManager.saveToken(model.getToken());
        }
        // The toast uses the provider's current activity rather than the host.
        ToastUtil.show(ActivityProvider.getInstance().getCurrentActivity(), R.string.login_success_text);
        dispatchAfterLogin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_login_layout;
    }

    @Override
    public void initService() {
        super.initService();
        // The router can return null here. dispatchAfterLogin, goHome and the agreement links all
        // check for that.
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
    }

    @Override
    public void setAreaName(String name, int phoneCode) {
        // Only the name is shown. phoneCode is not used here.
        areaText.setText(name);
    }

    @Override
    public void onCodeSent(HttpModel model) {
        loginClient.startCountDown();
        ToastUtil.show(getHostActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onRestorePhone() {
        // The area label shows the client's area code. The phone field is filled only when the
        // cache holds a non-empty number.
        areaText.setText(loginClient.getAreaCode());
        if (!TextUtils.isEmpty(LoginCache.getPhone())) {
            loginClient.setPhone(LoginCache.getPhone());
        }
    }

    @Override
    public boolean onBackPressed() {
        // When going back is not allowed, the provider navigates back. Otherwise the host activity
        // is finished. Returning true marks the back press as handled in both cases.
        if (!LoginManager.canGoBack()) {
            ActivityProvider.getInstance()
                    .navigateBack();
        } else {
            getHostActivity().finish();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 10002 with non-null data is handled. The missing extra defaults to
        // position 0.
        if (resultCode == 10002 && data != null) {
            int code = data.getIntExtra("key_country_position", 0);
            loginClient.setCountryPosition(code);
        }
    }

    @Override
    public void onBindView(View rootView) {
        EventTracker.onEvent("login_phonenumber_uv", "登录_手机号登录");
        // Arguments are read before the listeners are bound, because the click handlers use
        // extFlag, sourcePlatform and thirdPartyUserInfo.
        Bundle args = getArguments();
        if (args != null) {
            extFlag = args.getBoolean("ext_flag");
            sourcePlatform = (Platform) args.getSerializable("appsource");
            thirdPartyUserInfo = (ThirdPartyUserInfo) args.getSerializable("ext_data");
        }
        // The client and its callback must exist before initViews and bindListeners, because
        // bindListeners calls setCodeTextView on it.
        loginClient = new LoginClient(getLifecycleOwner());
        loginClient.setCallback(this);
        initViews(rootView);
        bindListeners();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never bound. Cancelling stops the infinite repeat from updating
        // the button after destroy.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View root) {
        // Adds nothing beyond the base class. All view setup happens in onBindView.
        super.onViewCreated(savedInstanceState, root);

    }
}
