/*
 * Shows a dialog, 90% of the screen width, that pages sideways through four explanation cards,
 * each pairing a string resource with an image. onBindView finds the views and wires both the
 * close icon and the acknowledge button to dismiss the dialog, with the click subscriptions bound
 * to the fragment's destroy. It also builds the empty item list, the adapter and a snap helper.
 * onViewReady then fills that shared list and refreshes the adapter, so it depends on setupViews
 * having run first.
 */
package com.lanvovo.dashi.ucenter.view.dialog;

import android.content.res.Resources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.item.WhatIsAdvancedServerExplainViewBinder;
import com.lanvovo.dashi.ucenter.model.WhatIsAdvancedServerExplainModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.BaseLingJiDialogFragment;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;

public class WhatIsAdvancedServerDialog extends BaseLingJiDialogFragment
{
	private ImageView closeIcon;
	private TextView  knowButton;
	private RecyclerView recyclerView;

	private RAdapter adapter;

	/**
	 * Backing list shared with the adapter; items added here show only after notifyDataSetChanged.
	 */
	private Items models;

	@Override
	protected int[] computeSize(int screenWidth, int screenHeight)
	{
		// Width is 90% of the screen, truncated, so a 1080-pixel-wide screen gives 972; height
		// wraps the content.
		return new int[]{(int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT};
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.ucenter_what_is_advanced_server_dialog;
	}

	@Override
	public void onBindView(View view)
	{
		bindViews(view);
		setupViews();
	}

	private void bindViews(View view)
	{
		closeIcon = view.findViewById(R.id.close);
		recyclerView = view.findViewById(R.id.recycler_view);
		knowButton = view.findViewById(R.id.my_know_the);
	}

	private void setupViews()
	{
		// Both click streams end when the fragment is destroyed, so the subscriptions do not
		// outlive it.
		RxUtil.clicks(closeIcon)
				.compose(RxLifecycleUtil.bindUntilDestroy(this))
				.subscribe(new Consumer<Object>()
				{
					@Override
					public void accept(Object view) throws Exception
					{
						dismiss();
					}
				});
		RxUtil.clicks(knowButton)
				.compose(RxLifecycleUtil.bindUntilDestroy(this))
				.subscribe(new Consumer<Object>()
				{
					@Override
					public void accept(Object o) throws Exception
					{
						dismiss();
					}
				});
		// Horizontal, non-reversed layout places the cards side by side.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		models = new Items();
		adapter = new RAdapter(models);
		adapter.register(WhatIsAdvancedServerExplainModel.class, new WhatIsAdvancedServerExplainViewBinder());
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL, 20, R.color.oms_mmc_white));
		// Makes scrolling settle on one card at a time, giving page-like swipes.
		PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
		pagerSnapHelper.attachToRecyclerView(recyclerView);
	}

	@Override
	public void onViewReady()
	{
		// Uses models and adapter, which exist only after setupViews; without them this throws a
		// NullPointerException.
		Resources resources = getContext().getResources();
		models.add(new WhatIsAdvancedServerExplainModel(resources.getString(R.string.ucenter_teacher_advanced_server_explain_1),
				R.drawable.ucenter_teacher_advanced_server_explain_img_1));
		models.add(new WhatIsAdvancedServerExplainModel(resources.getString(R.string.ucenter_teacher_advanced_server_explain_2),
				R.drawable.ucenter_teacher_advanced_server_explain_img_2));
		models.add(new WhatIsAdvancedServerExplainModel(resources.getString(R.string.ucenter_teacher_advanced_server_explain_3),
				R.drawable.ucenter_teacher_advanced_server_explain_img_3));
		models.add(new WhatIsAdvancedServerExplainModel(resources.getString(R.string.ucenter_teacher_advanced_server_explain_4),
				R.drawable.ucenter_teacher_advanced_server_explain_img_4));
		// One full refresh after all four adds, since the adapter is not told of each insertion.
		adapter.notifyDataSetChanged();
	}
}
