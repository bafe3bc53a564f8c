package com.lanvovo.dashi.message.interact.viewbinder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.message.MessageService;

public class InteractMainViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractMainViewBinder substitute = (InteractMainViewBinder)target;
    substitute.mMessageService = (MessageService) ARouter.getInstance().build("/messages/main").navigation();
  }
}
