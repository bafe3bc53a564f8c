/*
 * Binds room seat models into avatar cells. A video or plain layout is chosen from the room
 * manager's camera state at the moment a holder is created. Each bind picks a renderer: empty
 * seats show the empty-seat image and a ranking badge, and occupied seats show an avatar, optional
 * avatar wear and a badge. Every renderer first hides all content views in the base bind and then
 * reveals only its own, so recycled cells keep no stale views. Taps are passed to an optional
 * listener together with the seat's position.
 */
package com.lanvovo.dashi.live.room.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;
import oms.mmc.util.SingleClickListener;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ViewUtils;
import mmc.image.ImageLoader;

public class RoomSeatViewBinder extends ItemViewBinder<RoomSeatModel, RoomSeatViewBinder.ViewHolder>
{
	private Activity activity;
	private String currentUserId;
	private OnSeatClickListener listener;


	public RoomSeatViewBinder(Activity activity, OnSeatClickListener listener)
	{
		this.activity = activity;
		this.listener = listener;

		currentUserId = UserCenter.getUid();
	}

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
	{
		// Camera state is read only here, so a change in camera state affects only holders created
		// afterwards, and existing holders keep the layout they were inflated with.
		return new ViewHolder(inflater.getContext(),
				inflater.inflate(LiveRoomManager.getInstance().isCameraOn() ? R.layout.live_room_seat_item_video : R.layout.live_room_seat_item,
						parent, false));
	}

	@Override
	protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final RoomSeatModel item)
	{
		// A new renderer is created on every bind; empty seats go to RankingSeatRenderer and
		// occupied seats go to AvatarSeatRenderer.
		SeatRenderer renderer = item.isEmptySeat() ? new RankingSeatRenderer() : new AvatarSeatRenderer();
		renderer.bind(holder, item);
		holder.itemView.setOnClickListener(new SingleClickListener()
		{
			@Override
			public void onSingleClick(View v)
			{
				if (listener != null)
				{
					// The position is looked up at tap time rather than at bind time, so it
					// reflects where the holder sits when clicked.
					listener.onSeatClick(item, getSeatPosition(holder));
				}
			}
		});
	}

	private int getSeatPosition(@NonNull ViewHolder holder)
	{
		return getPosition(holder);
	}

	private class RankingSeatRenderer extends BaseSeatRenderer
	{
		@Override
		public void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item)
		{
			super.bind(holder, item);
			// After the base reset hides everything, only the empty-seat image and the badge are
			// shown again; avatarMeHolder stays hidden.
			holder.resetViews(holder.emptySeat, holder.rankingSymbol);
			holder.hideViews(holder.avatarMeHolder);
			setRankingIcon(holder, item.getRanking());
		}
	}

	private class AvatarSeatRenderer extends BaseSeatRenderer
	{
		@Override
		public void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item)
		{
			super.bind(holder, item);
			holder.resetViews(holder.avatar, holder.rankingSymbol, holder.avatarWear);
			holder.hideViews(holder.avatarMeHolder);
			setRankingIcon(holder, item.getRanking());
			// A single size is used for the wear frame: base_dimen_37 when the camera is on,
			// base_dimen_42 otherwise.
			int avatarWearWidthHeight = holder.getDimenPixelSize(LiveRoomManager.getInstance().isCameraOn() ? R.dimen.base_dimen_37 : R.dimen.base_dimen_42);
			String avatarUrl;
			// The logged-in user's own, non-secret seat prefers the locally known avatar
			if (UserCenter.getUid().equals(item.getUserId()) && !item.isSecret())
			{
				// If the locally known avatar is empty, the seat model's URL is used instead.
				if (!TextUtils.isEmpty(UserCenter.getAvatar()))
					avatarUrl = UserCenter.getAvatar();
				else
					avatarUrl = item.getAvatar();
			}
			else
			{
				avatarUrl = item.getAvatar();
			}
			ViewUtils.setSize(holder.avatarWear, avatarWearWidthHeight);
			imageLoader.load(activity, avatarUrl, holder.avatar, R.drawable.base_avatar_round);
			// Secret seats never show avatar wear, even when a wear URL is present.
			if (TextUtils.isEmpty(item.getAvatarWear()) || item.isSecret())
			{
				holder.avatarWear.setVisibility(View.GONE);
			}
			else
			{
				holder.avatarWear.setVisibility(View.VISIBLE);
				imageLoader.load(activity, item.getAvatarWear(), holder.avatarWear, 0);
			}
		}
	}

	private interface SeatRenderer
	{
		void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item);
	}

	private static class BaseSeatRenderer implements SeatRenderer
	{

		/**
		 * Each renderer instance takes the ImageLoader singleton when it is created, which happens
		 * once per bind.
		 */
		protected ImageLoader imageLoader = ImageLoader.getInstance();

		/**
		 * Hides the four content views; avatarMeHolder is hidden separately by each subclass.
		 */
		private void resetSeatViews(ViewHolder holder)
		{
			holder.hideViews(holder.avatar, holder.emptySeat, holder.rankingSymbol, holder.avatarWear);
		}

		/**
		 * Rankings other than 1 to 4 clear the image, so no badge from an earlier seat remains.
		 */
		void setRankingIcon(ViewHolder holder, int ranking)
		{
			if (ranking == 1)
			{
				holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_one);
			}
			else if (ranking == 2)
			{
				holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_two);
			}
			else if (ranking == 3)
			{
				holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_third);
			}
			else if (ranking == 4)
			{
				holder.rankingSymbol.setImageResource(R.drawable.live_room_seat_ranking_four);
			}
			else
			{
				holder.rankingSymbol.setImageDrawable(null);
			}
		}

		@Override
		@CallSuper
		public void bind(@NonNull ViewHolder holder, @NonNull RoomSeatModel item)
		{
			// Subclasses call this first, as @CallSuper asks, so every bind starts from all
			// content views hidden.
			resetSeatViews(holder);
		}
	}

	protected static class ViewHolder extends RViewHolder
	{

		private final ImageView avatar = findViewById(R.id.avatar);
		private final ImageView emptySeat = findViewById(R.id.empty_seat);
		private final ImageView avatarMeHolder = findViewById(R.id.avatar_me_holder);
		private final ImageView rankingSymbol = findViewById(R.id.ranking_symbol);
		private final ImageView avatarWear = findViewById(R.id.user_avatar_wear);

		ViewHolder(Context context, View itemView)
		{
			super(context, itemView);
		}

		/**
		 * Makes each given view VISIBLE; a null entry, such as a lookup that found no view, would
		 * throw a NullPointerException.
		 */
		void resetViews(View... views)
		{
			for (View view : views)
			{
				view.setVisibility(View.VISIBLE);
			}
		}

		void hideViews(View... views)
		{
			for (View view : views)
			{
				view.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Receives the tapped seat's model and the holder's adapter position at the time of the click.
	 */
	public interface OnSeatClickListener
	{
		void onSeatClick(RoomSeatModel roomSeatModel, int position);
	}
}
