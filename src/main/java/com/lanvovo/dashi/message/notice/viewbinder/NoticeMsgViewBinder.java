package com.lanvovo.dashi.message.notice.viewbinder;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.message.IMessageItemClick;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.notice.model.NoticeMessageModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

/**
 * Binds one notice message to a list row: title, content, a date stamp, an unread dot, and a click
 * that reports unread items and then navigates.
 */
public class NoticeMsgViewBinder extends RItemViewBinder<NoticeMessageModel, NoticeMsgViewBinder.ViewHolder> {

    /**
     * Filled from the "/homes/main" route only when injection runs on this object; until then it
     * stays null, so the click handler checks for null.
     */
    @Autowired(name = "/homes/main")
    HomeService mHomeService;

    private IMessageItemClick<NoticeMessageModel> itemClick;

    public NoticeMsgViewBinder(IMessageItemClick<NoticeMessageModel> itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.message_notice_msg_item, parent, false);
        return new ViewHolder(inflater.getContext(), root);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull NoticeMessageModel model) {
        holder.titleView.setText(model.getTitle());
        holder.contentView.setText(model.getContent());
        // getTime() is in seconds; widening to long before multiplying by 1000 keeps the
        // millisecond value from being computed in int arithmetic.
        String date = TimeUtil.formatDate("MM/dd HH:mm", ((long) model.getTime()) * 1000);
        holder.dateView.setText(date);

        // Both branches set visibility because a recycled row may still show the previous item's
        // dot.
        if (model.isRead()) {
            holder.unreadDot.setVisibility(View.GONE);
        } else {
            holder.unreadDot.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // Only unread items are reported, so tapping an already-read notice does not mark
                // it again; navigation below runs either way.
                if (!model.isRead()) {
                    // Position is read at click time, not captured at bind time, so it follows
                    // later list changes.
                    itemClick.onItemClick(holder.getAdapterPosition(), model);
                }

                if (mHomeService != null) {
                    mHomeService.navigate(model.getAction(), model.getActionContent().toString());
                }
            }
        });
    }


    static class ViewHolder extends RViewHolder {
        private TextView titleView;
        private TextView dateView;
        private TextView contentView;
        private TextView unreadDot;

        public ViewHolder(Context context, View root) {
            super(context, root);
            this.titleView = findViewById(R.id.type_title);
            this.dateView = findViewById(R.id.type_date);
            this.contentView = findViewById(R.id.type_content);
            this.unreadDot = findViewById(R.id.unread_dot);
        }
    }

}
