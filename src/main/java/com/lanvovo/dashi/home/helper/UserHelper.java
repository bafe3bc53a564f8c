package com.lanvovo.dashi.home.helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

/**
 * Reloads the logged-in user from the server (stored and made current by the user view model)
 * and hands the fresh user to the listener, if one was given.
 */
public class UserHelper {

    private static final String TAG = "UserHelper";

    public interface OnUserListener {
        void onUser(User user);
    }

    private final Context context;
    private final OnUserListener listener;

    public UserHelper(Context context, OnUserListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does nothing when nobody is logged in or the context is not an activity that outlives the
     * request.
     */
    public void refresh(Context context) {
        Context target = context != null ? context : this.context;
        if (!(target instanceof FragmentActivity) || !UserCenter.isLogin()) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) target;
        UserViewModel userViewModel = new ViewModelProvider(activity, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        userViewModel.loadUser(TAG, true)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(user -> {
                    if (listener != null) {
                        listener.onUser(user);
                    }
                }, RxUtil.emptyErrorConsumer());
    }
}
