/*
 * Observes a record-audio permission request and shows a denial toast using the live component's
 * context. A granted result causes no action here.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
class RecordPermissionObserver extends BaseObserver<PermissionHelper.PermissionResult> {
    final LiveCoreComponent component;

    RecordPermissionObserver(LiveCoreComponent component) {
        this.component = component;
    }

    @Override
    public void onNext(PermissionHelper.PermissionResult permission) {
        // Only onNext is overridden; the other observer callbacks come from BaseObserver.
        if (!permission.isGranted()) {
            ToastUtil.show(component.getContext(), R.string.live_permission_record_audio_denied_tip);
        }
    }
}
