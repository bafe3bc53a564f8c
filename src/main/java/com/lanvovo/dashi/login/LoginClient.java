package com.lanvovo.dashi.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import com.lanvovo.dashi.login.core.LoginHttpManager;
import com.lanvovo.dashi.login.util.VerifyUtil;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Phone + SMS code login of a login page: area code, sending the code (with a countdown on the
 * code button) and logging in. Results go to the page through {@link LoginPageCallback}; requests end
 * with the page.
 */
public class LoginClient {

    /**
     * What the login page hears back.
     */
    public interface LoginPageCallback {
        void onSendCodeSuccess(HttpModel model);

        void onLoginSuccess(HttpModel<LoginModel> model);

        void setCodeText(String text, int codeLength);

        void updateAreaCode();
    }

    /**
     * What the bind-phone and change-phone pages hear back: each page takes the result it asks
     * for (a bind or a change) and shows the area code in its own way.
     */
    public interface LoginCallback {
        default void onSendCodeSuccess(HttpModel model) {
            onCodeSent(model);
        }

        /**
         * The countdown text and its colour, for a page that shows it itself; this client counts
         * down on the code view it was given (setCodeView).
         */
        default void showCountdown(String text, int color) {
        }

        /**
         * The code was sent (the page then starts the countdown).
         */
        default void onCodeSent(HttpModel model) {
        }

        /**
         * Logged in with the phone and code.
         */
        default void onLoginSuccess(HttpModel<LoginModel> model) {
        }

        /**
         * The area (country) chosen: its name as shown and its phone code.
         */
        default void setAreaName(String name, int phoneCode) {
        }

        /**
         * The page shows: it fills in what the last login left (the area, the phone number).
         */
        default void onRestorePhone() {
        }

        default void onBindSuccess(HttpModel<LoginModel> model) {
        }

        default void onChangeSuccess(HttpModel<LoginModel> model) {
        }

        default void showAreaCode() {
        }

        default void setupTipText() {
        }
    }

    /**
     * The login page of the older layout: code sent, logged in, and the countdown of the code
     * button.
     */
    public interface ILoginUI {
        void onSendCodeSuccess(HttpModel model);

        void onLoginSuccess(HttpModel<LoginModel> model);

        void onCountdownReset();

        void onCountdownTick(String format, int second);
    }

    /**
     * A page that binds a phone to a platform login: code sent, bound and logged in, and the area
     * (country) chosen.
     */
    public interface LoginView {
        void onSendCodeSuccess(HttpModel model);

        void onLoginSuccess(HttpModel<LoginModel> model);

        void setAreaText(String displayAreaName, int phoneAreaCode);
    }

    private static final String BIND_MOBILE = ApiHost.url("/api/bind_mobile");
    private static final String CHANGE_MOBILE = ApiHost.url("/api/change_mobile");

    private static final long COUNT_DOWN_MILLIS = 60_000L;
    private static final String[] AREA_CODES = {"86", "852", "853", "886"};

    private final Fragment page;
    private final FragmentActivity activity;
    private LoginCallback loginCallback;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoginPageCallback callback;
    private ILoginUI ui;
    private LoginView loginView;
    private String savedPhone = "";
    private boolean restored;
    private LoadingDialog loadingDialog;
    private CharSequence countdownText;
    private TextView codeTextView;
    private CountDownTimer countDownTimer;
    private String areaCode = AREA_CODES[0];

    public LoginClient(Fragment page) {
        this(page, null, page);
    }

    public LoginClient(FragmentActivity activity) {
        this(null, activity, activity);
    }

    /**
     * For a page given as its lifecycle owner (a fragment or an activity).
     */
    public LoginClient(LifecycleOwner owner) {
        this(owner instanceof Fragment ? (Fragment) owner : null,
                owner instanceof FragmentActivity ? (FragmentActivity) owner : null, owner);
    }

    private LoginClient(Fragment page, FragmentActivity activity, LifecycleOwner owner) {
        this.page = page;
        this.activity = activity;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START && !restored && loginCallback != null) {
                restored = true;
                loginCallback.onRestorePhone();
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismissLoading();
                disposables.clear();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    public void setCallback(LoginPageCallback callback) {
        this.callback = callback;
    }

    public void setUI(ILoginUI ui) {
        this.ui = ui;
    }

    public void showLoading() {
        Context context = context();
        if (context == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Logs in through a third-party platform (QQ, WeChat): the platform is asked to authorize the
     * user. The after-login routing of the page (extFlag) is the page's own.
     */
    public void thirdLogin(Platform platform, String tag, boolean extFlag) {
        FragmentActivity host = page != null ? page.getActivity() : activity;
        if (host != null) {
            new ThirdPartyAuthHelper(host).authorize(platform);
        }
    }

    public void attachView(LoginView view) {
        this.loginView = view;
    }

    /**
     * The phone number to fill in (the one saved from the last login); null counts as none.
     */
    public void setPhone(String phone) {
        savedPhone = phone == null ? "" : phone.trim();
    }

    public String getSavedPhone() {
        return savedPhone;
    }

    /**
     * The country picked on the country page, by its index in the overseas country list: its code
     * becomes the area code.
     */
    public void setCountryPosition(int position) {
        Context context = context();
        if (context == null) {
            return;
        }
        int[] codes = context.getResources().getIntArray(R.array.login_gm_country_num_array);
        String[] names = context.getResources().getStringArray(R.array.login_gm_country_show_array);
        if (position < 0 || position >= codes.length) {
            return;
        }
        areaCode = String.valueOf(codes[position]);
        String name = position < names.length ? names[position] : getAreaCode();
        if (loginView != null) {
            loginView.setAreaText(name, codes[position]);
        }
        if (loginCallback != null) {
            loginCallback.setAreaName(name, codes[position]);
        }
    }

    public void bindCodeView(TextView codeView) {
        setCodeTextView(codeView);
    }

    /**
     * The text of the code button before the countdown.
     */
    public String getCountdownText() {
        if (countdownText != null) {
            return countdownText.toString();
        }
        return codeTextView == null ? "" : codeTextView.getText().toString();
    }

    public void showAreaPicker() {
        chooseArea();
    }

    public void requestCode(String tag, String phone) {
        sendCode(tag, phone);
    }

    public void login(String tag, String phone, String code) {
        login(tag, phone, code, null, null);
    }

    public void setCodeTextView(TextView codeTextView) {
        this.codeTextView = codeTextView;
    }

    public void setCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }

    public void setCodeView(TextView codeView) {
        setCodeTextView(codeView);
    }

    private Context context() {
        return page != null ? page.getContext() : activity;
    }

    public void showAreaChoose() {
        chooseArea();
    }

    public void showAreaCode() {
        chooseArea();
    }

    public void startCountdown() {
        startCountDown();
    }

    /**
     * The area code shown before the phone number, e.g. "+86".
     */
    public String getAreaCode() {
        return "+" + areaCode;
    }

    /**
     * Lets the user pick the area code of the phone number.
     */
    public void chooseArea() {
        Context context = context();
        if (context == null) {
            return;
        }
        String[] items = new String[AREA_CODES.length];
        for (int i = 0; i < AREA_CODES.length; i++) {
            items[i] = "+" + AREA_CODES[i];
        }
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> {
                    areaCode = AREA_CODES[which];
                    if (callback != null) {
                        callback.updateAreaCode();
                    }
                    if (loginCallback != null) {
                        loginCallback.showAreaCode();
                        loginCallback.setupTipText();
                    }
                    if (loginView != null) {
                        loginView.setAreaText(items[which], Integer.parseInt(areaCode));
                    }
                    if (loginCallback != null) {
                        loginCallback.setAreaName(items[which], Integer.parseInt(areaCode));
                    }
                })
                .show();
    }

    private boolean isDefaultRegion() {
        return AREA_CODES[0].equals(areaCode);
    }

    public void sendCode(String tag, String phone) {
        Context context = context();
        if (context == null || !VerifyUtil.checkPhoneNumber(context, phone, isDefaultRegion())) {
            return;
        }
        disposables.add(LoginHttpManager.requestSmsCode(context, tag, phone, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        if (callback != null) {
                            callback.onSendCodeSuccess(model);
                        }
                        if (loginCallback != null) {
                            loginCallback.onSendCodeSuccess(model);
                        }
                        if (ui != null) {
                            ui.onSendCodeSuccess(model);
                        }
                        if (loginView != null) {
                            loginView.onSendCodeSuccess(model);
                        }
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
    }

    /**
     * Logs in with the phone and code; a third-party account (platform and user) is bound to it
     * when given.
     */
    public boolean login(String tag, String phone, String code, Platform platform, ThirdPartyUserInfo thirdPartyUserInfo) {
        Context context = context();
        if (context == null || !VerifyUtil.checkPhoneNumber(context, phone, isDefaultRegion())
                || !VerifyUtil.checkVerifyCode(context, code)) {
            return false;
        }
        Observable<HttpModel<LoginModel>> request;
        if (platform != null || thirdPartyUserInfo != null) {
            request = phoneRequest(context, tag, BIND_MOBILE, bindParams(phone, code, platform, thirdPartyUserInfo));
        } else {
            request = LoginHttpManager.loginByMobile(context, tag, phone, code, areaCode);
        }
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        if (callback != null) {
                            callback.onLoginSuccess(model);
                        }
                        if (ui != null) {
                            ui.onLoginSuccess(model);
                        }
                        if (loginCallback != null) {
                            loginCallback.onLoginSuccess(model);
                        }
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
        return true;
    }

    /**
     * Binds the phone number (checked with the SMS code) to the account of a platform login, which
     * logs the user in; the page hears it through its LoginView.
     */
    public void login(Activity activity, String tag, String phone, String code, PlatformLoginModel platformLoginModel) {
        if (activity == null || !VerifyUtil.checkPhoneNumber(activity, phone, isDefaultRegion())
                || !VerifyUtil.checkVerifyCode(activity, code)) {
            return;
        }
        HttpParams params = phoneParams(phone, code);
        if (platformLoginModel != null) {
            params.put("platform", platformLoginModel.getPlatform());
            params.put("openid", platformLoginModel.getOpenId());
            params.put("unionid", platformLoginModel.getUnionId());
            params.put("token", platformLoginModel.getToken());
        }
        disposables.add(phoneRequest(activity, tag, BIND_MOBILE, params)
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        if (loginView != null) {
                            loginView.onLoginSuccess(model);
                        }
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
    }

    /**
     * Binds the phone number (checked with the SMS code) to the logged-in account, or to the
     * third-party account the user came with.
     */
    public void bindPhone(String tag, String phone, String code, Platform platform, ThirdPartyUserInfo thirdPartyUserInfo) {
        Context context = context();
        if (context == null || !VerifyUtil.checkPhoneNumber(context, phone, isDefaultRegion())
                || !VerifyUtil.checkVerifyCode(context, code)) {
            return;
        }
        disposables.add(phoneRequest(context, tag, BIND_MOBILE, bindParams(phone, code, platform, thirdPartyUserInfo))
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        if (loginCallback != null) {
                            loginCallback.onBindSuccess(model);
                        }
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
    }

    /**
     * Moves the account to a new phone number, checked with the SMS code sent to it.
     */
    public void changePhone(String tag, String phone, String code) {
        Context context = context();
        if (context == null || !VerifyUtil.checkPhoneNumber(context, phone, isDefaultRegion())
                || !VerifyUtil.checkVerifyCode(context, code)) {
            return;
        }
        disposables.add(phoneRequest(context, tag, CHANGE_MOBILE, phoneParams(phone, code))
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        if (loginCallback != null) {
                            loginCallback.onChangeSuccess(model);
                        }
                    } else {
                        showMessage(model.getMsg());
                    }
                }, e -> showMessage(e.getMessage())));
    }

    private HttpParams phoneParams(String phone, String code) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("area", areaCode);
        return params;
    }

    /** The phone's params with the third-party account (platform and user) it is bound to. */
    private HttpParams bindParams(String phone, String code, Platform platform, ThirdPartyUserInfo thirdPartyUserInfo) {
        HttpParams params = phoneParams(phone, code);
        if (platform != null) {
            params.put("platform", platform.name());
        }
        if (thirdPartyUserInfo != null) {
            params.put("openid", thirdPartyUserInfo.getOpenId());
            params.put("unionid", thirdPartyUserInfo.getUnionId());
        }
        return params;
    }

    private static Observable<HttpModel<LoginModel>> phoneRequest(Context context, String tag, String url, HttpParams params) {
        return RxRequestUtil.<HttpModel<LoginModel>>requestWithParams(context, tag, HttpMethod.POST, url,
                        new TypeToken<HttpModel<LoginModel>>() {}.getType(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts down on the code button; it can send again when the count ends.
     */
    public void startCountDown() {
        if (codeTextView == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final CharSequence originalText = codeTextView.getText();
        countdownText = originalText;
        codeTextView.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeTextView.setText((millisUntilFinished / 1000L) + "s");
                if (ui != null) {
                    ui.onCountdownTick((millisUntilFinished / 1000L) + "s", (int) (millisUntilFinished / 1000L));
                }
            }

            @Override
            public void onFinish() {
                codeTextView.setText(originalText);
                codeTextView.setEnabled(true);
                if (ui != null) {
                    ui.onCountdownReset();
                }
            }
        }.start();
    }

    private void showMessage(String message) {
        Context context = context();
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
