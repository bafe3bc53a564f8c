/*
 * Connects a screen to user data through a UserViewModel scoped to the owner. Local reads run on
 * the io scheduler and reach the bound IUserInfoUI on the main thread, and fetchUser does the same
 * for network user info. syncUser reads the stored copy first. If the read succeeds it updates the
 * record and keeps the stored create time; if it fails it inserts the user as new. Every
 * subscription goes through addDisposable, and each UI callback checks userInfoUI for null,
 * because setUserInfoUI may not have been called yet.
 */
package com.lanvovo.dashi.service.mine;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineClient extends BaseClient {

    private IUserInfoUI userInfoUI;

    private UserViewModel userViewModel;

    public MineClient(LifecycleOwner owner) {
        super(owner);
        // The owner must also implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        userViewModel = new ViewModelProvider((ViewModelStoreOwner) getOwner(), UserViewModelFactory.getInstance()).get(UserViewModel.class);
    }

    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

    public void setUserInfoUI(IUserInfoUI userInfoUI) {
        this.userInfoUI = userInfoUI;
        bindClient(userInfoUI);
    }

    public void loadUser(String userId) {
        addDisposable(loadUserModel(userId).subscribe(
                this::onUserLoaded, this::onUserLoadFailed
        ));
    }

    private void onUserLoaded(User user) throws Exception {
        if (userInfoUI != null) {
            userInfoUI.showUser(user);
        }
    }

    private void onUserLoadFailed(Throwable e) throws Exception {
        if (userInfoUI != null) {
            // A failed local load reaches the UI as showUser(null), so the UI must treat null as
            // no user.
            userInfoUI.showUser(null);
        }
    }

    /**
     * The user must be non-null, since its id is read at once to look up the stored copy.
     */
    public void syncUser(User user) {
        addDisposable(loadUserModel(user.getId()).subscribe(
                model -> applyCreateTime(user, model),
                e -> onSyncFailed(user, e)
        ));
    }

    private void applyCreateTime(User user, User model) throws Exception {
        // Copying the stored create time means a resync never resets it; only the update time is
        // refreshed below.
        user.setCreateTime(model.getCreateTime());
        pushUpdate(user);
    }

    private void onSyncFailed(User user, Throwable e) throws Exception {
        // Any failure of the local read, whatever its cause, leads to an insert rather than an
        // update.
        pushCreate(user);
    }

    protected Single<User> loadUserModel(String userId) {
        return userViewModel.loadLocalUser(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static void onLoadComplete() throws Exception {
    }

    private static void onSaveComplete() throws Exception {
    }

    private static void onUpdateError(Throwable e) throws Exception {
    }

    private static void onCreateError(Throwable e) throws Exception {
    }

    private void pushUpdate(User model) {
        // Times are whole seconds: 12,345,678 ms becomes 12,345.
        model.setUpdateTime(System.currentTimeMillis() / 1000);
        addDisposable(userViewModel.updateUser(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        MineClient::onLoadComplete,
                        MineClient::onUpdateError
                ));
    }

    private void pushCreate(User user) {
        // One clock reading feeds both fields, so a new record starts with equal create and update
        // times.
        long createTime = System.currentTimeMillis() / 1000;
        user.setCreateTime(createTime);
        user.setUpdateTime(createTime);

        addDisposable(userViewModel.saveUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        MineClient::onSaveComplete,
                        MineClient::onCreateError
                ));
    }

    public interface IUserInfoUI extends IClient {
        void showUser(User user);
        /**
         * Receives null when the network request fails, just as showUser receives null when the
         * local load fails.
         */
        void showUserModel(HttpModel<User> model);
    }

    public void fetchUser(String userId) {
        // cancelRequest gets the same userId that requestUserInfo then uses as the request tag.
        cancelRequest(userId);
        addDisposable(userViewModel.requestUserInfo(userId).compose(RxSchedulerUtil.ioMainScheduler()).subscribe(
                this::onModelLoaded, this::onLoadError
        ));
    }

    private void onModelLoaded(HttpModel model) throws Exception {
        if (userInfoUI != null) {
            userInfoUI.showUserModel(model);
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        if (userInfoUI != null) {
            // A network error is shown as showUserModel(null) instead of being passed on.
            userInfoUI.showUserModel(null);
        }
    }

}
