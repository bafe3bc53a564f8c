/*
 * Binds each CommentModel to a list row showing the author, an optional job title, the text, the
 * time, reply and like counts, and the comment's replies as inline lines. Taps on the avatar or
 * name open the author's user center through the injected UCenterService, while taps on the text,
 * reply icon or count and on the like icon or count go to the caller's ICommentListOperateCallback
 * with the row's position. The hideActions flag hides the reply and like controls and the inline
 * replies alike, and updateLikeState switches the like icon and count color on the comment's liked
 * state.
 */
package com.lanvovo.dashi.comment.viewbinder;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.lanvovo.dashi.comment.model.CommentReplyModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import java.util.List;

import mmc.image.MMCImageLoader;

public class CommentContentViewBinder extends RItemViewBinder<CommentModel, CommentContentViewBinder.ViewHolder> {


    /**
     * Receives row taps; both methods get the adapter position looked up at tap time and the bound
     * comment.
     */
    public interface ICommentListOperateCallback {
        void onCommentClick(int position, CommentModel comment);

        void onLikeClick(int position, CommentModel comment);

    }

    private Activity activity;

    /**
     * When true, onBindViewHolder hides the inline replies and the comment and like controls.
     */
    private boolean hideActions;

    /**
     * Built from the activity and used to inflate reply rows; item views use the inflater passed
     * to onCreateViewHolder instead.
     */
    private LayoutInflater inflater;

    private ICommentListOperateCallback callback;

    /**
     * Package-private so the ARouter injector can assign it; it stays null until injection runs,
     * which the avatar click checks.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    public CommentContentViewBinder(Activity activity, boolean hideActions, ICommentListOperateCallback callback) {
        this.activity = activity;
        this.hideActions = hideActions;
        this.callback = callback;

        this.inflater = LayoutInflater.from(this.activity);
    }

    public Activity getActivity() {
        return this.activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.comment_content_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CommentModel comment) {
        MMCImageLoader.getInstance().loadImage(getActivity(),
                comment.getUser().getAvatar(), holder.avatar, -1);
        holder.nickname.setText(comment.getUser().getNickname());

        String jobTitle = comment.getUser().getJobTitle();
        // Empty or null titles collapse the view with GONE and clear stale text left over from a
        // recycled row.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.title.setText("");
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setText(jobTitle);
            holder.title.setVisibility(View.VISIBLE);
        }

        holder.content.setText(comment.getContent());

        // Scales seconds to milliseconds; the 1000L literal makes this long arithmetic, so for
        // example 90 seconds becomes 90000 ms without int overflow at real timestamps.
        String commentDate = TimeUtil.formatDate("MM-dd HH:mm", comment.getCreateTime() * 1000L);
        holder.date.setText(commentDate);

        int replyCount = comment.getReplyCount();
        String cc = String.valueOf(replyCount);
        holder.commentCount.setText(cc);

        String likeCount = String.valueOf(comment.getLikeCount());
        holder.likeCount.setText(likeCount);

        List<CommentReplyModel> replyList = comment.getReplyList();
        // Recycled holders still carry the previous comment's reply rows, so they are cleared
        // before repopulating or hiding.
        holder.replyContainer.removeAllViews();
        if (null == replyList || replyList.isEmpty() || hideActions) {
            holder.replyContainer.setVisibility(View.GONE);
        } else {
            holder.replyContainer.setVisibility(View.VISIBLE);
            // The reply author color is read once per bind, not once per reply.
            int textColor = getActivity().getResources().getColor(R.color.BaseColorAccent);
            for (int i = 0; i < replyList.size(); i++) {
                CommentReplyModel reply = replyList.get(i);
                View replyView = inflater.inflate(R.layout.comment_content_reply_item, holder.replyContainer, false);
                TextView replyContent = replyView.findViewById(R.id.reply_content);
                Spanny spinny = new Spanny();
                // Each reply reads as the bold, accent-colored nickname plus a full-width colon,
                // then the plain reply text.
                spinny.appendWithSpans(reply.getUser().getNickname() + "：", new ForegroundColorSpan(textColor),new StyleSpan(Typeface.BOLD));
                spinny.append(reply.getContent());
                replyContent.setText(spinny);
                holder.replyContainer.addView(replyView);
            }
        }

        // Listeners are rebuilt on every bind so they capture this row's user and comment rather
        // than those of an earlier binding.
        final User user = comment.getUser();
        DelayOnClickListener userClick = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (null != mUCenterService) {
                    mUCenterService.openUserCenter(user);
                }
            }
        };
        holder.avatar.setOnClickListener(userClick);
        holder.nickname.setOnClickListener(userClick);

        DelayOnClickListener commentClick = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (null != callback) {
                    // The position is asked for at tap time rather than captured at bind.
                    callback.onCommentClick(getPosition(holder), comment);
                }
            }
        };
        holder.content.setOnClickListener(commentClick);
        holder.commentIcon.setOnClickListener(commentClick);
        holder.commentCount.setOnClickListener(commentClick);

        DelayOnClickListener likeClick = new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (null != callback) {
                    callback.onLikeClick(getPosition(holder), comment);
                }
            }
        };
        holder.likeIcon.setOnClickListener(likeClick);
        holder.likeCount.setOnClickListener(likeClick);

        // Listeners stay attached even with hideActions, but GONE views receive no taps.
        if (hideActions) {
            holder.commentIcon.setVisibility(View.GONE);
            holder.commentCount.setVisibility(View.GONE);
            holder.likeIcon.setVisibility(View.GONE);
            holder.likeCount.setVisibility(View.GONE);
        } else {
            holder.commentIcon.setVisibility(View.VISIBLE);
            holder.commentCount.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
            holder.likeCount.setVisibility(View.VISIBLE);
        }

        // Runs last so the like icon and count color match the comment's current liked state on
        // each rebind.
        updateLikeState(holder, comment.isLiked());
    }

    /**
     * Holds the row's child views, looked up once per inflated item so binds avoid repeated
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView nickname;
        private TextView title;
        private TextView content;
        private TextView date;

        private ImageView commentIcon;
        private TextView commentCount;

        private ImageView likeIcon;
        private TextView likeCount;

        private LinearLayout replyContainer;


        ViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        private void bindViews(View parentView) {
            avatar = (ImageView) parentView.findViewById(R.id.user_avatar);
            nickname = parentView.findViewById(R.id.user_nickname);
            title = parentView.findViewById(R.id.user_title);
            content = parentView.findViewById(R.id.user_comment);
            date = parentView.findViewById(R.id.comment_date);

            commentIcon = parentView.findViewById(R.id.comment_comment_icon);
            commentCount = parentView.findViewById(R.id.comment_comment_count);

            likeIcon = parentView.findViewById(R.id.comment_like_icon);
            likeCount = parentView.findViewById(R.id.comment_like_count);

            replyContainer = parentView.findViewById(R.id.comment_reply_container);
        }
    }

    /**
     * A liked comment shows the pressed icon with the accent color, otherwise the normal icon with
     * the hint color; both branches set values, so recycled rows never keep the old state.
     */
    private void updateLikeState(ViewHolder holder, boolean isLiked) {
        Resources r = holder.itemView.getResources();
        holder.likeIcon.setImageResource(isLiked ? R.drawable.comment_comment_like_pressed :
                R.drawable.comment_comment_like_normal);
        holder.likeCount.setTextColor(isLiked ? r.getColor(R.color.base_color_accent) :
                r.getColor(R.color.base_txt_color_hint));
    }
}
