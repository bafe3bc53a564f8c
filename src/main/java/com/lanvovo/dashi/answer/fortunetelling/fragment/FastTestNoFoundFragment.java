package com.lanvovo.dashi.answer.fortunetelling.fragment;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * 快速测试不存在时的占位页面
 */
public class FastTestNoFoundFragment extends BaseLingJiFragment {

    @Override
    public int getLayoutId() {
        return R.layout.base_no_found_placeholder;
    }
}
