package com.lanvovo.dashi.service.login;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Holds the logged-in user for the running app; observers see each change.
 */
public final class LoginUserHelper {

    private static final MutableLiveData<User> CURRENT_USER = new MutableLiveData<>();
    private static volatile User currentUser;

    private LoginUserHelper() {
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    /**
     * Null clears the user (logged out).
     */
    public static void setCurrentUser(User user) {
        currentUser = user;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            CURRENT_USER.setValue(user);
        } else {
            CURRENT_USER.postValue(user);
        }
    }

    public static void observeUser(LifecycleOwner owner, Observer<User> observer) {
        CURRENT_USER.observe(owner, observer);
    }

    /**
     * The user followed uid (from the given place): the follow state of uid changes on every
     * list that shows it (broadcast "action_modify_follow_user_state").
     */
    public static void recordFollow(UserFollowSourceEnum source, String uid) {
        notifyFollowChanged(source, uid);
    }

    public static void notifyFollowChanged(UserFollowSourceEnum source, String uid) {
        Intent intent = new Intent();
        intent.putExtra("extra_user_id", uid);
        intent.putExtra("extra_user_is_follow", true);
        intent.setAction("action_modify_follow_user_state");
        ContextProvider.getInstance().getContext().sendBroadcast(intent);
    }
}
