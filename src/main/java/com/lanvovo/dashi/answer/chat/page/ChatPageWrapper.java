package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Every call is forwarded to the ConsultChatPage built in the constructor.
 */
public class ChatPageWrapper implements ChatPageHost {
    private ChatPage delegate;

    public ChatPageWrapper(boolean isConsultAgain, boolean isFlash) {
        delegate = new ConsultChatPage(isConsultAgain, isFlash);
    }

    @Override
    public int getType() {
        return delegate.getType();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public void showConsultingRoom(FragmentActivity activity, Fragment fragment, String roomId, String token) {
        // The fragment argument is not forwarded. Only the activity, room id and token reach the
        // delegate.
        delegate.showConsultingRoom(activity, roomId, token);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindView(View rootView) {
        delegate.bindView(rootView);
    }
}
