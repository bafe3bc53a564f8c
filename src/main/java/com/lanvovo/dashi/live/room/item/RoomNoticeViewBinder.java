/*
 * Renders a RoomNoticeModel as one text cell. The holder looks up its TextView once, and each bind
 * replaces that view's text with the model's notice string.
 */
package com.lanvovo.dashi.live.room.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 〈聊天室通知〉
 *
 */
public class RoomNoticeViewBinder extends ItemViewBinder<RoomNoticeModel, RoomNoticeViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(),inflater.inflate(R.layout.live_room_notice_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomNoticeModel item) {
        // Text is set on every bind, which overwrites whatever a recycled holder showed before.
        holder.notice.setText(item.getNotice());
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * Field initializers run after the RViewHolder constructor returns, so this lookup happens
         * once per holder and not on each bind.
         */
        private final TextView notice = findViewById(R.id.notice);

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
