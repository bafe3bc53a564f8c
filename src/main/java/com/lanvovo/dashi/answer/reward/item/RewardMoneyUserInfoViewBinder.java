/*
 * Binds one reward-money list row. Each bind sets the tip text from the model right away, then
 * asks the mine service for the logged-in user and fills the avatar and nickname when that result
 * arrives. Both services come from ARouter injection, not from the constructor, so while either is
 * null the row shows only the tip. The user request goes through RxLifecycleUtil.bindUntilDestroy
 * with the lifecycle owner given at construction.
 */
package com.lanvovo.dashi.answer.reward.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.model.RewardMoneyUserInfoModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;

import io.reactivex.functions.Consumer;

import mmc.image.MMCImageLoader;

public class RewardMoneyUserInfoViewBinder extends RItemViewBinder<RewardMoneyUserInfoModel, RewardMoneyUserInfoViewBinder.ViewHolder> {
    /**
     * Passed to the image loader as the context for loading the avatar.
     */
    private BaseLingJiActivity mActivity;
    private LifecycleOwner mLifecycleOwner;
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/logins/main")
    LoginService mLoginService;

    public RewardMoneyUserInfoViewBinder(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        this.mActivity = activity;
        this.mLifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the inflater's
        // context is passed to the holder.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_reward_money_user_info_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull RewardMoneyUserInfoModel rewardMoneyUserInfoModel) {
        // These are null when injection has not run or a route gave nothing; the row then keeps
        // the avatar and nickname from the layout.
        if (mLoginService != null && mMineService != null) {
            // Uses the logged-in uid, not any field of the model, so every row bound here requests
            // the same user.
            final String uid = mLoginService.getUid();
            // The result is delivered asynchronously and written into this holder when it arrives.
            mMineService.getUserInfo(uid).compose(RxLifecycleUtil.bindUntilDestroy(mLifecycleOwner)).subscribe(new Consumer<User>() {
                @Override
                public void accept(User user) throws Exception {
                    // 显示头像和昵称
                    MMCImageLoader.getInstance().loadRoundImage(mActivity, user.getAvatar(), holder.avatar, 0);
                    holder.nickname.setText(user.getNickname());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the avatar and nickname stay as inflated.
                }
            });
        }

        // Set synchronously, so the tip shows even when the user lookup is skipped or fails.
        holder.tip.setText(rewardMoneyUserInfoModel.getTip());
    }

    /**
     * Looks up the three views once, when the row is inflated, so later binds reuse them.
     */
    static class ViewHolder extends RViewHolder {
        private final ImageView avatar;
        private final TextView nickname;
        private final TextView tip;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatar = (ImageView) findViewById(R.id.avatar);
            nickname = (TextView) findViewById(R.id.nickname);
            tip = (TextView) findViewById(R.id.tip);
        }
    }
}
