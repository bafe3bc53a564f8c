package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * The pai pan (1: ba zi, 2: zi wei) of the user on the seat: the title names the chart, the
 * content holds the asker's name, birth time and question. Every click inside it is reported.
 */
public class ChartDialog extends ConfirmDialog2 {

    /**
     * A click inside the chart.
     */
    public static class ClickEvent {
        private final int type;

        public ClickEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private int type;

    public ChartDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void bindData(int type, String title, RoomQuestionModel questionModel) {
        this.type = type;
        setTitleText(title);
        StringBuilder content = new StringBuilder();
        IMOutSitModel info = questionModel != null ? questionModel.getQuestionInfo() : null;
        if (info != null) {
            if (!TextUtils.isEmpty(info.getNickname())) {
                content.append(info.getNickname());
            }
            if (!TextUtils.isEmpty(info.getBirthdayTime())) {
                content.append('\n').append(info.getBirthdayTime());
            }
            if (!TextUtils.isEmpty(info.getQuestion())) {
                content.append('\n').append(info.getQuestion());
            }
        }
        setContentText(content.toString().trim());
        setButtonTexts(null, getContext().getString(R.string.base_my_know_the));
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        view.findViewById(com.talvavan.lingjidashi.base.R.id.cancel).setVisibility(View.GONE);
    }

    /**
     * Shows the chart; emits on each click of its button or content.
     */
    public Observable<ClickEvent> clickObservable() {
        return Observable.create(emitter -> {
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    emitter.onNext(new ClickEvent(type));
                }

                @Override
                public void onCancel() {
                }
            });
            setOnDismissListener(d -> emitter.onComplete());
            show();
        });
    }
}
