/*
 * Launch screen that gates the app on privacy-protocol consent. onCreate closes a duplicate
 * instance brought to the front and saves any launch URI through AppLauncher. If consent is
 * already stored, it routes straight to the welcome page. Otherwise it shows a protocol dialog
 * chosen by distribution channel. Agreeing stores consent, runs the application's post-agreement
 * init and then navigates on. Disagreeing either closes the activity or, for HonorProtocolDialog,
 * opens a confirmation that can lead into VoiceActivity under the reduced init.
 */
package com.lanvovo.dashi.home.guide;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.activity.VoiceActivity;
import com.lanvovo.dashi.home.dialog.BaseProtocolDialog;
import com.lanvovo.dashi.home.dialog.HonorProtocolDialog;
import com.lanvovo.dashi.home.dialog.ProtocolDialog;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import oms.mmc.tools.ChannelUtil;

import kotlin.Unit;

@Route(path = "/home/guide")
public class GuideActivity extends FragmentActivity {

    /**
     * Unlike showProtocolDialog, disagreeing here does not close the page. It opens a confirm
     * prompt that receives enterVoiceAction and agreeAction as its two callbacks.
     */
    private void showHonorProtocolDialog() {
        HonorProtocolDialog protocolDialog = new HonorProtocolDialog(this,this);
        protocolDialog.setOnClickListener(new HonorProtocolDialog.HonorProtocolListener() {
            @Override
            public void onAgree() {
                onProtocolAgreed();
            }

            @Override
            public void onDisagree() {
                BaseProtocolDialog.Companion.showDisagreeConfirm(GuideActivity.this, this::enterVoiceAction, this::agreeAction);
            }

            // Adapts onProtocolAgreed to the Kotlin function type the prompt expects, which has a
            // Unit result.
            private Unit agreeAction() {
                onProtocolAgreed();
                return null;
            }

            private Unit enterVoiceAction() {
                enterVoiceActivity();
                return null;
            }
        });
        // Outside taps, back presses and dragging cannot dismiss the popup, so an answer has to
        // come from the dialog's own controls.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(protocolDialog).show();
    }

    private void showProtocolDialog() {
        ProtocolDialog protocolDialog = new ProtocolDialog(this, this);
        protocolDialog.setOnClickListener(new ProtocolDialog.ProtocolDialogListener() {
            @Override
            public void onAgree() {
                onProtocolAgreed();
            }

            @Override
            public void onDisagree() {
                // Declining the standard dialog just closes the launch activity, and nothing is
                // initialised.
                finish();
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(protocolDialog).show();
    }

    /**
     * Does not store consent. It uses the application's without-agreement init and then replaces
     * this activity with VoiceActivity.
     */
    private void enterVoiceActivity() {
        ((BaseLingJiApplication) getApplication()).initWithoutAgreement();
        startActivity(new Intent(this, VoiceActivity.class));
        finish();
    }

    /**
     * Consent is stored first, so later launches take the already-agreed branch in onCreate. The
     * welcome route runs only after the agreement-dependent init.
     */
    private void onProtocolAgreed() {
        AppLauncher.setProtocolAgreed();
        ((BaseLingJiApplication) getApplication()).initAfterAgreement();
        EventTracker.onEvent("login_agreement_windows_agree", "登录_隐私协议浮窗_同意");
        navigateToWelcome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home_guide_activity);
        // When the system reuses a running task and brings it to the front through this entry,
        // this extra instance finishes instead of repeating the consent flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The deep-link URI is saved before any branch, so it is kept whether the user has
            // agreed, agrees now or declines.
            if (intent.getData() != null) {
                String schemeData = intent.getData().toString();
                AppLauncher.saveSchemeData(schemeData);
            }
        }

        // Screen density setup runs here only when consent already exists.
        if(AppLauncher.isProtocolAgreed()) {
            DensityUtils.initScreen(this);
        }

        // 适配启动页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            SplashScreen.installSplashScreen(this);
        }

        // 已同意隐私协议时直接跳转欢迎页
        if (AppLauncher.isProtocolAgreed()) {
            navigateToWelcome();
        } else {
            // Any channel other than the one checked below gets the standard ProtocolDialog.
            String channelType = ChannelUtil.getChannel(this);

            // 荣耀隐私协议
            if (channelType.equals("lingji_honor")) {
                showHonorProtocolDialog();
                return;
            } else {
                showProtocolDialog();
            }
        }
    }

    /**
     * Finishes this activity on both arrival and interception, so it does not remain beneath the
     * welcome page.
     */
    private void navigateToWelcome() {
        Router.navigateWithAnim("/home/welcome", R.anim.base_enter_alpha, R.anim.base_exit_alpha, null, new NavCallback() {
            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                finish();
            }

            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }
}
