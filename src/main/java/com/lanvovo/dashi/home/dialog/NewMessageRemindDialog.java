package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.livestream.model.IMNotificationModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talvavan.lingjidashi.base.lib.router.Router;

import mmc.image.ImageLoader;

/**
 * The banner at the top of the screen telling of a new message: who sent it; a tap opens the
 * message tab. It hides by itself after a few seconds.
 */
public class NewMessageRemindDialog extends BasePopupView {

    private static final long AUTO_DISMISS_MILLIS = 4_000L;

    private IMNotificationModel notificationModel;
    private ImageView avatarView;
    private TextView nameView;

    public NewMessageRemindDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_new_message_remind_dialog;
    }

    @Override
    protected void placeContent(FrameLayout container, View impl) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = popupInfo == null ? 0 : popupInfo.offsetY;
        addView(container, params);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        avatarView = findViewById(R.id.remind_avatar);
        nameView = findViewById(R.id.remind_name);
        getPopupImplView().setOnClickListener(v -> {
            HomeService homeService = (HomeService) Router.getService("/homes/main");
            if (homeService != null) {
                homeService.routerHome(HomeTypeEnum.MESSAGE, null);
            }
            dismiss();
        });
        bind();
    }

    public void setNotificationModel(IMNotificationModel model) {
        this.notificationModel = model;
        bind();
    }

    private void bind() {
        if (nameView == null || notificationModel == null) {
            return;
        }
        IMSendUserModel sender = notificationModel.getSendUser();
        if (sender != null) {
            nameView.setText(sender.getNickname());
            ImageLoader.getInstance().load(getContext(), sender.getAvatar(), avatarView, R.drawable.base_avatar_round);
        }
    }

    /**
     * Hides the banner a few seconds after it shows.
     */
    public static class RemindCallback extends SimpleCallback {
        @Override
        public void onShow(BasePopupView popupView) {
            popupView.delayDismiss(AUTO_DISMISS_MILLIS);
        }
    }
}
