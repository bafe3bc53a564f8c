/*
 * Renders a User profile header row: name with level icon, avatar with background and optional
 * frame, follow and fans counts, and either an edit action for the viewer's own profile or a
 * follow button for others. Taps on the counts open "/mine/like" through startLikeList, the follow
 * button defers to the owner's OnFollowClickListener, and the edit action calls the LoginService
 * fetched at construction. The holder finds its views once when created, and every bind resets
 * text, visibility and click handlers because rows are recycled.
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
import com.lanvovo.dashi.service.util.ServiceHelper;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterNavigator;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageUtils;
import mmc.image.ImageLoader;

public class UserInfoBinder extends BaseItemBinder<User, UserInfoBinder.UserInfoViewHolder> {

    /**
     * Bundle keys written by startLikeList alongside "extra_name" and "extra_id".
     */
    public static final String KEY_ONLY_TEACHER = "key_only_teacher";
    public static final String KEY_LIKE = "key_like";
    private FragmentActivity activity;
    private OnFollowClickListener listener;
    /**
     * Fetched once from ServiceHelper in the constructor; onEditClick does nothing if it is null.
     */
    private LoginService loginService;
    private MineService mineService;

    public UserInfoBinder(FragmentActivity activity, OnFollowClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        loginService = ServiceHelper.getLoginService();
        mineService = ServiceHelper.getMineService();
    }

    @NonNull
    @Override
    protected UserInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.ucenter_user_info_item, parent, false);
        return new UserInfoViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserInfoViewHolder holder, @NonNull final User model) {
        Context context = holder.itemView.getContext();
        holder.nameText.setText(model.getNickname());
        LevelImageUtils.loadLevelIcon(getActivity(), holder.nameText,
                AppConfig.getInstance().isLevelHidden() ? "" : model.getLevelImage());
        ImageLoader.getInstance().loadAvatarImage(getActivity(), model.getAvatar(), holder.avatar, -1);
        // The same avatar URL is loaded twice, once into the avatar view and once into the
        // background view.
        ImageLoader.getInstance().loadImage(getActivity(), model.getAvatar(), holder.avatarBg, -1);

        // The frame view is hidden when no frame image is set, though loadImage below is still
        // called with that value.
        holder.avatarFrame.setVisibility(TextUtils.isEmpty(model.getFrameImage()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadImage(getActivity(), model.getFrameImage(), holder.avatarFrame, -1);


        int orangeColor = context.getResources().getColor(R.color.base_color_accent);
        SpannableBuilder followBuilder = new SpannableBuilder();
        // The count is drawn in the accent colour at 1.3 times the text size, then two spaces and
        // the label; for 12 follows the text reads "12  " followed by the follow label.
        followBuilder.append(String.valueOf(model.getCareCount()), new ForegroundColorSpan(orangeColor), new RelativeSizeSpan(1.3f));
        followBuilder.append("  ");
        followBuilder.append(context.getString(R.string.ucenter_user_follow_text));

        holder.followCount.setText(followBuilder);

        holder.followCount.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // true selects the follow list; onlyTeacher is always false from this row.
                startLikeList(true, model.getNickname(), model.getId(), false);

            }
        });

        SpannableBuilder fansBuilder = new SpannableBuilder();
        fansBuilder.append(String.valueOf(model.getFansCount()), new ForegroundColorSpan(orangeColor), new RelativeSizeSpan(1.3f));
        fansBuilder.append("  ");
        fansBuilder.append(context.getString(R.string.ucenter_user_fans_text));
        holder.fansCount.setText(fansBuilder);

        holder.fansCount.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // false selects the fans list for the same user.
                startLikeList(false, model.getNickname(), model.getId(), false);
            }
        });

        // Own profile shows edit and hides follow; for another user edit is hidden and follow
        // appears only while not yet followed, so this row offers no unfollow control.
        if(model.isMine()) {
            holder.followButton.setVisibility(View.GONE);
            holder.editText.setVisibility(View.VISIBLE);
        } else {
            holder.editText.setVisibility(View.GONE);
            if(model.isFollow()) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
            }
        }

        holder.editText.setText(R.string.ucenter_user_edit_text);
        // All three handlers are reassigned on each bind so they capture the current model, not
        // one from an earlier use of this holder.
        holder.editText.setOnClickListener(v -> onEditClick(holder, v));
        holder.followButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener != null) {
                    listener.onFollowClick(model);
                }
            }
        });
    }

    /**
     * The holder and view arguments are not used; editing goes through the login service's router.
     */
    private void onEditClick(UserInfoViewHolder holder, View view) {
        if(loginService != null) {
            loginService.routerUserInformationEdit();
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(User model);
    }

    static class UserInfoViewHolder extends RViewHolder {

        private ImageView avatar;
        private ImageView avatarFrame;
        private ImageView avatarBg;
        private TextView nameText;
        private TextView followCount;
        private TextView fansCount;
        private TextView editText;
        private TextView followButton;

        UserInfoViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Runs once per holder from the constructor, so binding reuses these references instead of
         * searching the view tree again.
         */
        private void initViews(View view) {
            avatar = findViewById(R.id.uc_user_avatar);
            avatarFrame = findViewById(R.id.iv_avatar_frame);
            avatarBg = findViewById(R.id.uc_user_avatar_bg);
            nameText = findViewById(R.id.uc_user_name);
            followCount = findViewById(R.id.uc_user_follow);
            fansCount = findViewById(R.id.uc_user_fans);
            editText = findViewById(R.id.uc_user_edit);
            followButton = findViewById(R.id.follow);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Packs the four values into a Bundle and routes to "/mine/like"; being static, it needs no
     * binder instance.
     */
    public static void startLikeList(boolean isLike, String title, String id, boolean onlyTeacher) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_LIKE, isLike);
        bundle.putString("extra_name", title);
        bundle.putString("extra_id", id);
        bundle.putBoolean(KEY_ONLY_TEACHER, onlyTeacher);
        Router.navigate("/mine/like", bundle);

    }
}
