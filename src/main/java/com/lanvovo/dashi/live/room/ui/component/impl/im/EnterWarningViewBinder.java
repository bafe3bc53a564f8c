/*
 * Binds the entry warning item in the live-room IM list. The row shows the message text and, when
 * the item asks for it, a pledge link. onCreateViewHolder inflates the row and WarningViewHolder
 * caches both text views. onBindViewHolder sets the text and toggles the link. Clicking the link
 * logs an event and routes through a HomeService to a URL read from online config. Camera-on rooms
 * get a restyled card with a top margin.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import me.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import oms.mmc.util.SingleClickListener;

/**
 * @desc: 直播间进入提示
 */

public class EnterWarningViewBinder extends ItemViewBinder<IMEnterWarningModel, EnterWarningViewBinder.WarningViewHolder> {

    /**
     * Looked up once per binder and shared by every row's click listener.
     */
    private HomeService homeService;

    public EnterWarningViewBinder() {
        // The service is found by router path and cast, so the path must map to a HomeService
        // implementation or the cast fails when the binder is built.
        homeService = (HomeService) Router.getService("/homes/main");
    }

    @NonNull
    @Override
    protected EnterWarningViewBinder.WarningViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.live_room_im_item_warning, parent, false);
        return new EnterWarningViewBinder.WarningViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull EnterWarningViewBinder.WarningViewHolder holder, @NonNull IMEnterWarningModel item) {
        holder.userContent.setText(item.getMsg());

        // 进入提示下方直播文明公约
        holder.civilizedPledgeView.setVisibility(item.isShowLiveCivilizedPledge() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on each bind, so a recycled row never keeps a click
        // action from an earlier item; SingleClickListener is the base class for the click
        // handling.
        holder.civilizedPledgeView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // 直播间文明公约
                EventTracker.onEvent(
                        "liveroom_public_convention",
                        "\u76f4\u64ad\u95f4_\u516c\u5c4f_\u6587\u660e\u516c\u7ea6"
                );

                // 根据配置跳转对应路径
                String url = OnlineConfig.getInstance().getParam("live_civilized_pledge", "https://m.site.example/live/articleShare?article_id=1715");

                // The URL comes from the "live_civilized_pledge" online parameter, with the
                // hard-coded default used when that parameter is absent.
                homeService.routerUrl(url);
            }
        });

        // In camera-on rooms the text loses its own background, the whole item gets a rounded card
        // background and translucent white text, and the top margin is set to 10 dp converted to
        // pixels for the device.
        if (LiveRoomManager.getInstance().isCameraOn()) {
            holder.userContent.setBackground(null);
            holder.itemView.setBackgroundResource(R.drawable.live_room_common_cornes_8_bg);
            holder.userContent.setTextColor(holder.getColor(R.color.base_alpha66_white_color));

            // Casting to RecyclerView.LayoutParams assumes the row's parent is the RecyclerView
            // the binder renders into.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(holder.getContext(), 10);
        }

    }


    static class WarningViewHolder extends RViewHolder {

        private TextView userContent;

        // 直播间相关规则
        private TextView civilizedPledgeView;

        WarningViewHolder(View itemView) {
            super(itemView.getContext(), itemView);

            userContent = getView(R.id.user_content);
            civilizedPledgeView = getView(R.id.tv_live_civilized_pledge);
        }
    }
}
