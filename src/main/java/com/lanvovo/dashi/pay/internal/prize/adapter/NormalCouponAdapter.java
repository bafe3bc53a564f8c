/*
 * Binds a PrizeModel into a small coupon row. onCreateViewHolder inflates the row layout and wraps
 * it in NormalCouponHolder, whose fields look up the child views once. onBindViewHolder then fills
 * in the amount, the minimum-spend line and the expiry date for each item. The constructor stores
 * the activity and two services resolved through the router.
 */
package com.lanvovo.dashi.pay.internal.prize.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
public class NormalCouponAdapter extends BaseItemBinder<PrizeModel, NormalCouponAdapter.NormalCouponHolder> {

    Activity activity;
    HomeService homeService;
    UCenterService uCenterService;

    public NormalCouponAdapter(Activity activity) {
        this.activity = activity;
        // Both services are fetched by router path and cast, and the casts hold only if those
        // paths resolve to these service types.
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }

    @Override
    @NonNull
    protected NormalCouponHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new NormalCouponHolder(layoutInflater.inflate(R.layout.pay_coupon_normal_small, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull NormalCouponHolder normalCouponHolder, @NonNull PrizeModel prizeModel) {

        normalCouponHolder.ingotValue.setText(NumberUtils.formatNumber(prizeModel.getValue()));
        // The minimum is formatted the same way as the value before it is put into the limit
        // string resource.
        String mininum = NumberUtils.formatNumber(prizeModel.getMininum());

        normalCouponHolder.valuableIngotTitle.setText(normalCouponHolder.getString(R.string.pay_prize_limit,mininum));

        // getEndTime is multiplied by 1000L to turn seconds into the milliseconds formatDate
        // expects. The long literal keeps the product in long arithmetic, so 1700000000 becomes
        // 1700000000000 without overflowing.
        String endTime = TimeUtil.formatDate("yyyy年MM月dd日", prizeModel.getEndTime() * 1000L);
        normalCouponHolder.valuableTime.setText(normalCouponHolder.getContext().getString(R.string.pay_expire_time,endTime));

    }



    static class NormalCouponHolder extends RViewHolder {
        /**
         * Field initializers run right after super(itemView) returns, so each child view is looked
         * up once per holder rather than on every bind.
         */
        ConstraintLayout normalContainer = getView(R.id.normal_container);
        TextView valuableIngotTitle = getView(R.id.valuable_ingot_title);
        LinearLayout recordGiven = getView(R.id.record_given);
        TextView ingotValue = getView(R.id.ingot_value);
        TextView valuableTime = getView(R.id.valuable_time);

        NormalCouponHolder(View itemView) {
            super(itemView);
        }
    }
}
