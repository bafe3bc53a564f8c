/*
 * Binds a User to the profile header row: avatar, nickname, three labelled counts for follows,
 * fans and likes, and an edit button shown only when the profile is the user's own. Each count is
 * a Spanny whose label is coloured and enlarged, followed by two spaces and the plain number. The
 * edit button goes through mLoginService, which the ARouter injector in this package fills; while
 * that field is null, taps do nothing. The holder looks up its six views once, in its constructor.
 */
package com.lanvovo.dashi.ucenter.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;

import mmc.image.MMCImageLoader;

import oms.mmc.app.core.BaseUIHelper;

public class UserDetailViewBinder extends RItemViewBinder<User, UserDetailViewBinder.ViewHolder> {

    private Activity activity;

    /**
     * Created once per binder and shared by all rows; here it only records the edit tap.
     */
    private final BaseUIHelper uiHelper;

    /**
     * Package-private, which lets the injector in this package assign it directly; it stays null
     * if injection never runs.
     */
    @Autowired(name = "/logins/main")
    LoginService mLoginService;

    public UserDetailViewBinder(Activity activity) {
        this.activity=activity;
        uiHelper = new BaseUIHelper();
    }

    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.ucenter_user_info_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull User user) {
        Context context = viewHolder.itemView.getContext();
        viewHolder.nameView.setText(user.getNickname());
        // Uses the Activity passed to the constructor rather than the row's view context.
        MMCImageLoader.getInstance().loadRoundImage(getActivity(), user.getAvatar(), viewHolder.avatarView, -1);

        int normalColor = context.getResources().getColor(R.color.base_txt_color_normal);
        Spanny followSpan = new Spanny();
        // Only the label carries the colour and 1.3x size spans; the two spaces and the count are
        // appended plain. Example: a care count of 12 gives the styled label, then "  12" in the
        // default style.
        followSpan.appendWithSpans(context.getString(R.string.ucenter_user_follow_text),
                new ForegroundColorSpan(normalColor), new RelativeSizeSpan(1.3f));
        followSpan.append("  ");
        followSpan.append(String.valueOf(user.getCareCount()));
        viewHolder.followView.setText(followSpan);

        Spanny fansSpan = new Spanny();
        fansSpan.appendWithSpans(context.getString(R.string.ucenter_user_fans_text),
                new ForegroundColorSpan(normalColor), new RelativeSizeSpan(1.3f));
        fansSpan.append("  ");
        fansSpan.append(String.valueOf(user.getFansCount()));
        viewHolder.fansView.setText(fansSpan);

        Spanny likeSpan = new Spanny();
        likeSpan.appendWithSpans(context.getString(R.string.ucenter_user_like_text),
                new ForegroundColorSpan(normalColor), new RelativeSizeSpan(1.3f));
        likeSpan.append("  ");
        likeSpan.append(String.valueOf(user.getLikeCount()));
        viewHolder.likeView.setText(likeSpan);

        // Visibility is set both ways, so a recycled row rebound to another user's profile hides
        // the button again.
        if (user.isMine()) {
            viewHolder.editView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editView.setVisibility(View.GONE);
        }
        viewHolder.editView.setText(R.string.ucenter_user_edit_text);

        // A method reference on the binder, so every row shares one handler and the tap does not
        // depend on which user was bound.
        viewHolder.editView.setOnClickListener(this::onEditClick);
    }

    private void onEditClick(View view) {
        if (mLoginService != null){
            // The event is recorded only when the login service is present, just before the editor
            // is opened.
            uiHelper.onEvent("V100_personal_personal_homepag_edit_click");
            mLoginService.openEdit();
        }
    }

    /**
     * Extends RecyclerView.ViewHolder directly, so its views are found with findViewById on the
     * item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView followView;
        private TextView fansView;
        private TextView likeView;
        private TextView editView;

        ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View userView) {
            avatarView = userView.findViewById(R.id.uc_user_avatar);
            nameView = userView.findViewById(R.id.uc_user_name);
            followView = userView.findViewById(R.id.uc_user_follow);
            fansView = userView.findViewById(R.id.uc_user_fans);
            likeView = userView.findViewById(R.id.uc_user_like);
            editView = userView.findViewById(R.id.uc_user_edit);
        }
    }
}
