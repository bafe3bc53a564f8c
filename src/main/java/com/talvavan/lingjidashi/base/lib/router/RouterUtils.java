/*
 * Wraps ARouter navigation by path, optionally adding a Bundle, transition animations or a
 * caller's NavigationCallback. Every navigate overload builds a Postcard and hands it to
 * navigateWithCallback. That method starts from the context held by ContextProvider and relays
 * ARouter's callbacks to the caller. Those overloads print any exception and return null, so a
 * null result can mean failure; navigateForResult skips the wrapper entirely.
 */
package com.talvavan.lingjidashi.base.lib.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 开启新页面工具类
 */
public class RouterUtils {

	/**
	 * Fills the ARouter-autowired fields of target; call it before reading them.
	 */
	public static void inject(Object target) {
		ARouter.getInstance().inject(target);
	}

	/**
	 * Returns whatever ARouter's navigation yields, or null after an exception is printed.
	 */
	public static Object navigate(String path) {
		try {
			return navigateWithCallback(ARouter.getInstance().build(path), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object navigate(String path, NavigationCallback callback) {
		try {
			return navigateWithCallback(ARouter.getInstance().build(path), callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object navigate(String path, Bundle bundle) {
		try {
			return navigateWithCallback(ARouter.getInstance().build(path).with(bundle), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike the other methods, this one has no try/catch, so a thrown exception reaches the
	 * caller. It starts from the given activity so the result returns to it, and it bypasses
	 * navigateWithCallback, so the login redirect below does not apply.
	 */
	public static void navigateForResult(Activity activity, String path, int requestCode, Bundle bundle) {
		ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
	}

	public static Object navigate(String path, Bundle bundle, NavigationCallback callback) {
		try {
			return navigateWithCallback(ARouter.getInstance().build(path).with(bundle), callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * enterAnim and exitAnim go to ARouter's withTransition, which sets the animations used when
	 * the page opens.
	 */
	public static Object navigateWithTransition(String path, int enterAnim, int exitAnim, Bundle bundle) {
		try {
			return navigateWithCallback(ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object navigateWithTransition(String path, int enterAnim, int exitAnim, Bundle bundle, NavigationCallback callback) {
		try {
			return navigateWithCallback(ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim), callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static Object navigateWithCallback(final Postcard postcard, final NavigationCallback navigationCallback) {
		// ARouter always receives this wrapper, so navigationCallback may be null; each relay
		// checks it before calling through.
		return postcard.navigation(ContextProvider.getInstance().getContext(), new NavCallback() {
			@Override
			public void onArrival(Postcard postcard) {
				if (navigationCallback != null) {
					navigationCallback.onArrival(postcard);
				}
			}

			@Override
			public void onFound(Postcard postcard) {
				super.onFound(postcard);
				if (navigationCallback != null) {
					navigationCallback.onFound(postcard);
				}
			}

			@Override
			public void onInterrupt(Postcard postcard) {
				// interrupted by the login interceptor: open the login page
				if (postcard.getExtras().getBoolean("is_login_interceptor")) {
					navigate("/login/login");
				}
				super.onInterrupt(postcard);
				if (navigationCallback != null) {
					navigationCallback.onInterrupt(postcard);
				}
			}

			@Override
			public void onLost(Postcard postcard) {
				super.onLost(postcard);
				if (navigationCallback != null) {
					navigationCallback.onLost(postcard);
				}
			}
		});
	}
}
