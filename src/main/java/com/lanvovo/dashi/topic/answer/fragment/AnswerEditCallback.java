/*
 * Upload-state callback for the answer editor. If uploads are still running it shows a toast and
 * stops. Otherwise it reads the editor's HTML, rejects empty content, and then either updates an
 * existing answer or publishes a new one. It reads the fragment's editorLayout, isEditMode,
 * viewModel, answerId and topicId fields directly, so those must be set before this fires.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import android.text.TextUtils;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.upload.UploadStateCallback;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.richeditor.RichEditor;

class AnswerEditCallback extends UploadStateCallback {
    final AnswerEditFragment fragment;

    AnswerEditCallback(AnswerEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onUploadState(boolean isUploading) {
        if (isUploading) {
            ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.topic_comment_edit_is_uploading_tip));
            return;
        }
        fragment.editorLayout.getEditor().getHtml(new RichEditor.HtmlCallback() {
            @Override
            public void onHtml(String s) {
                // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the view
                // model.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.topic_comment_edit_commit_empty_tip));
                    return;
                }
                // Editing updates the existing answer, otherwise a new one is published
                if (fragment.isEditMode) {
                    fragment.viewModel.updateAnswer("AnswerEditFragment", fragment.answerId, s);
                } else {
                    // A new answer needs a second asynchronous read: the editor's text is fetched
                    // and passed alongside the HTML, so publishing happens only after both
                    // callbacks return.
                    fragment.editorLayout.getEditor().getText(0, s1 -> fragment.viewModel.publishAnswer("AnswerEditFragment", fragment.topicId, s, s1));
                }
            }
        });
    }
}
