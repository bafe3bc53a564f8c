package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A service the teacher recommends: its name, price, days and intro; the buy key (or the card)
 * goes to the page to order it.
 */
public class RecommendServerReceiverViewBinder extends ChatBubbleViewBinder {

    public RecommendServerReceiverViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        this(activity, R.layout.answer_chat_recommend_server_msg_receiver_item, rowClickListener);
    }

    protected RecommendServerReceiverViewBinder(Activity activity, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(activity, layoutId, rowClickListener);
    }

    protected RecommendServerMsg getServer(MsgListModel.MsgItem item) {
        return item.getService();
    }

    @Override
    protected void bindContent(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        RecommendServerMsg server = getServer(item);
        if (server == null) {
            holder.setVisible(R.id.llServerContainer, false);
            return;
        }
        holder.setVisible(R.id.llServerContainer, true);
        holder.setText(R.id.server_title, server.getName() != null ? server.getName() : server.getTitle());
        holder.setText(R.id.server_price, server.getFinalPrice() != null ? server.getFinalPrice() : server.getPrice());
        holder.setText(R.id.server_day, server.getServerDays());
        holder.setText(R.id.server_text, server.getIntro());
        View.OnClickListener click = v -> onServerClick(server);
        holder.getView(R.id.server_buy).setOnClickListener(click);
        holder.getView(R.id.llServerContainer).setOnClickListener(click);
    }

    protected void onServerClick(RecommendServerMsg server) {
        if (getRowClickListener() != null) {
            getRowClickListener().onRecommendServerClick(server);
        }
    }
}
