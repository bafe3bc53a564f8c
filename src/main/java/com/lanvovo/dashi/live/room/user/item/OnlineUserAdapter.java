/*
 * Binds one online-user row in a multitype list. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills in the avatar, level badge, new-user badge, sex icon and nickname from an
 * OnlineUserModel, then wires up the invite button. The stored activity is handed to the image
 * loader for every image, and the listener receives the row's uid when invite is tapped.
 */
package com.lanvovo.dashi.live.room.user.item;

import me.drakeet.multitype.ItemViewBinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.OnlineUserModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

import mmc.image.ImageLoader;

import oms.mmc.util.ViewClickListener;

/**
 * 在线用户-列表项
 */
public class OnlineUserAdapter extends ItemViewBinder<OnlineUserModel, RViewHolder> {

    private FragmentActivity activity;
    /**
     * May be null; invite taps then do nothing, and no tracking event is sent.
     */
    private final StringCallback<String> listener;

    public OnlineUserAdapter(FragmentActivity activity, StringCallback<String> listener) {
        this.activity = activity;
        this.listener = listener;

    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.live_room_new_user_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final OnlineUserModel item) {
        LImageView ivAvatar = (LImageView) holder.getView(R.id.iv_avatar);
        ImageView ivSex = (ImageView) holder.getView(R.id.iv_sex);
        ImageView ivLevel = (ImageView) holder.getView(R.id.iv_level);
        ImageView ivNewUserFlag = (ImageView) holder.getView(R.id.iv_new_user_flag);
        // The view is a BLTextView, but only its selected and enabled state and its click listener
        // are used.
        TextView invite = (BLTextView) holder.getView(R.id.invite);
        ImageLoader.getInstance().load(activity, item.getAvatar(), ivAvatar, -1);
        ImageLoader.getInstance().load(activity, item.getLevel(), ivLevel, -1);

        // The badge is hidden when the image value is null or empty and shown otherwise.
        ivNewUserFlag.setVisibility(TextUtils.isEmpty(item.getNewUserImg()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().load(activity, item.getNewUserImg(), ivNewUserFlag, -1);
        // Only sex 1 gets the male icon; any other value, including 0, shows the female icon.
        ivSex.setImageResource(1 == item.getSex() ? R.drawable.base_sex_male : R.drawable.base_famale);
        holder.setText(R.id.user_name, item.getNickname());
        // Selected is the inverse of enabled. A user who can be invited gets an enabled,
        // unselected button; one who cannot gets a disabled, selected one.
        invite.setSelected(!item.isCanInvite());
        invite.setEnabled(item.isCanInvite());
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row reports the current item's uid.
        invite.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null) {
                    // The event is logged before the callback, and only when a listener exists.
                    EventTracker.onEvent("live_invite_mic", "直播间-邀请连麦");
                    listener.onCallback(item.getUid());
                }
            }
        });
    }
}
