package com.lanvovo.dashi.login.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.UploadRequestManager;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.ImageSelector;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.OptionDialog;

import java.io.File;

import io.reactivex.Observable;
import mmc.image.MMCImageLoader;
import oms.mmc.util.SafeClickListener;

/**
 * 头像页：显示当前头像，拍照或从相册选择新头像，上传后修改资料
 */
@Route(path = "/login/user/information/avatar")
public class UserAvatarFragment extends BaseLingJiStackFragment {

    private static final String TAG = "UserAvatar";

    private ImageView avatarView;

    public static UserAvatarFragment newInstance(Bundle args) {
        UserAvatarFragment fragment = new UserAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_user_information_avatar;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.login_user_information_avatar);
        avatarView = view.findViewById(R.id.login_info_avatar_big_iv);
        view.findViewById(R.id.login_info_avatar_change).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showPickDialog();
            }
        });
    }

    @Override
    public void refreshData() {
        showAvatar(UserInformationStore.currentUser());
        Bundle args = getArguments();
        if (args != null && args.getBoolean("show_popup_edit")) {
            showPickDialog();
        }
    }

    private void showAvatar(User user) {
        if (getActivity() != null && !TextUtils.isEmpty(user.getAvatar())) {
            MMCImageLoader.getInstance().loadImage(getActivity(), user.getAvatar(), avatarView, R.drawable.base_avatar_round);
        }
    }

    private void showPickDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        OptionDialog dialog = new OptionDialog(activity, this);
        dialog.setFirstOption(getString(R.string.login_user_information_avatar_camera));
        dialog.setSecondOption(getString(R.string.login_user_information_avatar_gallery));
        dialog.setConfirmText(getString(R.string.login_user_information_cancel));
        dialog.setOnFirstOptionClickListener(() -> pick(new ImageSelector().takePhoto(activity)));
        dialog.setOnSecondOptionClickListener(() -> pick(new ImageSelector().selectImages(activity, 1)));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 选好的图片上传后，以其地址修改头像
     */
    private void pick(Observable<ImageSelector.Result> picker) {
        picker.filter(result -> !result.isCancel() && result.getPaths() != null && !result.getPaths().isEmpty())
                .flatMap(result -> UploadRequestManager.uploadImage(getContext(), TAG,
                        new File(result.getPaths().get(0)), null))
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    if (model == null || !model.isSuccess() || model.getData() == null
                            || TextUtils.isEmpty(model.getData().getImageUrl())) {
                        ToastUtil.showToast(getContext(), R.string.login_user_information_update_fail);
                        return;
                    }
                    String url = model.getData().getImageUrl();
                    UserInformationStore.update(this, url, null, null, null, null,
                            () -> showAvatar(UserInformationStore.currentUser()));
                }, throwable -> ToastUtil.showToast(getContext(), R.string.login_user_information_update_fail));
    }
}
