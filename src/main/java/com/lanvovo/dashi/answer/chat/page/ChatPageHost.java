package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 问答聊天页类型分发
 */
public interface ChatPageHost {
    /**
     * These are the lifecycle and navigation calls that each chat page type handles for the screen
     * hosting it.
     */
    int getLayoutId();

    void onViewCreated(View rootView);

    void onResume();

    void addFragment(FragmentActivity activity, Fragment target, String sourceFragmentTag, String targetFragmentTag);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
