/*
 * Acts as a ChatPageHost that forwards every call unchanged to a single ConsultChatPage created in
 * the constructor from the consult-again and flash flags. It adds no logic, so the order of
 * lifecycle calls is whatever the caller uses.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class ChatPageWrapper implements ChatPageHost {
    private ChatPage delegate;

    public ChatPageWrapper(boolean isConsultAgain, boolean isFlash) {
        // The delegate is fixed at construction, so every call from here on reaches the same page
        // instance.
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
    public void onCreate(FragmentActivity activity, String roomId, String token) {
        delegate.onCreate(activity, roomId, token);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View rootView) {
        delegate.onViewCreated(rootView);
    }
}
