/*
 * Fills the info area of a payment screen from a PayParams, picking one branch by the numeric type
 * the params carry. bind sends each type to a private binder. Each binder looks up its views by id
 * on the held activity and returns early when its model is null. Price, discount, prize, tag and
 * progress formatting go to ServiceCardBinder. Only the live server card branch starts a
 * five-minute countdown, and its end is reported through the CountdownCallback stored by
 * setListener.
 */
package com.lanvovo.dashi.pay.internal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.ServerItemProgressView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import com.lanvovo.dashi.consultservice.ServiceCardBinder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader;

/**
 * 支付 info 内容的绑定
 */
public class PayInfoBinder {
    /**
     * Every view lookup and string resource goes through this activity, so its content view must
     * already hold these ids before bind runs.
     */
    private FragmentActivity activity;

    /**
     * May stay null; the countdown checks it only when it reaches zero, so a listener set at any
     * point before then is still notified.
     */
    private CountdownCallback listener;

    /**
     * 回调
     */
    public interface CountdownCallback {
        /**
         * 倒数结束
         */
        void onCountdownFinish();
    }

    public PayInfoBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListener(CountdownCallback listener) {
        this.listener = listener;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Formats a string resource with arguments; the live card branch uses it to put the formatted
     * discount into the pay_discount text.
     */
    public final String getString2(@StringRes int stringId, Object... formatArgs) {
        return getActivity().getString(stringId, formatArgs);
    }

    /**
     * Type 3 splits on lid, types 1, 2 and 7 all show a question, type 6 a reward gift, and type 5
     * does nothing; any other type also leaves every view untouched.
     */
    public void bind(PayParams params) {
        if (params.getType() == 3) {
            // TextUtils.isEmpty treats null and "" alike, so a card with no lid is shown as a
            // recommendation and gets no countdown.
            if (TextUtils.isEmpty(params.getLid())) {
                bindRecommendCard(params);
            } else {
                bindLiveServerCard(params);
            }
        } else if (params.getType() == 2 || params.getType() == 1) {
            bindQuestion(params);
        } else if (params.getType() == 6) {
            bindRewardGift(params);
        } else if (params.getType() == 5) {
            bindEmpty(params);
        } else if (params.getType() == 7) {
            bindQuestion(params);
        }
    }

    private void bindEmpty(PayParams params) {
        // do nothing
    }

    /**
     * 推荐老师卡片展示
     *
     * @param params
     */
    private void bindRecommendCard(PayParams params) {
        IMServerCardModel serverCardModel = params.getServerCardParams();
        if (null == serverCardModel) {
            return;
        }
        // desc_layout is made visible only here and in bindQuestion; the live card and gift
        // branches leave it as the layout defines it.
        getActivity().findViewById(R.id.desc_layout).setVisibility(View.VISIBLE);
        TextView payTitle = getActivity().findViewById(R.id.pay_title);
        TextView serverTitle = getActivity().findViewById(R.id.server_title);
        TextView serverDesc = getActivity().findViewById(R.id.server_text);
        TextView discountTv = getActivity().findViewById(R.id.server_discount);
        TextView prizeTv = getActivity().findViewById(R.id.server_prize);
        TextView priceTv = getActivity().findViewById(R.id.server_price);
        TextView originPriceTv = getActivity().findViewById(R.id.server_price_origin);

        // Unlike the question branch, the pay title here is a fixed resource string rather than
        // text from the model.
        payTitle.setText(R.string.pay_tea_recommend);
        serverTitle.setText(serverCardModel.getName());
        serverDesc.setText(serverCardModel.getIntro());

        // Both the current price and the original price views are passed, so ServiceCardBinder
        // decides how the pair is shown for this card.
        ServiceCardBinder.bindPrice(
                getActivity(),
                serverCardModel,
                priceTv,
                originPriceTv);

        ServiceCardBinder.bindDiscount(
                getActivity(),
                serverCardModel,
                discountTv);

        ServiceCardBinder.bindPrize(
                getActivity(),
                serverCardModel,
                prizeTv);
    }

    /**
     * 问题展示
     *
     * @param params
     */
    private void bindQuestion(PayParams params) {
        QuestionParams questionParams = params.getQuestionParams();
        if (null == questionParams) {
            return;
        }

        getActivity().findViewById(R.id.desc_layout).setVisibility(View.VISIBLE);
        TextView payTitle = getActivity().findViewById(R.id.pay_title);
        TextView serverTitle = getActivity().findViewById(R.id.server_title);
        TextView serverDesc = getActivity().findViewById(R.id.server_text);
        TextView priceTv = getActivity().findViewById(R.id.server_price);

        String topTitle = questionParams.getTopTitle();
        // When topTitle is null or empty, the question title fills both payTitle and serverTitle,
        // so the same text appears twice.
        payTitle.setText(TextUtils.isEmpty(topTitle) ? questionParams.getTitle() : topTitle);
        serverTitle.setText(questionParams.getTitle());
        serverDesc.setText(questionParams.getContent());
        // Questions pass only a price value and one view, so no original price, discount or prize
        // is shown for types 1, 2 and 7.
        ServiceCardBinder.bindPrice(
                getActivity(),
                questionParams.getPrice(),
                priceTv);
    }

    /**
     * 直播卡片购买
     *
     * @param params
     */
    private void bindLiveServerCard(PayParams params) {
        // All views are looked up before the model null check, so a null card returns with nothing
        // changed, and no countdown starts.
        TextView serverTitle = getActivity().findViewById(R.id.server_title);
        TextView serverText = getActivity().findViewById(R.id.server_text);

        TextView discountView = getActivity().findViewById(R.id.pay_discount);
        TextView prizeTv = getActivity().findViewById(R.id.server_prize);

        TagFlowLayout tagFlowLayout = getActivity().findViewById(R.id.tag_layout);
        TextView originPrice = getActivity().findViewById(R.id.server_price_origin);
        TextView tvPrice = getActivity().findViewById(R.id.server_price);
        ServerItemProgressView progressView = getActivity().findViewById(R.id.server_progress_view);
        TextView tvBuyCount = getActivity().findViewById(R.id.server_buy_cout);
        TextView tvExtra = getActivity().findViewById(R.id.server_extra);
        TextView tvTime = getActivity().findViewById(R.id.pay_left_time);

        IMServerCardModel serverCardModel = params.getServerCardParams();
        if (null == serverCardModel) {
            return;
        }
        serverTitle.setText(serverCardModel.getName());
        String intro = serverCardModel.getIntro();
        // Only a non-empty intro is trimmed; a null intro is passed to setText as it is.
        serverText.setText(!TextUtils.isEmpty(intro) ? intro.trim() : intro);

        //标签
        ServiceCardBinder.bindTags(
                getActivity(),
                tagFlowLayout,
                serverCardModel.getTags());

        // 折扣
        if (serverCardModel.isDiscount()) {
            // A discounted card shows pay_discount filled with the value from
            // NumberUtils.formatDiscount; any other card shows the fixed pay_discount2 text.
            discountView.setText(getString2(R.string.pay_discount,
                    NumberUtils.formatDiscount(serverCardModel.getDiscount())));
        } else {
            discountView.setText(getString2(R.string.pay_discount2));
        }

        // 让利
        ServiceCardBinder.bindPrize(
                getActivity(),
                serverCardModel,
                prizeTv);

        // 价格
        ServiceCardBinder.bindPrice(
                getActivity(),
                serverCardModel,
                tvPrice,
                originPrice);

        // 进度
        ServiceCardBinder.bindProgress(
                getActivity(),
                serverCardModel,
                progressView,
                tvBuyCount,
                tvExtra);

        // 倒数时间
        startCountdown(tvTime);
    }

    /**
     * 直播-打赏礼物购买
     *
     * @param params
     */
    private void bindRewardGift(PayParams params) {
        IMUserRewardCoinModel rewardCoinModel = params.getRewardParams();
        if (null == rewardCoinModel) {
            return;
        }
        // The gift branch uses its own gift_layout and view ids, separate from the card and
        // question views.
        getActivity().findViewById(R.id.gift_layout).setVisibility(View.VISIBLE);
        ImageView giftIcon = getActivity().findViewById(R.id.reward_gift_icon);
        TextView giftName = getActivity().findViewById(R.id.reward_gift_name);
        TextView giftPrice = getActivity().findViewById(R.id.reward_gift_price);
        ImageLoader.getInstance().load(getActivity(), rewardCoinModel.getIcon(), giftIcon, -1);
        giftName.setText(rewardCoinModel.getDescription());
        // The gift price goes through the same single-view price binding that questions use.
        ServiceCardBinder.bindPrice(getActivity(), rewardCoinModel.getPrice(), giftPrice);
    }

    /**
     * 5分钟倒数到0
     *
     * @param textView
     */
    private void startCountdown(TextView textView) {
        // 0-300000 即为需要倒数的时间(Int)
        RxUtil.countdown(0L, 1L, (5 * 60 * 1000), TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindToLifecycle(getActivity()))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The countdown ends when the emitted value reaches zero or below;
                        // positive values are shown as remaining time, and lifecycle binding stops
                        // the updates with the activity.
                        if (integer <= 0) {
                            if (null != listener) {
                                listener.onCountdownFinish();
                            }
                        } else {
                            // The pattern gives minutes, seconds and one fractional digit,
                            // matching the "5:00.0" text the error path shows.
                            String time = TimeUtil.formatTime("mm:ss.S", integer);
                            textView.setText(time);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the label returns to the full five minutes and the listener is
                        // never called, so a failed countdown never reports a finish.
                        textView.setText("5:00.0");
                    }
                });
    }
}
