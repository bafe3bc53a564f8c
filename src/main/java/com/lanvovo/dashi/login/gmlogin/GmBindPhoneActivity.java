/*
 * Overseas phone-binding screen that completes a pending platform login with a phone number and a
 * code sent to that phone. initData reads the pending platform account and the home service,
 * onBindView creates a LoginClient with this activity as its view and wires the clicks, and
 * loadData prefills the last used phone. Area choice, code sending and login all go through the
 * LoginClient, which reports back through the LoginView callbacks here, and a picked country
 * returns through onActivityResult. After a successful login the token is stored, the app routes
 * to the home tab, and this screen and PhoneLoginActivity are closed.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.KeyboardHelper;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.PhoneLoginActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AccountUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import oms.mmc.util.ActivityStateUtil;
import oms.mmc.util.SafeClickListener;

/**
 * 海外绑定手机
 */
@Route(path = "/login/gm/bind_phone")
public class GmBindPhoneActivity extends BaseLingJiActivity implements LoginClient.LoginView {
    /**
     * Passed as the tag argument of sendCode and login.
     */
    private static final String TAG = GmBindPhoneActivity.class.getName();
    private TopBar topBar;
    private EditText phoneEditText;
    private TextView areaChooseView;
    private EditText codeEditText;
    private TextView sendCodeView;
    private TextView confirmButton;

    private LoginClient loginClient;
    private InputMethodManager inputMethodManager;

    private PlatformLoginModel platformLoginModel;//临时登录用户信息

    private HomeService homeService;

    @Override
    public void initData() {
        super.initData();
        // Null when the extra is absent, and then the confirm button sends no login request.
        platformLoginModel = (PlatformLoginModel) getIntent().getSerializableExtra("ext_data");
        // May be null; onLoginSuccess then skips routing and ends the flow at once.
        homeService = (HomeService) Router.navigate("/homes/main");
    }

    @Override
    public void onBindView(View view) {
        // The client must exist before setupListeners, whose click handlers and bindCodeView call
        // it.
        loginClient = new LoginClient(this);
        loginClient.attachView(this);
        bindViews(view);
        setupListeners();
    }

    private void bindViews(View root) {
        topBar = root.findViewById(R.id.top_bar);
        phoneEditText = root.findViewById(R.id.login_phone_number_et);
        // These casts need the views to be AppCompatTextView instances in the layout, or a
        // ClassCastException is thrown.
        areaChooseView = (AppCompatTextView) root.findViewById(R.id.login_area_choose);
        codeEditText = root.findViewById(R.id.login_code_et_layout);
        sendCodeView = (AppCompatTextView) root.findViewById(R.id.login_code);
        confirmButton = root.findViewById(R.id.login_confirm);
    }

    private void setupListeners() {
        topBar.setTitle(getString(R.string.login_account_phone));
        topBar.setTitleGravity(Gravity.CENTER);
        topBar.getLeftView().setOnClickListener(this::closeActivity);
        areaChooseView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                hideKeyboard();
                loginClient.chooseArea();
            }
        });
        sendCodeView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                hideKeyboard();
                // Sends the trimmed phone text. A successful request comes back through
                // onSendCodeSuccess.
                loginClient.sendCode(TAG, getPhoneNumber());
            }
        });
        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                hideKeyboard();
                String code = codeEditText.getText().toString().trim();
                KeyboardHelper.hide(getActivity());
                // Login needs the platform account from the intent. Without it the tap only hides
                // the keyboard.
                if (platformLoginModel != null) {
                    loginClient.login(getActivity(), TAG, getPhoneNumber(), code, platformLoginModel);
                }
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String content = charSequence.toString();
                // Only the background changes; the button stays clickable. One to five characters,
                // such as "123", show the unable background, while an empty field or six or more
                // characters show the normal one.
                if (!TextUtils.isEmpty(content) && content.length() < 6) {
                    confirmButton.setBackgroundResource(R.drawable.login_next_unable_bg);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.login_next_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Hands the send-code view to the client. onSendCodeSuccess later starts the countdown
        // through the client, not on the view directly.
        loginClient.bindCodeView(sendCodeView);
    }

    private void closeActivity(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void hideKeyboard() {
        // The manager is fetched on first use and kept in the field for later calls.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        // Hides the keyboard through both input fields' window tokens.
        inputMethodManager.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
    }

    @Override
    public void loadData() {
        // 填充上次保存的手机号码
        loginClient.setPhone(AccountUtils.getLastPhone());
        // The field shows the phone as the client returns it after setPhone, not the raw saved
        // value.
        phoneEditText.setText(loginClient.getSavedPhone());
    }

    @Override
    public void setAreaText(String displayAreaName, int phoneAreaCode) {
        areaChooseView.setText(displayAreaName);
    }

    private String getPhoneNumber() {
        return phoneEditText.getText().toString().trim();
    }

    @Override
    public void onSendCodeSuccess(HttpModel httpModel) {
        loginClient.startCountdown();
        ToastUtil.showToast(getActivity(), R.string.login_send_code_suc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 and key_country_position match the result GmCountrySelectFragment sets. A missing
        // extra falls back to position 2, the same default that fragment uses.
        if (resultCode == 10002 && data != null) {
            final int position = data.getIntExtra("key_country_position", 2);
            loginClient.setCountryPosition(position);
        }
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> httpModel) {
        // The token is stored only when data is present, but the toast and navigation run either
        // way.
        LoginModel model = httpModel.getData();
        if (model != null) {
            UserCenter.setToken(model.getToken());
        }
        ToastUtil.showToast(getActivity(), R.string.login_bind_success_text);

        if (homeService != null) {
            // Both blocked and completed navigation end the flow, so the screen closes whichever
            // way routing ends.
            homeService.routerHome(HomeTypeEnum.HOME_TAB, new NavCallback() {
                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    finishLoginFlow();
                }

                @Override
                public void onArrival(Postcard postcard) {
                    finishLoginFlow();
                }
            });
        } else {
            finishLoginFlow();
        }
    }

    /**
     * Reached from either routing callback, or directly when there is no home service.
     */
    private void finishLoginFlow() {
        // This skips everything if the activity is already finishing. The login event is posted
        // before finishing, and PhoneLoginActivity is closed after.
        if (!ActivityStateUtil.isActivityFinishing(getActivity())) {
            AppBroadcastManager.post("action_login_success");
            getActivity().finish();
            ActivityProvider.getInstance().finishActivity(PhoneLoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_bind_phone_layout;
    }
}
