/*
 * Forwards an activity's lifecycle, page and event notifications to the Umeng analytics wrapper.
 * setActivity must run first, because the activity-based calls pass the stored activity along and
 * getMMCApplication dereferences it.
 */
package oms.mmc.app.core;

import android.app.Activity;
import android.content.Context;

import oms.mmc.app.MMCApplication;
import oms.mmc.tools.Umeng;

public class BaseUIHelper {

	private Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void onResume() {
		Umeng.onResume(activity);
	}

	public void onPageStart(String pageName) {
		Umeng.onPageStart(pageName);
	};

	public void onPause() {
		Umeng.onPause(activity);
	}

	public void onPageEnd(String pageName) {
		Umeng.onPageEnd(pageName);
	}

	public void onEvent(Object pageName) {
		Umeng.onEvent(activity, Umeng.getEventValue(pageName));
	}

	public void onEvent(Object pageName, String actionName) {
		Umeng.onEvent(activity, Umeng.getEventValue(pageName), actionName);
	}

	public MMCApplication getMMCApplication() {
		Context context = activity.getApplicationContext();
		// Returns null when the application object is not an MMCApplication.
		if (context instanceof MMCApplication) {
			return (MMCApplication) context;
		}
		return null;
	}
}
