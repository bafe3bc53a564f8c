package com.lanvovo.dashi.me.follow;

import android.view.View;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.MineRequest;
import com.lanvovo.dashi.me.follow.item.FollowUserViewBinder;
import com.lanvovo.dashi.me.follow.model.FriendTypeEnum;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 关注/粉丝列表：key_like 为 true 时是 extra_id 用户的关注，否则是其粉丝，按页加载。
 */
public class FollowFragment extends BaseRvFragment {

    private boolean isLike;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    protected void readArguments() {
        isLike = getArguments() != null && getArguments().getBoolean("key_like");
        userId = getArguments() == null ? null : getArguments().getString("extra_id");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.setTitle(isLike ? R.string.me_user_focus : R.string.me_user_fan);
        topBar.getBackButton().setOnClickListener(v -> getHostActivity().finish());
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(User.class, new FollowUserViewBinder((BaseLingJiActivity) getHostActivity()));
    }

    @Override
    protected void loadData() {
        MineRequest.loadFriendList(getHostActivity(), getClass().getSimpleName(), userId, page,
                isLike ? FriendTypeEnum.FOLLOW : FriendTypeEnum.FANS, this::onDataLoaded);
    }
}
