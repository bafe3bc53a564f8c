/*
 * Runs a phone-number and SMS-code login screen inside a stacked fragment. onBindView reads the
 * launch arguments, creates a LoginClient with this fragment as its callback, finds the views,
 * then wires the clicks; setupClicks relies on all of that being done first. Button clicks go to
 * LoginClient, which reports back through onSendCodeSuccess, onLoginSuccess, updateAreaCode and
 * setCodeText. A successful login stores the token and uid, may route to the home page first, and
 * then closes the screen through finishLogin.
 */
package com.lanvovo.dashi.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.view.BubbleLayout;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.manager.LoginManager;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.RewardTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import oms.mmc.utils.ActivityUtils;

/**
 * <p>Description: 手机验证码登录Fragment </p>
 */
public class PhoneLoginFragment extends BaseLingJiStackFragment implements LoginClient.LoginPageCallback {

    /**
     * Passed as the first argument to every sendCode and login call; getName gives the fully
     * qualified class name.
     */
    private static final String TAG = PhoneLoginFragment.class.getName();

    /**
     * Set from the "ext_data" argument in onBindView, and null when no arguments were given; it is
     * forwarded unchanged to loginClient.login together with platform.
     */
    private ThirdPartyUserInfo thirdPartyUserInfo;
    private Platform platform;
    /**
     * True only when the "ext_flag" argument is set; onLoginSuccess then routes to the home page
     * before finishing.
     */
    private boolean extFlag;
    /**
     * Written in initViews and read in setupClicks, so initViews must run first or the bubble
     * never starts.
     */
    private boolean showBubble;

    private TextView areaChooseText;
    private TextView codeGetText;
    private EditText phoneEditText;
    private EditText codeEditText;
    private TextView loginConfirmText;

    private LoginClient loginClient;

    private InputMethodManager inputMethodManager;

    private BubbleLayout bubbleLayout;
    private ImageView bubbleShadow;

    /**
     * Looked up in initData and may be null, so every use below checks it first.
     */
    private HomeService homeService;

    private CheckBox privacyCheckBox;
    private TextView privacyAgreementText;

    /**
     * Does nothing once the activity is finishing, so the broadcast and navigation cannot run
     * twice when more than one navigation callback fires.
     */
    private void finishLogin() {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        AppBroadcastManager.post("action_login_success");
        getActivity().finish();
        Router.getInstance().navigate(PhoneLoginActivity.class);
    }

    /**
     * Leading and trailing spaces are trimmed, so a field holding only blanks gives an empty
     * string.
     */
    private String getPhoneNumber() {
        return phoneEditText.getText().toString().trim();
    }

    /**
     * The service is fetched lazily and cached; both fields are cleared because either one may
     * hold focus and the keyboard.
     */
    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0); //强制隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Needs loginClient and every view from initViews; each click stream is bound to this
     * fragment's lifecycle.
     */
    private void setupClicks() {
        RxUtil.clicks(areaChooseText, getActivity())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        loginClient.chooseArea();
                    }
                });
        RxUtil.clicks(codeGetText, getActivity())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        loginClient.sendCode(TAG, getPhoneNumber());
                    }
                });
        // The filter sits before the subscriber, so a tap with the privacy box unchecked only
        // shows a toast and never reaches loginClient.login.
        RxUtil.clicks(loginConfirmText, getActivity())
                .filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity activity) throws Exception {
                        boolean privacyCheck = privacyCheckBox.isChecked();
                        if (!privacyCheck) {
                            ToastUtil.showToast(getActivity(), R.string.login_user_privacy_agreement_no_check_tip);
                        }
                        return privacyCheck;
                    }
                })
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        // The code is trimmed the same way as the phone number, so " 1234 " is
                        // sent as "1234".
                        String inputCode = codeEditText.getText().toString().trim();
                        KeyboardHelper.hide(activity);
                        loginClient.login(TAG, getPhoneNumber(), inputCode, platform, thirdPartyUserInfo);
                    }
                });
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // do nothing
            }
        });
        // Builds the agreement sentence as tip text, a clickable user-agreement link, "和", and a
        // clickable privacy-policy link. Each link opens its URL from AppConfig through
        // homeService, and updateDrawState removes the default underline.
        RewardTextBuilder privacyTipText = new RewardTextBuilder();
        privacyTipText.append(getString(R.string.login_user_privacy_agreement_tip));
        privacyTipText.appendClickable(getString(R.string.login_user_privacy_agreement_tip2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getUserAgreementUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        });
        privacyTipText.append("和");
        privacyTipText.appendClickable(getString(R.string.login_user_privacy_agreement_tip3), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getPrivacyPolicyUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        });
        privacyAgreementText.setText(privacyTipText);
        // Without LinkMovementMethod, the ClickableSpan onClick handlers would not receive taps on
        // the TextView.
        privacyAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Hands the code button to loginClient.
        loginClient.setCodeTextView(codeGetText);
        // The bubble animation starts only when initViews made the bubble visible.
        if (showBubble) {
            bubbleLayout.start();
        }
    }

    /**
     * With a null bundle no arguments are set, so onBindView keeps extFlag false and platform and
     * thirdPartyUserInfo null.
     */
    public static PhoneLoginFragment newInstance(Bundle bundle) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_login_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast assumes the "/homes/main" route returns a HomeService.
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
    }

    @Override
    public void onSendCodeSuccess(HttpModel model) {
        // The countdown starts only after the server confirms the send, not when the button is
        // tapped.
        loginClient.startCountDown();
        ToastUtil.showToast(getActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> model) {
        // With null data no token or uid is stored, but the success toast still shows and the
        // screen still finishes.
        LoginModel loginModel = model.getData();
        if (loginModel != null) {
            LoginManager.getInstance().onLogin(loginModel.getToken(), loginModel.getUid());
        }
        ToastUtil.showToast(getActivity(), R.string.login_success_text);
        // Both onArrival and onInterrupt call finishLogin, so the login screen closes whether or
        // not the home route goes through. Without extFlag, or without homeService, it closes at
        // once.
        if (extFlag && homeService != null) {
            homeService.routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishLogin();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    finishLogin();
                }
            });
        } else {
            finishLogin();
        }
    }

    @Override
    public void onBindView(View view) {
        // Arguments are read before LoginClient is created, so platform and thirdPartyUserInfo are
        // set before any login click can use them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            extFlag = arguments.getBoolean("ext_flag");
            platform = (Platform) arguments.getSerializable("appsource");
            thirdPartyUserInfo = (ThirdPartyUserInfo) arguments.getSerializable("ext_data");
        }
        // The client is built with this fragment and then given it as callback; initViews and
        // setupClicks must come after, because setupClicks calls into loginClient.
        loginClient = new LoginClient(this);
        loginClient.setCallback(this);
        initViews(view);
        setupClicks();
    }

    @Override
    public void onDestroyView() {
        // stop is called whether or not the bubble was started, before the base class tears down
        // the view.
        bubbleLayout.stop();
        super.onDestroyView();
    }

    private void initViews(View view) {
        bubbleLayout = view.findViewById(R.id.bubble_layout);
        bubbleShadow = view.findViewById(R.id.bubble_layout_shadow);
        // The container is used only to set the plain background when no bubble is shown.
        ViewGroup container = view.findViewById(R.id.login_contaier);
        areaChooseText = (AppCompatTextView) view.findViewById(R.id.login_area_choose);
        codeGetText = (AppCompatTextView) view.findViewById(R.id.login_code_get);
        loginConfirmText = view.findViewById(R.id.login_confirm);
        privacyCheckBox = view.findViewById(R.id.user_privacy_agreement_checkbox);
        privacyAgreementText = view.findViewById(R.id.user_privacy_agreement);
        phoneEditText = view.findViewById(R.id.login_phone_number_et);
        codeEditText = view.findViewById(R.id.login_phone_code_et);
        // The bubble shows for returning users. If isFirstLogin returns true, showBubble is false,
        // so the bubble and its shadow are hidden and the container gets the login background.
        showBubble = !LoginPrefs.isFirstLogin();
        if (showBubble) {
            bubbleLayout.setVisibility(View.VISIBLE);
            bubbleShadow.setVisibility(View.VISIBLE);
        } else {
            container.setBackgroundResource(R.drawable.login_bg_login);
            bubbleLayout.setVisibility(View.GONE);
            bubbleShadow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        StatusBarUtil.adjustFakeStatusBar(getActivity(), view.findViewById(R.id.fake_status_bar));
    }

    @Override
    public void setCodeText(String text, int codeLength) {
        areaChooseText.setText(text);
    }

    @Override
    public boolean onBackPressed() {
        // Closes the whole router stack and returns true, so the back press counts as handled
        // here.
        Router.getInstance().finishStack();
        return true;
    }

    @Override
    public void updateAreaCode() {
        // Shows the area code that loginClient currently holds, after a new area is chosen.
        areaChooseText.setText(loginClient.getAreaCode());
    }
}
