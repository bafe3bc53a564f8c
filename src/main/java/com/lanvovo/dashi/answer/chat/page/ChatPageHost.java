package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.dashi.answer.R;

/**
 * 问答聊天页类型分发
 */
public interface ChatPageHost extends ChatPage {
    /**
     * These are the lifecycle and navigation calls that each chat page type handles for the screen
     * hosting it. A page object implements the page side (onCreate, startConnect, the room's
     * show/leave); a dispatching host forwards the calls it takes to the page it chose.
     */
    default int getLayoutId() {
        return R.layout.answer_chat_fragment;
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    /**
     * Connects the room's socket (after onViewCreated).
     */
    default void startConnect() {
    }

    /**
     * Leaves the room's socket.
     */
    default void unsubscribeRoom() {
    }

    /**
     * Whether the user may send pictures in this room.
     */
    default boolean isPhotoEnabled() {
        return true;
    }

    /**
     * Shows the target fragment in the activity, hiding the source fragment (tags may be null).
     */
    default void addFragment(FragmentActivity activity, Fragment target, String sourceFragmentTag, String targetFragmentTag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment source = sourceFragmentTag == null ? null : manager.findFragmentByTag(sourceFragmentTag);
        if (source != null && source != target) {
            transaction.hide(source);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(android.R.id.content, target, targetFragmentTag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment already added under targetFragmentTag, hiding the source fragment.
     */
    default void addFragment(FragmentActivity activity, String sourceFragmentTag, String targetFragmentTag) {
        Fragment target = activity.getSupportFragmentManager().findFragmentByTag(targetFragmentTag);
        if (target != null) {
            addFragment(activity, target, sourceFragmentTag, targetFragmentTag);
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
