/*
 * Hosts TeacherAssistantFragment in the plain base_container layout and is reachable by the router
 * path declared on the class. It reads three string extras and passes them to the fragment's
 * factory.
 */
package com.lanvovo.dashi.answer.fastask;

import android.os.BaseBundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/answer/teacher_assistant")
public class TeacherAssistantActivity extends BaseLingJiActivity {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View parentView) {
        BaseBundle bundle = getIntent().getExtras();
        // With no extras there are no ids to build the fragment from, so the activity closes.
        if (bundle == null) {
            finish();
            return;
        }
        // The fragment is created only when findFragment reports none, so another call does not
        // stack a second copy.
        if (findFragment(TeacherAssistantFragment.class) == null) {
            // A missing key yields null, which is passed to the fragment unchanged.
            String questionId = bundle.getString("ext_data");
            String topicId = bundle.getString("ext_data_1");
            String preMessageId = bundle.getString("ext_data_2");
            replaceFragment(R.id.base_container,
                    TeacherAssistantFragment.newInstance(questionId, topicId, preMessageId));
        }
    }

}
