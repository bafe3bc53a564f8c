/*
 * Supplies a fixed question cell for RoomQuestionModel items. The layout is inflated unchanged,
 * and each bind only forces the cell visible without reading any data from the model.
 */
package com.lanvovo.dashi.live.room.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class RoomQuestionViewBinder extends ItemViewBinder<RoomQuestionModel, RoomQuestionViewBinder.ViewHolder>
{

	private Activity activity;

	public RoomQuestionViewBinder(Activity activity)
	{
		this.activity = activity;
	}

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
	{
		return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.live_room_question_item, parent, false));
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomQuestionModel item)
	{
		// The item is not passed on, because the cell's content comes entirely from the inflated
		// layout.
		holder.bindView();
	}

	protected static class ViewHolder extends RViewHolder
	{

		public ViewHolder(Context context, View itemView)
		{
			super(context, itemView);
		}

		/**
		 * Setting VISIBLE on every bind clears any GONE or INVISIBLE state that a recycled view
		 * still carries.
		 */
		void bindView()
		{
			itemView.setVisibility(View.VISIBLE);
		}
	}
}
