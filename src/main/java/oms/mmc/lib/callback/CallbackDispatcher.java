/*
 * Delivers success data and completion to a callback, leaving threading to implementers.
 */
package oms.mmc.lib.callback;

public interface CallbackDispatcher<T> {

    void dispatchSuccess(final T data);

    void dispatchComplete();
}
