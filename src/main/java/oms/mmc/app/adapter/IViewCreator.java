/*
 * Callback contract for creating a row view for an item at a position, updating an existing view,
 * and filling a view with an item's data.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.view.View;

public interface IViewCreator<T> {

	public abstract View createView(LayoutInflater inflater, int position,
			T item);

	public abstract void updateView(View view, int position, T item);

	public abstract void fillView(View view, T item);

}
