/*
 * Hosts the call screen: on first bind it places one CallFragment in the base container with the
 * launch extras as its arguments. Later intents that carry extras go to the same fragment through
 * initCall. Activity creation and the first resume after each stop are reported to EventTracker,
 * and the tracker is unregistered on destroy.
 */
package com.lanvovo.dashi.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.livestream.EventTracker;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.PermissionUtils;
import com.talvavan.lingjidashi.base.lib.view.LoadingHelper;

@Route(path = "/call/call")
public class CallActivity extends BaseLingJiActivity {

    /**
     * Set on the first onResume and cleared in onStop, so CALL_RESUME is registered once per
     * visible period; an onPause/onResume pair without a stop does not register it again.
     */
    boolean resumeHandled;

    @Override
    public int getLayoutId() {
        return R.layout.call_container;
    }

    @Override
    public void initData() {
        PermissionUtils.requestPermission(getApplicationContext(), 10010);
        ((CallService) RouterUtils.navigate("/calls/main")).setBundle(null);
    }

    @Override
    public void initView() {
        super.initView();
        LoadingHelper.initLoading();
    }

    @Override
    public void onBindView(View view) {
        StatusBarUtil.setup(getActivity());
        // A fragment is added only when none is found under its class-name tag, so a recreated
        // activity keeps the restored fragment instead of stacking a second one.
        Fragment fragmentByTag = findFragment(CallFragment.class.getName());
        if (null == fragmentByTag) {
            loadRootFragment(R.id.base_container, CallFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.instance().register(EventTracker.CALL_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventTracker.instance().unregister();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents with no extras are ignored; otherwise the existing fragment re-runs initCall
        // with the new extras.
        if (null != intent && null != intent.getExtras()) {
            passBundleToFragment(intent.getExtras());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!resumeHandled) {
            resumeHandled = true;
            EventTracker.instance().register(EventTracker.CALL_RESUME);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumeHandled = false;
    }

    private void passBundleToFragment(Bundle bundle) {
        Fragment fragment = findFragment(CallFragment.class.getName());
        // If no CallFragment has been attached yet, the bundle is dropped.
        if (null != fragment) {
            ((CallFragment) fragment).initCall(bundle);
        }
    }

}
