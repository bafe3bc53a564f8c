/*
 * Binds each LittleHelperModel.BaziInfoModel into a tag row with a selectable label, an optional
 * add button and a delete icon, and reports taps through OnTagActionListener. Each bind resets
 * selection, visibility and click handlers from the model, because rows are recycled and may carry
 * state from a previous item. A tap is ignored when the listener is null or the model's canClick()
 * is false. Selecting a tag marks the model checked, notifies the listener, then asks the adapter
 * to rebind that row so the selected state shows.
 */
package com.lanvovo.dashi.answer.fastask.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.LittleHelperModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.listener.ViewClickListener;

public class BaziInfoTagViewBinder extends
        BaseItemBinder<LittleHelperModel.BaziInfoModel, BaziInfoTagViewBinder.ViewHolder> {
    private OnTagActionListener listener;

    public BaziInfoTagViewBinder(OnTagActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        return new ViewHolder(
                layoutInflater.inflate(R.layout.answer_fast_ask_tag_rv_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder,
                                    @NonNull LittleHelperModel.BaziInfoModel littleHelperModel) {
        // Selection is set in both branches so a recycled row never keeps the previous item's
        // highlight.
        if (littleHelperModel.isChecked()) {
            viewHolder.tagView.setSelected(true);
        } else {
            viewHolder.tagView.setSelected(false);
        }
        final LittleHelperModel.BaziInfoModel model = littleHelperModel;
        // An empty display text hides the tag entirely, and then no new click handler is attached
        // to it.
        if (!TextUtils.isEmpty(model.getDisply())) {

            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText(model.getDisply());
            viewHolder.tagView.setOnClickListener(new ViewClickListener() {
                @Override
                protected void onViewClick(View view) {
                    if (listener != null && model.canClick()) {
                        // The model is marked checked before the listener runs, so the listener
                        // already sees the new state; the row is then rebound at its current
                        // adapter position.
                        model.setChecked(true);
                        listener.onTagSelect(model);
                        //TODO 只更新tag自身？
                        getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());

                    }
                }
            });
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
        }

        // Add and delete swap places: a row that needs add shows the add button and hides delete,
        // otherwise delete is shown.
        if (model.isNeedAdd()) {
            viewHolder.addView.setVisibility(View.VISIBLE);
            viewHolder.deleteView.setVisibility(View.GONE);
            viewHolder.addView.setText(model.getAdd());
            boolean addEnable = model.isAddEnable();
            if (addEnable) {
                viewHolder.addView.setOnClickListener(new ViewClickListener() {
                    @Override
                    protected void onViewClick(View view) {
                        if (listener != null && model.canClick()) {
                            listener.onAddClick();
                        }
                    }
                });
            } else {
                // Clearing the handler stops a recycled row from keeping one bound to another
                // item, and the selected state mirrors whether adding is enabled.
                viewHolder.addView.setOnClickListener(null);
            }
            viewHolder.addView.setSelected(addEnable);
        } else {
            viewHolder.addView.setVisibility(View.GONE);
            viewHolder.deleteView.setVisibility(View.VISIBLE);

        }

        // isHideDel overrides the branch above and hides delete even when add is not needed.
        if (model.isHideDel()) {
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        viewHolder.deleteView.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (listener != null && model.canClick()) {
                    listener.onDeleteClick(model);
                }
            }
        });
    }

    public interface OnTagActionListener {

        void onTagSelect(LittleHelperModel.BaziInfoModel littleHelperModel);

        void onAddClick();

        void onDeleteClick(LittleHelperModel.BaziInfoModel littleHelperModel);
    }


    public static class ViewHolder extends RViewHolder {

        private TextView tagView;

        private TextView addView;

        private ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);

            tagView = itemView.findViewById(R.id.tag);
            addView = itemView.findViewById(R.id.add);
            deleteView = itemView.findViewById(R.id.del);
        }

    }
}
