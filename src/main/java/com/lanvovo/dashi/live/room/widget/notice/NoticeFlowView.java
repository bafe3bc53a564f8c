package com.lanvovo.dashi.live.room.widget.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.room.model.RoomNoticeModel;
import com.lanvovo.dashi.live.room.widget.danmu.Resettable;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;

/**
 * The room's announcement floating over the room: shown on demand for 10 seconds, then hidden;
 * the callback hears each change of visibility and the end of a showing. It keeps the room's
 * announcement text up to date, and shows it while the host's mic is closed.
 */
public class NoticeFlowView extends NoticeView implements Resettable {

    private static final long SHOW_DURATION = 10_000L;

    public interface Callback {
        void onNoticeEnd();

        void onVisibilityChanged(boolean visible);
    }

    private Callback callback;
    private boolean fading;
    private final RoomNoticeModel noticeModel = new RoomNoticeModel();
    private final Runnable endRunnable = () -> {
        hideAnnouncement(true);
        if (callback != null) {
            callback.onNoticeEnd();
        }
    };

    public NoticeFlowView(@NonNull Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public NoticeFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public NoticeFlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isAnnouncementVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void showAnnouncement() {
        removeCallbacks(endRunnable);
        boolean changed = !isAnnouncementVisible() || fading;
        animate().cancel();
        fading = false;
        setAlpha(1f);
        setVisibility(View.VISIBLE);
        if (changed && callback != null) {
            callback.onVisibilityChanged(true);
        }
        postDelayed(endRunnable, SHOW_DURATION);
    }

    /**
     * @param animate fade out instead of disappearing at once
     */
    public void hideAnnouncement(boolean animate) {
        removeCallbacks(endRunnable);
        if (!isAnnouncementVisible()) {
            return;
        }
        if (animate) {
            fading = true;
            animate().alpha(0f).setDuration(300L).withEndAction(() -> {
                fading = false;
                setVisibility(View.GONE);
                setAlpha(1f);
            }).start();
        } else {
            setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onVisibilityChanged(false);
        }
    }

    public void onRoomInfoUpdated(IMRoomInfoModel roomInfo) {
        if (roomInfo == null) {
            return;
        }
        noticeModel.setNotice(roomInfo.getAnnouncement());
        setNotice(noticeModel);
    }

    public void onControlMic(IMRoomInfoModel roomInfo, IMControlmicModel data) {
        if (roomInfo == null || data == null || roomInfo.getHostInfo() == null
                || !TextUtils.equals(roomInfo.getHostInfo().getUid(), data.getUid())) {
            return;
        }
        if (data.closeMic()) {
            if (!TextUtils.isEmpty(roomInfo.getAnnouncement())) {
                onRoomInfoUpdated(roomInfo);
                showAnnouncement();
            }
        } else {
            hideAnnouncement(true);
        }
    }

    @Override
    public void reset() {
        removeCallbacks(endRunnable);
        animate().cancel();
        setAlpha(1f);
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(endRunnable);
    }
}
