package com.lanvovo.dashi.answer.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.dialog.model.FreeQuestionModel;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;

import java.util.List;

/**
 * Offers the user the question groups of a free chat (arguments: "data", the list of
 * FreeQuestionModel.QuestionTwoBean; "isOldPutOrder", a returning user with an earlier order): a
 * tapped question is sent in the room ("action_send_text") and the window closes; "leave" closes
 * the page.
 */
public class PrivateChatDialogFragment extends DialogFragment {

    public static PrivateChatDialogFragment newInstance(Bundle bundle) {
        PrivateChatDialogFragment fragment = new PrivateChatDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.answer_dialog_private_chat, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        List<FreeQuestionModel.QuestionTwoBean> groups = args == null ? null
                : (List<FreeQuestionModel.QuestionTwoBean>) args.getSerializable("data");
        boolean isOldPutOrder = args != null && args.getBoolean("isOldPutOrder", false);
        TextView titleView = view.findViewById(R.id.answer_private_chat_title);
        titleView.setText(isOldPutOrder ? R.string.answer_chatb_private_chat_old_title : R.string.answer_chatb_private_chat_title);
        LinearLayout groupsView = view.findViewById(R.id.answer_private_chat_groups);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        if (groups != null) {
            for (FreeQuestionModel.QuestionTwoBean group : groups) {
                TextView nameView = new TextView(getContext());
                nameView.setText(group.getName());
                nameView.setTextColor(0xFF999999);
                nameView.setPadding(0, padding, 0, padding);
                groupsView.addView(nameView);
                if (group.getList() == null) {
                    continue;
                }
                for (String question : group.getList()) {
                    TextView questionView = new TextView(getContext());
                    questionView.setText(question);
                    questionView.setTextColor(0xFF333333);
                    questionView.setPadding(padding, padding, padding, padding);
                    questionView.setOnClickListener(v -> {
                        RxBus.getDefault().post("action_send_text", question);
                        dismissAllowingStateLoss();
                    });
                    groupsView.addView(questionView);
                }
            }
        }
        view.findViewById(R.id.answer_private_chat_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }
}
