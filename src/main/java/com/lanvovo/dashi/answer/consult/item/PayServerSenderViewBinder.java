/*
 * Binds a chat row for a paid service order. It shows a tip built from the payment time, the
 * sender's nickname and the service name. Tapping the row's enter button asks AnswerService to
 * enter the order's room. A new bind replaces the previous click subscription, which also ends
 * when the activity is destroyed.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class PayServerSenderViewBinder extends RItemViewBinder<MsgListModel.ListModel, PayServerSenderViewBinder.ViewHolder> {

    /**
     * Gives the resources for the layout and is the lifecycle owner the click chain is bound to.
     */
    private BaseLingJiActivity activity;

    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    /**
     * The services are not passed in here; ARouter injection must fill them before taps can reach
     * the room.
     */
    public PayServerSenderViewBinder(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_chat_pay_server_msg_sender_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull MsgListModel.ListModel model) {
        // Final so the click chain can capture it. When it is null, the tip text is cleared and
        // the filter drops button taps.
        final PayServerOrderMsg order = model.getOrder();
        if (order != null) {
            Context context = holder.itemView.getContext();
            String userNickname = model.getFromUser().getNickname();
            String orderTime = order.getPayTime();
            // Removes every occurrence of the answer_ask_question_server string from the service
            // name, so the tip shows only the rest of the name.
            String serverName = order.getServiceName().replace(context.getResources().getString(R.string.answer_ask_question_server), "");
            // The format string takes, in order, the payment time, the sender's nickname and the
            // trimmed service name.
            String msgTip = context.getResources().getString(R.string.answer_ask_teacher_pay_server_msg_tip, orderTime, userNickname, serverName);
            holder.contentView.setText(msgTip);
        } else {
            holder.contentView.setText("");
        }
        // Each bind replaces the holder's previous subscription, also tied to the activity's destroy event.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxUtil.clicks(holder.enterPayRoomView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Taps pass only when the room service is injected and this row has an
                        // order.
                        return mAnswerService != null && order != null;
                    }
                })
                .map(new Function<Object, PayServerOrderMsg>() {
                    @Override
                    public PayServerOrderMsg apply(Object o) throws Exception {
                        return getOrderMsg(o);
                    }

                    private PayServerOrderMsg getOrderMsg(Object o) throws Exception {
                        // Returns the order captured when the row was bound, ignoring the click
                        // event.
                        return order;
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(new Consumer<PayServerOrderMsg>() {
                    @Override
                    public void accept(PayServerOrderMsg payServerOrderMsg) throws Exception {
                        enterPayRoom(payServerOrderMsg);
                    }

                    private void enterPayRoom(PayServerOrderMsg orderMsg) throws Exception {
                        // The room needs both the sender's uid and the room id; if either is
                        // empty, the tap does nothing.
                        if (TextUtils.isEmpty(orderMsg.getFromUid()) || TextUtils.isEmpty(orderMsg.getRoomId())) {
                            return;
                        }
                        mAnswerService.enterRoom(orderMsg.getFromUid(), orderMsg.getRoomId());
                    }
                });
    }

    static class ViewHolder extends RViewHolder {

        private final TextView contentView = (TextView) findViewById(R.id.content);
        private final TextView enterPayRoomView = (TextView) findViewById(R.id.enter_pay_room);
        /**
         * Holds only the latest bind's subscription, so the next bind can dispose it.
         */
        private Disposable clickDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

}
