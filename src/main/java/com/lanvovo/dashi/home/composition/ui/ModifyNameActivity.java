/*
 * Lets the user edit a nickname and hands it back to the caller as an activity result. The
 * previous value arrives in the ext_data extra and prefills the field. The save button added to
 * the top bar validates the text and, if it is valid, returns it under key_nickname with RESULT_OK
 * before finishing. The layout comes from the home module's resources, while ids and strings come
 * from the login module's.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import oms.mmc.util.SafeClickListener;

/**
 * 修改昵称界面
 *
 */
@Route(path = "/home/composition/modify_name")
public class ModifyNameActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return com.lanvovo.dashi.home.R.layout.home_modify_name_activity;
    }

    @Override
    public void onBindView(View contentView) {
        // 获取到原有的昵称数据
        String name = getIntent().getStringExtra("ext_data");
        TopBar topBar = contentView.findViewById(R.id.top_bar);
        EditText editText = contentView.findViewById(com.lanvovo.dashi.home.R.id.edit);
        ImageView clear = contentView.findViewById(com.lanvovo.dashi.home.R.id.clear);
        topBar.setTitle(R.string.login_user_edit_information_nickname);
        // The top bar's existing right view only triggers back navigation; saving is handled by
        // the separate button added below.
        topBar.getRightView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onBackPressed();
            }
        });
        Button button = topBar.addRightButton(R.string.login_user_edit_information_save, R.id.login_topbar_right_save);
        button.setTextColor(getResources().getColor(com.lanvovo.dashi.home.R.color.base_txt_color_normal));
        button.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                String name = editText.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so whitespace counts as
                // content and toward the length.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(ModifyNameActivity.this, R.string.login_user_edit_information_modify_nickname_tip);
                    return;
                }

                // Length is counted in UTF-16 units and must be 2 to 6: a 2-character name passes,
                // while 1 or 7 characters show the matching tip and stop.
                int length = name.length();
                if (length < 2) {
                    ToastUtil.showToast(ModifyNameActivity.this,
                            R.string.login_user_edit_information_modify_nickname_length_less_tip);
                    return;
                } else if (length > 6) {
                    ToastUtil.showToast(ModifyNameActivity.this,
                            R.string.login_user_edit_information_modify_nickname_length_beyond_tip);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("key_nickname", name);
                getActivity().setResult(RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // Prefills only when an old nickname was passed, placing the cursor after its last
        // character.
        if (!TextUtils.isEmpty(name)) {
            editText.setText(name);
            editText.setSelection(name.length());
        }
        clear.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                editText.setText("");
            }
        });
    }

    @Override
    public void initData() {
    }
}
