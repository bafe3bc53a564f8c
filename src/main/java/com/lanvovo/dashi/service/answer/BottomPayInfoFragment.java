/*
 * Bottom panel fragment that shows a teacher avatar and two payment tip texts, and forwards taps
 * on the avatar and on the ask-now view to optional callbacks. The host passes the amounts through
 * setPayInfo, which stores them, derives the amount still to pay and calls refresh. onBindView
 * finds the views and also calls refresh, which redraws everything from the stored fields. Until
 * setPayInfo runs, all amounts show "0" and the avatar URL is null.
 */
package com.lanvovo.dashi.service.answer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

import mmc.image.MMCImageLoader;

public class BottomPayInfoFragment extends BaseLingJiFragment {

    /**
     * Amounts are kept as strings because they feed string resources directly; the "0" defaults
     * are what the first bind shows.
     */
    private String needPayMoney = "0";
    private String paidMoney = "0";
    private String price = "0";
    private String avatarUrl;

    private ImageView teacherAvatarView;
    private TextView payMoneyTipView;
    private TextView payInfoTipView;
    private TextView askQuestionNowView;

    private OnClickAskQuestionNowCallback askQuestionNowCallback;
    private OnClickFreeConsultCallback freeConsultCallback;


    public static BottomPayInfoFragment newInstance() {
        return new BottomPayInfoFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_test_bottom_pay_info_fragment;
    }

    @Override
    public void initData() {
        //no op
    }

    @Override
    public void onBindView(View root) {
        initViews(root);
        // On the first bind this shows the default amounts unless setPayInfo has already stored
        // real ones.
        refresh();
    }


    private void initViews(View root) {
        teacherAvatarView = root.findViewById(R.id.teacher_avatar);
        payMoneyTipView = root.findViewById(R.id.need_pay_money_tip);
        payInfoTipView = root.findViewById(R.id.need_pay_info_tip);
        askQuestionNowView = root.findViewById(R.id.ask_question_now);
    }


    private void refresh() {
        fillViews();
    }


    /**
     * Needs the views found by initViews and an attached fragment, since getContext supplies the
     * resources and getActivity the image loader's context.
     */
    private void fillViews() {
        Context context = this.getContext();
        // 设置头像
        MMCImageLoader.getInstance()
                .loadRoundImage(getActivity(), avatarUrl, teacherAvatarView, R.drawable.base_avatar_round);
        // needPayMoney holds the text of a double subtraction, so it reads like "20.0" rather than
        // "20".
        String payTipMessage = context.getResources().getString(R.string.answer_ask_fast_test_ask_need_pay_money_tip, String.valueOf(needPayMoney));
        payMoneyTipView.setText(payTipMessage);
        String payInfoTipMessage = context.getResources().getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip, paidMoney, price);
        payInfoTipView.setText(payInfoTipMessage);

        // Every refresh installs new listeners that replace the old ones, and the callback fields
        // are read at click time, so a callback set after binding still works.
        teacherAvatarView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View view) {
                if (null != freeConsultCallback) {
                    freeConsultCallback.onFreeConsultClick();
                }
            }
        });

        askQuestionNowView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View view) {
                if (null != askQuestionNowCallback) {
                    askQuestionNowCallback.onAskQuestionNowClick();
                }
            }
        });

    }


    public void setPayInfo(String avatarUrl, String paidMoney, String price) {
        this.avatarUrl = avatarUrl;
        this.paidMoney = paidMoney;
        this.price = price;

        // The amount is paidMoney minus price parsed as doubles, for example "30" and "10" give
        // 30.0 - 10.0 = 20.0, stored as "20.0"; a null or non-numeric argument throws before
        // refresh runs.
        this.needPayMoney = String.valueOf(Double.valueOf(paidMoney) - Double.valueOf(price));
        refresh();
    }


    /**
     * May be left null; the click handler checks for null before calling it.
     */
    public void setAskQuestionNowCallback(OnClickAskQuestionNowCallback askQuestionNowCallback) {
        this.askQuestionNowCallback = askQuestionNowCallback;
    }


    /**
     * May be left null; taps on the avatar are ignored until one is set.
     */
    public void setFreeConsultCallback(OnClickFreeConsultCallback freeConsultCallback) {
        this.freeConsultCallback = freeConsultCallback;
    }

    public interface OnClickAskQuestionNowCallback {
        void onAskQuestionNowClick();
    }

    public interface OnClickFreeConsultCallback {
        void onFreeConsultClick();
    }
}
