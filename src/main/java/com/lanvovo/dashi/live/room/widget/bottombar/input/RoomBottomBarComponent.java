/*
 * Sets the contract for a bottom-bar group. A group is set up with a context, a lifecycle owner,
 * the bar, the edit input bar and a full-screen flag. It exposes the input text, the user role and
 * release, and takes three kinds of listener. Click handlers default to no-ops, and toggleMic
 * defaults to reporting failure.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import io.reactivex.Observable;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarExtraListener;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * <p>
 * 类描述：直播间输入区域组
 */

public interface RoomBottomBarComponent {
    UserRoleEnum getUserRole();

    String getInputText();


    void release();


    /**
     * The fullScreen flag lets an implementation choose which buttons to add.
     */
    void init(Context context,
              LifecycleOwner lifecycleOwner,
              DynamicBar bar,
              RoomBottomEditInputBar editInputBar, boolean fullScreen);

    void setExtraListener(BottomBarExtraListener listener);

    void setDelegate(BottomBarListener delegate);

    void setListener(BottomBarCallback listener);

    void setInputText(String content);

    // The buttons' clicks, handed on by the bar group; a group leaves out what it does not handle.

    default void onShareClick(UserRoleEnum role) {
    }

    default void onMoreClick(UserRoleEnum role) {
    }

    default void onRecommendServerClick(UserRoleEnum role) {
    }

    default void onRewardClick(UserRoleEnum role) {
    }

    default void onShopcartClick(UserRoleEnum role) {
    }

    /**
     * Turns the microphone on or off; emits whether it worked.
     */
    default Observable<Boolean> toggleMic(UserRoleEnum role) {
        // Observable.just emits this single false and then completes, so a group that does not
        // override this reports that the toggle failed.
        return Observable.just(false);
    }
}
