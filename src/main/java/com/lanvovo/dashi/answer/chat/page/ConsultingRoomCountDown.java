/*
 * Runs the remaining-time banner of a consulting room. bindView looks up the banner, the time text
 * and the reward icon. start then shows the banner, shows the reward icon to non-teachers, and
 * forwards icon taps to OnRewardClickListener. If remainTime is not positive, start only shows the
 * over tip. Otherwise it runs a lifecycle-bound countdown that updates the text on each tick and,
 * at zero or on error, shows the over tip and notifies both ChatPageCallback and
 * OnRoomOverListener.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.chat.page.ChatPageCallback;
import com.talvavan.lingjidashi.base.lib.utils.CountDownTextHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * <p>描述: 咨询间倒计时</p>
 */
class ConsultingRoomCountDown {
    private View rootLayout;
    private TextView remainingTimeText;

    private FragmentActivity activity;
    private RoomUserModel model;

    private ChatPageCallback callback;

    /**
     * The running countdown subscription; it is disposed before a new one starts, so a repeated
     * start never leaves two timers writing to the text.
     */
    private Disposable timerDisposable;
    private boolean roomOver;
    private OnRewardClickListener listener;
    private ImageView rewardIcon;

    /**
     * 点击打赏老师图标
     */
    public interface OnRewardClickListener {
        void onRewardClick();
    }


    public void setListener(OnRewardClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定界面
     *
     * @param rootView 界面根
     */
    void bindView(View rootView) {
        rootLayout = rootView.findViewById(R.id.root_layout);
        remainingTimeText = rootView.findViewById(R.id.remaining_time);
        rewardIcon = rootView.findViewById(R.id.chat_top_info_reward_teacher);
    }

    /**
     * 开始倒计时
     *
     * @param activity   锁定容器
     * @param model      模型
     * @param remainTime 剩余时间
     */
    void start(FragmentActivity activity, final RoomUserModel model, RoomUserModel teacher, int remainTime) {
        rootLayout.setVisibility(View.VISIBLE);
        if (!model.isTeacher()) {
            rewardIcon.setVisibility(View.VISIBLE);
        }
        // The tap subscription is not stored; it ends with the activity lifecycle, and the
        // listener is read at tap time, so setListener may be called after start.
        RxUtil.clicks(rewardIcon)
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onRewardClick();
                        }
                    }
                });
        // The activity saved here is what onRoomOver and showRemainingTime use for strings, so it
        // must be set before either of them runs.
        this.activity = activity;
        this.model = model;

        roomOver = remainTime <= 0;
        // When time is already up, the text switches to the over tip, but neither callback is
        // notified; only the countdown path notifies.
        if (roomOver) {
            if (null != timerDisposable && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            onRoomOver();
            return;
        }

        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // The countdown is bound to the activity lifecycle, so it stops with the activity; its
        // emitted value is treated below as the seconds still left.
        timerDisposable = RxUtil.countDown(0, 1, remainTime, TimeUnit.SECONDS)
                .subscribeOn(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) throws Exception {
                        // A value of zero or less means time is up: first the text shows the over
                        // tip, then the listeners are told.
                        if (seconds <= 0) {
                            onRoomOver();
                            notifyRoomOver();
                        } else {
                            showRemainingTime(seconds);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error in the countdown ends the room the same way as reaching zero.
                        onRoomOver();
                        notifyRoomOver();
                    }
                });
    }

    /**
     * 添加咨询间回调
     *
     * @param callback 回调
     */
    void setCallback(ChatPageCallback callback) {
        this.callback = callback;
    }

    /**
     * The page that ends the room when the time is over.
     */
    public interface OnRoomOverListener {
        void onRoomOver();
    }

    private OnRoomOverListener roomOverListener;

    void setOnRoomOverListener(OnRoomOverListener listener) {
        this.roomOverListener = listener;
    }

    /**
     * Each of the two listeners is called only if it has been set, and the callback is called
     * before the room-over listener.
     */
    private void notifyRoomOver() {
        if (callback != null) {
            callback.onRoomOver();
        }
        if (roomOverListener != null) {
            roomOverListener.onRoomOver();
        }
    }

    /**
     * 聊天间已经结束
     */
    private void onRoomOver() {
        // The null check covers start being called before bindView; activity is still needed here.
        if (null != remainingTimeText) {
            String tipText = activity.getString(R.string.answer_ask_teacher_chat_advanced_consulting_room_is_over_tip);
            remainingTimeText.setText(tipText);
        }
    }

    /**
     * 显示咨询间剩余时间
     *
     * @param time 秒
     */
    private void showRemainingTime(long time) {
        // The seconds are formatted, inserted into the tip, and that substring is then colored
        // inside the full text by the helper.
        String countDownTimeText = TimeUtil.format(time);
        String tipText = activity.getString(R.string.answer_ask_teacher_chat_advanced_consulting_room_remaining_time_tip, countDownTimeText);
        CountDownTextHelper.setCountDownText(activity, remainingTimeText, tipText, countDownTimeText, R.color.answer_ask_room_count_down);
    }

}
