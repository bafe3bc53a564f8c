/*
 * Binds a single prompt row whose text and tap action depend on the question type. With NORMAL it
 * shows the reserve tip and opens the teacher's service page. With any other type it shows the
 * press-question tip and opens the user centre. Both pages are keyed by the model's tid, and taps
 * on FLASH_TEST and NORMAL rows are also reported before the page opens.
 */
package com.lanvovo.dashi.answer.quesdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.AnswerNavigator;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.quesdetail.model.SubPressModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;

import oms.mmc.util.ViewUtils;

/**
 * <p>Description  : SubPressItemBinder.</p>
 */

public class SubPressItemBinder extends BaseItemBinder<SubPressModel, SubPressItemBinder.SubPressHolder> {
    static class SubPressHolder extends RViewHolder {
        /**
         * Field initialisers run after super(convertView) returns, so this lookup sees the row
         * view just as an assignment in the constructor body would.
         */
        private TextView tip = findView(R.id.tip);

        SubPressHolder(View convertView) {
            super(convertView);
        }
    }

    private QuestionTypeEnum questionType;
    private UCenterService uCenterService;

    public SubPressItemBinder(QuestionTypeEnum questionType) {
        this.questionType = questionType;
        // Resolved once and possibly null, so every use in the click handler is checked first.
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }

    @NonNull
    @Override
    protected SubPressHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.answer_quesdetail_subpress_item, parent, false);
        return new SubPressHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubPressHolder holder, @NonNull SubPressModel model) {
        // For example, NORMAL selects answer_ask_reserve_tip, while FLASH_TEST or any other type
        // selects answer_ask_press_question_tip.
        String tip = questionType == QuestionTypeEnum.NORMAL ?
                holder.getString(R.string.answer_ask_reserve_tip) : holder.getString(R.string.answer_ask_press_question_tip);
        ViewUtils.setText(holder.tip, tip);
        // A new listener replaces any from a recycled row, so the captured model's tid always
        // matches the row's current data.
        holder.tip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reporting the tap and opening a page are independent steps. A type other than
                // FLASH_TEST or NORMAL reports no tap but still opens the user centre.
                if (questionType == QuestionTypeEnum.FLASH_TEST) {
                    AnswerNavigator.trackAskAgainFlashTest(holder.getContext(), model.getTid());
                } else if(questionType == QuestionTypeEnum.NORMAL){
                    AnswerNavigator.trackAskAgainNormalQuestion(holder.getContext(), model.getTid());
                }
                // NORMAL goes to the teacher service page with a null second argument. If the
                // service lookup failed, the tap only sends its report.
                if (questionType == QuestionTypeEnum.NORMAL) {
                    if (uCenterService != null) {
                        uCenterService.goTeaService(model.getTid(), null);
                    }
                } else {
                    if (uCenterService != null) {
                        uCenterService.goUCenter(model.getTid());
                    }
                }
            }
        });
    }
}
