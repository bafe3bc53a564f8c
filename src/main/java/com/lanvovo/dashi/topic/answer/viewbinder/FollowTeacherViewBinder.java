/*
 * Binds a user to a list row showing avatar, nickname with level image, an optional job title and
 * a follow/chat button. The uCenterService is fetched once through the router at construction and
 * used when the avatar is tapped: the tap is tracked, then the user centre opens. The follow/chat
 * tap is only forwarded to the listener, which gets no user data.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicTracker;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageUtils;

public class FollowTeacherViewBinder extends BaseItemBinder<User, FollowTeacherViewBinder.ViewHolder> {
    private OnFollowClickListener listener;
    private FragmentActivity activity;
    private mmc.image.ImageLoader imageLoader;
    private UCenterService uCenterService;

    public FollowTeacherViewBinder(FragmentActivity activity, OnFollowClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.imageLoader = mmc.image.ImageLoader.getInstance();
        // The router lookup may yield null; the avatar click checks for that, so taps then do
        // nothing.
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.topic_answer_detail_user_info_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User data) {
        imageLoader.loadImage(activity, data.getAvatar(), holder.avatar, -1);
        holder.nickname.setText(data.getNickname());
        LevelImageUtils.setLevelImage(activity, holder.nickname, data.getLevelImage());
        String jobTitle = data.getJobTitle();
        holder.title.setText(jobTitle);
        // Hides the title when the job title is null or empty, so no blank line is left under the
        // nickname.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
        }

        // Three cases: followed teacher shows "chat", followed non-teacher hides the button, and
        // an unfollowed user always shows "follow".
        if (data.isFollow()) {
            holder.follow.setText(R.string.topic_chat);
            if (data.isTeacher()) {
                holder.follow.setVisibility(View.VISIBLE);
            } else {
                holder.follow.setVisibility(View.GONE);
            }
        } else {
            holder.follow.setText(R.string.topic_follow);
            holder.follow.setVisibility(View.VISIBLE);
        }

        // Listeners are set on every bind because holders are reused for different users. The
        // listener must already know which user is meant, since the callback carries none.
        holder.follow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onFollowClick();
                }
            }
        });

        holder.avatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (uCenterService != null) {
                    // Tracking is sent with the user id before navigating, so it is recorded even
                    // if the user centre fails to open.
                    TopicTracker.teacherAvatarClick(holder.getContext(), data.getId());
                    uCenterService.goUCenter(data.getId());
                }
            }
        });
    }

    /**
     * Looks up the four row views once per inflated item, so binding only updates their contents.
     */
    public class ViewHolder extends RViewHolder {
        private ImageView avatar;
        private TextView nickname;
        private TextView title;
        private TextView follow;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatar = (ImageView) getView(R.id.user_avatar);
            nickname = (TextView) getView(R.id.user_nickname);
            title = (TextView) getView(R.id.user_title);
            follow = (TextView) getView(R.id.user_follow);
        }
    }

    /**
     * Signalled on a debounced tap of the follow/chat button, whichever label it shows.
     */
    public interface OnFollowClickListener {
        void onFollowClick();
    }
}
