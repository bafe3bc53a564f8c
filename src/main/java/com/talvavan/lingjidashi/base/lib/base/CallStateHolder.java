package com.talvavan.lingjidashi.base.lib.base;

/**
 * Whether the last voice call has ended: the teacher-connect page marks it when a call ends without
 * an evaluation.
 */
public final class CallStateHolder {

    private static volatile boolean callEnded;

    private CallStateHolder() {
    }

    public static void setCallEnded(boolean ended) {
        callEnded = ended;
    }
}
