/*
 * Binds recommended-teacher items into list cells that show a cover image; tapping a cell opens
 * that item's live room. The activity is used as the image-loading context and is then finished
 * once navigation starts. The lifecycle owner bounds the click subscription that each bind
 * creates.
 */
package com.lanvovo.dashi.live.room.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import me.drakeet.multitype.ItemViewBinder;
import io.reactivex.functions.Consumer;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import mmc.image.ImageLoader;

public class RecommendTeacherViewBinder extends ItemViewBinder<IMOverLiveModel.RecommendTeacherModel, RecommendTeacherViewBinder.ViewHolder>
{
	/**
	 * Used both to load the cover and as the screen that navigates away and closes on a tap.
	 */
	private FragmentActivity activity;
	private LifecycleOwner owner;


	public RecommendTeacherViewBinder(FragmentActivity activity, LifecycleOwner owner)
	{
		this.activity = activity;
		this.owner = owner;
	}

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
	{
		return new ViewHolder(inflater.getContext(),inflater.inflate(R.layout.live_room_over_live_recommend_teacher_item,parent,false));
	}


	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMOverLiveModel.RecommendTeacherModel item)
	{
		ImageLoader.getInstance().loadImage(activity, item.getNewCover(), holder.cover, R.drawable.base_def_img_rect);
		// The click stream goes through RxLifecycleUtil.bindLifecycle with the owner before
		// subscribing, so the owner bounds how long taps are delivered.
		RxUtil.clicks(holder.itemView)
				.as(RxLifecycleUtil.bindLifecycle(owner))
				.subscribe(new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				// Only the id, live id and IM group id are copied into a fresh LiveInfoModel, so
				// enterLiveWithPermission gets no other room data from this item.
				LiveInfoModel liveInfoModel = new LiveInfoModel();
				liveInfoModel.setId(item.getId());
				liveInfoModel.setLiveId(item.getLiveId());
				liveInfoModel.setImGroupId(item.getImGroupId());
				LiveNavigator.enterLiveWithPermission(activity, liveInfoModel);
				// The activity is finished after the navigation call, so going back does not
				// return to this screen.
				activity.finish();
				LiveRoomTracker.trackLiveRoomEndPage("直播点击");
			}
		});
	}

	protected static class ViewHolder extends RViewHolder
	{
		private final ImageView cover = findViewById(R.id.cover);

		public ViewHolder(Context context, View itemView)
		{
			super(context, itemView);
		}
	}
}
