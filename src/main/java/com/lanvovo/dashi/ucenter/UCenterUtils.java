package com.lanvovo.dashi.ucenter;

import android.app.Activity;

/**
 * Click statistics of the teacher home page header.
 */
public class UCenterUtils {

    public static void onTeacherGreetClick(Activity activity, String teacherId) {
        UcenterNavigator.track("ucenter_teacher_greet_click", teacherId);
    }

    public static void onTeacherFollowClick(Activity activity, String teacherId) {
        UcenterNavigator.track("ucenter_teacher_follow_click", teacherId);
    }

    public static void onTeacherContactClick(Activity activity, String teacherId) {
        UcenterNavigator.track("ucenter_teacher_contact_click", teacherId);
    }

    public static void onTeacherPageClick(Activity activity, String teacherId) {
        UcenterNavigator.track("ucenter_teacher_page_click", teacherId);
    }
}
