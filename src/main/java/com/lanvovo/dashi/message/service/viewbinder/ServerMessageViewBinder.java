/*
 * Renders one server message per list row and passes row clicks to a handler given by the caller.
 * The list framework calls createViewHolder for each new row, which caches the row's text views,
 * then calls bindItem each time a model is shown in that row, filling in the date, label, type
 * text and read state.
 */
package com.lanvovo.dashi.message.service.viewbinder;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.message.IMessageItemClick;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

public class ServerMessageViewBinder extends RItemViewBinder<ServerMessageModel, ServerMessageViewBinder.ViewHolder> {

    /**
     * Receives each row click along with the row's adapter position at the moment of the click.
     */
    private IMessageItemClick<ServerMessageModel> itemClick;

    public ServerMessageViewBinder(IMessageItemClick<ServerMessageModel> click) {
        this.itemClick = click;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.message_server_msg_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull ServerMessageModel model) {
        Context context = holder.itemView.getContext();

        // The model time is in seconds, so it is widened to long before multiplying by 1000; for
        // example 1,700,000,000 s becomes 1,700,000,000,000 ms, which is beyond int range.
        String date = TimeUtil.formatDate("MM/dd HH:mm", ((long) model.getTime()) * 1000);
        holder.dateView.setText(date);
        holder.contentView.setText(model.getLabel());

        String type = context.getString(R.string.message_server_msg_type_desc, model.getTitle());
        holder.typeView.setText(type);

        // Read rows show the read label in hint gray, and unread rows show the unread label in
        // accent green.
        holder.unreadDot.setText(model.isRead() ? R.string.message_has_read : R.string.message_not_read);

        int gray = context.getResources().getColor(R.color.base_txt_color_hint);
        int green = context.getResources().getColor(R.color.base_color_accent);

        holder.unreadDot.setTextColor(model.isRead() ? gray : green);

        // A fresh listener is set on each bind, so a click reports the model now bound to this
        // row; the position is read only at click time and may be -1 while the row is being
        // removed.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                itemClick.onItemClick(holder.getAdapterPosition(), model);
            }
        });
    }


    /**
     * Looks up the row's views once when it is created, so later binds don't search the view
     * hierarchy again.
     */
    static class ViewHolder extends RViewHolder {
        private TextView titleView;
        private TextView dateView;
        private TextView contentView;
        private TextView typeView;
        private TextView unreadDot;

        public ViewHolder(View root) {
            super(root.getContext(), root);
            this.titleView = findViewById(R.id.type_title);
            this.dateView = findViewById(R.id.type_date);
            this.contentView = findViewById(R.id.type_content);
            this.typeView = findViewById(R.id.type_type);
            this.unreadDot = findViewById(R.id.unread_dot);
        }
    }
}
