/*
 * Row view holder that inflates a layout once, tags the inflated view with itself, and caches
 * child views by id so that repeated lookups skip findViewById. The static get either builds a new
 * holder or recovers the one stored in a recycled view's tag and updates its position. The setters
 * return the holder so calls can be chained.
 */
package oms.mmc.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	private SparseArray<View> views;
	private int position;
	private View itemView;
	private Context context;
	private int layoutId;

	public ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.context = context;
		this.layoutId = layoutId;
		this.position = position;
		this.views = new SparseArray<View>();
		// Passing the parent with attachToRoot false gives the view the parent's layout params
		// without adding it to the parent.
		itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		itemView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// The recycled view's tag must hold a ViewHolder, as set in the constructor, or this cast
		// fails.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		return holder;
	}

	public <T extends View> T getViewById(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public View getConvertView() {
		return itemView;
	}

	public ViewHolder setText2(int viewId, String text) {
		TextView view = getViewById(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getViewById(viewId);
		view.setImageResource(resId);
		return this;
	}
}
