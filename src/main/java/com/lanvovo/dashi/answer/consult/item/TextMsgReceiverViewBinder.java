/*
 * Renders a received text message as a row with the sender's avatar and selectable text.
 * RecyclerView gets a holder from onCreateViewHolder through buildViewHolder, then calls
 * onBindViewHolder, which casts the item and fills the row in bindMessage. Tapping the avatar
 * looks the sender up through the mine service and saves the result to the user-center service
 * under the PROVIDER_SERVER tab. Each holder keeps one Disposable for that chain and replaces it
 * on every bind.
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
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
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

public class TextMsgReceiverViewBinder extends RItemViewBinder {

    /**
     * Filled by ARouter injection. While either field is null, avatar taps are dropped by the
     * filter in bindMessage.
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

    public TextMsgReceiverViewBinder(Activity activity) {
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
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_chat_text_msg_receiver_item, parent, false));
    }

    protected void bindMessage(@NonNull ViewHolder holder, @NonNull MsgListModel.ListModel message) {
        // Throws NullPointerException during bind if the message has no sender, or no text object
        // at the next line.
        MMCImageLoader.getInstance().loadRoundImage(activity, message.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        holder.contentView.setText(message.getText().getContent());
        // Lets the user long-press to select and copy the message text.
        holder.contentView.setTextIsSelectable(true);

        final MsgListModel.ListModel msgInfo = message;
        // Clicks are ignored while either service is null. Each tap starts its own lookup, and the
        // chain is disposed on the next bind or when the activity is destroyed.
        if (holder.avatarClicks != null) {
            // Without this, a recycled holder would keep its old chain alive, and one tap would
            // also look up the previous message's sender.
            holder.avatarClicks.dispose();
        }
        holder.avatarClicks = RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return null != mMineService && null != mUCenterService;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The id is read when the avatar is tapped, through the captured message.
                        return msgInfo.getFromUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String userId) throws Exception {
                        // flatMap lets lookups from several taps run at once. An error from any of
                        // them terminates this chain until the next bind.
                        return mMineService.getUserInfo(userId);
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) activity))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // Unlike the recommended-service binder's saveUser, this call also passes
                        // the PROVIDER_SERVER tab type with the user.
                        mUCenterService.saveUserTab(user, UCenterTabTypeEnum.PROVIDER_SERVER);
                    }
                }, RxUtil.ignoreErrorConsumer());
    }

    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final TextView contentView;
        /**
         * Null until the first bind. After that it holds the only live avatar-click chain for this
         * holder.
         */
        private Disposable avatarClicks;


        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = findViewById(R.id.avatar);
            contentView = findViewById(R.id.content);

        }

    }
}
