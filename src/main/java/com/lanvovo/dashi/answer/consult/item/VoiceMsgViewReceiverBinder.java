/*
 * Binds received voice messages in the chat list: each row shows the sender's avatar, the clip
 * length through a string resource, and a voice symbol whose frame animation runs while the item
 * is flagged as playing. The media source and time come from the nested media object when present,
 * else from fields on the item itself. Avatar clicks fetch the sender via MineService and open
 * their user centre on the PROVIDER_SERVER tab; voice-bar clicks hand the source to the
 * OnClickVoiceListener. Both click streams live in the holder's CompositeDisposable and end when
 * the supplied LifecycleOwner is destroyed.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.listener.OnClickVoiceListener;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import mmc.image.MMCImageLoader;

public class VoiceMsgViewReceiverBinder extends RItemViewBinder {

    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        //点击条
        private final LinearLayout voiceLayout;
        private final TextView timeView;
        //语音符号
        private final ImageView voiceSymbolView;
        /**
         * Holds both click subscriptions of the current bind; it is cleared, not disposed, on
         * rebind, so the container stays usable for the new ones.
         */
        private final CompositeDisposable clickDisposables = new CompositeDisposable();

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = (ImageView) findViewById(R.id.avatar);
            voiceLayout = (LinearLayout) findViewById(R.id.voice);
            timeView = (TextView) findViewById(R.id.time);
            voiceSymbolView = (ImageView) findViewById(R.id.voice_symbol);
        }
    }

    /**
     * Assigned by the injector in this package; the avatar click filter ignores clicks while this
     * field or mUCenterService is null.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private Activity activity;

    /**
     * Decides when the click streams end; activity is only used for image loading in this class.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Receives the voice source on click; when null, voice clicks are filtered out.
     */
    private OnClickVoiceListener voiceListener;

    public VoiceMsgViewReceiverBinder(Activity activity, LifecycleOwner lifecycleOwner, OnClickVoiceListener listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        voiceListener = listener;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindViewHolder((ViewHolder) holder, (MsgListModel.ListModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.answer_ask_chat_voice_receiver_msg_item, parent, false);
        return new ViewHolder(inflater.getContext(), rootView);
    }

    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull final MsgListModel.ListModel model) {
        Context context = holder.itemView.getContext();
        MMCImageLoader.getInstance().loadRoundImage(activity,
                model.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);

        String mediaSrc;
        long mediaTime;
        // Prefers the nested media object; for example, an item whose getMedia() is null falls
        // back to getMediaSrc() and getMediaTime() on the item.
        if (model.getMedia() != null) {
            mediaSrc = model.getMedia().getMediaSrc();
            mediaTime = model.getMedia().getMediaTime();
        } else {
            mediaSrc = model.getMediaSrc();
            mediaTime = model.getMediaTime();
        }

        // mediaTime is boxed explicitly as the single format argument of answer_ask_voice_time.
        holder.timeView.setText(context.getResources().getString(R.string.answer_ask_voice_time, Long.valueOf(mediaTime)));

        // Disposes the previous bind's subscriptions so a recycled row does not fire clicks for an
        // old message.
        holder.clickDisposables.clear();
        //点击头像
        holder.clickDisposables.add(RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return mMineService != null && mUCenterService != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return model.getFromUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String s) throws Exception {
                        return mMineService.getUser(s);
                    }
                })
                .compose(RxLifecycleUtil.<User>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        mUCenterService.openUserCenter(user, UCenterTabTypeEnum.PROVIDER_SERVER);
                    }
                }, RxUtil.ignoreErrorConsumer()));

        // Final copy so the anonymous map function can capture the source chosen above.
        final String voiceSrc = mediaSrc;
        //点击语音播放
        holder.clickDisposables.add(RxUtil.clicks(holder.voiceLayout)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return voiceListener != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // Every click emits the source captured at this bind; the model is not
                        // read again.
                        return voiceSrc;
                    }
                })
                .compose(RxLifecycleUtil.<String>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        voiceListener.onVoiceClicked(url);
                    }
                }));

        // Called on every bind so a recycled row's animation follows the new item's playing flag
        // rather than the old one's.
        startVoiceAnimation(holder, model.isPlayingVoice());

    }

    /**
     * Starts or stops the voice symbol's frame animation; the symbol's background must be an
     * AnimationDrawable or the cast throws ClassCastException.
     */
    private void startVoiceAnimation(ViewHolder holder, boolean isPlaying) {
        View playingView = holder.voiceSymbolView;
        AnimationDrawable background = (AnimationDrawable) playingView.getBackground();

        // A view with no background yields null, and the method then leaves the row unchanged.
        if (background == null) {
            return;
        }
        if (isPlaying) {
            background.start();
        } else {
            background.stop();
            // After stop, setVisible with restart true resets the animation to its first frame, so
            // a stopped symbol shows its resting image rather than a mid-animation frame.
            background.setVisible(true, true);
        }
    }

}
