package com.lanvovo.dashi.live.room.ui.helper.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.callback.ShareCallback;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * The share card of the live-over page: enabled, it lays the card (the host's name, avatar, the
 * live's duration and viewers, and the share buttons) over the page; back or its close button
 * takes it away.
 */
public class RoomHelper {

    private final FragmentActivity activity;
    private final LifecycleOwner lifecycleOwner;
    private ViewGroup root;
    private View shareLayout;
    private IMOverLiveModel data;
    private boolean enabled;

    public RoomHelper(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The page the card is laid over.
     */
    public void attachView(View view) {
        this.root = view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    public void setData(IMOverLiveModel data) {
        this.data = data;
        if (shareLayout != null) {
            bindData();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Shows the share card (true) or takes it away (false).
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            showShareLayout();
        } else if (shareLayout != null) {
            shareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the card away when it is shown; true when it did.
     */
    public boolean onBackPressed() {
        if (enabled) {
            setEnabled(false);
            return true;
        }
        return false;
    }

    private void showShareLayout() {
        if (root == null || activity == null) {
            return;
        }
        if (shareLayout == null) {
            shareLayout = LayoutInflater.from(activity).inflate(R.layout.live_room_over_share_layout, root, false);
            root.addView(shareLayout);
            shareLayout.findViewById(R.id.share_close).setOnClickListener(v -> setEnabled(false));
            bindShare(R.id.share_wechat, Platform.WE_CHAT);
            bindShare(R.id.share_wechat_circle, Platform.WE_CHAT);
            bindShare(R.id.share_qq, Platform.QQ);
            bindShare(R.id.share_qzone, Platform.QQ);
        }
        bindData();
        shareLayout.setVisibility(View.VISIBLE);
    }

    private void bindData() {
        if (data == null || data.getInfo() == null) {
            return;
        }
        IMOverLiveModel.InfoModel info = data.getInfo();
        ((TextView) shareLayout.findViewById(R.id.name)).setText(info.getNickname());
        ((TextView) shareLayout.findViewById(R.id.watch_count)).setText(info.getOnlineNumMax());
        TextView durationView = shareLayout.findViewById(R.id.live_duration);
        if (TextUtils.isEmpty(info.getLiveDuration())) {
            durationView.setVisibility(View.GONE);
        } else {
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(activity.getString(R.string.live_room_over_duration, info.getLiveDuration()));
        }
        ImageView avatar = shareLayout.findViewById(R.id.avatar);
        mmc.image.ImageLoader.getInstance().display(activity, info.getAvatar(), avatar, R.drawable.base_avatar_round);
    }

    private void bindShare(int id, final Platform platform) {
        shareLayout.findViewById(id).setOnClickListener(v -> share(platform));
    }

    private void share(Platform platform) {
        if (data == null || data.getInfo() == null) {
            return;
        }
        IMOverLiveModel.InfoModel info = data.getInfo();
        String title = activity.getString(R.string.live_room_over_share_title, info.getNickname());
        ShareManager.getInstance().shareContent(activity, title, info.getLiveConclusion(), null,
                info.getAvatar(), platform, new ShareCallback() {
                    @Override
                    public void onShareComplete(Platform platform) {
                        setEnabled(false);
                    }

                    @Override
                    public void onShareError(Platform platform, Throwable throwable) {
                        ToastUtil.showToast(activity, R.string.live_room_over_share_fail);
                    }
                });
    }
}
