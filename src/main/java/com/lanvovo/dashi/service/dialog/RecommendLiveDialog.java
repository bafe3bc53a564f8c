package com.lanvovo.dashi.service.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.R;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.talvavan.lingjidashi.base.lib.xpopup.PopupHelper;

import mmc.image.ImageLoader;

/**
 * 直播推荐弹窗：推荐语、直播间封面与标题、在线人数，进入直播间或关闭。
 */
public class RecommendLiveDialog extends CenterPopupView {

    private final LiveRoomRecommendModel model;

    public RecommendLiveDialog(Context context, LiveRoomRecommendModel model) {
        super(context);
        this.model = model;
    }

    /**
     * Shows the popup over the activity; a tap outside closes it.
     */
    public static BasePopupView show(Activity activity, LiveRoomRecommendModel model) {
        return PopupHelper.showDialog(activity, true, new RecommendLiveDialog(activity, model));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.service_recommend_live_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.service_recommend_live_title);
        ImageView coverView = findViewById(R.id.service_recommend_live_cover);
        TextView roomTitleView = findViewById(R.id.service_recommend_live_room_title);
        TextView onlineView = findViewById(R.id.service_recommend_live_online);
        final LiveInfoModel liveInfo = model == null ? null : model.getLiveInfo();
        if (model != null && !TextUtils.isEmpty(model.getTitle())) {
            titleView.setText(model.getTitle());
        }
        if (liveInfo != null) {
            String cover = TextUtils.isEmpty(liveInfo.getNewCover()) ? liveInfo.getCover() : liveInfo.getNewCover();
            ImageLoader.getInstance().display(getContext(), cover, coverView, -1);
            roomTitleView.setText(liveInfo.getTitle());
            onlineView.setText(getContext().getString(R.string.service_recommend_live_online, liveInfo.getOnlineNum()));
        }
        findViewById(R.id.service_recommend_live_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Object service = ARouter.getInstance().build("/lives/main").navigation();
                if (liveInfo != null && service instanceof LiveService && getContext() instanceof FragmentActivity) {
                    ((LiveService) service).pareToLive((FragmentActivity) getContext(), liveInfo);
                }
            }
        });
        findViewById(R.id.service_recommend_live_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
