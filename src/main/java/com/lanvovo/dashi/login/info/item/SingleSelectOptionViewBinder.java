package com.lanvovo.dashi.login.info.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.model.SingleSelectOptionModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A row of a single-choice page: the option's title and a tick when it is the chosen one. A tap
 * hands the row's position to the listener.
 */
public class SingleSelectOptionViewBinder extends ItemViewBinder<SingleSelectOptionModel, RViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final Fragment fragment;
    private final OnItemClickListener listener;

    public SingleSelectOptionViewBinder(Fragment fragment, OnItemClickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.login_single_select_option_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull SingleSelectOptionModel item) {
        TextView title = holder.getView(R.id.tv_option_title);
        ImageView check = holder.getView(R.id.iv_option_check);
        title.setText(item.getTitle());
        check.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && fragment.isAdded()) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
