/*
 * Builds websocket addresses for consulting rooms. The room type picks the free or the paid
 * endpoint, and the user and room (or target user) are appended as query parameters.
 */
package com.lanvovo.dashi.answer;

import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;

public class AskTeacherConstant {
    private static String payWebSocketUrl = "wss://m.consult.example/websocket/";
    private static String freeWebSocketUrl = "wss://m.consult.example/free_websocket/";

    /**
     * For example, PAY with uid 7 and room 12 gives the paid endpoint followed by
     * "?from_uid=7&room_id=12"; the values are concatenated exactly as given.
     */
    public static String buildWebSocketUrl(String fromUid, String roomId, ConsultRoomTypeEnum roomType) {
        if (ConsultRoomTypeEnum.FREE == roomType) {
            return freeWebSocketUrl + "?from_uid=" + fromUid + "&room_id=" + roomId;
        } else if (ConsultRoomTypeEnum.PAY == roomType) {
            return payWebSocketUrl + "?from_uid=" + fromUid + "&room_id=" + roomId;
        }
        // Any room type other than FREE or PAY, including null, yields an empty string.
        return "";
    }

    /**
     * The socket address of the chat room between the user and a teacher, for example FREE, uid 7,
     * teacher 9 gives "...free_websocket/?from_uid=7&to_uid=9"; other room types give "".
     */
    public static String buildChatWebSocketUrl(String fromUid, String toUid, ConsultRoomTypeEnum roomType) {
        if (ConsultRoomTypeEnum.FREE == roomType) {
            return freeWebSocketUrl + "?from_uid=" + fromUid + "&to_uid=" + toUid;
        } else if (ConsultRoomTypeEnum.PAY == roomType) {
            return payWebSocketUrl + "?from_uid=" + fromUid + "&to_uid=" + toUid;
        }
        return "";
    }
}
