/*
 * Hosts the server-message list as a single fragment inside a generic container layout, opened
 * through the router path /message/server.
 */
package com.lanvovo.dashi.message.service.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.service.fragment.ServerMessageFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/message/server")
public class ServerMessageActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // Adding only when no fragment of this class is found keeps one that is already present,
        // such as one restored by the fragment manager, from being duplicated.
        if (findFragmentByClass(ServerMessageFragment.class) == null) {
            addFragment(R.id.base_container, ServerMessageFragment.newInstance());
        }
    }

    public void onRetry() {
        // no op
    }
}
