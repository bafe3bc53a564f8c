/*
 * Shows a line saying a user followed the host, built from the sender's nickname and a localized
 * suffix. The text's start margin follows the live room's global mic state: 30dp when the mic is
 * on and 60dp otherwise. It extends MultiType's ItemViewBinder directly and uses its own holder.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import me.drakeet.multitype.ItemViewBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class FollowTeaBinder
		extends ItemViewBinder<IMFollowUserModel, FollowTeaBinder.ViewHolder> {

	@Override
	@NonNull
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
	                                        @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.live_room_im_item_follow_tea, parent, false);
		return new ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMFollowUserModel item) {
		Context context = holder.itemView.getContext();
		// getSendUser() must be non-null for every item, or binding throws.
		String tip = item.getSendUser().getNickname() + " " + context.getString(R.string.live_room_im_follow_host);
		holder.userContent.setText(tip);
		// The cast requires the parent of user_content in the layout to be a FrameLayout.
		FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) holder.userContent.getLayoutParams();
		// Both branches set the margin, so a recycled row never keeps the previous item's value.
		if(LiveRoomManager.getInstance().isMicOn()) {
			contentLp.setMarginStart(DensityUtils.dp2px(holder.getContext(),30F));
		} else {
			contentLp.setMarginStart(DensityUtils.dp2px(holder.getContext(),60F));
		}

	}

	static class ViewHolder extends RViewHolder {
		private TextView userContent;

		ViewHolder(View root) {
			super(root.getContext(), root);
			userContent = findViewById(R.id.user_content);
		}
	}
}
