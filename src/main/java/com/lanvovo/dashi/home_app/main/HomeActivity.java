/*
 * Hosts the home screen: it loads one HomeFragment into the base container, records show and exit
 * statistics, and turns launch data into actions that are dispatched after a short delay.
 * handleIntent runs from afterViews and again from onNewIntent. It reads the action from intent
 * extras, or from the "action" and "actioncontent" query parameters of a URI, whose content is
 * Base64-decoded as UTF-8. openCallPage asks the call service for a stored bundle and routes to
 * the call page when there is one; it runs after the views are ready and again on each restart.
 * Back presses pop fragments while more than one is stacked; otherwise two presses within
 * EXIT_INTERVAL finish all activities.
 */
package com.lanvovo.dashi.home_app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.dialog.NoticeDialog;
import com.lanvovo.dashi.home.router.ActionRouter;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.call.CallService;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.Base64Utils;
import oms.mmc.version.update.UpdateChecker;
import oms.mmc.version.update.UpdateManager;

/**
 * 首页Activity
 */
@Route(path = "/home/home")
public class HomeActivity extends BaseLingJiActivity {

    /**
     * Milliseconds allowed between back presses for the second one to exit. For example, presses
     * at 10000 and 11500 differ by 1500, so the app exits; a third press at 14000 after a tip
     * differs by 2500 and only shows the tip again.
     */
    public final static int EXIT_INTERVAL = 2000;

    /**
     * Starts at zero, so the first back press is always far more than EXIT_INTERVAL after it and
     * shows the tip.
     */
    private long lastBackPressTime = 0;
    private long createTimeMillis;

    /**
     * Assigned only when onBindView creates the fragment; if one is already present this stays
     * null, and the forwarding in onNewIntent and onRestart is skipped.
     */
    private HomeFragment homeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {
        super.initData();
        HomeStatistics.recordHomeShow(getActivity());
    }

    @Override
    public void afterViews() {
        handleIntent(getIntent());
        // The update check runs only for signed-out users.
        if (!UserCenter.isLogin()) {
            checkAppUpdate();
        }

        bindDelayed(new Runnable() {
            @Override
            public void run() {
                openCallPage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 10010 is passed on to the update manager.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            UpdateManager.getInstance().onCallResult(getActivity());
        }
    }

    @Override
    public void onBindView(View view) {
        // The guard stops a second HomeFragment from being loaded over one already present; a new
        // fragment receives the launch intent's extras.
        if (findFragment(HomeFragment.class) == null) {
            homeFragment = HomeFragment.newInstance(getIntent().getExtras());
            loadRootFragment(R.id.base_container, homeFragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // Lifetime in milliseconds, for example created at 1000000 and destroyed at 1045000 gives
        // 45000.
        long endTimeMillis = System.currentTimeMillis();
        HomeStatistics.recordHomeExit(getActivity(), endTimeMillis - createTimeMillis);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New extras reach the fragment first, and then the action is handled the same way as on
        // first launch.
        Bundle bundle = intent.getExtras();
        if (null != homeFragment) {
            homeFragment.onNewBundle(bundle);
        }
        handleIntent(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the background may show the notice, retries any pending call page and
        // refreshes the recommendations.
        if (StorageHelper.needShowNotice()) {
            new NoticeDialog(getActivity(), (LifecycleOwner) getActivity()).show();
        }
        openCallPage();
        if (null!=homeFragment){
            homeFragment.refreshRecommend();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // More than one back-stack entry means a fragment sits above the root, so it is popped
        // instead of counting toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastBackPressTime > EXIT_INTERVAL) {
                lastBackPressTime = currentTimeMillis;
                ToastUtil.showShort(getActivity(), R.string.home_exit_tip);
            } else {
                ActivityStackManager.getInstance().finishAll();
            }
        }
    }

    private void checkAppUpdate() {
        UpdateChecker.getInstance().checkUpdate(
                getActivity(),
                UserCenter.getUpdateUrl(),
                false);
    }

    private void openCallPage() {
        CallService service = (CallService) RouterUtils.navigate("/calls/main");
        // A missing service or a null bundle means no call is waiting, so nothing happens.
        if (service != null) {
            Bundle bundle = service.getBundle();
            if (bundle != null) {
                service.routeCallPage(bundle);
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (null == intent) {
            return;
        }
        String action = intent.getStringExtra("key_action");
        String actionContent = intent.getStringExtra("key_content");
        // The "key_action" extra wins; the intent URI, then the saved scheme data, are consulted
        // only when it is empty, and the method returns when none yields an action.
        if (TextUtils.isEmpty(action)) {
            Uri uri = intent.getData();
            if (uri == null) {
                // The launcher saved the URI it was started with; the start chain reaches home
                // without it, so it is taken here once.
                String schemeData = AppLauncher.takeSchemeData();
                if (TextUtils.isEmpty(schemeData)) {
                    return;
                }
                uri = Uri.parse(schemeData);
            }
            action = uri.getQueryParameter("action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // If "actioncontent" is empty or fails to decode, actionContent keeps whatever the
            // "key_content" extra held.
            String queryContent = uri.getQueryParameter("actioncontent");
            try {
                if (!TextUtils.isEmpty(queryContent)) {
                    String trimmedContent = queryContent.trim();
                    actionContent = new String(Base64Utils.decode(trimmedContent), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Copied into effectively final locals so the lambda can capture them.
        String finalAction = action;
        String finalActionContent = actionContent;
        // The 380 ms wait is observed on the main thread and tied to this activity's lifecycle
        // through RxLifecycleUtil before the action is dispatched.
        RxUtil.delay(380, TimeUnit.MILLISECONDS)//延迟跳转其他界面
                .observeOn(RxSchedulerUtil.main())
                .as(RxLifecycleUtil.bindActivity(this))
                .subscribe(aLong -> {
                    if (!TextUtils.isEmpty(finalAction)) {
                        ActionRouter.dispatchAction(getActivity(), finalAction, finalActionContent);
                    }
                }, RxUtil.errorConsumer());

    }
}
