/*
 * Screen for binding a phone number, using a platform and third-party user info passed in the
 * launching intent. initData reads the intent extras, and onBindView creates a LoginClient,
 * registers this screen as its callback, finds the views and wires the clicks. The area, get-code
 * and confirm clicks go to LoginClient, which answers through showAreaCode, showCountdown,
 * onSendCodeSuccess and onBindSuccess. A successful bind saves the token, shows a toast and, if
 * requested, routes home before exitAfterLogin runs.
 */
package com.lanvovo.dashi.login.prelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;

import oms.mmc.util.AccountUtil;

@Route(path = "/login/login/bind_phone")
public class BindPhoneActivity extends BaseLingJiActivity implements LoginClient.LoginCallback {
    /**
     * The fully qualified class name, passed to LoginClient as the first argument of sendCode and
     * bindPhone.
     */
    private static final String TAG = BindPhoneActivity.class.getName();

    private TextView areaChooseView;
    private TextView getCodeView;
    private TextView confirmView;
    private EditText phoneNumberEt;
    private EditText phoneCodeEt;

    /**
     * hideKeyboard fetches this on first use and keeps it for later calls.
     */
    private InputMethodManager inputMethodManager;

    private LoginClient loginClient;

    /**
     * platform and thirdPartyUserInfo come from the "appsource" and "ext_data" extras, are null
     * when absent, and go unchanged to bindPhone.
     */
    private Platform platform;
    private ThirdPartyUserInfo thirdPartyUserInfo;
    private boolean needHome;

    /**
     * Package-private so the generated injector can assign it; it may be null, which onBindSuccess
     * checks.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;

    @Override
    public int getLayoutId() {
        return R.layout.login_bind_phone_layout;
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        // An absent "ext_flag" gives false, so by default onBindSuccess skips routing home.
        needHome = intent.getBooleanExtra("ext_flag", false);
        platform = (Platform) intent.getSerializableExtra("appsource");
        thirdPartyUserInfo = (ThirdPartyUserInfo) intent.getSerializableExtra("ext_data");
    }

    @Override
    public void onBindSuccess(HttpModel<LoginModel> model) {
        LoginModel loginModel = model.getData();
        // When the data payload is null the token is not saved, but the toast and exit still run.
        if (loginModel != null) {
            LoginPrefs.setToken(loginModel.getToken());
        }
        ToastUtil.showToast(getActivity(), R.string.login_bind_success_text);
        // Routing home needs both the flag and an injected service; both overridden callbacks end
        // in exitAfterLogin, so it runs whether navigation arrives or is interrupted.
        if (needHome && homeService != null) {
            homeService.routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    exitAfterLogin();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    exitAfterLogin();
                }
            });
        } else {
            exitAfterLogin();
        }
    }

    private void exitAfterLogin() {
        // Acts only when AccountUtil reports no logged-in user; otherwise it returns and this
        // screen stays open.
        if (!AccountUtil.isLogin(getActivity())) {
            AppBroadcastManager.sendBroadcast("action_login_success");
            getActivity().finish();
            Router.getInstance().navigate(PhoneLoginActivity.class);
        }
    }

    @Override
    public void onBindView(View bindView) {
        // Created before setupClicks, because the click handlers and setCodeView dereference
        // loginClient.
        loginClient = new LoginClient(this);
        loginClient.setCallback(this);

        initViews(bindView);
        setupClicks();
    }

    private void initViews(View bindView) {
        // These casts require the layout to use AppCompatTextView, or a subclass of it, for these
        // two ids.
        areaChooseView = (AppCompatTextView) bindView.findViewById(R.id.bind_area_choose);
        getCodeView = (AppCompatTextView) bindView.findViewById(R.id.bind_code_get);
        confirmView = bindView.findViewById(R.id.bind_confirm);
        phoneNumberEt = bindView.findViewById(R.id.bind_phone_number_et);
        phoneCodeEt = bindView.findViewById(R.id.bind_phone_code_et);
        TopBar topBar = bindView.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.login_bind_phone));
        // The back arrow only finishes this activity, with no result set and no call to
        // LoginClient.
        topBar.getLeftView().setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void showAreaCode() {
        areaChooseView.setText(loginClient.getAreaCode());
    }

    @Override
    public void showCountdown(String tv, int position) {
        // LoginClient supplies the countdown text, which replaces the get-code button's label.
        getCodeView.setText(tv);
    }

    @Override
    public void onSendCodeSuccess(HttpModel model) {
        // The countdown starts only in this success callback, so it runs after LoginClient reports
        // the code as sent.
        loginClient.startCountdown();
        ToastUtil.showToast(getActivity(), R.string.login_send_code_suc);
    }

    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // getSystemService can return null; the keyboard is then left as it is.
        if (inputMethodManager == null) {
            return;
        }
        // Both fields are handled because either one may hold focus when a button is tapped.
        inputMethodManager.hideSoftInputFromWindow(phoneNumberEt.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(phoneCodeEt.getWindowToken(), 0);
    }

    private String getPhoneNumber() {
        // trim drops any leading or trailing spaces typed around the number.
        return phoneNumberEt.getText().toString().trim();
    }

    private void setupClicks() {
        // bindUntilEvent(this) ties each click stream to this activity's lifecycle, so the
        // subscriptions end with the screen.
        RxUtil.clicks(areaChooseView, getActivity())
                .compose(RxLifecycleUtil.bindUntilEvent(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        loginClient.showAreaChoose();
                    }
                });
        RxUtil.clicks(getCodeView, getActivity())
                .compose(RxLifecycleUtil.bindUntilEvent(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        // The trimmed number is passed unchecked; any validation happens inside
                        // LoginClient.
                        loginClient.sendCode(TAG, getPhoneNumber());
                    }
                });
        RxUtil.clicks(confirmView, getActivity())
                .compose(RxLifecycleUtil.bindUntilEvent(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        // The code and number are read at click time, so the latest field contents
                        // are sent together with the intent's platform and user info.
                        String code = phoneCodeEt.getText().toString().trim();
                            loginClient.bindPhone(TAG, getPhoneNumber(),
                                    code, platform, thirdPartyUserInfo);
                    }
                });
        // LoginClient gets the get-code button itself, in addition to the text updates it sends
        // through showCountdown.
        loginClient.setCodeView(getCodeView);
    }
}
