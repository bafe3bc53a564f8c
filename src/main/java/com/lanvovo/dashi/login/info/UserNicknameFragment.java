package com.lanvovo.dashi.login.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import oms.mmc.util.SafeClickListener;

/**
 * 修改昵称页
 */
@Route(path = "/login/user/information/nickname")
public class UserNicknameFragment extends BaseLingJiStackFragment {

    private EditText nicknameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.login_user_information_nickname;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.login_user_edit_information_nickname);
        nicknameEdit = view.findViewById(R.id.login_info_nickname_et);
        String name = UserInformationStore.currentUser().getNickname();
        if (!TextUtils.isEmpty(name)) {
            nicknameEdit.setText(name);
            nicknameEdit.setSelection(name.length());
        }
        Button save = topBar.addRightButton(R.string.login_user_edit_information_save, R.id.login_topbar_right_save);
        save.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = nicknameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getContext(), R.string.login_user_edit_information_modify_nickname_tip);
            return;
        }
        int length = name.length();
        if (length < 2) {
            ToastUtil.showToast(getContext(), R.string.login_user_edit_information_modify_nickname_length_less_tip);
            return;
        } else if (length > 6) {
            ToastUtil.showToast(getContext(), R.string.login_user_edit_information_modify_nickname_length_beyond_tip);
            return;
        }
        UserInformationStore.update(this, null, name, null, null, null, this::pop);
    }
}
