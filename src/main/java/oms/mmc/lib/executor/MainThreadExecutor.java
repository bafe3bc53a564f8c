package oms.mmc.lib.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread; a task posted and not yet run can be cancelled.
 */
public class MainThreadExecutor implements Executor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static class Holder {
        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    }

    public static MainThreadExecutor getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        if (command != null) {
            HANDLER.post(command);
        }
    }

    /**
     * Removes the task if it has not run yet; null is ignored.
     */
    public static void cancel(Runnable command) {
        if (command != null) {
            HANDLER.removeCallbacks(command);
        }
    }
}
