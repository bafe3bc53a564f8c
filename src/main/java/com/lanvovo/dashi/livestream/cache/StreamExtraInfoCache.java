/*
 * Builds StreamExtraInfoRequest values, each taken from the inherited getCached and marked with
 * the flag that selects its kind. The kinds are a remote write of extra info, a room-only,
 * user-only or session-only lookup, a paged lookup, and a flagged or tagged entry. The flagged,
 * tagged and disconnect builders put the session id they receive into the room id field.
 */
package com.lanvovo.dashi.livestream.cache;

import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;

import com.lanvovo.dashi.livestream.cache.request.StreamExtraInfoRequest;

/**
 * <p>
 * Description:
 * StreamExtraInfoCache.
 * </p>
 */
public class StreamExtraInfoCache extends BaseCache<StreamExtraInfoRequest> {

    @Override
    public int getMaxSize() {
        return 10;
    }

    /**
     * Every builder starts here, so all requests share the class-name key passed to getCached.
     */
    private StreamExtraInfoRequest newRequest() {
        return getCached(getClass().getName());
    }

    @Override
    public StreamExtraInfoRequest createRequest() {
        return new StreamExtraInfoRequest();
    }

    /**
     * The stream id is stored in the session id field; this is the only builder that sets the
     * remote flag and the extra info model.
     */
    public StreamExtraInfoRequest buildWithExtraInfo(String roomId, String userId, String streamId, StreamExtraInfoModel extraInfo) {
        return newRequest().setRemote(true)
                .setRoomId(roomId)
                .setUserId(userId)
                .setSessionId(streamId)
                .setExtraInfo(extraInfo)
                ;
    }


    public StreamExtraInfoRequest buildByRoomId(String roomId) {
        return newRequest().setRoomId(roomId).setOnlyRoom(true);
    }

    public StreamExtraInfoRequest buildWithUser(String roomId, String userId, String sessionId) {
        return newRequest().setUserOnly(true)
                .setRoomId(roomId)
                .setUserId(userId)
                .setSessionId(sessionId)
                ;
    }

    public StreamExtraInfoRequest buildWithSession(String roomId, String userId, String sessionId) {
        return newRequest().setSessionOnly(true)
                .setRoomId(roomId)
                .setUserId(userId)
                .setSessionId(sessionId)
                ;
    }

    /**
     * Paged is the only mode flag set here, so the room, user and session ids together with page
     * and pageSize define the lookup.
     */
    public StreamExtraInfoRequest buildWithPage(String roomId, String userId, String sessionId, int page, int pageSize) {
        return newRequest()
                .setRoomId(roomId)
                .setUserId(userId)
                .setSessionId(sessionId)
                .setPaged(true).setPage(page).setPageSize(pageSize);
    }

    public StreamExtraInfoRequest buildFlagged(String sessionId) {
        return newRequest().setRoomId(sessionId).setFlagged(true);
    }

    public StreamExtraInfoRequest buildTagged(String sessionId) {
        return newRequest().setRoomId(sessionId).setTagged(true);
    }

    /** The play of a stream was cut off; stored like buildFlagged, with neither flag set. */
    public StreamExtraInfoRequest buildDisconnect(String sessionId) {
        return newRequest().setRoomId(sessionId).setFlagged(false).setTagged(false);
    }
}
