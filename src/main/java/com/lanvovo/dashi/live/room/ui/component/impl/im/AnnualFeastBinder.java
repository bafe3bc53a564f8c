/*
 * Inflates the annual-feast chat row into a plain RViewHolder; binding is empty, so the row shows
 * only what its layout holds and reads no field of the model.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import me.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMAnnualFeastModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class AnnualFeastBinder
		extends ItemViewBinder<IMAnnualFeastModel, RViewHolder> {

	@Override
	@NonNull
	protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
	                                         @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.live_room_im_annual_feast_item, parent, false);
		return new RViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull IMAnnualFeastModel item) {
	}
}
