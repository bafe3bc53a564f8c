/*
 * Receives a result through onSuccess and a separate completion signal through onComplete.
 */
package oms.mmc.lib.callback;

public interface Callback<T> {
    void onSuccess(T data);

    void onComplete();
}
