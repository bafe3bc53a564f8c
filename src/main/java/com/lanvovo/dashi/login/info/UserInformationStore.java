package com.lanvovo.dashi.login.info;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.core.LoginHttpManager;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserInfoTower;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户资料页的数据：读取已保存的当前用户，提交修改后保存并通知各处
 */
final class UserInformationStore {

    private static final String TAG = "UserInformation";

    private UserInformationStore() {
    }

    private static UserViewModel viewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity, UserViewModelFactory.getInstance()).get(UserViewModel.class);
    }

    /**
     * 当前用户（已登录时取不到则为空用户）
     */
    static User currentUser() {
        User user = LoginUserHelper.getCurrentUser();
        return user == null ? new User() : user;
    }

    /**
     * 读取本地保存的登录用户，并设为当前用户；本地没有时用当前用户
     */
    static Observable<User> loadSavedUser(FragmentActivity activity) {
        String uid = LoginPrefs.getUid();
        if (TextUtils.isEmpty(uid)) {
            return Observable.just(currentUser());
        }
        return viewModel(activity).loadLocalUser(uid).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(LoginUserHelper::setCurrentUser)
                .onErrorResumeNext(Observable.fromCallable(UserInformationStore::currentUser));
    }

    /**
     * 提交资料修改（为空的项不修改），成功后更新保存的用户并通知
     */
    static void update(BaseLingJiFragment page, String avatar, String nickname, Integer sex,
                       Integer workingStatus, Integer maritalStatus, Runnable onUpdated) {
        FragmentActivity activity = page.getActivity();
        if (activity == null) {
            return;
        }
        UserViewModel userViewModel = viewModel(activity);
        LoginHttpManager.updateUserInfo(activity, TAG, avatar, nickname, null, sex, workingStatus, maritalStatus)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(page))
                .subscribe(model -> {
                    if (model == null || !model.isSuccess()) {
                        ToastUtil.showToast(activity, model != null && !model.isMsgNull()
                                ? model.getMsg() : activity.getString(R.string.login_user_information_update_fail));
                        return;
                    }
                    User user = currentUser();
                    if (avatar != null) {
                        user.setAvatar(avatar);
                    }
                    if (nickname != null) {
                        user.setNickname(nickname);
                    }
                    if (sex != null) {
                        user.setSex(sex);
                    }
                    if (workingStatus != null) {
                        user.setWorkingStatus(workingStatus);
                    }
                    if (maritalStatus != null) {
                        user.setMaritalStatus(maritalStatus);
                    }
                    user.setUpdateTime(System.currentTimeMillis() / 1000);
                    userViewModel.updateUser(user).subscribeOn(Schedulers.io())
                            .subscribe(() -> {
                            }, Throwable::printStackTrace);
                    LoginUserHelper.setCurrentUser(user);
                    UserInfoTower.sendUserInfoUpdate(user);
                    ToastUtil.showToast(activity, R.string.login_user_information_update_success);
                    if (onUpdated != null) {
                        onUpdated.run();
                    }
                }, throwable -> ToastUtil.showToast(activity, R.string.login_user_information_update_fail));
    }
}
