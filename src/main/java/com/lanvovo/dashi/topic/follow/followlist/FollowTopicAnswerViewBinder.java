/*
 * Binds a followed-topic answer row on top of the base topic-answer binder, wiring the avatar,
 * name, chat button and whole-row taps to the user-center, answer and topic services. The three
 * services are looked up by route at construction, and each tap handler checks its service for
 * null first. Chat-button and row taps are RxJava click streams kept per view in a weak map.
 * Rebinding a recycled holder disposes the old stream before subscribing a new one, and
 * lifecycleOwner's destruction ends them too. An optional callback hears of answer and topic taps
 * before the service opens the target.
 */
package com.lanvovo.dashi.topic.follow.followlist;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.text.style.StyleSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class FollowTopicAnswerViewBinder extends BaseTopicAnswerViewBinder {
    /**
     * Filled by route-based injection in the constructor; any of these may stay null, so every use
     * checks first.
     */
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;
    @Autowired(name = "/topics/main")
    TopicService mTopicService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private LifecycleOwner lifecycleOwner;
    private OnItemClickCallback itemClickCallback;
    /**
     * Keyed by the bound view, holding that view's live click subscription; weak keys let an entry
     * go once its view is collected, while rebinding the same view replaces the entry through
     * disposeClicks.
     */
    private final Map<View, Disposable> clickDisposables = new WeakHashMap<>();

    /**
     * Disposes and forgets the subscription stored for view; does nothing when none exists, as on
     * a holder's first bind.
     */
    private void disposeClicks(View view) {
        Disposable previous = clickDisposables.remove(view);
        if (previous != null) {
            previous.dispose();
        }
    }

    /**
     * Defaults to hiding the chat button on every row; only after setHideChatButton(false) does
     * the user type decide, and the flag is read at bind time, so a change affects rows bound
     * afterwards.
     */
    private boolean hideChatButton = true;

    public void setHideChatButton(boolean hideChatButton) {
        this.hideChatButton = hideChatButton;
    }

    public interface OnItemClickCallback{
        void onAnswerRequest();
        void onTopicRequest();
    }

    public FollowTopicAnswerViewBinder(Activity activity, LifecycleOwner lifecycleOwner, OnItemClickCallback callback) {
        super(activity);
        this.lifecycleOwner = lifecycleOwner;
        this.itemClickCallback = callback;
        // Fills the @Autowired service fields by their route paths.
        Router.inject(this);
    }

    @Override
    protected void bindModel(@NonNull ViewHolder holder, @NonNull TopicAllItemModel model) {
        super.bindModel(holder, model);
        Context context = holder.getContext();
        // Captured for the listeners below; they are replaced on every bind, so a recycled holder
        // opens the user of the row it now shows.
        final User user = model.getUser();

        holder.avatarView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });

        holder.nameView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });

        // With hideChatButton false, a user of type 2 gets a visible button reading a bold bullet,
        // a space and the topic_chat string; type 1 and any other type hide it. Hidden buttons get
        // empty text so no label from a recycled row lingers.
        if (hideChatButton) {
            holder.chatButton.setVisibility(View.GONE);
            holder.chatButton.setText("");
        } else {
            if (user.getUserType() == 1) {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("");
            } else if (user.getUserType() == 2) {
                holder.chatButton.setVisibility(View.VISIBLE);
                Spanny spanny = new Spanny();
                spanny.appendWithSpan("•", new StyleSpan(Typeface.BOLD));
                spanny.append(" ");
                spanny.append(context.getString(R.string.topic_chat));
                holder.chatButton.setText(spanny);
            } else {
                holder.chatButton.setVisibility(View.GONE);
                holder.chatButton.setText("");
            }
        }

        // Clicks are dropped while mAnswerService is null. The subscription lasts until the
        // holder is bound again or lifecycleOwner is destroyed.
        disposeClicks(holder.chatButton);
        clickDisposables.put(holder.chatButton, RxUtil.clicks(holder.chatButton)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return mAnswerService != null;
                    }
                })
                .compose(RxLifecycleUtil.<Object>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The callback runs before the answer screen opens and is optional.
                        if (itemClickCallback != null){
                            itemClickCallback.onAnswerRequest();
                        }
                        // The id is read from this bind's model at tap time, not at bind time.
                        mAnswerService.openAnswer(lifecycleOwner, model.getUser().getId());
                    }
                }));

        // Same replace-then-subscribe pattern as the chat button, so a tap on a recycled row opens
        // only its current topic, by model id.
        disposeClicks(holder.itemView);
        clickDisposables.put(holder.itemView, RxUtil.clicks(holder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return mTopicService != null;
                    }
                })
                .compose(RxLifecycleUtil.<Object>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (itemClickCallback != null){
                            itemClickCallback.onTopicRequest();
                        }
                        mTopicService.openTopic(model.getId());
                    }
                }));
    }
}
