/*
 * Fills TestTempViewBinder's two service fields by resolving each named route through ARouter.
 * inject must run on a binder before its click handlers can reach either service.
 */
package com.lanvovo.dashi.me.main.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class TestTempViewBinder$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is handed any other object.
        TestTempViewBinder substitute = (TestTempViewBinder) target;
        // A null result leaves the matching field null, and the binder's handler for it then does
        // nothing.
        substitute.mCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
        substitute.mLoginService = (LoginService) ARouter.getInstance().build("/logins/main").navigation();
    }
}
