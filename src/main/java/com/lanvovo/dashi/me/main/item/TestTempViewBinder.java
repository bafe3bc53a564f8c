/*
 * Binds a row of test actions for a TempModel: it shows the device id and offers buttons that
 * change the wrapped user's type or open user info editing. The login and user-center services
 * arrive through ARouter field injection. The fields are package-private so the injector class in
 * the same package can assign them, and they stay null until injection runs.
 */
package com.lanvovo.dashi.me.main.item;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.TempModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.IdUtil;

public class TestTempViewBinder extends RItemViewBinder<TempModel, TestTempViewBinder.ViewHolder> {
    /**
     * Null until injected; every handler that uses a service checks it first.
     */
    @Autowired(name = "/logins/main")
    LoginService mLoginService;
    @Autowired(name = "/ucenters/main")
    UCenterService mCenterService;

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.me_main_item_temp, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void bind(@NonNull ViewHolder holder, @NonNull TempModel item) {
        // The label prefix is joined with the id read through the holder's context each time a row
        // is bound.
        String didStr = "设备号:" + IdUtil.getDeviceId(holder.getContext());
        holder.didView.setText(didStr);
        // Listeners are set again on every bind and capture the current item, so a recycled row
        // acts on the model it now shows, not an earlier one.
        holder.teacherButton.setOnClickListener(v -> onTeacherClick(item, v));
        holder.normalButton.setOnClickListener(v -> onNormalClick(item, v));
        holder.editInfoButton.setOnClickListener(this::onEditInfoClick);
    }

    /**
     * Writes type 2 into the model's own User object before sending it, so the model keeps the new
     * type whatever updateUser does; getUser() must not return null here.
     */
    private void onTeacherClick(TempModel item, View view) {
        if (mCenterService != null) {
            item.getUser().setUserType(2);
            mCenterService.updateUser(item.getUser());
        }
    }

    /**
     * Same steps as onTeacherClick, but with type 1.
     */
    private void onNormalClick(TempModel item, View view) {
        if (mCenterService != null) {
            item.getUser().setUserType(1);
            mCenterService.updateUser(item.getUser());
        }
    }

    /**
     * Opens user info editing through the login service; does nothing if injection has not
     * supplied it.
     */
    private void onEditInfoClick(View view) {
        if (mLoginService != null) {
            mLoginService.goUserInfoEdit();
        }
    }

    static class ViewHolder extends RViewHolder {
        private TextView didView;
        private Button teacherButton;
        private Button normalButton;
        private Button editInfoButton;

        ViewHolder(View root) {
            super(root.getContext(), root);
            findViews(root);
        }

        /**
         * The ids must exist in me_main_item_temp, or the fields stay null and bind throws.
         */
        private void findViews(View root) {
            didView = root.findViewById(R.id.did);
            teacherButton = root.findViewById(R.id.go_teacher);
            normalButton = root.findViewById(R.id.go_normal);
            editInfoButton = root.findViewById(R.id.go_user_information_edit);
        }
    }
}
