/*
 * Picks one chat page host when it is built and forwards each lifecycle, navigation and room call
 * to it unchanged. It uses a teacher host when the stored login says the user is a teacher, and a
 * consult host otherwise. The login is read only once, so a later login change takes effect only
 * in a new instance.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;

public class ChatPageHostImpl implements ChatPageHost {

    /**
     * Delegate that receives every forwarded call. It is set only in the constructor and is never
     * null afterwards.
     */
    private ChatPageHost host;
    private boolean isTeacherLogin;

    public ChatPageHostImpl(boolean fromFastLife) {
        isTeacherLogin = LoginPrefs.isTeacher();
        if (isTeacherLogin) {
            host = new TeacherChatPageHost(fromFastLife);
        } else {
            host = new ConsultChatPageHost(fromFastLife);
        }
    }

    @Override
    public int getLayoutId() {
        return host.getLayoutId();
    }

    @Override
    public void onResume() {
        host.onResume();
    }

    /**
     * The three-argument addFragment is not overridden here. The interface default finds the
     * target fragment by tag and then calls this overload, which passes it to the delegate.
     */
    @Override
    public void addFragment(FragmentActivity activity, Fragment target, String sourceFragmentTag, String targetFragmentTag) {
        host.addFragment(activity, target, sourceFragmentTag, targetFragmentTag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        host.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(FragmentActivity activity, String roomId, String toUserId) {
        host.onCreate(activity, roomId, toUserId);
    }

    @Override
    public void onViewCreated(View view) {
        host.onViewCreated(view);
    }

    @Override
    public void onDestroy() {
        host.onDestroy();
    }

    @Override
    public void startConnect() {
        host.startConnect();
    }

    @Override
    public boolean isPhotoEnabled() {
        return host.isPhotoEnabled();
    }

    @Override
    public void unsubscribeRoom() {
        host.unsubscribeRoom();
    }

    @Override
    public void onPause() {
        host.onPause();
    }

    @Override
    public void onStop() {
        host.onStop();
    }
}
