/*
 * Screen routed at /comment/teacher_evaluation that lists a teacher's evaluations. ARouter fills
 * teacherUid, onBindView wires the top bar, and initFragment hosts a TeacherEvaluateFragment for
 * that uid in base_container. showEvaluateCount can then replace the title with a count.
 */
package com.lanvovo.dashi.comment.tconsult.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.answer.evaluate.fragment.TeacherEvaluateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/comment/teacher_evaluation")
public class TeacherEvaluateListActivity extends BaseLingJiActivity {

    @Autowired(name = "extra_teacher_uid")
    String teacherUid;
    private TopBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    /**
     * Relies on topBar, which is set in onBindView, so a call before binding throws
     * NullPointerException. The count fills the format argument of comment_ask_evaluate_count, so
     * a count of 12 shows that string formatted with 12.
     */
    public void showEvaluateCount(int count) {
        topBar.setTitle(getString(R.string.comment_ask_evaluate_count, count));
    }

    @Override
    public void onBindView(View savedInstanceState) {

        topBar = savedInstanceState.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.comment_ask_evaluate);
        // The back arrow closes the activity, and does nothing when getActivity returns null.
        topBar.getLeftView().setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void initFragment() {
        // A new fragment is loaded only when findFragment returns null, so an existing instance is
        // not added twice.
        TeacherEvaluateFragment evaluateFragment = findFragment(TeacherEvaluateFragment.class);
        if (evaluateFragment == null) {
            loadRootFragment(R.id.base_container, TeacherEvaluateFragment.newInstance(teacherUid));
        }
    }
}
