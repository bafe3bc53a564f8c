/*
 * Binds a PrizeModel into a tea coupon row. The constructor flag canUseText picks one of two text
 * colors for the limit and end-time lines, and every item gets the same background.
 * onBindViewHolder maps the model's range onto the pay_prize_range string array, then fills in the
 * expiry date, coupon value and minimum-spend text.
 */
package com.lanvovo.dashi.pay.internal.prize.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
public class TeaCouponAdapter extends BaseItemBinder<PrizeModel, TeaCouponAdapter.TeaCouponHolder>{

    private boolean canUseText;

    public TeaCouponAdapter(boolean canUseText) {
        this.canUseText = canUseText;
    }

    @NonNull
    @Override
    protected TeaCouponHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new TeaCouponHolder(layoutInflater.inflate(R.layout.pay_coupon_tea,viewGroup,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TeaCouponHolder teaCouponHolder, @NonNull PrizeModel prizeModel) {
        // The background is set on every bind, so a recycled row never keeps a different
        // background.
        teaCouponHolder.container.setBackgroundResource(R.drawable.pay_record_given_bg_will_overtime);
        if(canUseText){
            teaCouponHolder.limit.setTextColor(0xFFFBD5D3);
            teaCouponHolder.endTime.setTextColor(0xFFFBD5D3);
        }else{
            teaCouponHolder.limit.setTextColor(0xffDDDDDD);
            teaCouponHolder.endTime.setTextColor(0xffDDDDDD);
        }

        // Range is raised to at least 1 before the decrement, so the index is never negative.
        // Range 0 or -2 becomes index 0, and range 3 becomes index 2.
        int range = prizeModel.getRange() < 1 ? 1 : prizeModel.getRange();

        //range代表使用范围
        range--;

        String[] prize_range = teaCouponHolder.getResources().getStringArray(R.array.pay_prize_range);
        // A range past the end of the array falls back to the first entry. With a three-entry
        // array, range 5 gives index 4 and shows entry 0.
        if (range < prize_range.length) {
            // The literal 可用 is removed from the chosen entry; the fallback branch shows entry 0
            // unchanged.
            teaCouponHolder.canUse.setText(prize_range[range].replace("可用",""));
        } else {
            teaCouponHolder.canUse.setText(prize_range[0]);
        }

        // Seconds are scaled to milliseconds in long arithmetic and then formatted as
        // year.month.day.
        String endTime = TimeUtil.formatDate("yyyy.MM.dd", prizeModel.getEndTime() * 1000L);
        teaCouponHolder.endTime.setText(teaCouponHolder.getString(R.string.pay_prize_end_time, endTime));
        teaCouponHolder.coupon.setText(prizeModel.getValue());
        teaCouponHolder.limit.setText(teaCouponHolder.getString(R.string.pay_prize_limit,prizeModel.getMininum()));
    }

    static class TeaCouponHolder extends RViewHolder {

        private View container = getView(R.id.container);
        private TextView canUse = getView(R.id.can_use);
        private TextView endTime = getView(R.id.end_time);
        private TextView coupon = getView(R.id.counpon);
        private TextView limit = getView(R.id.limit);


        TeaCouponHolder(View itemView) {
            super(itemView);
        }
    }
}
