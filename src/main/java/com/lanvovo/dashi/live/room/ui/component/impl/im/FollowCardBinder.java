/*
 * Renders a follow card in the chat list. The shared BaseViewBinder binding runs first, then the
 * title and message come from the model and the follow button is styled by the model's follow
 * flag. A button click is passed, with the row's position, to the optional OnFollowClickListener
 * given to the constructor.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;

public class FollowCardBinder extends BaseViewBinder<IMFollowCardModel, FollowCardBinder.ViewHolder> {

	/**
	 * May be null; button clicks are then ignored.
	 */
	private OnFollowClickListener followListener;

	public FollowCardBinder(Activity activity,
	                        BaseViewBinder.ViewBinderCallback listener,
	                        OnFollowClickListener followListener) {
		super(activity, listener);
		this.followListener = followListener;
	}

	@Override
	@NonNull
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.live_room_im_item_follow_card, parent, false);
		return new ViewHolder(view);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMFollowCardModel item) {
		super.onBindViewHolder(holder, item);
		holder.titleView.setText(item.getTitle());
		holder.textView.setText(item.getMsg());
		// When isFollow() is true the button gets the grey background and the live_room_following
		// text; otherwise it gets bg6 and live_room_follow.
		holder.goFollowView.setBackgroundResource(item.isFollow() ? R.drawable.base_common_btn_grey : R.drawable.base_common_btn_bg6);
		String followedTip = holder.getString(R.string.live_room_follow);
		String unFollowTip = holder.getString(R.string.live_room_following);

		holder.goFollowView.setText(item.isFollow() ? unFollowTip : followedTip);
		holder.goFollowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (followListener != null) {
					// The position is read at click time, not at bind time, so it follows later
					// moves; it is RecyclerView.NO_POSITION (-1) if the holder is no longer
					// attached to the adapter.
					followListener.onFollowClick(holder.getAdapterPosition(), item);
				}
			}
		});
	}

	static class ViewHolder extends BaseViewBinder.ViewHolder {
		private TextView titleView, textView, goFollowView;

		ViewHolder(View root) {
			super(root);
			titleView = findViewById(R.id.follow_title);
			textView = findViewById(R.id.follow_text);
			goFollowView = findViewById(R.id.go_follow);
		}
	}

	public interface OnFollowClickListener {
		void onFollowClick(int position, IMFollowCardModel followCardModel);
	}
}
