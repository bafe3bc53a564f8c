package com.lanvovo.dashi.me.main.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.MeRoutes;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.databinding.MeMainItemUserBinding;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;

import mmc.image.ImageLoader;

/**
 * 「我的」页用户头部：头像、昵称、动态/关注/粉丝/收藏数，点击进入资料编辑、浏览记录、收藏或关注、粉丝列表。
 */
public class UserViewBinder extends RItemViewBinder<User, UserViewBinder.UserViewHolder> {

    private final Activity activity;

    public UserViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected UserViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_main_item_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull UserViewHolder holder, @NonNull User user) {
        MeMainItemUserBinding binding = holder.binding;
        binding.meUserName.setText(user.getNickname());
        ImageLoader.getInstance().display(activity, user.getAvatar(), binding.meUserAvatar, -1);
        binding.meUserDynamic.setText(count(user.getDynamic(), R.string.me_user_dynamic));
        binding.meUserFollow.setText(count(user.getCareCount(), R.string.me_user_focus));
        binding.meUserFans.setText(count(user.getFansCount(), R.string.me_user_fan));
        binding.meUserCollect.setText(count(user.getCollectArticle(), R.string.me_user_collect));
        binding.meUserDynamic.setOnClickListener(v -> Router.navigate("/mine/history"));
        binding.meUserCollect.setOnClickListener(v -> Router.navigate("/topic/collect"));
        binding.meUserFollow.setOnClickListener(v -> MeRoutes.openFollowPage(true, user.getNickname(), user.getId()));
        binding.meUserFans.setOnClickListener(v -> MeRoutes.openFollowPage(false, user.getNickname(), user.getId()));
        binding.tvEditPersonalInfo.setOnClickListener(v -> {
            LoginService loginService = (LoginService) Router.getService("/logins/main");
            if (loginService != null) {
                loginService.goUserInfoEdit();
            }
        });
    }

    private String count(int value, int labelRes) {
        return value + "\n" + activity.getString(labelRes);
    }

    static class UserViewHolder extends RViewHolder {

        private final MeMainItemUserBinding binding;

        UserViewHolder(View itemView) {
            super(itemView);
            binding = MeMainItemUserBinding.bind(itemView);
        }
    }
}
