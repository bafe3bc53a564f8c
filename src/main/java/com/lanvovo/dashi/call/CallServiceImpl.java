package com.lanvovo.dashi.call;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

/**
 * The call service: opens the call page, and parks a call that arrives while the home is not
 * shown, so the home opens it when it comes back.
 */
@Route(path = "/calls/main")
public class CallServiceImpl implements CallService {

    private volatile Bundle pendingBundle;

    @Override
    public void init(Context context) {
    }

    @Override
    public Bundle getBundle() {
        return pendingBundle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        pendingBundle = bundle;
    }

    @Override
    public void routeCallPage(Bundle bundle) {
        ARouter.getInstance().build("/call/call").with(bundle).navigation();
    }

    /**
     * Call packages are among the teacher's services.
     */
    @Override
    public void routerSetmeal(String teacherUid) {
        Object service = ARouter.getInstance().build("/ucenters/main").navigation();
        if (service instanceof UCenterService) {
            ((UCenterService) service).goTeaService(teacherUid, null);
        }
    }
}
