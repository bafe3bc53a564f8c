/*
 * Process-wide handler for uncaught exceptions. init creates the single instance, which saves the
 * previous default handler and installs itself, and then stores the context used for reporting. On
 * a crash it logs the error. In non-debug builds it also reports the error through MobclickAgent
 * and kills the process, while debug builds pass the crash on to the saved handler.
 */
package oms.mmc.app.core;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.L;

public class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;

	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private static CrashHandler getInstance() {
		synchronized (CrashHandler.class) {
			if (instance == null) {
				instance = new CrashHandler();
			}
		}
		return instance;
	}

	private CrashHandler() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// The constructor installs the handler, so it takes effect the first time init runs; later
		// init calls only replace the context.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns true on every path, so control always reaches the else branch.
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			if (L.DEBUG) {
				defaultHandler.uncaughtException(thread, ex);
			} else {
				// Lets the analytics library save its session data before the process is killed.
				MobclickAgent.onKillProcess(context);
				android.os.Process.killProcess(android.os.Process.myPid());
			}

		}

	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return true;
		}
		if (!L.DEBUG) {
			MobclickAgent.reportError(context, ex);
			L.e("程序异常退出", ex);
			ex.printStackTrace();
		} else {
			Log.e("MMCDebug", "程序异常退出", ex);
		}
		return true;
	}

	/**
	 * 检测全局异常捕捉
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		getInstance().setContext(context);
	}

}
