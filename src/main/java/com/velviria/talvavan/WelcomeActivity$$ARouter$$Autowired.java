/*
 * Fills WelcomeActivity's routed field: inject fetches the serialization service, then builds the
 * "/homes/main" route through ARouter and stores the navigation result, cast to HomeService, in
 * mHomeService.
 */
package com.velviria.talvavan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;

public class WelcomeActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The target must be a WelcomeActivity, or this cast throws ClassCastException.
        WelcomeActivity substitute = (WelcomeActivity)target;
        // Field sub component
        substitute.mHomeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
    }
}
