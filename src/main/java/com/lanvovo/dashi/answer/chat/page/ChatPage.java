package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A chat room page as its host drives it: it is shown for a room, bound to the host's root view,
 * gets the host's activity results and is destroyed with the host.
 */
public interface ChatPage {

    /**
     * The kind of room the page shows (0: a plain chat room).
     */
    default int getType() {
        return 0;
    }

    /**
     * The page is created for the room with the other side's id (before onViewCreated).
     */
    default void onCreate(FragmentActivity activity, String roomId, String toUserId) {
    }

    /**
     * The page's root view was created.
     */
    default void onViewCreated(View rootView) {
    }

    void onActivityResult(int requestCode, int resultCode, Intent data);

    default void onDestroy() {
    }
}
