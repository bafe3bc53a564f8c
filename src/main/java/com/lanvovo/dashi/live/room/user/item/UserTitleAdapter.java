/*
 * Binds the title row of the user list. It shows the model's title text with everything from index
 * 6 onward in orange, and forwards taps on the refresh and hide views to the TitleListener given
 * at construction. Both handlers call the listener without a null check.
 */
package com.lanvovo.dashi.live.room.user.item;

import me.drakeet.multitype.ItemViewBinder;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;

import oms.mmc.util.ViewClickListener;

/**
 * 用户列表项-标题
 */
public class UserTitleAdapter extends ItemViewBinder<BaseTitleModel, RViewHolder> {

    /**
     * Must be non-null, because both click handlers call it directly.
     */
    private final TitleListener listener;

    public UserTitleAdapter(TitleListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.live_room_new_user_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull BaseTitleModel item) {
        View btnRefresh = holder.getView(R.id.new_user_refresh);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_online_user_count);

        // Colouring starts at index 6 (the count) and runs to the end. For example, a
        // nine-character title gets its last three characters in orange; the blank title of a
        // failed load has nothing to colour.
        SpannableBuilder spannableBuilder = new SpannableBuilder(item.getTitleString());
        // The comparison is strict. A title of exactly six characters would give an empty span
        // from 6 to 6, so no span is applied.
        if (item.getTitleString().length() > 6) {
            spannableBuilder.applySpan(new ForegroundColorSpan(Color.parseColor("#FF4E01")), 6, item.getTitleString().length());
        }
        tvTitle.setText(spannableBuilder);
        // Handlers are replaced on each bind, so a recycled title row calls the current listener.
        btnRefresh.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                listener.refresh();
            }
        });
        holder.getView(R.id.new_user_hide).setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                listener.hide();
            }
        });
    }

    /**
     * Callbacks for the title row. refresh fires from the refresh view and hide fires from the
     * hide view.
     */
    public interface TitleListener {
        void refresh();

        void hide();
    }
}
