package com.lanvovo.dashi.answer.chat.page;

/**
 * The chat page a teacher login gets: the teacher's side of the room (top bar, unread badge and
 * online state); from the fast-life entry it shows a close key and works read-only.
 */
public class TeacherChatPageHost extends TeacherChatPage {

    public TeacherChatPageHost(boolean fromFastLife) {
        super(true, fromFastLife, null);
    }
}
