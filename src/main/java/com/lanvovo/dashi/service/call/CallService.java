package com.lanvovo.dashi.service.call;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the voice call module (/calls/main). A call that arrives while the home is
 * not shown is parked as a bundle and opened when the home comes back.
 */
public interface CallService extends IProvider {

    Bundle getBundle();

    void setBundle(Bundle bundle);

    void routeCallPage(Bundle bundle);

    void routerSetmeal(String teacherUid);

    /**
     * Opens the call page with the teacher (see CallHelper).
     */
    static void openCall(FragmentActivity activity, String teacherUid) {
        CallHelper.callTeacher(activity, teacherUid);
    }
}
