/*
 * Binds a PrizeModel into a prize row whose look depends on a constructor flag. When canUse is
 * true, the row gets the active background and colors, and its confirm button routes to the home
 * screen. Otherwise it gets the muted styling and the timed-out label. The range, expiry date,
 * value and minimum-spend text are filled in the same way in both cases. The home service is
 * resolved once in the constructor and shared by every click listener.
 */
package com.lanvovo.dashi.pay.internal.prize.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
public class UnusedPrizeAdapter extends BaseItemBinder<PrizeModel, UnusedPrizeAdapter.UnusedPrizeHolder> {

    private boolean canUse;
    private HomeService homeService;

    public UnusedPrizeAdapter(boolean canUse) {
        this.canUse = canUse;
        // The result may be null, so the click handler checks it before routing.
        homeService = (HomeService) RouterUtils.navigate("/homes/main");
    }

    @Override
    @NonNull
    protected UnusedPrizeHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new UnusedPrizeHolder(layoutInflater.inflate(R.layout.pay_prize_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull UnusedPrizeHolder unusedPrizeHolder, @NonNull PrizeModel prizeModel) {
        if (canUse) {
            unusedPrizeHolder.container.setBackgroundResource(R.drawable.pay_prize_not_use_bg);
            unusedPrizeHolder.topLine.setBackgroundColor(0xFFE77B6B);
            unusedPrizeHolder.limit.setTextColor(0xFFF5BEB6);
            unusedPrizeHolder.confirm.setTextColor(0xFFE04E3E);
            unusedPrizeHolder.confirm.setText(R.string.pay_prize_user);
            // A new listener is attached on every bind in this branch. It reads the adapter's
            // homeService field when the click happens.
            unusedPrizeHolder.confirm.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (homeService != null) {
                        // Opens the home screen on the ZIXUN tab, passing null as the second
                        // argument.
                        homeService.routerHome(HomeTypeEnum.ZIXUN, null);
                    }
                }
            });
        } else {
            //使用过或超时
            unusedPrizeHolder.container.setBackgroundResource(R.drawable.pay_prize_used_bg);
            unusedPrizeHolder.topLine.setBackgroundColor(0xffafafaf);
            unusedPrizeHolder.limit.setTextColor(0xffd8d8d8);
            unusedPrizeHolder.confirm.setTextColor(0xff9d9d9d);

            unusedPrizeHolder.confirm.setText(R.string.pay_prize_time_out);

        }
        // Range below 1 is treated as 1 before the decrement, so range 0 gives index 0 and range 2
        // gives index 1.
        int range = prizeModel.getRange() < 1 ? 1 : prizeModel.getRange();
        //range代表使用范围
        range--;

        String[] prize_range = unusedPrizeHolder.getResources().getStringArray(R.array.pay_prize_range);
        // An out-of-range index falls back to entry 0. Unlike the tea coupon row, entries are
        // shown without removing any text.
        if (range < prize_range.length) {
            unusedPrizeHolder.canUse.setText(prize_range[range]);
        } else {
            unusedPrizeHolder.canUse.setText(prize_range[0]);
        }

        // Multiplying seconds by 1000L gives milliseconds in long arithmetic, so 1700000000 s
        // becomes 1700000000000 ms.
        String endTime = TimeUtil.formatDate("yyyy.MM.dd", prizeModel.getEndTime() * 1000L);
        unusedPrizeHolder.endTime.setText(unusedPrizeHolder.getString(R.string.pay_prize_end_time, endTime));
        unusedPrizeHolder.coupon.setText(prizeModel.getValue());
        unusedPrizeHolder.limit.setText(unusedPrizeHolder.getString(R.string.pay_prize_limit, prizeModel.getMininum()));
    }

    static class UnusedPrizeHolder extends RViewHolder {

        /**
         * These lookups run after super(itemView) returns, so each view is resolved once per
         * holder and reused across binds.
         */
        private View container = getView(R.id.container);
        private TextView canUse = getView(R.id.can_use);
        private TextView endTime = getView(R.id.end_time);
        private View topLine = getView(R.id.top_line);
        private TextView symbol = getView(R.id.symbol);
        private TextView coupon = getView(R.id.counpon);
        private TextView limit = getView(R.id.limit);
        private TextView confirm = getView(R.id.confirm);

        UnusedPrizeHolder(View itemView) {
            super(itemView);
        }
    }
}
