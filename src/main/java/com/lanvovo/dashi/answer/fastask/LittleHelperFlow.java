/*
 * Advances a fast-ask helper conversation through numbered steps, with its state held as a
 * LittleHelperModel. A caller sets the starting model with setCurrentModel, which every step
 * method needs because each one dereferences currentModel. Each to-step method clones the current
 * model, marks the clone with its step number and adds that step's tip content. It then makes the
 * clone current and returns it. getNextModel picks which of these methods to call from the current
 * step number, and the static fillBaziList shapes the bazi entry list and its add button for
 * toBaziStep.
 */
package com.lanvovo.dashi.answer.fastask;

import android.content.Context;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * describe：小助理流程工具
 * </p>
 */

public class LittleHelperFlow {
    private LittleHelperModel currentModel;

    /**
     * 最后一步
     */
    public LittleHelperModel toLastStep() {
        // No tip content is added for the last step, so the clone keeps whatever tips earlier
        // steps set.
        LittleHelperModel littleHelperModel = currentModel.clone();
        littleHelperModel.setReceiverStep(StepEnum.STEP_LAST.getStep());
        currentModel = littleHelperModel;
        return littleHelperModel;
    }

    /**
     * 第四步-选择性别
     */
    public LittleHelperModel toGenderStep() {
        LittleHelperModel littleHelperModel = currentModel.clone();
        LittleHelperModel.GenderTipModel genderTipModel = new LittleHelperModel.GenderTipModel();
        Context context = ContextProvider.getInstance().getContext();
        // Strings come from the context held by ContextProvider rather than from a fragment or
        // activity.
        genderTipModel.setContent(context.getString(R.string.answer_fast_ask_boy_or_girl));
        List<LittleHelperModel.GenderModel> items = new ArrayList<>();
        // Two gender choices are offered, male first and then female.
        items.add(new LittleHelperModel.GenderModel(context.getString(R.string.answer_user_sex_male)));
        items.add(new LittleHelperModel.GenderModel(context.getString(R.string.answer_user_sex_female)));
        genderTipModel.setGenders(items);
        littleHelperModel.setGenderModelTip(genderTipModel);
        littleHelperModel.setReceiverStep(StepEnum.STEP_GENDER.getStep());
        currentModel = littleHelperModel;
        return littleHelperModel;
    }

    /**
     * 第二步-描述问题
     *
     * @return 第二步承载的model
     */
    public LittleHelperModel toDescQuestionStep() {
        LittleHelperModel littleHelperModel = currentModel.clone();
        littleHelperModel.setReceiverStep(StepEnum.STEP_DESC_QUESTION.getStep());
        currentModel = littleHelperModel;
        return littleHelperModel;
    }

    /**
     * The model of the step after the current one: describe the question, then the bazi, then
     * the gender, then the last step.
     */
    public LittleHelperModel getNextModel() {
        // Steps 0, 1 and 2 move forward by one step; any other value, including 3, 4 or an unknown
        // number, goes to the last step.
        int step = currentModel.getReceiverStep();
        if (step == StepEnum.STEP_FIRST.getStep()) {
            return toDescQuestionStep();
        } else if (step == StepEnum.STEP_DESC_QUESTION.getStep()) {
            return toBaziStep();
        } else if (step == StepEnum.STEP_BAZI.getStep()) {
            return toGenderStep();
        }
        return toLastStep();
    }

    public LittleHelperModel getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(LittleHelperModel currentModel) {
        this.currentModel = currentModel;
    }

    /**
     * 获取第三步承载的model
     *
     * @return 第三步承载的model
     */
    public LittleHelperModel toBaziStep() {
        LittleHelperModel littleHelperModel = currentModel.clone();
        LittleHelperModel.BaziTipModel baziTipModel = new LittleHelperModel.BaziTipModel();
        Context context = ContextProvider.getInstance().getContext();
        baziTipModel.setContent(context.getString(R.string.answer_fast_ask_tell_me_your_bazi));
        List<LittleHelperModel.BaziInfoModel> userMess = littleHelperModel.getUserMess();
        // A model without bazi entries starts from a fresh list, and fillBaziList then adds a
        // placeholder entry to it.
        if (userMess == null) {
            userMess = new ArrayList<>();
        }
        fillBaziList(userMess);
        littleHelperModel.setUserMess(userMess);
        littleHelperModel.setBaziTipModel(baziTipModel);
        littleHelperModel.setReceiverStep(StepEnum.STEP_BAZI.getStep());
        currentModel = littleHelperModel;
        return littleHelperModel;
    }

    /**
     * 对八字数据进行处理
     *
     * @param bazis  八字数据
     */
    public static void fillBaziList(List<LittleHelperModel.BaziInfoModel> bazis) {
        Context context = ContextProvider.getInstance().getContext();
        // An empty list gets one placeholder entry that is clickable, unchecked and enabled for
        // adding, and shows the add-bazi label.
        if (StringUtils.isEmpty(bazis)) {
            //当前八字数据为空,加一条占位的空八字数据
            LittleHelperModel.BaziInfoModel baziInfoModel = new LittleHelperModel.BaziInfoModel();
            baziInfoModel.setNeedAdd(true);
            baziInfoModel.setEmptyHolder(true);
            baziInfoModel.setCanClick(true);
            baziInfoModel.setChecked(false);
            baziInfoModel.setAddEnable(true);
            baziInfoModel.setAdd(context.getString(R.string.answer_fast_ask_add_bazi));
            bazis.add(baziInfoModel);
        } else {
            //有数据,需要判断是否需要显示添加八字按钮
            //遍历判断数据中是否有添加八字的Item数据(EmptyHolder),有的话先剔除
            for (int i = bazis.size() - 1; i >= 0; i--) {
                // Entries are removed from the end so that removing one does not skip the next.
                if (bazis.get(i).isEmptyHolder()) {
                    bazis.remove(i);
                }
            }
            int originSize = bazis.size();
            if (originSize == 0) {
                // If the list held only placeholders it is now empty, so this call takes the empty
                // branch, adds one fresh placeholder and stops after a single level.
                fillBaziList(bazis);
                return;
            }
            //然后再遍历,判断哪条数据是需要添加添加按钮的
            for (int i = 0; i < bazis.size(); i++) {
                //有添加按钮只能依据原来的Item数据,得按原始的数据来判断
                boolean needAdd = i == originSize - 1;
                // Only the last real entry carries the add button: with three entries, index 2
                // gets needAdd true and indices 0 and 1 get false.
                LittleHelperModel.BaziInfoModel baziInfoModel = bazis.get(i);
                // addEnable is true only while there are fewer than six real entries, so five
                // entries still allow adding and six turn it off on every entry.
                baziInfoModel.setNeedAdd(needAdd);
                //依据原始数据的数量判断是否还能添加
                baziInfoModel.setAddEnable(originSize < 6);
                // Filled entries use the short add label rather than the add-bazi label shown by
                // the placeholder.
                baziInfoModel.setAdd(context.getString(R.string.answer_fast_ask_add));
            }
        }
    }
}
