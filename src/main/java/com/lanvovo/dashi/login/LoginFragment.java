/*
 * Runs a phone-number login screen: click streams on the view call into a LoginClient, and that
 * client's results come back through the ILoginUI callbacks this fragment implements. The client
 * is created in onCreate and given this fragment as its UI, so setupViews can hand it the code
 * button and the callbacks can start and show countdowns. Requesting a code sends the trimmed
 * phone number, and a successful send starts the countdown, whose ticks and reset rewrite the
 * button text. Confirming requires the privacy checkbox and then sends phone and code. A
 * successful login stores the token and uid in UserCenter, opens the home page and then closes the
 * activity.
 */
package com.lanvovo.dashi.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import oms.mmc.util.MMCUtil;

/**
 * 登录页面
 */
public class LoginFragment extends BaseLingJiFragment implements LoginClient.ILoginUI {
    /**
     * Passed as the first argument of every requestCode and login call made on the client.
     */
    private static final String TAG = LoginFragment.class.getName();

    private View fakeStatusBar;
    private TopBar topBar;
    private TextView tvAreaChoose;
    private TextView tvCodeGet;
    private TextView tvConfirm;
    private CheckBox cbPrivacy;
    private TextView tvPrivacy;
    private EditText etPhone;
    private EditText etCode;

    /**
     * Created once in onCreate; setupViews and every callback below dereference it, so it must
     * exist before the view is bound.
     */
    private LoginClient loginClient;
    /**
     * Fetched on the first hideKeyboard call and reused after that.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Injected by ARouter under this name; onLoginSuccess checks it for null and skips opening the
     * home page when it is missing.
     */
    @Autowired(name = "/homes/main")
    HomeService mHomeService;


    /**
     * 创建带参的碎片实例
     *
     * @param args 入参
     * @return 页面实例
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginClient = new LoginClient(getActivity());
        // Registering this fragment lets the client reach the ILoginUI callbacks implemented
        // below.
        loginClient.setUI(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_login_layout;
    }

    @Override
    public void onBindView(View view) {
        // The fields must be assigned before setupViews runs, because it reads all of them.
        bindViews(view);
        setupViews();
    }

    private void bindViews(View view) {
        fakeStatusBar = view.findViewById(R.id.fake_status_bar);
        topBar = view.findViewById(R.id.top_bar);
        tvAreaChoose = (AppCompatTextView) view.findViewById(R.id.login_area_choose);
        tvCodeGet = (AppCompatTextView) view.findViewById(R.id.login_code_get);
        tvConfirm = view.findViewById(R.id.login_confirm);
        cbPrivacy = view.findViewById(R.id.user_privacy_agreement_checkbox);
        tvPrivacy = view.findViewById(R.id.user_privacy_agreement);
        etPhone = view.findViewById(R.id.login_phone_number_et);
        etCode = view.findViewById(R.id.login_phone_code_et);
    }

    private void setupViews() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // A height of zero leaves the placeholder at its layout height instead of resizing it.
        if (statusBarHeight != 0) {
            ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            fakeStatusBar.setLayoutParams(layoutParams);
        }

        topBar.setBackgroundColor(getContext().getResources().getColor(R.color.oms_mmc_transparent));
        // Each click stream is bound until destroy, so its subscription ends with the fragment;
        // the back item finishes the host activity.
        RxUtil.clicksOfActivity(topBar.getItemView(R.drawable.login_exit, R.id.topbar_item_left_back), getActivity())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        activity.finish();
                    }
                });

        RxUtil.clicksOfActivity(tvAreaChoose, getActivity())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        loginClient.showAreaPicker();
                    }
                });

        RxUtil.clicksOfActivity(tvCodeGet, getActivity())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();
                        // The keyboard is hidden before the request, and the phone number is sent
                        // trimmed.
                        loginClient.requestCode(TAG, getPhone());
                    }
                });

        RxUtil.clicksOfActivity(tvConfirm, getActivity())
                .filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity activity) throws Exception {
                        boolean checked = cbPrivacy.isChecked();
                        if (!checked) {
                            ToastUtil.showToast(getContext(), R.string.login_user_privacy_agreement_no_check_tip);
                        }
                        return checked;
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        hideKeyboard();

                        // Both the code and the phone number are trimmed, so spaces around what
                        // the user typed do not reach the login request.
                        String code = etCode.getText().toString().trim();
                        loginClient.login(TAG, getPhone(), code);
                    }
                });

        tvPrivacy.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                MMCUtil.openUrl(getContext(), "https://static-page.example/protocol/agreement.html");
            }
        });

        // The same code button is given to the client, and the countdown callbacks below write its
        // text.
        loginClient.bindCodeView(tvCodeGet);
    }

    @Override
    public void onCountdownReset() {
        // On reset the button shows the client's countdown text again, replacing the last tick
        // label.
        tvCodeGet.setText(loginClient.getCountdownText());
    }

    @Override
    public void onCountdownTick(String format, int second) {
        // Only the formatted label is shown; the raw second count is not used here.
        tvCodeGet.setText(format);
    }

    private void hideKeyboard() {
        // The second null check covers getSystemService returning null, and in that case nothing
        // is hidden.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (inputMethodManager == null) {
            return;
        }
        // Hiding by each field's window token covers whichever of the two fields holds the
        // keyboard.
        inputMethodManager.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
    }

    @Override
    public void onSendCodeSuccess(HttpModel baseEntity) {
        // The countdown starts only after the send succeeds, so a failed request starts no
        // countdown.
        loginClient.startCountdown();
        ToastUtil.showToast(getActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> baseEntity) {
        LoginModel loginModel = baseEntity.getData();
        if (loginModel != null) {
            // The token is stored whenever data is present, but the uid is written only when it is
            // non-empty, so an empty uid keeps the stored one.
            UserCenter.setToken(loginModel.getToken());
            if (!TextUtils.isEmpty(loginModel.getUid())) {
                UserCenter.setUid(loginModel.getUid());
            }
        }

        ToastUtil.showToast(getActivity(), R.string.login_success_text);
        // Without an injected home service the toast still shows, but no page is opened and the
        // activity stays open.
        if (mHomeService != null) {
            mHomeService.openHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // The activity is finished on arrival at home only if it has not already been
                    // destroyed.
                    if (!MMCUtil.isDestroyed(getActivity())) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

}
