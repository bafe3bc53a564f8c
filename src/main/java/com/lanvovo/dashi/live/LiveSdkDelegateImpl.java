package com.lanvovo.dashi.live;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.live.player.LiveActionHelper;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.melterio.livesdk.interfaces.DefaultLiveSdkImpl;
import com.melterio.livesdk.model.im.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * What the app hands the live SDK (set at start with LiveSdk.init): the signed-in user and the
 * user's ingot balance, the recharge of the pay service, the user / teacher page, the app's share
 * panel and its toasts. Images and the rest stay the SDK's defaults.
 */
public class LiveSdkDelegateImpl extends DefaultLiveSdkImpl {

    @NonNull
    @Override
    public String getUserId() {
        return TextUtils.isEmpty(UserCenter.getUid()) ? "" : UserCenter.getUid();
    }

    @NonNull
    @Override
    public String getUserName() {
        return UserCenter.getNickname();
    }

    @Override
    public boolean isLoggedIn() {
        return UserCenter.isLogin();
    }

    @Override
    public void showToast(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    /**
     * The user's ingots, as the app last stored them; 0 when unknown.
     */
    @Override
    public float getBalance() {
        try {
            return Float.parseFloat(UserCenter.getUserIngot());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    @NonNull
    @Override
    public String getCoinBalance() {
        return TextUtils.isEmpty(UserCenter.getUserIngot()) ? "0" : UserCenter.getUserIngot();
    }

    @Override
    public void setCoinNum(@NonNull String coinNum) {
        UserCenter.setCoinNum(coinNum);
    }

    /**
     * The ingot recharge of the pay service, as from a live room.
     */
    @Override
    public void openRecharge(@NonNull FragmentActivity activity) {
        Object service = Router.getService("/pays/main");
        if (service instanceof PayService) {
            ((PayService) service).rechargeCoinLive(false, "");
        }
    }

    /**
     * The user's (or teacher's) home page.
     */
    @Override
    public void showProfile(@NonNull FragmentActivity activity, @NonNull String uid) {
        UCenterService service = uCenter();
        if (service != null) {
            service.goUCenter(uid);
        }
    }

    /**
     * The teacher's home page on its services.
     */
    @Override
    public void showUserCard(@NonNull FragmentActivity activity, @NonNull String userId) {
        UCenterService service = uCenter();
        if (service != null) {
            service.goTeaService(userId, null);
        }
    }

    /**
     * Shares the link the SDK gives through the app's share panel.
     */
    @Override
    public void showShare(@NonNull FragmentActivity activity, @NonNull String url) {
        LiveActionHelper.share(activity, "", "", activity.getString(R.string.live_room_share), url, null);
    }

    /**
     * Shares the room (its title, notice and the teacher's avatar) through the app's share panel.
     */
    @Override
    public void showShareDialog(@NonNull FragmentActivity activity, @NonNull IMRoomInfoModel roomInfo) {
        LiveActionHelper.share(activity, roomInfo.getHostInfo().getAvatar(), roomInfo.getAnnouncement(),
                roomInfo.getTitle(), null, null);
    }

    private static UCenterService uCenter() {
        Object service = Router.getService("/ucenters/main");
        return service instanceof UCenterService ? (UCenterService) service : null;
    }
}
