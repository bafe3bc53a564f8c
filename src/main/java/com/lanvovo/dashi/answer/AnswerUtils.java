package com.lanvovo.dashi.answer;

import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;

/**
 * Keys of the chat rooms: a room between the user and a teacher is subscribed under its socket
 * address.
 */
public final class AnswerUtils {

    private AnswerUtils() {
    }

    /**
     * The chat room with a teacher (free chat).
     */
    public static String buildRoomKey(String teacherId, String userId) {
        return AskTeacherConstant.buildChatWebSocketUrl(userId, teacherId, ConsultRoomTypeEnum.FREE);
    }

    /**
     * The paid consult room with a teacher.
     */
    public static String buildConsultRoomKey(String teacherId, String userId) {
        return AskTeacherConstant.buildChatWebSocketUrl(userId, teacherId, ConsultRoomTypeEnum.PAY);
    }
}
