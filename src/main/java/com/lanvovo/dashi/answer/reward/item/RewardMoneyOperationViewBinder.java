/*
 * Binds a reward-payment row made of a four-column grid of preset amounts, a free-text amount
 * field, a confirm button and a tip that opens the reward ranking. Each bind builds a nested
 * RAdapter over the model's MoneyModel list, rendered by the inner MoneyViewBinder. Tapping a
 * preset flags only that entry as selected and stores its amount as a tag on the outer row view.
 * Confirm reads the typed amount or falls back to that tag, then shows a toast for any nonzero
 * amount. The click subscriptions are tied to the given LifecycleOwner.
 */
package com.lanvovo.dashi.answer.reward.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.model.RewardMoneyOperationModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.price.text.format.MoneyTextFormatter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import me.drakeet.multitype.Items;
import oms.mmc.util.ColorTextUtil;

public class RewardMoneyOperationViewBinder extends BaseItemBinder<RewardMoneyOperationModel, RewardMoneyOperationViewBinder.ViewHolder> {

    /**
     * This owner ends every click subscription made in both binders.
     */
    private LifecycleOwner lifecycleOwner;
    private BaseLingJiActivity activity;

    public RewardMoneyOperationViewBinder(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.getContext(), layoutInflater.inflate(R.layout.answer_ask_reward_money_operation_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull RewardMoneyOperationModel model) {
        Context context = viewHolder.itemView.getContext();
        viewHolder.moneyRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Views are recycled, so without this check each rebind would stack another spacing
        // decoration on the grid.
        if (viewHolder.moneyRecyclerView.getItemDecorationCount() == 0) {
            viewHolder.moneyRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                    0, 10, R.color.oms_mmc_white));
        }
        // The inner list and adapter are rebuilt on every bind from the model's current MoneyModel
        // entries.
        Items items = new Items();
        items.addAll(model.getMoneys());
        RAdapter adapter = new RAdapter(items);
        adapter.register(RewardMoneyOperationModel.MoneyModel.class, new MoneyViewBinder(lifecycleOwner, new OnMoneySelectListener() {
            @Override
            public void onMoneySelected(int position, double money) {
                // The amount is autoboxed to a Double, which the confirm mapping casts back when
                // it reads the tag.
                viewHolder.itemView.setTag(R.id.answer_ask_reward_money_select_money, money);
                // Exactly one entry ends up flagged. Tapping position 2 of 4 sets the flags to
                // false, false, true, false, and the full adapter refresh then redraws every
                // cell's selected state.
                for(int i = 0; i < model.getMoneys().size(); i ++){
                    model.getMoneys().get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        }));
        viewHolder.moneyRecyclerView.setAdapter(adapter);
        // On rebind, the tag is restored from the model's flags. If several entries are flagged,
        // the last one wins.
        for (RewardMoneyOperationModel.MoneyModel item : model.getMoneys()) {
            if (item.isSelect()) {
                viewHolder.itemView.setTag(R.id.answer_ask_reward_money_select_money, item.getMoney());
            }
        }
        double userRewardMoney = model.getUserRewardMoney();
        String lookTipText = context.getResources().getString(R.string.answer_ask_reward_money_look_tip, userRewardMoney);
        ColorTextUtil.setColorText(viewHolder.lookTip, lookTipText);


        // Each confirm tap is turned into an amount, following the precedence rules noted inside
        // the mapping.
        RxUtil.clicks(viewHolder.confirmPay)
                .map(new Function<Object, Double>() {
                    @Override
                    public Double apply(Object o) throws Exception {
                        // Surrounding spaces are trimmed. Text that does not parse as a number
                        // counts as 0.
                        String inputMoney = viewHolder.moneyInput.getText().toString().trim();
                        double money = 0;
                        if(!TextUtils.isEmpty(inputMoney)){
                            try {
                                money = Double.valueOf(inputMoney);
                            } catch (NumberFormatException e) {
                                money = 0;
                            }
                        }
                        // A typed amount takes precedence. Blank or unreadable input or any value
                        // equal to zero falls back to the grid choice. For example, "8.8" gives 8.8,
                        // while "" or "0" gives the tagged amount, or 0 when none is tagged.
                        if(money == 0){
                            // Fall back to the preset amount picked in the grid
                            Double selectMoney = (Double) viewHolder.itemView.getTag(R.id.answer_ask_reward_money_select_money);
                            return selectMoney != null ? selectMoney : 0d;
                        }else{
                            return money;
                        }
                    }
                })
                .compose(RxLifecycleUtil.<Double>bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double money) throws Exception {
                        // Zero means neither a typed nor a selected amount was found, so nothing
                        // is shown.
                        if (money == 0) {
                            return;
                        }
                        ToastUtil.showToast(context, "需要支付的价格:" + money);
                    }
                });

        // Tapping the tip opens the ranking screen through the activity passed to the constructor.
        RxUtil.clicks(viewHolder.lookTip)
                .compose(RxLifecycleUtil.<Object>bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AskTeacherUIHelper.openRewardRanking(activity);
                    }
                });
    }

    /**
     * The inner grid binder reports a tapped cell's position and amount through this to the outer
     * row.
     */
    private static interface OnMoneySelectListener{
        void onMoneySelected(int position, double money);
    }

    /**
     * Field initializers run after super(context, itemView) returns, so each view lookup happens
     * once the holder already has its item view.
     */
    protected static class ViewHolder extends RViewHolder {

        private final EditText moneyInput = findViewById(R.id.money_input);
        private final TextView confirmPay = findViewById(R.id.confirm_pay);
        private final TextView lookTip = findViewById(R.id.look_tip);
        private final RecyclerView moneyRecyclerView = findViewById(R.id.money_rv);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

    }

    /**
     * Renders one grid cell per MoneyModel and forwards taps to the outer row's listener.
     */
    protected static class MoneyViewBinder extends BaseItemBinder<RewardMoneyOperationModel.MoneyModel, MoneyViewBinder.ViewHolder>{

        private LifecycleOwner lifecycleOwner;
        private OnMoneySelectListener listener;

        public MoneyViewBinder(LifecycleOwner lifecycleOwner, OnMoneySelectListener listener) {
            this.lifecycleOwner = lifecycleOwner;
            this.listener = listener;
        }

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_reward_money_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RewardMoneyOperationModel.MoneyModel money) {
            MoneyTextFormatter.setMoneyText(holder.itemView.getContext(), money.getMoney(), holder.moneyText);
            // The view's selected state mirrors the model flag, so the look of a cell follows the
            // selection set by the outer listener.
            holder.itemView.setSelected(money.isSelect());
            RxUtil.clicks(holder.itemView)
                    .compose(RxLifecycleUtil.<Object>bindLifecycle(lifecycleOwner))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The position is read when the tap happens, not at bind time, so it
                            // matches the index the outer listener uses into getMoneys.
                            notifySelect(listener, getPosition(holder), Double.valueOf(money.getMoney()));
                        }
                    });
        }

        /**
         * A null listener is ignored, so the tap does nothing.
         */
        private void notifySelect(OnMoneySelectListener listener, int position, double money){
            if(listener != null){
                listener.onMoneySelected(position, money);
            }
        }

        protected static class ViewHolder extends RViewHolder {

            private final TextView moneyText = findViewById(R.id.money);

            public ViewHolder(Context context, View itemView) {
                super(context, itemView);
            }
        }
    }

}
