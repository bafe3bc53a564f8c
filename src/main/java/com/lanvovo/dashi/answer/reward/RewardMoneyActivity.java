package com.lanvovo.dashi.answer.reward;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 打赏老师页（extra_question_id：打赏的问题），承载 RewardMoneyFragment；打赏排行在其上打开。
 */
@Route(path = "/answer/reward/money")
public class RewardMoneyActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(RewardMoneyFragment.class) == null) {
            RewardMoneyFragment fragment = new RewardMoneyFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.base_container, fragment);
        }
    }
}
