package com.lanvovo.dashi.topic.answer.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.richeditor.TalvavanRichEditorWebView;

/**
 * Writes an answer to a topic (extra_topic_id), or edits one again (topic_answer_is_edit_again,
 * extra_topic_answer_id, extra_topic_answer_content); extra_title is the topic's title.
 */
public class AnswerEditFragment extends BaseLingJiFragment {

    TalvavanRichEditorWebView editorLayout;
    AnswerEditViewModel viewModel;
    boolean isEditMode;
    String answerId;
    String topicId;
    private String title;
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.topic_answer_edit_fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        isEditMode = args.getBoolean("topic_answer_is_edit_again", false);
        answerId = args.getString("extra_topic_answer_id");
        topicId = args.getString("extra_topic_id");
        title = args.getString("extra_title");
        content = args.getString("extra_topic_answer_content");
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(title == null ? "" : title);
        topBar.getBackButton().setOnClickListener(v -> requireActivity().finish());
        topBar.addRightText(R.string.topic_answer_edit_commit, R.id.topic_answer_edit_commit)
                .setOnClickListener(v -> commit());
        editorLayout = view.findViewById(R.id.editor_web_view);
        editorLayout.getEditor().setPlaceholder(getString(R.string.topic_answer_edit_hint));
        if (isEditMode) {
            editorLayout.getEditor().setValue2(content);
        }
        viewModel = new ViewModelProvider(this).get(AnswerEditViewModel.class);
        viewModel.getResult().observe(getViewLifecycleOwner(), success -> {
            if (Boolean.TRUE.equals(success)) {
                ToastUtil.show(getActivity(), getString(R.string.topic_answer_edit_commit_success));
                requireActivity().finish();
            } else {
                ToastUtil.show(getActivity(), getString(R.string.topic_answer_edit_commit_fail));
            }
        });
    }

    /**
     * Sends the content once no picture is uploading (see AnswerEditCallback).
     */
    private void commit() {
        editorLayout.getEditor().checkUploading(new AnswerEditCallback(this));
    }

    @Override
    public void onDestroyView() {
        if (editorLayout != null) {
            editorLayout.getEditor().destroy();
        }
        super.onDestroyView();
    }
}
