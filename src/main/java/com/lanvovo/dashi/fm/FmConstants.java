/*
 * Holds public string constants whose values are the lower-case form of their own names. The
 * nested Keys class groups the KEY_ names apart from the top-level ones.
 */
package com.lanvovo.dashi.fm;

public class FmConstants {

    public static final String AUDIO_NEXT = "audio_next";

    public static final String AUDIO_PAUSE = "audio_pause";

    public static final String RESET_USER_UNLOCK_ALL = "reset_user_unlock_all";
    public static final String RESET_UNLOCK = "reset_unlock";

    /**
     * A static nested class, so its constants are read as FmConstants.Keys.KEY_TO with no
     * instance.
     */
    public static class Keys {
        public static final String KEY_TO = "key_to";
        public static final String KEY_ALBUM = "key_album";
        public static final String KEY_AUDIO = "key_audio";
        public static final String KEY_AUDIO_ID = "key_audio_id";
        public static final String KEY_AUDIO_LIST_MODEL = "key_audio_list_model";
        public static final String KEY_TYPE = "key_type";
        public static final String KEY_TYPE_ID = "key_type_id";
    }
}
