package com.lanvovo.dashi.live.room.pb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.talvavan.lingjidashi.base.lib.listener.OnResultListener;

/**
 * The room's pb (gift packet) entry: shown in the pb layout while the room has one, with the
 * seconds left until it can be received; once ready, a tap hands its id to the receive listener.
 * A received packet hides the entry until the next state update.
 */
public class PbHelper {

    private FrameLayout container;
    private PbView pbView;
    private TextView timeText;
    private OnResultListener<Integer> onReceiveListener;
    private int pid;
    private int state = IMPbStateUpdateModel.STATE_NONE;
    private boolean received;

    public void init(Activity activity, FrameLayout container) {
        this.container = container;
        if (container == null) {
            return;
        }
        pbView = new PbView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(R.drawable.live_room_pb_small);
        content.addView(icon);
        timeText = new TextView(activity);
        timeText.setTextColor(0xFFFFFFFF);
        timeText.setTextSize(11);
        content.addView(timeText);
        pbView.addView(content);
        pbView.setOnClickListener(v -> {
            if (state == IMPbStateUpdateModel.STATE_READY && !received && onReceiveListener != null) {
                onReceiveListener.onResult(pid);
            }
        });
        container.addView(pbView);
        container.setVisibility(View.GONE);
    }

    public void setOnReceiveListener(OnResultListener<Integer> listener) {
        this.onReceiveListener = listener;
    }

    public void setReceived(boolean received) {
        this.received = received;
        if (received && container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void updateTime(IMPbTimeUpdateModel model) {
        if (model == null || timeText == null) {
            return;
        }
        pid = model.getPid();
        showTime(model.getTime());
        if (model.getTime() <= 0) {
            state = IMPbStateUpdateModel.STATE_READY;
        }
    }

    /**
     * pushed: the state came in a room message (a new packet), not from the state request; a new
     * packet can be received again.
     */
    public void updateState(IMPbStateUpdateModel model, boolean pushed) {
        if (model == null || container == null) {
            return;
        }
        if (pushed) {
            received = false;
        }
        pid = model.getPid();
        state = model.getState();
        if (state == IMPbStateUpdateModel.STATE_NONE || received) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (state == IMPbStateUpdateModel.STATE_COUNTING) {
            showTime(model.getTime());
        } else {
            timeText.setText(R.string.live_pb_ready);
        }
    }

    private void showTime(long seconds) {
        long s = Math.max(0, seconds);
        timeText.setText(String.format("%02d:%02d", s / 60, s % 60));
    }
}
