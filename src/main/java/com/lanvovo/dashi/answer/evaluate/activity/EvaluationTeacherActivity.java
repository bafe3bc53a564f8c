/*
 * Maps the route "/answer/evaluation_teacher" to a screen that inflates a single container layout
 * and places an EvaluationConsultServerFragment in it, built from the launching intent's extras.
 */
package com.lanvovo.dashi.answer.evaluate.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.evaluate.fragment.EvaluationConsultServerFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 解答评价-教师活动
 */
@Route(path = "/answer/evaluation_teacher")
public class EvaluationTeacherActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(final View rootView) {
        // A fragment is added only when findFragment returns none of this class, so a repeat bind
        // with one already present adds nothing.
        EvaluationConsultServerFragment consultTeacherFragment = findFragment(EvaluationConsultServerFragment.class);
        if (consultTeacherFragment == null) {
            // The extras Bundle is passed whole, and getExtras returns null when the intent
            // carries none.
            Bundle bundle = getIntent().getExtras();
            addFragment(R.id.base_container, EvaluationConsultServerFragment.newInstance(bundle));
        }
    }

    @Override
    public void initData() {

    }
}
