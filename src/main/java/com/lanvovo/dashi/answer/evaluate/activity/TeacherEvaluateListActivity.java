/*
 * Maps the route "/answer/teacher_evaluation" to a screen that fills a single container with a
 * TeacherEvaluateFragment for one teacher, whose uid is read from the "extra_teacher_uid" extra.
 */
package com.lanvovo.dashi.answer.evaluate.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.evaluate.fragment.TeacherEvaluateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/answer/teacher_evaluation")
public class TeacherEvaluateListActivity extends BaseLingJiActivity {


    /**
     * This field is not private, so the injector class in this package can assign it directly; it
     * stays null until that injection runs.
     */
    @Autowired(name = "extra_teacher_uid")
    String mTeacherUid;


    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }


    @Override
    public void onBindView(final View rootView) {

        TeacherEvaluateFragment createOrderFragment = findFragment(TeacherEvaluateFragment.class);
        if (createOrderFragment == null) {
            // The uid is passed as it stands, so a missing extra gives the fragment null; the
            // check above keeps an existing fragment from being duplicated.
            addFragment(R.id.base_container, TeacherEvaluateFragment.newInstance(mTeacherUid));
        }

    }

    @Override
    public void initData() {

    }

}
