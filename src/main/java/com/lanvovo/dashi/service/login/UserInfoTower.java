/*
 * Relays user profile updates across the app by broadcast. sendUserInfoUpdate puts a User into an
 * Intent under "extra_user_info" and sends it with the action "action_update_user_info". Each
 * instance made by create registers a receiver for that action through a BroadcastRegistry tied to
 * the given LifecycleOwner. That receiver unpacks the User and hands it to the instance's
 * callback.
 */
package com.lanvovo.dashi.service.login;

import androidx.lifecycle.LifecycleOwner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;

/**
 * 用户资料更新的广播通知
 */
public class UserInfoTower {

    /**
     * May be null, in which case incoming updates are received but ignored.
     */
    private OnUpdateUserInfoCallback callback;

    private UserInfoTower(LifecycleOwner owner,
                          OnUpdateUserInfoCallback callback) {
        this.callback = callback;

        new BroadcastRegistry(owner)
                .registerActions(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The callback is checked before the extra is read, so a null callback
                        // skips the extra entirely.
                        if (UserInfoTower.this.callback != null) {
                            User user = (User) intent.getExtras()
                                    .getSerializable("extra_user_info");
                            // A broadcast whose extra holds no user gives null here and is dropped
                            // without calling the callback.
                            if (user != null) {
                                UserInfoTower.this.callback.onUpdate(user);
                            }
                        }
                    }
                }, "action_update_user_info");
    }

    /**
     * 内部创建实例对象
     *
     * @param owner 生命周期提供者
     * @param callback 回调方法
     * @return 对象
     */
    public static UserInfoTower create(LifecycleOwner owner,
                                       OnUpdateUserInfoCallback callback) {
        return new UserInfoTower(owner, callback);
    }

    /**
     * 更新用户信息
     *
     * @param user 更新用户信息
     */
    public static void sendUserInfoUpdate(User user) {
        Intent intent = new Intent();
        intent.putExtra("extra_user_info", user);
        // The action and extra key must match the ones the constructor registers for, or no
        // receiver ever sees this update.
        AppBroadcastManager.sendBroadcast2("action_update_user_info", intent);
    }

    /**
     * 更新用户资料回调方法
     */
    public interface OnUpdateUserInfoCallback {
        void onUpdate(User info);
    }
}
