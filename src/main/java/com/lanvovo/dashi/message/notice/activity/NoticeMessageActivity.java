/*
 * Hosts the notice-message list screen at router path /message/notice by placing a
 * NoticeMessageFragment in a bare container layout; it loads no data itself.
 */
package com.lanvovo.dashi.message.notice.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.notice.fragment.NoticeMessageFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * desc ：通知消息列表
 */
@Route(path = "/message/notice")
public class NoticeMessageActivity extends BaseLingJiActivity {

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        NoticeMessageFragment fragment = findFragment(NoticeMessageFragment.class);
        // Adds the fragment only when none is found, so a recreated activity does not stack a
        // second copy.
        if (fragment == null) {
            loadRootFragment(R.id.base_container,
                    NoticeMessageFragment.newInstance());
        }
    }
}
