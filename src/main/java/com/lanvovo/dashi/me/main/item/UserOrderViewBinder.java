/*
 * Shows the user's order entry in a RecyclerView list. onCreateViewHolder inflates the
 * me_main_item_order layout into a ViewHolder that finds its ten text views once, and
 * onBindViewHolder casts the item and holder and hands them to bindItem, which attaches click
 * listeners. The title and more views share one listener for consult orders, while the consult,
 * fast, question and eavesdrop views each open their own order type. Order pages open only through
 * mAnswerService, which ARouter's injection fills from route "/answers/main", and each opening
 * checks that field for null first.
 */
package com.lanvovo.dashi.me.main.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.ItemModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

import oms.mmc.app.core.BaseUIHelper;

/**
 * 用户的订单
 */
public class UserOrderViewBinder extends RItemViewBinder {

    /**
     * Sends the named click events through onEvent; one helper serves every listener this binder
     * creates.
     */
    private final BaseUIHelper uiHelper = new BaseUIHelper();

    /**
     * Written by the injector, not by this class; each click checks it before use, so the list
     * still binds while it is null.
     */
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup
    ) {
        // Inflation lives in the protected inflateViewHolder, so a subclass can change the layout
        // without overriding this method.
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item
    ) {
        // Both casts assume the list gives this binder ItemModel items and holders made by
        // inflateViewHolder; anything else throws ClassCastException.
        ItemModel itemModel = (ItemModel) item;
        ViewHolder vh = (ViewHolder) viewHolder;
        bindItem(vh, itemModel);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(
            @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup
    ) {
        // Passing viewGroup with attachToRoot false lets the root's layout params resolve while
        // leaving it to the RecyclerView to attach the view.
        View view = layoutInflater.inflate(R.layout.me_main_item_order, viewGroup, false);
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder viewHolder, @NonNull ItemModel itemModel) {
        // Shared by title and more, so tapping either sends the same "more" event and opens
        // CONSULT orders; the event is sent even when mAnswerService is null, unlike the per-type
        // views below.
        DelayOnClickListener onClickListener = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                uiHelper.onEvent("V100_personal_personal_myorder_more_click");
                if (mAnswerService != null) {
                    mAnswerService.openOrder(OrderTypeEnum.CONSULT);
                }
            }
        };
        viewHolder.titleView.setOnClickListener(onClickListener);
        viewHolder.moreView.setOnClickListener(onClickListener);
        viewHolder.waitPayView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
            }
        });
        viewHolder.waitAnswerView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
            }
        });
        viewHolder.waitDoingView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
            }
        });
        viewHolder.waitEvaluateView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
            }
        });
        // The per-type views send their event only when the service exists, then open one order
        // type each; for example, tapping fast sends the calculate event and opens FAST orders.
        viewHolder.consultView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mAnswerService != null) {
                    uiHelper.onEvent("V100_personal_personal_myorder_consult_click");
                    mAnswerService.openOrder(OrderTypeEnum.CONSULT);
                }
            }
        });
        viewHolder.fastView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mAnswerService != null) {
                    uiHelper.onEvent("V100_personal_personal_myorder_calculate_click");
                    mAnswerService.openOrder(OrderTypeEnum.FAST);
                }
            }
        });
        viewHolder.questionView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mAnswerService != null) {
                    uiHelper.onEvent("V100_personal_personal_myorder_quiz_click");
                    mAnswerService.openOrder(OrderTypeEnum.QUESTION);
                }
            }
        });
        // Unlike the other three type views, eavesdrop sends no event and only opens EAVESDROP
        // orders.
        viewHolder.eavesdropView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mAnswerService != null) {
                    mAnswerService.openOrder(OrderTypeEnum.EAVESDROP);
                }
            }
        });
    }


    /**
     * Keeps the views of one inflated order row so each rebind of a recycled row reuses them
     * without new lookups.
     */
    static class ViewHolder extends RViewHolder {
        private TextView titleView;
        private TextView moreView;
        private TextView waitPayView;
        private TextView waitAnswerView;
        private TextView waitDoingView;
        private TextView waitEvaluateView;
        private TextView consultView;
        private TextView fastView;
        private TextView questionView;
        private TextView eavesdropView;

        /**
         * Looks each id up once per inflated row; binding then only sets listeners on these
         * fields.
         */
        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            titleView = findViewById(R.id.title);
            moreView = findViewById(R.id.more);
            waitPayView = findViewById(R.id.wait_pay);
            waitAnswerView = findViewById(R.id.wait_answer);
            waitDoingView = findViewById(R.id.wait_doing);
            waitEvaluateView = findViewById(R.id.wait_evaluate);
            consultView = findViewById(R.id.consult);
            fastView = findViewById(R.id.fast);
            questionView = findViewById(R.id.question);
            eavesdropView = findViewById(R.id.eavesdrop);
        }
    }
}
