package com.lanvovo.dashi.login.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.login.LoginUIHelper;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import mmc.image.MMCImageLoader;
import oms.mmc.util.SafeClickListener;

/**
 * 编辑资料：头像、昵称、性别、婚姻状况、工作状态，点击各项打开其修改页
 */
public class UserInformationEditFragment extends BaseLingJiStackFragment {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView sexView;
    private TextView maritalView;
    private TextView workingView;

    @Override
    public int getLayoutId() {
        return R.layout.login_user_information_edit;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.login_edit_info);
        avatarView = view.findViewById(R.id.login_info_avatar_iv);
        nicknameView = view.findViewById(R.id.login_info_nickname_tv);
        sexView = view.findViewById(R.id.login_info_sex_tv);
        maritalView = view.findViewById(R.id.login_info_marital_tv);
        workingView = view.findViewById(R.id.login_info_working_tv);

        view.findViewById(R.id.login_info_avatar_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                LoginUIHelper.showAvatarPage(host());
            }
        });
        view.findViewById(R.id.login_info_nickname_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                LoginUIHelper.showNicknamePage(host());
            }
        });
        view.findViewById(R.id.login_info_sex_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                LoginUIHelper.showSexPage(host());
            }
        });
        view.findViewById(R.id.login_info_marital_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                LoginUIHelper.showMaritalStatusPage(host());
            }
        });
        view.findViewById(R.id.login_info_working_layout).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                LoginUIHelper.showWorkingStatusPage(host());
            }
        });
    }

    private BaseLingJiActivity host() {
        return (BaseLingJiActivity) getActivity();
    }

    @Override
    public void refreshData() {
        if (getActivity() == null) {
            return;
        }
        LoginUserHelper.observeUser(getViewLifecycleOwner(), this::showUser);
        UserInformationStore.loadSavedUser(getActivity())
                .as(RxLifecycleUtil.<User>bindUntilDestroy(this))
                .subscribe(this::showUser, Throwable::printStackTrace);
    }

    private void showUser(User user) {
        if (user == null || getActivity() == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.getAvatar())) {
            MMCImageLoader.getInstance().loadImage(getActivity(), user.getAvatar(), avatarView, R.drawable.base_avatar_round);
        }
        nicknameView.setText(user.getNickname());
        sexView.setText(UserInformationOptions.sexTitle(getActivity(), user.getSex()));
        maritalView.setText(UserInformationOptions.maritalStatusTitle(getActivity(), user.getMaritalStatus()));
        workingView.setText(UserInformationOptions.workingStatusTitle(getActivity(), user.getWorkingStatus()));
    }
}
