package com.lanvovo.dashi.call.presenter;

import com.talvavan.lingjidashi.base.lib.task.callback.TaskCallback;

/**
 * What the call page asks of its presenter.
 */
public interface CallPresenter {

    /**
     * Calls a user (the uid of the other side); free is a free-minutes call.
     */
    void setConnected(String toUserUid, boolean free);

    /**
     * Accepts the call with this id.
     */
    void connectCall(String callId);

    /**
     * The call was accepted and its voice room made.
     */
    void onCallCreated(String vocRoomId);

    /**
     * The user came back from a recharge that the missing balance asked for.
     */
    void reportCallDialogNoBalance();

    /**
     * Runs the work on the main thread.
     */
    void post(TaskCallback callback);

    /**
     * The IM message stream ended.
     */
    void onComplete();

    void onDestroyView();

    void onDestroy();
}
