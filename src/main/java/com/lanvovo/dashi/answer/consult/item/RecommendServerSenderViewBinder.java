/*
 * Renders the chat row that offers a recommended service, showing the sender's avatar and the
 * service's title, price and intro. RecyclerView gets a holder from onCreateViewHolder, which
 * inflates the row layout through buildViewHolder. It then calls onBindViewHolder, which casts the
 * item and hands it to bindMessage. Tapping the avatar looks the sender up through the mine
 * service and passes the result to the user-center service. Both services arrive by ARouter
 * injection, and each click stream is tied to the activity's destruction.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import mmc.image.MMCImageLoader;

public class RecommendServerSenderViewBinder extends RItemViewBinder {

    /**
     * Filled by ARouter injection through the matching path. While either field is null, avatar
     * taps are filtered out rather than failing.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    /**
     * Used as the image-loading context and cast to LifecycleOwner on every bind, so an activity
     * that is not a LifecycleOwner fails with ClassCastException.
     */
    private Activity activity;

    public RecommendServerSenderViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return buildViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // Both casts are unchecked: the holder must come from buildViewHolder and the item must be
        // a MsgListModel.ListModel.
        bindMessage((ViewHolder) holder, (MsgListModel.ListModel) o);
    }

    @NonNull
    protected ViewHolder buildViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_chat_recommend_server_msg_sender_item, parent, false));
    }

    protected void bindMessage(@NonNull ViewHolder holder, @NonNull MsgListModel.ListModel message) {
        // The anonymous map function captures this final reference, so the sender id is read when
        // the avatar is tapped, not when the row is bound.
        final MsgListModel.ListModel msgInfo = message;
        // The chained getters throw NullPointerException during bind if the message has no sender
        // or no service.
        MMCImageLoader.getInstance().loadRoundImage(activity, message.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        holder.titleView.setText(message.getService().getTitle());
        holder.priceView.setText(message.getService().getPrice());
        holder.introView.setText(message.getService().getIntro());
        // These subscriptions are disposed on the next bind or when the activity is destroyed.
        holder.disposables.clear();
        holder.disposables.add(RxUtil.clicks(holder.payNowView).compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) activity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // pay-now clicks are consumed without further action
            }
        }));
        // Each tap that passes the filter becomes the sender id and then a user lookup. flatMap
        // lets several taps run lookups at once. An error from any lookup terminates the whole
        // chain, so later taps on this row do nothing until it is bound again.
        holder.disposables.add(RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return null != mMineService && null != mUCenterService;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return msgInfo.getFromUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String userId) throws Exception {
                        return mMineService.getUserInfo(userId);
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) activity))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // Saves the looked-up sender through the user-center service. The
                        // received-text binder instead calls saveUserTab with a tab type.
                        mUCenterService.saveUser(user);
                    }
                }, RxUtil.ignoreErrorConsumer()));

    }

    /**
     * Looks up the row's views once by id, so each bind only sets values.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final TextView titleView;
        private final TextView priceView;
        private final TextView introView;
        private final TextView payNowView;
        /**
         * One container per holder. bindMessage calls clear rather than dispose: clear keeps the
         * container usable, while a disposed CompositeDisposable would dispose every later add at
         * once.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = findViewById(R.id.avatar);
            titleView = findViewById(R.id.title);
            priceView = findViewById(R.id.price);
            introView = findViewById(R.id.intro);
            payNowView = findViewById(R.id.pay_now);
        }

    }
}
