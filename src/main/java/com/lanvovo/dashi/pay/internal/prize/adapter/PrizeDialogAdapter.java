package com.lanvovo.dashi.pay.internal.prize.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

/**
 * A prize of the prize dialog: its value, name, the minimum it can be used from and its end date.
 */
public class PrizeDialogAdapter extends BaseItemBinder<PrizeModel, PrizeDialogAdapter.PrizeHolder> {

    private final Activity activity;

    public PrizeDialogAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected PrizeHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new PrizeHolder(layoutInflater.inflate(R.layout.pay_gift_prize_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull PrizeHolder holder, @NonNull PrizeModel prize) {
        holder.value.setText(prize.getValue());
        holder.name.setText(prize.getName());
        if (TextUtils.isEmpty(prize.getMininum())) {
            holder.limit.setVisibility(View.GONE);
        } else {
            holder.limit.setVisibility(View.VISIBLE);
            holder.limit.setText(activity.getString(R.string.pay_prize_limit, prize.getMininum()));
        }
        // The end time is in seconds.
        if (prize.getEndTime() > 0) {
            holder.endTime.setVisibility(View.VISIBLE);
            String endTime = TimeUtil.formatDate("yyyy.MM.dd", prize.getEndTime() * 1000L);
            holder.endTime.setText(activity.getString(R.string.pay_prize_end_time, endTime));
        } else {
            holder.endTime.setVisibility(View.GONE);
        }
    }

    static class PrizeHolder extends RViewHolder {
        private final TextView value = getView(R.id.prize_value);
        private final TextView name = getView(R.id.prize_name);
        private final TextView limit = getView(R.id.prize_limit);
        private final TextView endTime = getView(R.id.prize_end_time);

        PrizeHolder(View itemView) {
            super(itemView);
        }
    }
}
