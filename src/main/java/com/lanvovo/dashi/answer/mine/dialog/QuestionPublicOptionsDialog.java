package com.lanvovo.dashi.answer.mine.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Lets the user choose whether a question is public or private. The option with the given id is
 * shown as chosen; tapping an option closes the dialog; only a choice that differs from the current one is reported.
 */
public class QuestionPublicOptionsDialog extends AppCompatDialogFragment {

    public interface OnChoosePublicOptionCallback {
        void onChoose(QuestionPublicOptionModel optionModel, boolean isChoose);
    }

    private int selectedOptionId;
    private OnChoosePublicOptionCallback callback;
    private final List<QuestionPublicOptionModel> options = new ArrayList<>();
    private Disposable disposable;

    public void setOnChooseCallback(int selectedOptionId, OnChoosePublicOptionCallback callback) {
        this.selectedOptionId = selectedOptionId;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        disposable = new QuestionPublicDataSource().getPublicOptions().subscribe(list -> {
            options.clear();
            options.addAll(list);
        });
        String[] titles = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            QuestionPublicOptionModel option = options.get(i);
            option.setSelected(option.getOptionId() == selectedOptionId);
            titles[i] = option.getTitle() + "\n" + option.getDescription();
            if (option.isSelected()) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(titles, checked, (dialog, which) -> {
                    QuestionPublicOptionModel option = options.get(which);
                    // Choosing the option already in force changes nothing.
                    if (callback != null && option.getOptionId() != selectedOptionId) {
                        callback.onChoose(option, true);
                    }
                    dialog.dismiss();
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
