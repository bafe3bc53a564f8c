/*
 * Screen for replacing the bound phone number. It shows the current number highlighted in a tip
 * and lets the user pick an area code, request a verification code and confirm the change, all
 * through one LoginClient. onBindView builds that client and wires the clicks. The client reports
 * back through onSendCodeSuccess, showCountdown and onChangeSuccess, and the last one returns the
 * typed number to the caller as the "ext_data" result extra.
 */
package com.lanvovo.dashi.login.prelogin;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RewardTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;

/**
 * 更换绑定手机号
 */
@Route(path = "/login/login/change_phone")
public class ChangePhoneActivity extends BaseLingJiActivity implements LoginClient.LoginCallback {
    /**
     * Passed as the first argument of both sendCode and changePhone, so these requests carry
     * BindPhoneActivity's class name rather than this activity's.
     */
    private static final String bindPhoneActivityClassName = BindPhoneActivity.class.getName();

    private TextView tipView;
    private TextView areaChooseView;
    private TextView codeGetView;
    private TextView confirmView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private LoginClient loginClient;
    /**
     * Current bound number, read from the "ext_data" intent extra in initData; it is only used for
     * highlighting in the tip, while requests use the number typed into phoneEdit (see getPhone).
     */
    private String phone;

    private InputMethodManager inputMethodManager;

    private String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    private void hideKeyboard() {
        // The manager is looked up once and cached; if the lookup still yields null the method
        // returns without hiding anything.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
    }

    private void bindClicks() {
        // Each subscription is composed with RxLifecycleUtil.bindToLifecycle(this), tying it to
        // this activity's lifecycle, and every handler hides the keyboard before calling the
        // client.
        RxUtil.clicks(areaChooseView, getActivity())
                .compose(RxLifecycleUtil.bindToLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        loginClient.showAreaCode();
                    }
                });

        RxUtil.clicks(codeGetView, getActivity())
                .compose(RxLifecycleUtil.bindToLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        // Sends the trimmed phone text; a successful send is answered through
                        // onSendCodeSuccess.
                        loginClient.sendCode(bindPhoneActivityClassName, getPhone());
                    }
                });

        RxUtil.clicks(confirmView, getActivity())
                .compose(RxLifecycleUtil.bindToLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        String code = codeEdit.getText().toString().trim();
                        // No check is made here, so an empty phone or code field reaches
                        // changePhone as an empty string.
                        loginClient.changePhone(bindPhoneActivityClassName, getPhone(), code);
                    }
                });

        loginClient.setCodeView(codeGetView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_change_phone_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // May be null when the caller sent no extra; the value is later passed to the highlighter
        // in setupTipText.
        phone = getIntent().getStringExtra("ext_data");
    }

    @Override
    public void onChangeSuccess(HttpModel<LoginModel> bindingModel) {
        Intent intent = new Intent();
        // Returns the newly typed number, not the phone field, under the same "ext_data" key that
        // carried the old one in.
        intent.putExtra("ext_data",getPhone());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBindView(View rootView) {
        // Order matters: the client and its callback must exist and the views must be found before
        // bindClicks, whose handlers and setCodeView call into loginClient with those views.
        loginClient = new LoginClient(this);
        loginClient.setCallback(this);
        findViews(rootView);
        bindClicks();
    }

    private void findViews(View rootView) {
        tipView = rootView.findViewById(R.id.change_phone_tip);
        areaChooseView = rootView.findViewById(R.id.bind_area_choose);
        codeGetView = rootView.findViewById(R.id.bind_code_get);
        confirmView = rootView.findViewById(R.id.bind_confirm);
        phoneEdit = rootView.findViewById(R.id.bind_phone_number_et);
        codeEdit = rootView.findViewById(R.id.bind_phone_code_et);
        TopBar topBar = rootView.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.login_account_change_phone_title));
        topBar.getBackView().setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void setupTipText() {
        RewardTextBuilder builder = new RewardTextBuilder();
        builder.append(getString(R.string.login_account_change_phone_tip));
        int hightLightColor = getResources().getColor(R.color.base_color_accent);
        // Colours the current number with the accent colour inside the tip text appended just
        // above.
        builder.highlight(phone, new ForegroundColorSpan(hightLightColor));
        tipView.setText(builder);

        areaChooseView.setText(loginClient.getAreaCode());
    }

    @Override
    public void onSendCodeSuccess(HttpModel objectHttpModel) {
        // Starts the resend countdown, whose text then arrives through showCountdown.
        loginClient.startCountdown();
        ToastUtil.showToast(getActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void showCountdown(String countdownTip, int countdownEndTxtColor) {
        // The end-colour argument is not used; only the tip text is shown on the code button.
        codeGetView.setText(countdownTip);
    }
}
