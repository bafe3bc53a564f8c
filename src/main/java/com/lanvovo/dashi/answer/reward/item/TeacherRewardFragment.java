/*
 * Shows a bindable reward-picker panel: a two-column grid of preset reward amounts, a free-text
 * custom amount field, and a "reward now" button. The outer binder stores the current choice in
 * mRewardModel, and three paths write it: the default preset selection, a tap on a grid cell, and
 * typing in the custom field. The button reads mRewardModel, validates it as a whole number from 1
 * to 9999, and passes it to the OnRewardSelectListener. Coin mode in AppConfig decides whether the
 * coin or the price string of each RewardModel is shown and checked.
 */
package com.lanvovo.dashi.answer.reward.item;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.model.RewardListModel;
import com.lanvovo.dashi.answer.reward.model.RewardModel;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.listener.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import me.drakeet.multitype.Items;

public class TeacherRewardFragment extends RItemViewBinder<RewardListModel, TeacherRewardFragment
        .TeacherRewardHolder> {

    private TextWatcher mInputWatcher;
    private OnRewardSelectListener mLister;
    /**
     * The amount chosen right now: a preset grid item, or a RewardModel built from typed text. The
     * reward button reads it when clicked.
     */
    private RewardModel mRewardModel;

    @NonNull
    @Override
    protected TeacherRewardHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TeacherRewardHolder(inflater.inflate(R.layout.answer_ask_reward_teacher_fragment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherRewardHolder holder, @NonNull RewardListModel item) {
        Context context = holder.getContext();
        // Validation examples: "abc" fails to parse and is not all digits, so it shows the
        // below-zero message. "99999999999" is all digits but overflows Integer, so it shows the
        // over-max message. "0" gives below-zero, "10000" gives over-max, and "500" reaches the
        // listener.
        holder.mRewardNow.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Integer continuePrice;
                if (mRewardModel == null) {
                    ToastUtil.show(context, R.string.base_reward_less_zero);
                    return;
                }
                try {
                    // Coin mode checks the coin string and otherwise the price string, matching
                    // what the grid cells display.
                    if (AppConfig.getInstance().isCoinMode()) {
                        continuePrice = Integer.valueOf(mRewardModel.getCoin());
                    } else {
                        continuePrice = Integer.valueOf(mRewardModel.getPrice());
                    }
                } catch (NumberFormatException e) {
                    String amount = AppConfig.getInstance().isCoinMode()
                            ? mRewardModel.getCoin() : mRewardModel.getPrice();
                    ToastUtil.show(context, !TextUtils.isEmpty(amount) && TextUtils.isDigitsOnly(amount)
                            ? R.string.base_reward_less_max : R.string.base_reward_less_zero);
                    return;
                }
                if (continuePrice <= 0) {
                    ToastUtil.show(context, R.string.base_reward_less_zero);
                    return;
                }
                if (continuePrice > 9999) {
                    ToastUtil.show(context, R.string.base_reward_less_max);
                    return;
                }
                if (mLister != null) {
                    mLister.onRewardSelected(mRewardModel);
                }
            }
        });
        // The watcher is created and attached only on the first bind, so later binds do not add a
        // second copy to the field.
        if (mInputWatcher == null) {
            mInputWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    // Clearing the field restores the default preset selection.
                    if (TextUtils.isEmpty(cs)) {
                        selectMatchingItem();
                    } else {
                        if (mRewardModel != null) {
                            String str = String.valueOf(cs);
                            // Typing deselects the highlighted preset and redraws the grid. The
                            // typed text then becomes a fresh RewardModel, stored as both coin and
                            // price so either mode validates it.
                            mRewardModel.setSelect(false);
                            mAdapter.notifyDataSetChanged();
                            RewardModel rewardModel = new RewardModel();
                            rewardModel.setCoin(str);
                            rewardModel.setPrice(str);
                            mRewardModel = rewardModel;
                        }
                    }
                }
            };
            holder.mCustomInput.addTextChangedListener(mInputWatcher);
        }
        setupRecyclerView(context, holder, item);
    }

    private RAdapter mAdapter;
    private Items mItems;

    /**
     * Each bind rebuilds the item list and adapter from this item's reward models, then applies
     * the default selection. mAdapter and mItems therefore always belong to the most recent bind.
     */
    private void setupRecyclerView(Context context, TeacherRewardHolder holder, RewardListModel item) {
        mItems = new Items();
        mAdapter = new RAdapter(mItems);
        mItems.addAll(item.getRewardModels());
        // A tap on a grid cell is routed to selectReward together with this holder, so the
        // holder's input field can be cleared.
        mAdapter.register(RewardModel.class, new RewardItemBinder(model -> selectReward(model, holder)));
        holder.mMoneyList.setLayoutManager(new GridLayoutManager(context, 2));
        holder.mMoneyList.setAdapter(mAdapter);
        selectMatchingItem();
    }

    // Amount that is selected by default
    public static final String REWARD_TYPE_COIN = "268";

    /**
     * Marks the item whose amount equals the default amount as selected.
     */
    private void selectMatchingItem() {
        // Walks every RewardModel in the list and selects each one whose mode-specific amount
        // equals REWARD_TYPE_COIN. If several match, mRewardModel ends up as the last match. If
        // none match, mRewardModel keeps its earlier value.
        Items items = mItems;
        for (Object o : items) {
            if (!(o instanceof RewardModel)) {
                continue;
            }
            RewardModel mode = (RewardModel) o;
            String value;
            value = AppConfig.getInstance().isCoinMode() ? mode.getCoin() : mode.getPrice();
            if (REWARD_TYPE_COIN.equals(value)) {
                mRewardModel = mode;
                mode.setSelect(true);
            } else {
                mode.setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the selection to the tapped preset: the old choice is unmarked, the new one is marked,
     * and the grid redraws.
     */
    private void selectReward(RewardModel model, TeacherRewardHolder holder) {
        if (mRewardModel != null) {
            mRewardModel.setSelect(false);
        }
        mRewardModel = model;
        model.setSelect(true);
        mAdapter.notifyDataSetChanged();
        // The watcher is detached before the field is cleared. Otherwise the empty text would
        // trigger selectMatchingItem, which would replace the tapped preset with the default one.
        if (mInputWatcher != null) {
            holder.mCustomInput.removeTextChangedListener(mInputWatcher);
        }
        holder.mCustomInput.setText("");
        // The watcher is reattached so that later typing switches back to a custom amount.
        holder.mCustomInput.addTextChangedListener(mInputWatcher);
    }

    public TeacherRewardFragment(OnRewardSelectListener listener) {
        mLister = listener;
    }

    public interface OnRewardSelectListener {
        void onRewardSelected(RewardModel model);
    }

    /**
     * Looks up the grid, the custom amount field, and the reward button by id through getView.
     */
    static class TeacherRewardHolder extends RViewHolder {

        private RecyclerView mMoneyList = (RecyclerView) getView(R.id.money_list);
        private EditText mCustomInput = (EditText) getView(R.id.custom_input);
        private TextView mRewardNow = (TextView) getView(R.id.reward_now);

        TeacherRewardHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Draws one preset cell: the amount is formatted as coins or yuan depending on the mode, and
     * selected cells get the accent text color, the selected background, and a visible triangle
     * marker.
     */
    public static class RewardItemBinder extends RItemViewBinder<RewardModel, RewardItemBinder.RewardItemHolder> {

        private OnItemClickListener listener;

        @NonNull
        @Override
        protected RewardItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RewardItemHolder(inflater.getContext(), inflater.inflate(R.layout.answer_dialog_reward_teacher_item,
                    parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull RewardItemHolder holder, @NonNull RewardModel item) {
            if (AppConfig.getInstance().isCoinMode()) {
                holder.mContent.setText(holder.getString(R.string.answer_ask_reward_coin, String.valueOf(item.getCoin())));
            } else {
                holder.mContent.setText(holder.getString(R.string.answer_ask_reward_yuan, String.valueOf(item.getPrice())));
            }

            if (item.isSelect()) {
                holder.mContent.setTextColor(holder.getColor(R.color.base_color_accent));
                holder.mContainer.setBackgroundResource(R.drawable.answer_ask_reward_select);
                holder.mTriangleView.setVisibility(View.VISIBLE);
            } else {
                holder.mContent.setTextColor(holder.getColor(R.color.base_txt_color_hint));
                holder.mContainer.setBackgroundResource(R.drawable.answer_ask_reward_unselect);
                holder.mTriangleView.setVisibility(View.GONE);
            }

            // A new click listener is set on every bind, so a recycled cell always reports the
            // item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

        }

        public RewardItemBinder(OnItemClickListener l) {
            listener = l;
        }

        static class RewardItemHolder extends RViewHolder {

            private final ViewGroup mContainer = (ViewGroup) getView(R.id.container);
            private final TextView mContent = (TextView) getView(R.id.content);
            private final ImageView mTriangleView = (ImageView) getView(R.id.content_triangle_view);

            RewardItemHolder(Context context, View itemView) {
                super(context, itemView);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(RewardModel model);
        }
    }

}
