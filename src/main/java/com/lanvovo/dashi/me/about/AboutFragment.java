/*
 * Shows an about screen. onBindView sets up the top bar and looks up every row view, and initData
 * fills the version line from the app name, channel and version name. Row clicks go through
 * onClick to the router-injected home and topic services. AppConfig flags choose the title, logo,
 * manage-rule text and which rows are visible. Five logo taps within one second open a dialog with
 * the device id, user id and push token. initData writes to versionText, so it needs onBindView to
 * have run first.
 */
package com.lanvovo.dashi.me.about;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import oms.mmc.tools.ChannelUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.DeviceInfoDialog;

import oms.mmc.util.DeviceUtils;
import oms.mmc.util.AppVersionUtil;

public class AboutFragment extends BaseLingJiFragment implements View.OnClickListener {
    /**
     * The hidden gesture fires when the oldest of the last CLICK_COUNT taps is at most
     * CLICK_WINDOW_MS older than now.
     */
    private static final long CLICK_WINDOW_MS = 1000;
    private static final int CLICK_COUNT = 5;

    @Autowired(name = "/topics/main")
    TopicService topicService;
    @Autowired(name = "/homes/main")
    HomeService homeService;

    private ImageView logoView;
    private TextView versionText;
    private View updateLayout;
    private TextView newVersionText;
    private View ruleLayout;
    private View managerLayout;
    private TextView manageRuleText;
    private View privateLayout;
    private View protoLayout;

    /**
     * Uptime in milliseconds of the last CLICK_COUNT logo taps, oldest at index 0. Slots still at
     * zero cannot pass the window check once uptime is past 1000 ms.
     */
    private long[] clickTimes = new long[CLICK_COUNT];

    /**
     * Besides the title and back button, this also calls initViews, so every view lookup in the
     * fragment runs from onBindView through here.
     */
    private void initTopBar(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(AppConfig.getInstance().isDashi() ? R.string.me_other_about_us : R.string.me_setting_about);

        // Back finishes the whole host activity rather than popping just this fragment.
        topBar.getBackView().setOnClickListener(this::closeActivity);
        initViews(view);
    }

    private void initViews(View rootView) {
        logoView = rootView.findViewById(R.id.logo);
        versionText = rootView.findViewById(R.id.version);
        updateLayout = rootView.findViewById(R.id.update_layout);
        newVersionText = rootView.findViewById(R.id.v_new);
        // The new-version badge starts hidden, and nothing in this class makes it visible again.
        newVersionText.setVisibility(View.GONE);
        ruleLayout = rootView.findViewById(R.id.rule_layout);
        managerLayout = rootView.findViewById(R.id.manager_layout);
        manageRuleText = rootView.findViewById(R.id.tv_manage_rule);

        privateLayout = rootView.findViewById(R.id.private_layout);
        protoLayout = rootView.findViewById(R.id.proto_layout);

        updateLayout.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        privateLayout.setOnClickListener(this);
        protoLayout.setOnClickListener(this);

        // Five quick taps on the logo show the device info dialog
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shift the window left by one, dropping the oldest tap, then store the current
                // tap last. For example, taps at t, t+200, t+400, t+600 and t+800 leave t at index
                // 0, and t >= t+800-1000 holds, so the dialog opens. If the fifth tap came at
                // t+1200 instead, t >= t+200 fails.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // uptimeMillis is read again here, a moment after the stored value, so the window
                // is measured from this second read.
                if (clickTimes[0] >= SystemClock.uptimeMillis() - CLICK_WINDOW_MS) {
                    // Clearing the history means a sixth quick tap cannot reopen the dialog; five
                    // fresh taps are needed.
                    clickTimes = new long[CLICK_COUNT];
                    DeviceInfoDialog deviceInfoDialog = new DeviceInfoDialog(getHostActivity(), getLifecycleOwner());
                    String phoneNumText = "设备号:" + DeviceUtils.getDeviceId(getHostActivity());
                    String userIdText = "用户id:" + UserCenter.getUserId();
                    String pushToken = "个推Token:" + AppConfig.getInstance().getDeviceToken();
                    SpannableBuilder content = new SpannableBuilder();
                    content.append(phoneNumText);
                    content.append("\n");
                    content.append(userIdText);
                    content.append("\n");
                    content.append(pushToken);
                    deviceInfoDialog.setContent(content);
                    deviceInfoDialog.show();
                }
            }
        });

        if (AppConfig.getInstance().isHideUpdate()) {
            updateLayout.setVisibility(View.GONE);
        }

        // The Baidu logo wins when both flags are set. Only the dashi branch also swaps the
        // manage-rule text; otherwise the layout's own logo and text stay.
        if (AppConfig.getInstance().isBaidu()) {
            logoView.setImageResource(R.drawable.base_common_logo_baidu);
        } else if (AppConfig.getInstance().isDashi()) {
            logoView.setImageResource(R.drawable.base_dashi_huawei_icon);
            manageRuleText.setText(getString(R.string.me_about_dashi_manage_rule));
        }

        // The rule and manager rows are always hidden or shown together.
        if (AppConfig.getInstance().isHideManager()) {
            ruleLayout.setVisibility(View.GONE);
            managerLayout.setVisibility(View.GONE);
        } else {
            ruleLayout.setVisibility(View.VISIBLE);
            managerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void closeActivity(View v) {
        // The host activity may already be gone, so finish() is only called when it exists.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_about;
    }

    @Override
    public void initData() {
        // The version line is the app name (left out for dashi builds), the channel, two spaces,
        // "V" and the version name. For example, name "App", channel "c1" and version "1.2" give
        // "Appc1  V1.2", while a dashi build shows "c1  V1.2".
        String version = AppVersionUtil.getVersionName(getHostActivity());
        //获取渠道号
        String channel = ChannelUtil.getChannel(getHostActivity());
        StringBuilder stringBuilder = new StringBuilder();
        if (!AppConfig.getInstance().isDashi()) {
            stringBuilder.append(getString(R.string.app_name));
        }
        stringBuilder.append(channel)
                .append("  ")
                .append("V")
                .append(version);
        versionText.setText(stringBuilder);
    }

    @Override
    public void onBindView(View rootView) {
        initTopBar(rootView);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in initViews. Each action is
        // silently skipped when its service was not injected.
        if (v == updateLayout) {
            if (homeService != null) {
                homeService.checkAppUpdate(getHostActivity(), getLifecycleOwner());
            }
        } else if (v == ruleLayout) {
            if (homeService != null) {
                homeService.routerUrl(AppConfig.getInstance().getRuleUrl());
            }
        } else if (v == managerLayout) {
            if (topicService != null) {
                topicService.showRuleDialog(getHostActivity(), getLifecycleOwner(), false);
            }
        } else if (v == protoLayout) {
            if (homeService != null) {
                homeService.routerUrl(AppConfig.getInstance().getUserAgreementUrl());
            }
        } else if (v == privateLayout) {
            if (homeService != null) {
                homeService.routerUrl(AppConfig.getInstance().getPrivacyPolicyUrl());
            }
        }
    }
}
