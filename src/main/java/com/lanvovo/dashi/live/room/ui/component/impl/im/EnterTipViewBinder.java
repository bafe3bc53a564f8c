/*
 * Binds a live-room "user entered" IM item into a row that shows a tip line and a background view.
 * onCreateViewHolder inflates the row and TipViewHolder looks up its two views. onBindViewHolder
 * shortens long nicknames and picks one of two tip formats by the first-consume flag. It then
 * applies highlight styling, sets or clears the sender's level icon by the secret flag, and
 * applies the message background in camera-on rooms.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import me.drakeet.multitype.ItemViewBinder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LevelImageUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
/**
 * @desc: 直播间进入提示
 */

public class EnterTipViewBinder extends ItemViewBinder<IMEnterTipModel, EnterTipViewBinder.TipViewHolder> {

    /**
     * Used for both string formatting and resources, so the binder must not outlive the activity
     * passed in.
     */
    private Activity activity;

    public EnterTipViewBinder(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected EnterTipViewBinder.TipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.live_room_dynamic_user_enter_room_view, parent, false);
        return new EnterTipViewBinder.TipViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull EnterTipViewBinder.TipViewHolder holder, @NonNull IMEnterTipModel item) {
        String userNickName = item.getNickname();
        // 昵称过长时省略显示
        if (userNickName.length() > 11) {
            userNickName = activity.getResources().getString(R.string.live_user_enter_user_name_omit, userNickName.substring(0, 10));
        }
        String tipText1 = "";
        String tipText2 = activity.getString(R.string.live_room_user_enter_room_tip_info).concat("！！");
        // The flag only decides which format resource wraps the nickname; both results end with
        // the same "！！" suffix as tipText2.
        boolean userIsFirstConsume = item.isUserIsFirstConsume();
        if (userIsFirstConsume) {
            tipText1 = activity.getResources().getString(R.string.live_room_user_enter_room_tip, userNickName).concat("！！");
        } else {
            tipText1 = activity.getResources().getString(R.string.live_room_user_enter_room_tip_new, userNickName).concat("！！");
        }

        // The full sentence and the second string go to SpannableUtil together with a white color
        // resource; both strings carry the "！！" suffix.
        SpannableUtil.setHighlightText(activity, holder.tip, tipText1, tipText2, R.color.oms_mmc_white);
        IMSendUserModel sendUser = item.getSendUser();
        String icon = sendUser.getLevelImage();
        // The icon is cleared explicitly for secret senders because recycled rows would otherwise
        // keep whatever drawables the previous binding left on the TextView.
        if (sendUser.isSecret()) {
            holder.tip.setCompoundDrawables(null, null, null, null);
        } else {
            LevelImageUtils.setLevelIcon(activity, holder.tip, icon);
        }
        // The background is set only here; outside camera-on rooms the layout's own background
        // stays in place.
        if (LiveRoomManager.getInstance().isCameraOn()) {
            // 视频直播间使用消息背景
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tip.getLayoutParams();
            holder.bgView.setBackgroundResource(R.drawable.live_room_msg_bg);
        }


    }

    /**
     * Resolves the tip text and background views once per inflated row through
     * RViewHolder.getView, so binding never searches the view tree.
     */
    static class TipViewHolder extends RViewHolder {
        private TextView tip;
        private View bgView;

        TipViewHolder(View itemView) {
            super(itemView.getContext(), itemView);

            tip = getView(R.id.tip);
            bgView = getView(R.id.bg);
        }
    }
}
