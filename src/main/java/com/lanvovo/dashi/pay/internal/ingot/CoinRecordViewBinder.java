package com.lanvovo.dashi.pay.internal.ingot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.model.CoinRecordModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

/**
 * An ingot record: what it was for, when, and the ingots it added or took.
 */
public class CoinRecordViewBinder extends BaseItemBinder<CoinRecordModel, CoinRecordViewBinder.RecordHolder> {

    @NonNull
    @Override
    protected RecordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RecordHolder(inflater.inflate(R.layout.pay_ingot_record_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecordHolder holder, @NonNull CoinRecordModel item) {
        holder.title.setText(item.getTitle());
        holder.time.setText(TimeUtil.formatDate("yyyy.MM.dd HH:mm", item.getCreateTime() * 1000L));
        holder.coin.setText(item.getCoin());
    }

    static class RecordHolder extends RViewHolder {
        private final TextView title = getView(R.id.pay_record_item_title);
        private final TextView time = getView(R.id.pay_record_item_time);
        private final TextView coin = getView(R.id.pay_record_item_coin);

        RecordHolder(View itemView) {
            super(itemView);
        }
    }
}
