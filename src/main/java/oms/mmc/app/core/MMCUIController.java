/*
 * Wraps an activity's content view in a shared base layout that holds a top bar, a bottom bar and
 * two ad views, then applies visibility flags to those parts. onCreate records the activity and
 * must run before setContentView, which inflates the base layout, moves the content view's
 * background onto it and adds the content view to the container. The lifecycle methods forward
 * pause, resume and destroy to the ad views. The title and visibility setters act on the bars and
 * ad view found in the layout and do nothing while a view is absent.
 */
package oms.mmc.app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.util.Util;
import oms.mmc.widget.MMCAdSizeView;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

@SuppressLint("NewApi")
public class MMCUIController {
	Activity activity;
	MMCTopBarView topBarView;
	MMCBottomBarView bottomBarView;
	MMCAdView adView;
	MMCAdSizeView adSizeView;
	ViewGroup containerLayout;
	/** 最外层的view */
	View rootView;
	View contentView;
	boolean adEnabled = true;
	/**
	 * These flags are read when setContentView builds the layout; the setters also update them, so
	 * a value set beforehand is still applied.
	 */
	boolean adVisible = true;
	boolean adSizeVisible = true;
	boolean topBarVisible = true;
	boolean bottomBarVisible = false;
	boolean updateEnabled = false;
	/** 为 true 时使用顶栏悬浮的布局 */
	boolean topBarFloating = false;

	public void onCreate(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
		boolean bb = updateEnabled;
	}

	/**
	 * 初始化所有控件和布局
	 * 
	 * @param resId
	 */
	public void setContentView(View resId) {
		int layoutResId;
		layoutResId = R.layout.oms_mmc_base_layout;
		if (topBarFloating) {
			layoutResId = R.layout.oms_mmc_base_layout_float_top;
		}
		// Inflated with no parent, so the root is not attached here; callers get it through
		// getRootView.
		rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
		this.contentView = resId;
		topBarView = (MMCTopBarView) findView(R.id.oms_mmc_bottom_mmtopbarview);
		containerLayout = (ViewGroup) findView(R.id.oms_mmc_base_container_layout);
		bottomBarView = (MMCBottomBarView) findView(R.id.oms_mmc_bottom_mmbottombarview);
		adView = (MMCAdView) findView(R.id.oms_mmc_bottom_mm_adview);
		adSizeView = (MMCAdSizeView) findView(R.id.oms_mmc_ads_size);

		// The background moves to the base layout so it also lies behind the bars, and it is
		// cleared on the content view so it is not drawn twice.
		Drawable drawable = contentView.getBackground();
		if (drawable != null) {
			// setBackground exists only from API 16, so older versions use setBackgroundDrawable.
			if (Util.isAboveJellyBean()) {
				findView(R.id.oms_mmc_base_layout).setBackground(drawable);
				contentView.setBackground(null);
			} else {
				findView(R.id.oms_mmc_base_layout).setBackgroundDrawable(drawable);
				contentView.setBackgroundDrawable(null);
			}
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT in both directions makes the content fill the container.
		containerLayout.addView(this.contentView, layoutParams);

		setViewVisible(adView, adVisible);
		setViewVisible(adSizeView, adSizeVisible);
		setViewVisible(bottomBarView, bottomBarVisible);
		setViewVisible(topBarView, topBarVisible);
	}

	public void onPause() {
		if (adView != null)
			adView.onPause();
		if (adSizeView != null)
			adSizeView.onPause();
	}

	public void onResume() {
		if (adView != null)
			adView.onResume();
		if (adSizeView != null)
			adSizeView.onResume();
	}

	public void onDestroy() {
		if (adView != null)
			adView.onDestroy();
		if (adSizeView != null) {
			adSizeView.onDestroy();
		}
	}

	/**
	 * Returns false when no top bar exists, for example before setContentView.
	 */
	public boolean setTitle(CharSequence text) {
		if (topBarView != null) {
			topBarView.getTopTextView().setText(text);
			return true;
		}
		return false;
	}

	public boolean setTitle(int resId) {
		if (topBarView != null) {
			topBarView.getTopTextView().setText(resId);
			return true;
		}
		return false;
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * 根据id取得控件,return所id代表的控件
	 */
	public <T extends View> T findView(int id) {
		// Returns null until setContentView has inflated the root.
		if (rootView != null)
			return rootView.findViewById(id);
		return null;
	}

	public MMCTopBarView getTopBarView() {
		return topBarView;
	}

	public MMCBottomBarView getBottomBarView() {
		return bottomBarView;
	}

	public void setBottomBarVisible(boolean visible) {
		bottomBarVisible = visible;
		setViewVisible(bottomBarView, visible);
	}

	public void setAdVisible(boolean visible) {
		adVisible = visible;
		setViewVisible(adView, visible);
	}

	/**
	 * Hidden views use GONE, so they take no space in the layout.
	 */
	private void setViewVisible(View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

}
