package com.lanvovo.dashi.call;

/**
 * Statistics of the call instructs that the call page receives.
 */
final class CallEvents {

    private CallEvents() {
    }

    static void onCreateConnected(String uid, String teacherId, String vocRoomId) {
        CallAnalyticsReporter.reportCallRecCreateConnect(uid, teacherId, vocRoomId);
    }

    static void onConnected(String uid, String teacherId, String vocRoomId) {
        CallAnalyticsReporter.reportCallRecConnect(uid, teacherId, vocRoomId);
    }
}
