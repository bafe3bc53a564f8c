package com.talvavan.lingjidashi.base.lib.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;

/**
 * Base of the app's Application. Start-up runs in two stages: what may run before the user has
 * agreed to the privacy protocol (context, router, activity tracking, HTTP client), and what must wait for the
 * agreement (the app's SDKs). The launcher page calls initAfterAgreement once the user agrees, or
 * initWithoutAgreement when the user goes on in basic mode without agreeing; on later starts with
 * the agreement stored, onCreate runs the second stage itself.
 */
public abstract class BaseLingJiApplication extends Application {

    private boolean baseInitialized;
    private boolean agreementInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.init(this);
        ActivityProvider.getInstance();
        ARouter.init(this);
        ApiHost.install(this);
        if (AppLauncher.isProtocolAgreed()) {
            initAfterAgreement();
        }
    }

    /**
     * Basic mode: the user declined the protocol. Only work that needs no agreement runs.
     */
    public void initWithoutAgreement() {
        if (baseInitialized) {
            return;
        }
        baseInitialized = true;
        onInitWithoutAgreement();
    }

    /**
     * The user agreed (now or on an earlier start): the full start-up runs, once per process.
     */
    public void initAfterAgreement() {
        initWithoutAgreement();
        if (agreementInitialized) {
            return;
        }
        agreementInitialized = true;
        onInitAfterAgreement();
    }

    public boolean isAgreementInitialized() {
        return agreementInitialized;
    }

    /**
     * Work that may run without the user's agreement.
     */
    protected void onInitWithoutAgreement() {
    }

    /**
     * Work that needs the user's agreement (SDKs, push, statistics).
     */
    protected abstract void onInitAfterAgreement();
}
