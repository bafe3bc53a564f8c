/*
 * Shows the PK contribution list in a dialog-style activity. onBindView runs the base dialog setup
 * and then makes a tap on out_container finish the activity. initData puts a
 * PKContributeListFragment, built from the intent extras, into fl_container, skipping that when a
 * fragment tagged with its class name already exists.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.PKContributeListFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;

import oms.mmc.util.OnNoDoubleClickListener;

@Route(path = "/live/pk_contribute_list")
public class PKContributeListActivity extends BaseDialogActivity {

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pk_contribute_list;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        View outContainer = view.findViewById(R.id.out_container);
        outContainer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (findFragmentByTag(PKContributeListFragment.class.getName()) == null) {
            replaceFragment(R.id.fl_container, PKContributeListFragment.newInstance(getIntent().getExtras()));
        }
    }
}
