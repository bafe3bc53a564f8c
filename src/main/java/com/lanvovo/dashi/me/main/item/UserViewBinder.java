package com.lanvovo.dashi.me.main.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.main.model.TopModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;

/**
 * 「我的」页用户头部：the user row of the mine list, bound by {@link MeTopItem} (avatar, name,
 * counts, wallet, member centre, points mall, edit).
 */
public class UserViewBinder extends RItemViewBinder<User, MeTopItem.TopViewHolder> {

    private final MeTopItem header;

    public UserViewBinder(Activity activity) {
        header = new MeTopItem((BaseLingJiActivity) activity);
    }

    @NonNull
    @Override
    protected MeTopItem.TopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return header.onCreateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull MeTopItem.TopViewHolder holder, @NonNull User user) {
        header.onBindViewHolder(holder, new TopModel(user));
    }
}
