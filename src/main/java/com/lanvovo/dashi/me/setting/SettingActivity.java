package com.lanvovo.dashi.me.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.about.AboutFragment;
import com.lanvovo.dashi.me.notify.NotifySettingFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 设置：通知开关与关于两个入口；每个入口在本页的新实例中打开，返回即回到入口列表。
 */
@Route(path = "/mine/setting")
public class SettingActivity extends BaseLingJiActivity {

    public static final String EXTRA_PAGE = "page";
    public static final String PAGE_NOTIFY = "notify";
    public static final String PAGE_ABOUT = "about";

    @Override
    public int getLayoutId() {
        return R.layout.me_setting;
    }

    @Override
    public void onBindView(View rootView) {
        String page = getIntent().getStringExtra(EXTRA_PAGE);
        TopBar topBar = findViewById(R.id.top_bar);
        View menu = findViewById(R.id.setting_menu);
        if (PAGE_ABOUT.equals(page)) {
            // 关于页自带标题栏
            topBar.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
            if (findFragment(AboutFragment.class) == null) {
                addFragment(R.id.base_container, AboutFragment.newInstance());
            }
        } else if (PAGE_NOTIFY.equals(page)) {
            topBar.setTitle(R.string.me_setting_notify);
            menu.setVisibility(View.GONE);
            if (findFragment(NotifySettingFragment.class) == null) {
                addFragment(R.id.base_container, NotifySettingFragment.newInstance());
            }
        } else {
            topBar.setTitle(R.string.me_setting_title);
            findViewById(R.id.setting_notify).setOnClickListener(v -> open(PAGE_NOTIFY));
            findViewById(R.id.setting_about).setOnClickListener(v -> open(PAGE_ABOUT));
        }
    }

    private void open(String page) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_PAGE, page);
        Router.navigate("/mine/setting", extras);
    }
}
