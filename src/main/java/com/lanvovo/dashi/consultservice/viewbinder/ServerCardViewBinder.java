package com.lanvovo.dashi.consultservice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.consultservice.R;
import com.lanvovo.dashi.consultservice.ServiceCardBinder;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 服务卡片列表项: 名称, 简介, 价格, 折扣与满减, 点击(或购买按钮)交给回调
 */
public class ServerCardViewBinder extends RItemViewBinder<IMServerCardModel, ServerCardViewBinder.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, IMServerCardModel model);
    }

    private final OnItemClickListener listener;
    /**
     * 是否显示购买按钮
     */
    private final boolean showBuy;

    public ServerCardViewBinder(OnItemClickListener listener, boolean showBuy) {
        this.listener = listener;
        this.showBuy = showBuy;
    }

    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.consultservice_server_card_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull IMServerCardModel item) {
        holder.name.setText(item.getName());
        holder.intro.setText(item.getIntro());
        ServiceCardBinder.bindPrice(holder.getContext(), item, holder.price, holder.originPrice);
        ServiceCardBinder.bindDiscount(holder.getContext(), item, holder.discount);
        ServiceCardBinder.bindPrize(holder.getContext(), item, holder.prize);
        holder.buy.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        };
        holder.buy.setOnClickListener(click);
        holder.itemView.setOnClickListener(click);
    }

    static class ViewHolder extends RViewHolder {
        final TextView name;
        final TextView intro;
        final TextView price;
        final TextView originPrice;
        final TextView discount;
        final TextView prize;
        final TextView buy;

        ViewHolder(View itemView) {
            super(itemView);
            name = getView(R.id.server_card_name);
            intro = getView(R.id.server_card_intro);
            price = getView(R.id.server_card_price);
            originPrice = getView(R.id.server_card_origin_price);
            discount = getView(R.id.server_card_discount);
            prize = getView(R.id.server_card_prize);
            buy = getView(R.id.server_card_buy);
        }
    }
}
