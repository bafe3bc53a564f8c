package com.lanvovo.dashi.service.login.persistence;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates {@link UserViewModel} on the app's user data (server and local database).
 */
public class UserViewModelFactory implements ViewModelProvider.Factory {

    private static final UserViewModelFactory INSTANCE = new UserViewModelFactory();

    public static UserViewModelFactory getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel(new UserDataBiz());
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
