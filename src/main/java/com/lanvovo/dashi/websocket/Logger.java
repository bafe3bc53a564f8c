/*
 * Routes log calls to one process-wide delegate held in static fields; a message is passed on only
 * when a delegate is set and debug is on, and is otherwise dropped.
 */
package com.lanvovo.dashi.websocket;

public class Logger
{
	private static LogDelegate logDelegate;
	private static boolean     debug;

	public static void setLogDelegate(LogDelegate delegate)
	{
		logDelegate = delegate;
	}

	public static void setDebug(boolean display)
	{
		debug = display;
	}

	public static void log(String tag, String format, Object... args)
	{
		if (logDelegate != null && debug)
		{
			logDelegate.log(tag, format, args);
		}
	}

	public interface LogDelegate
	{
		void log(String TAG, String format, Object... args);
	}
}
