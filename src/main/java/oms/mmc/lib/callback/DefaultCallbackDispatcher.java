/*
 * Hands a success result to a Callback by posting a Runnable to MainThreadExecutor. The last
 * posted runnable is remembered in pendingRunnable, and dispatchComplete cancels it through the
 * executor and clears the field.
 */
package oms.mmc.lib.callback;

import oms.mmc.lib.executor.MainThreadExecutor;

public class DefaultCallbackDispatcher<T> implements CallbackDispatcher<T> {
    private Callback<T> callback;
    private Runnable pendingRunnable;


    public DefaultCallbackDispatcher(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void dispatchSuccess(final T data) {
        // Without a callback nothing is posted and pendingRunnable keeps its old value.
        if (callback == null) {
            return;
        }
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(data);
                    // Only the most recently posted runnable clears the pending state; one
                    // superseded by a later dispatchSuccess leaves the newer runnable in place.
                    if (pendingRunnable == this) {
                        dispatchComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        MainThreadExecutor.getInstance().execute(pendingRunnable);
    }

    @Override
    public void dispatchComplete() {
        MainThreadExecutor.getInstance();
        MainThreadExecutor.cancel(pendingRunnable);
        pendingRunnable = null;
    }

}
