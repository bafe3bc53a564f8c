package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.enums.CouponState;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A coupon sent in the chat: its amount and name; tapping an unused coupon uses it on the
 * teacher's services, tapping a used or expired one opens the teacher's page.
 */
public class CouponReceiverViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, CouponReceiverViewBinder.ViewHolder> {

    protected final Activity activity;

    public CouponReceiverViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        super(rowClickListener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_coupon_msg_receiver_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        bindAvatar(activity, holder.avatarView, item);
        CouponMsg coupon = item.getCoupon();
        if (coupon == null) {
            holder.amountView.setText("");
            holder.nameView.setText("");
            holder.useView.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.amountView.setText(holder.getString(R.string.answer_chat_coupon_amount, coupon.getAmount()));
        holder.nameView.setText(coupon.getName());
        final boolean canUse = coupon.getStatus() == CouponState.STATUS_UNUSED.getCode();
        if (canUse) {
            holder.useView.setText(R.string.answer_chat_coupon_use);
        } else if (coupon.getStatus() == CouponState.STATUS_USED.getCode()) {
            holder.useView.setText(R.string.answer_chat_coupon_used);
        } else {
            holder.useView.setText(R.string.answer_chat_coupon_expired);
        }
        holder.itemView.setOnClickListener(v -> {
            if (getRowClickListener() != null) {
                getRowClickListener().onCouponClick(item.getIsMe(), coupon, canUse);
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        final ImageView avatarView;
        final TextView amountView;
        final TextView nameView;
        final TextView useView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = findView(R.id.avatar);
            amountView = findView(R.id.tv_coupon_amount);
            nameView = findView(R.id.tv_coupon_name);
            useView = findView(R.id.tv_coupon_use);
        }
    }
}
