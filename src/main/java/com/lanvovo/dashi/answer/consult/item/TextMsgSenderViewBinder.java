/*
 * Binds sent text messages in a RecyclerView list: the base class's create and bind hooks cast to
 * this class's holder and MsgListModel.ListModel and forward to typed helpers. Binding loads the
 * sender's round avatar, shows the text as selectable, and wires an avatar click stream that
 * fetches the sender through MineService and saves the result with UCenterService. Both services
 * arrive in fields set by the matching ARouter injector class, and the click subscription is kept
 * per holder so a recycled row can drop it.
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import mmc.image.MMCImageLoader;

public class TextMsgSenderViewBinder extends RItemViewBinder {

    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final TextView contentView;
        /**
         * Subscription for the current item's avatar clicks, replaced on every bind so a recycled
         * holder does not react for an earlier message.
         */
        private Disposable avatarClicks;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = (ImageView) findViewById(R.id.avatar);
            contentView = (TextView) findViewById(R.id.content);
        }
    }

    /**
     * Package-private so the injector in this package can assign it; the click filter skips clicks
     * while either service is null.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private Activity activity;

    public TextMsgSenderViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts fail with ClassCastException if the list registers this binder for any other
        // holder or item type.
        bindViewHolder((ViewHolder) holder, (MsgListModel.ListModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.answer_ask_chat_text_msg_sender_item, parent, false);
        return new ViewHolder(inflater.getContext(), rootView);
    }

    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull final MsgListModel.ListModel model) {
        // Reads getFromUser() without a null check, so every item bound here must carry a sender.
        MMCImageLoader.getInstance().loadRoundImage(activity,
                model.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        //输入的文字
        if (model.getText() != null && model.getText().getContent() != null) {
            holder.contentView.setText(model.getText().getContent());
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous message's text.
            holder.contentView.setText("");
        }
        holder.contentView.setTextIsSelectable(true);

        // Disposes the old subscription before subscribing anew; without this, each rebind would
        // add another live click handler to the same avatar view.
        if (holder.avatarClicks != null) {
            holder.avatarClicks.dispose();
        }
        holder.avatarClicks = RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Drops clicks until both services are present, so the flatMap and
                        // subscriber below never call a null service.
                        return mMineService != null && mUCenterService != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The id is read at click time from the model captured at bind time.
                        return model.getFromUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String s) throws Exception {
                        return mMineService.getUser(s);
                    }
                })
                .compose(RxLifecycleUtil.<User>bindUntilDestroy((LifecycleOwner) activity))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        mUCenterService.saveUser(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed user fetch is ignored; nothing is saved.
                    }
                });
    }
}
