/*
 * Generic list adapter that inflates one layout per row and binds data through a ViewHolder.
 * getView gets a new or recycled holder for the row, passes it with the row's item to the
 * subclass's convert, and returns the holder's root view. The adapter keeps its own item list,
 * which setItems replaces and addItems extends, and both then notify the attached list views.
 */
package oms.mmc.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter2<T> extends BaseAdapter {
	protected LayoutInflater inflater;
	protected Context context;
	protected List<T> items;
	protected int layoutResId;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param layoutResId
	 *            布局id
	 */
	public CommonAdapter2(Context context, int layoutResId) {
		this(context, null, layoutResId);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param items
	 *            数据集合
	 * @param layoutResId
	 *            布局id
	 */
	public CommonAdapter2(Context context, List<T> items, int layoutResId) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (items == null) {
			this.items = new ArrayList<T>();
		} else {
			// The caller's list is copied, so later changes to that list reach the adapter only
			// through setItems or addItems.
			this.items = new ArrayList<T>(items);
		}
		this.layoutResId = layoutResId;
	}

	/**
	 * 设置数据
	 * 
	 * @param items
	 *            数据
	 */
	public void setItems(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	/**
	 * 添加数据集合
	 * 
	 * @param items
	 */
	public void addItems(List<T> items) {
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so an item's id changes when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder helper = ViewHolder.get(context, convertView, parent,
				layoutResId, position);
		convert(helper, getItem(position));
		return helper.getConvertView();
	}

	public abstract void convert(ViewHolder helper, T item);

}
