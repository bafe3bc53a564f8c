package com.lanvovo.dashi.login.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.core.LoginHttpManager;
import com.lanvovo.dashi.login.databinding.LoginLoginDialogLayoutBinding;
import com.lanvovo.dashi.login.util.VerifyUtil;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lxj.xpopup.core.CenterPopupView;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The in-app login popup: phone number and SMS code, login only with the privacy agreement
 * checked. A successful login keeps the token, tells the app and closes the popup.
 */
public class LoginDialog extends CenterPopupView {

    private static final String TAG = "LoginDialog";
    private static final String AREA_CODE = "86";
    private static final long COUNT_DOWN_MILLIS = 60_000L;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoginLoginDialogLayoutBinding binding;
    private CountDownTimer countDownTimer;

    public LoginDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_login_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = LoginLoginDialogLayoutBinding.bind(contentContainer.getChildAt(0));
        binding.loginPhoneInput.phoneArea.setText("+" + AREA_CODE);
        binding.backImage.setOnClickListener(v -> dismiss());
        binding.loginCodeInput.codeGet.setOnClickListener(v -> sendCode());
        binding.confirm.setOnClickListener(v -> login());
    }

    private String getPhoneNumber() {
        return binding.loginPhoneInput.phoneEt.getText().toString().trim();
    }

    private void sendCode() {
        Context context = getContext();
        String phone = getPhoneNumber();
        if (!VerifyUtil.checkPhoneNumber(context, phone, true)) {
            return;
        }
        disposables.add(LoginHttpManager.requestSmsCode(context, TAG, phone, AREA_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        showMessage(context.getString(R.string.login_send_code_suc));
                        startCountDown();
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
    }

    private void login() {
        Context context = getContext();
        if (!binding.checkbox.isChecked()) {
            showMessage(context.getString(R.string.login_user_privacy_agreement_no_check_tip));
            return;
        }
        String phone = getPhoneNumber();
        String code = binding.loginCodeInput.codeEt.getText().toString().trim();
        if (!VerifyUtil.checkPhoneNumber(context, phone, true) || !VerifyUtil.checkVerifyCode(context, code)) {
            return;
        }
        disposables.add(LoginHttpManager.loginByMobile(context, TAG, phone, code, AREA_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        LoginModel loginModel = model.getData();
                        if (loginModel != null) {
                            LoginPrefs.setToken(loginModel.getToken());
                        }
                        showMessage(context.getString(R.string.login_success_text));
                        AppBroadcastManager.post("action_login_success");
                        dismiss();
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
    }

    /** Counts down on the code button; it can send again when the count ends. */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final CharSequence originalText = binding.loginCodeInput.codeGet.getText();
        binding.loginCodeInput.codeGet.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.loginCodeInput.codeGet.setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                binding.loginCodeInput.codeGet.setText(originalText);
                binding.loginCodeInput.codeGet.setEnabled(true);
            }
        }.start();
    }

    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        disposables.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
