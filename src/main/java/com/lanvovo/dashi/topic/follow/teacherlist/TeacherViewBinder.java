/*
 * Renders one User as a list row with a round avatar, nickname, job title and follow button, and
 * handles taps on that row. The constructor fixes the layout choice, the source tag and the
 * FollowClient for all rows. mUCenterService is assigned from outside by router injection. Tapping
 * the avatar notifies the optional callback and then opens the user's center. Tapping follow sends
 * the user's id through FollowClient, whose completion lambda flips the User's follow flag and
 * restyles the button.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;

import java.util.Collections;

import mmc.image.MMCImageLoader;

public class TeacherViewBinder extends RItemViewBinder<User, TeacherViewBinder.ViewHolder> {
    private MMCImageLoader imageLoader;
    private Activity activity;
    private String source;
    private FollowClient followClient;
    /**
     * Only the value 1 selects topic_follow_teacher_item. Any other value, such as 0 or 2, selects
     * topic_follow_teacher_item2.
     */
    private int viewType;

    public interface OnClickCallback {
        void onClickAvatar();
    }

    /**
     * Package-private so the injector class in this package can assign it. Nothing here sets it,
     * so it stays null until injection runs.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private OnClickCallback clickCallback;

    public TeacherViewBinder(Activity activity, String source, FollowClient followClient, int viewType, OnClickCallback callback) {
        this.activity = activity;
        this.source = source;
        this.followClient = followClient;
        this.viewType = viewType;
        this.clickCallback = callback;

        this.imageLoader = MMCImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = null;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.topic_follow_teacher_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.topic_follow_teacher_item2, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final User item) {
        imageLoader.loadRoundImage(activity, item.getAvatar(), holder.avatarView, -1);
        holder.nameView.setText(item.getNickname());
        holder.titleView.setText(item.getJobTitle());

        // Button state is taken from the item's flag on each bind, so a reused holder shows this
        // user's state and not the previous user's.
        updateFollowButton(holder.getContext(), holder.followView, item.isFollow());
        holder.avatarView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The callback runs before the user center opens. Each of the two steps is skipped
                // on its own when its reference is null.
                if (clickCallback != null) {
                    clickCallback.onClickAvatar();
                }

                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(item);
                }
            }
        });

        holder.followView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The same call is made whether or not the user is already followed. The toggle
                // happens only if FollowClient invokes the lambda, which captures this item and
                // holder.
                followClient.follow(source, Collections.singletonList(item.getId()),
                        () -> toggleFollow(item, holder));
            }
        });
    }

    /**
     * Mutates the User itself, so a later rebind of the same item also shows the new state. For
     * example, false becomes true and the button switches to the already-followed style.
     */
    private void toggleFollow(User item, ViewHolder holder) {
        item.setFollow(!item.isFollow());
        updateFollowButton(holder.getContext(), holder.followView, item.isFollow());
    }

    /**
     * When isFollow is true, the button gets topic_follow_already text in hint2 gray on
     * border_pressed2. When it is false, it gets topic_follow in the primary color on
     * solid_normal. Both colors and both drawables are fetched on every call, though only one of
     * each is applied.
     */
    private void updateFollowButton(Context context, TextView followView, boolean isFollow) {
        followView.setText(isFollow ? R.string.topic_follow_already : R.string.topic_follow);
        int textGrayColor = context.getResources().getColor(R.color.base_txt_color_hint2);
        int textBlackColor = context.getResources().getColor(R.color.base_text_color_primary);
        Drawable solidGrayBtn = context.getResources().getDrawable(R.drawable.base_btn_border_pressed2);
        Drawable solidDarkBtn = context.getResources().getDrawable(R.drawable.base_btn_solid_normal);
        followView.setTextColor(isFollow ? textGrayColor : textBlackColor);
        followView.setBackground(isFollow ? solidGrayBtn : solidDarkBtn);
    }

    static class ViewHolder extends RViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView followView;
        private TextView titleView;

        ViewHolder(View rootView) {
            super(rootView.getContext(), rootView);
            // Either layout may be inflated, so both must contain all four ids looked up here.
            bindViews(rootView);
        }

        private void bindViews(View rootView) {
            avatarView = rootView.findViewById(R.id.topic_user_avatar);
            nameView = rootView.findViewById(R.id.topic_user_name);
            titleView = rootView.findViewById(R.id.topic_user_title);
            followView = rootView.findViewById(R.id.topic_user_follow);
        }
    }
}
