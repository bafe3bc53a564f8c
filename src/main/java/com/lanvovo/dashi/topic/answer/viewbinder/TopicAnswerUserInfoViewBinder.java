/*
 * Binds a User into the author row of an answer-detail list, showing a round avatar, the nickname,
 * an introduction line hidden when empty, and a follow button hidden once the user is followed.
 * Follow taps go to ITopicAnswerUserInfoListener.goFollow. Avatar taps first notify
 * OnClickCallback, then open the user center through mUCenterService. That field is filled by
 * ARouter autowiring under /ucenters/main, not by this class, and while it is null, avatar taps
 * only notify the callback.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

import mmc.image.MMCImageLoader;

public class TopicAnswerUserInfoViewBinder extends RItemViewBinder<User, RecyclerView.ViewHolder> {

    /**
     * Package-private so the generated injector in this package can assign it directly.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;
    /**
     * Supplies the context for image loading in bindData.
     */
    private Activity activity;

    private ITopicAnswerUserInfoListener listener;

    private OnClickCallback callback;


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull User item) {
        // The cast holds because createViewHolder always builds this class's ViewHolder.
        bindData((ViewHolder) holder, item);
    }


    public TopicAnswerUserInfoViewBinder(Activity activity, ITopicAnswerUserInfoListener listener, OnClickCallback callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemRoot = inflater.inflate(R.layout.topic_answer_detail_user_info_item, parent, false);
        return new ViewHolder(itemRoot);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull final User user) {
        MMCImageLoader.getInstance().loadRoundImage(getActivity(), user.getAvatar(), holder.avatarView, 0);
        holder.nicknameView.setText(user.getNickname());
        String introduce = user.getIntroduce();
        holder.titleView.setText(introduce);
        // The text is set even when empty, then collapsed with GONE so it takes no space. VISIBLE
        // is restored explicitly because a recycled row may still be GONE from an earlier user.
        if (TextUtils.isEmpty(introduce)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // Both branches set visibility because a recycled row keeps whatever state the last bound
        // user left.
        if (user.isFollow()) {
            holder.followView.setVisibility(View.GONE);
        } else {
            holder.followView.setVisibility(View.VISIBLE);
        }
        // The handler is attached even while the button is hidden, and goFollow gets no user, so
        // the listener must know which user is shown.
        holder.followView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (listener != null) {
                    listener.goFollow();
                }
            }
        });

        // user is final, so this handler captures the user bound at this bind, not a later one.
        holder.avatarView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (callback != null) {
                    callback.onClickAvatar();
                }
                // The callback always runs first, whether or not the service was injected.
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;

        private TextView nicknameView;

        private TextView titleView;

        private TextView followView;

        ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemRoot) {
            avatarView = itemRoot.findViewById(R.id.user_avatar);
            nicknameView = itemRoot.findViewById(R.id.user_nickname);
            titleView = itemRoot.findViewById(R.id.user_title);
            followView = itemRoot.findViewById(R.id.user_follow);
        }
    }

    /**
     * Implemented by the screen that owns this binder and may be null.
     */
    public interface ITopicAnswerUserInfoListener {
        void goFollow();
    }

    public interface OnClickCallback {
        void onClickAvatar();
    }
}
