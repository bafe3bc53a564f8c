/*
 * Binds a User to a profile header row. onBindViewHolder fills the avatar, frame, name, level
 * badge and two styled count labels, then decides whether to show the edit button or the follow
 * button. Taps on the counts go through routeToLikeList, which packs a Bundle and navigates to the
 * "/mine/like" route. An edit tap goes to LoginService, and a follow tap goes to the
 * OnFollowClickListener passed in. The view holder looks up its views once, so each bind only sets
 * values.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterNavigator;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;

import com.lanvovo.dashi.service.util.ServiceHelper;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import android.view.View.OnClickListener;
import mmc.image.ImageLoader;

public class UserInfoItem extends BaseItemBinder<User, UserInfoItem.UserInfoViewHolder> {

    /**
     * Public keys under which routeToLikeList writes its two boolean flags, so other classes can
     * refer to the same keys.
     */
    public static final String KEY_LIKE = "key_like";
    public static final String KEY_ONLY_TEACHER = "key_only_teacher";

    private FragmentActivity activity;
    private OnFollowClickListener listener;
    private LoginService loginService;
    private MineService mineService;

    /**
     * listener may be null, in which case follow taps do nothing. Both services are fetched once
     * here and reused for every bind.
     */
    public UserInfoItem(FragmentActivity activity, OnFollowClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.loginService = ServiceHelper.getLoginService();
        this.mineService = ServiceHelper.getMineService();
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected UserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.ucenter_user_info_item, viewGroup, false);
        return new UserInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserInfoViewHolder viewHolder, @NonNull User user) {
        Context context = viewHolder.itemView.getContext();
        // Stores the id on the holder so it moves with the recycled row; getUserId returns it.
        viewHolder.userId = user.getId();
        viewHolder.nameText.setText(user.getNickname());
        // An empty string replaces the level image whenever AppConfig reports levels as hidden.
        LevelImageUtils.setLevelImage(getActivity(), viewHolder.nameText, AppConfig.getInstance().isLevelHidden() ? "" : user.getLevelImage());
        // The same avatar URL is loaded twice: plainly into avatar, and cropped to a circle into
        // avatarBg.
        ImageLoader.getInstance().display(getActivity(), user.getAvatar(), viewHolder.avatar, -1);
        ImageLoader.getInstance().displayCircle(getActivity(), user.getAvatar(), viewHolder.avatarBg, -1);
        // The frame is hidden when frameImage is null or empty and shown otherwise.
        viewHolder.avatarFrame.setVisibility(TextUtils.isEmpty(user.getFrameImage()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayCircle(getActivity(), user.getFrameImage(), viewHolder.avatarFrame, -1);


        int accentColor = context.getResources().getColor(R.color.base_color_accent);
        SpanBuilder careSpan = new SpanBuilder();
        // Example: a care count of 12 gives "12" in the accent color at 1.3 times the text size,
        // then two spaces, then the follow label.
        careSpan.appendWithSpans(String.valueOf(user.getCareCount())
                , new ForegroundColorSpan(accentColor)
                , new RelativeSizeSpan(1.3F));
        careSpan.append("  ");
        careSpan.append(context.getString(R.string.ucenter_user_follow_text));

        viewHolder.followText.setText(careSpan);
        viewHolder.followText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow label opens the list with isLike true, and the fans label below
                // passes false; neither limits it to teachers.
                routeToLikeList(true, user.getNickname(), user.getId(), false);
            }
        });

        SpanBuilder fansSpan = new SpanBuilder();
        fansSpan.appendWithSpans(String.valueOf(user.getFansCount())
                , new ForegroundColorSpan(accentColor)
                , new RelativeSizeSpan(1.3F));
        fansSpan.append("  ");
        fansSpan.append(context.getString(R.string.ucenter_user_fans_text));

        viewHolder.fansText.setText(fansSpan);
        viewHolder.fansText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                routeToLikeList(false, user.getNickname(), user.getId(), false);
            }
        });

        // Each branch sets both views, so a recycled holder never keeps the previous user's state.
        // Your own profile shows edit only, a user you already follow shows neither button, and
        // anyone else shows follow.
        if (user.isMine()) {
            viewHolder.followButton.setVisibility(View.GONE);
            viewHolder.editText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.editText.setVisibility(View.GONE);
            if(user.isFollow()){
                viewHolder.followButton.setVisibility(View.GONE);
            }else{
                viewHolder.followButton.setVisibility(View.VISIBLE);
            }
        }


        // Listeners are set again on every bind so that they capture the current user, not one
        // from an earlier bind.
        viewHolder.editText.setText(R.string.ucenter_user_edit_text);
        viewHolder.editText.setOnClickListener(view -> onEditClick(viewHolder, view));

        viewHolder.followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is not updated here; the follow button stays visible until the item is
                // bound again.
                if (listener != null) {
                    listener.onFollowClick(user);
                }
            }
        });

    }

    private void onEditClick(UserInfoViewHolder viewHolder, View view) {
        if (loginService != null) {
            loginService.routerUserInformationEdit();
        }
    }

    /**
     * Static and free of instance state. The name and id go under the literal keys "extra_name"
     * and "extra_id", and the flags go under the public constants.
     */
    public static void routeToLikeList(boolean isLike, String userName, String userId, boolean onlyTeacher) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_LIKE, isLike);
        bundle.putString("extra_name", userName);
        bundle.putString("extra_id", userId);
        bundle.putBoolean(KEY_ONLY_TEACHER, onlyTeacher);
        RouterUtils.navigate("/mine/like", bundle);
    }



    /**
     * Callback for the follow button of a user item.
     */
    public interface OnFollowClickListener {
        void onFollowClick(User user);
    }
    /**
     * Looks up each view once, in the constructor; userId is null until the first bind.
     */
    static class UserInfoViewHolder extends RViewHolder {

        private ImageView avatar;
        private ImageView avatarFrame;
        private ImageView avatarBg;
        private TextView nameText;
        private TextView followText;
        private TextView fansText;
        private TextView editText;
        private TextView followButton;
        private String userId;


        UserInfoViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            avatar = (ImageView) findViewById(R.id.uc_user_avatar);
            avatarFrame = (ImageView) findViewById(R.id.iv_avatar_frame);
            avatarBg = (ImageView) findViewById(R.id.uc_user_avatar_bg);
            nameText = (TextView) findViewById(R.id.uc_user_name);
            followText = (TextView) findViewById(R.id.uc_user_follow);
            fansText = (TextView) findViewById(R.id.uc_user_fans);
            editText = (TextView) findViewById(R.id.uc_user_edit);
            followButton = (TextView) findViewById(R.id.follow);
        }

        String getUserId() {
            return userId;
        }
    }

}
