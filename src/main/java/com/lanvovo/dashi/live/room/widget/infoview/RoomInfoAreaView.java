package com.lanvovo.dashi.live.room.widget.infoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import mmc.image.ImageLoader;

/**
 * The room's info area in the top bar: the host's avatar and name, the popularity, the host's mic
 * state, a follow button (for viewers who don't follow yet) and the fans group entry. Taps go to
 * the callback.
 */
public class RoomInfoAreaView extends LinearLayout {

    public interface Callback {
        void onAvatarClick();

        void onTitleClick();

        void onFollowClick(boolean isFollowed);

        void onHomePageClick(String hostUid);

        void onFansGroupClick(GroupInfo group, String activityImage, String dokitId);
    }

    private final LifecycleOwner lifecycleOwner;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView popularityView;
    private final TextView micView;
    private final TextView followView;
    private final TextView groupView;
    private Callback callback;
    private RoomInfoAreaModel model;
    private boolean followVisible;

    public RoomInfoAreaView(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DensityUtils.dp2px(context, 32f);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = text(context, 13);
        popularityView = text(context, 10);
        micView = text(context, 10);
        micView.setVisibility(GONE);
        // wrap_content, so a new name or popularity lays the area out again (a match_parent text keeps its old width)
        texts.addView(nameView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        texts.addView(popularityView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        texts.addView(micView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams textsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textsParams.leftMargin = DensityUtils.dp2px(context, 6f);
        addView(texts, textsParams);
        followView = text(context, 12);
        followView.setText(R.string.live_room_card_follow);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.leftMargin = DensityUtils.dp2px(context, 8f);
        addView(followView, buttonParams);
        groupView = text(context, 12);
        groupView.setText(R.string.live_room_info_fans_group);
        groupView.setVisibility(GONE);
        addView(groupView, new LayoutParams(buttonParams));

        avatarView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAvatarClick();
            }
        });
        texts.setOnClickListener(v -> {
            if (callback != null) {
                callback.onTitleClick();
            }
        });
        followView.setOnClickListener(v -> {
            if (callback != null && model != null) {
                callback.onFollowClick(model.isFollowed());
            }
        });
        groupView.setOnClickListener(v -> {
            if (callback != null && model != null && model.getGroupInfo() != null) {
                callback.onFansGroupClick(model.getGroupInfo(), null, null);
            }
        });
    }

    private static TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setSingleLine(true);
        return view;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setData(Activity activity, RoomInfoAreaModel model) {
        this.model = model;
        ImageLoader.getInstance().displayImage(activity, model.getAvatar(), avatarView, R.drawable.base_avatar_round);
        nameView.setText(model.getNickname());
        popularityView.setText(getContext().getString(R.string.live_room_info_popularity, model.getPopularity()));
        refreshFollow();
        groupView.setVisibility(model.getGroupInfo() != null && !TextUtils.isEmpty(model.getGroupInfo().getId()) ? VISIBLE : GONE);
    }

    /**
     * The follow button shows only for viewers who are not the host and don't follow yet, and
     * while the room allows it.
     */
    public void setFollowVisible(boolean visible) {
        followVisible = visible;
        refreshFollow();
    }

    private void refreshFollow() {
        boolean show = followVisible && model != null && !model.isHost() && !model.isFollowed();
        followView.setVisibility(show ? VISIBLE : GONE);
    }

    public void updatePopularity(IMRoomPopularityModel popularity) {
        if (popularity != null) {
            popularityView.setText(getContext().getString(R.string.live_room_info_popularity, String.valueOf(popularity.getPopularity())));
        }
    }

    /**
     * The host's mic: a note shows while it is closed, paused or reconnecting.
     */
    public void updateMicState(boolean isOpen, boolean isPause, boolean isReconnect) {
        if (isReconnect) {
            micView.setText(R.string.live_room_info_reconnect);
        } else if (isPause) {
            micView.setText(R.string.live_room_info_paused);
        } else if (!isOpen) {
            micView.setText(R.string.live_room_info_mic_off);
        }
        micView.setVisibility(isReconnect || isPause || !isOpen ? VISIBLE : GONE);
    }

    /**
     * Empties the area, e.g. before another room's data comes.
     */
    public void clear() {
        model = null;
        avatarView.setImageDrawable(null);
        nameView.setText("");
        popularityView.setText("");
        micView.setVisibility(GONE);
        followView.setVisibility(GONE);
        groupView.setVisibility(GONE);
    }

    public void onDetached() {
        callback = null;
    }

    public void release() {
        callback = null;
        model = null;
    }
}
