package com.lanvovo.dashi.ucenter;

import android.app.Activity;
import android.content.Context;

/**
 * Click statistics of the teacher credential card.
 */
public class UCenterEvents {

    public static void onCredentialImageClick(Activity activity) {
        UcenterNavigator.track("ucenter_credential_image_click", null);
    }

    public static void onGreetVoiceClick(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_greet_voice_click", teacherId);
    }

    public static void onFollowClick(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_follow_click", teacherId);
    }

    public static void onContactClick(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_contact_click", teacherId);
    }

    public static void onTeacherPageClick(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_teacher_page_click", teacherId);
    }
}
