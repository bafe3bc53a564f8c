/*
 * Declares one setEmptyView(View) method for implementing classes to provide.
 */
package oms.mmc.widget;

import android.view.View;

public interface PullEmptyViewMethodAccessor {
	
	public void setEmptyView(View view);
}
