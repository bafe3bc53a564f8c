package com.lanvovo.dashi.fm.live.model;

import java.io.Serializable;

/**
 * The teacher of an FM audio (AudioListItemModel.teacher). No caller reads its members; the
 * audio's teacher id comes from AudioListItemModel.getTeacherUid().
 */
public class TeacherModel implements Serializable {
}
