/*
 * A lazy view-pager page that only inflates an empty layout, with no views bound and nothing
 * loaded.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;

public class MineAskFastTestFragment extends BaseVpLazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_mine_empty_fragment;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onBindView(View view) {

    }
}
