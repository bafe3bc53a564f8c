/*
 * Binds one CommentReplyModel into a RecyclerView row. onCreateViewHolder inflates
 * comment_content_item, and ViewHolder looks up its child views once. onBindViewHolder then fills
 * in the avatar, nickname, optional job title, content, time and like count, and sets the click
 * listeners. createTime is read as seconds and multiplied by 1000, so 60 becomes 60000 ms before
 * it is formatted as MM-dd HH:mm. Avatar and nickname taps go to mUCenterService, which is filled
 * only by injection. Content and like taps go to the IReplyListOperateCallback passed to the
 * constructor. Reply rows always hide their nested reply container and comment counter.
 */
package com.lanvovo.dashi.comment.viewbinder;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import mmc.image.MMCImageLoader;

/**
 * <p>Description   : 回复内容数据构造器
 * </p>
 */
public class CommentReplyContentViewBinder extends RItemViewBinder<CommentReplyModel, CommentReplyContentViewBinder.ViewHolder> {

    /**
     * Stays null unless injection has run for this instance; while it is null, avatar and nickname
     * taps do nothing.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;


    /**
     * Each method receives the row position, read when the tap happens, together with the model
     * bound at that time.
     */
    public interface IReplyListOperateCallback {
        void onCommentClick(int position, CommentReplyModel model);

        void onLikeClick(int position, CommentReplyModel model);
    }

    private IReplyListOperateCallback callback;


    /**
     * Passed to the image loader as the context for loading avatars.
     */
    private Activity activity;

    public CommentReplyContentViewBinder(Activity activity, IReplyListOperateCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        final View view = inflater.inflate(R.layout.comment_content_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CommentReplyModel model) {
        final MMCImageLoader imager = MMCImageLoader.getInstance();
        //头像
        final User user = model.getUser();
        // model.getUser() must be non-null, because its fields are read here without a check.
        imager.loadRoundImage(getActivity(), user.getAvatar(), holder.avatar, -1);
        //昵称
        holder.nickname.setText(user.getNickname());
        //职务
        final String jobTitle = user.getJobTitle();
        // Each branch sets both the text and the visibility, because a recycled holder may still
        // show the previous row's title; a null or empty title hides the view.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.jobTitle.setText("");
            holder.jobTitle.setVisibility(View.GONE);
        } else {
            holder.jobTitle.setText(jobTitle);
            holder.jobTitle.setVisibility(View.VISIBLE);
        }
        //评论内容
        holder.content.setText(model.getContent());
        //时间
        holder.date.setText(TimeUtil.formatDate("MM-dd HH:mm", model.getCreateTime() * 1000L));
        //点赞次数
        holder.likeCount.setText(String.valueOf(model.getLikeCount()));
        //设置点击
        DelayOnClickListener userClickListener =
                new DelayOnClickListener() {
                    @Override
                    public void onDelayClick(View v) {
                        // Guards against the case where injection never filled the service.
                        if (mUCenterService != null) {
                            mUCenterService.openUserCenter(user);
                        }
                    }
                };
        // Avatar and nickname share one listener, which captures this bind's user; a new one is
        // created on each bind so recycled rows never open the wrong user.
        holder.avatar.setOnClickListener(userClickListener);
        holder.nickname.setOnClickListener(userClickListener);

        DelayOnClickListener replyClickListener = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (callback != null) {
                    // getPosition(holder) runs inside the click, not at bind time, so it reflects
                    // where the holder is when tapped.
                    callback.onCommentClick(getPosition(holder), model);
                }
            }
        };
        // Like icon and like count share this listener, and it only reports the tap; the binder
        // itself never changes likeCount or the icon.
        DelayOnClickListener likeOClickListener = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (callback != null) {
                    callback.onLikeClick(getPosition(holder), model);
                }
            }
        };
        holder.content.setOnClickListener(replyClickListener);
        holder.likeIcon.setOnClickListener(likeOClickListener);
        holder.likeCount.setOnClickListener(likeOClickListener);
        //回复
        holder.replyContainer.removeAllViews();
        // Reply rows do not use nesting or a comment counter, so these views are cleared and
        // hidden on every bind, including any views left in a recycled holder.
        holder.replyContainer.setVisibility(View.GONE);
        holder.commentIcon.setVisibility(View.GONE);
        holder.commentCount.setVisibility(View.GONE);
        //点赞按钮
        setLikeIcon(holder, model.isLiked());
    }

    /**
     * Shows the pressed drawable when isSelected is true and the normal one otherwise; it runs on
     * each bind, so a recycled row shows the current liked state.
     */
    private void setLikeIcon(final ViewHolder holder, boolean isSelected) {
        holder.likeIcon.setImageResource(isSelected ? R.drawable.comment_comment_like_pressed : R.drawable
                .comment_comment_like_normal);
    }

    /**
     * Looks up child views once in the constructor so that each bind can reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView nickname;
        private TextView jobTitle;
        private TextView content;
        private TextView date;

        private ImageView commentIcon;
        private TextView commentCount;
        private ImageView likeIcon;
        private TextView likeCount;

        private LinearLayout replyContainer;

        ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemView) {

            avatar = itemView.findViewById(R.id.user_avatar);
            nickname = itemView.findViewById(R.id.user_nickname);
            jobTitle = itemView.findViewById(R.id.user_title);
            content = itemView.findViewById(R.id.user_comment);
            date = itemView.findViewById(R.id.comment_date);

            commentIcon = itemView.findViewById(R.id.comment_comment_icon);
            commentCount = itemView.findViewById(R.id.comment_comment_count);
            likeIcon = itemView.findViewById(R.id.comment_like_icon);
            likeCount = itemView.findViewById(R.id.comment_like_count);

            // The view with id comment_reply_container must be a LinearLayout, or this assignment
            // throws ClassCastException.
            replyContainer = itemView.findViewById(R.id.comment_reply_container);
        }
    }

}
