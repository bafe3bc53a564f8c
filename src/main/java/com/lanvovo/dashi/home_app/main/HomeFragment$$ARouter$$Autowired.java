package com.lanvovo.dashi.home_app.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.mine.MineService;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fields are filled from ARouter paths that match the @Autowired names on HomeFragment. inject
    // must run before loadData, which calls the answer, message and mine services.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment substitute = (HomeFragment)target;
    substitute.messageService = (MessageService)ARouter.getInstance().build("/messages/main").navigation();
    substitute.mineService = (MineService)ARouter.getInstance().build("/mines/main").navigation();
    substitute.liveService = (LiveService)ARouter.getInstance().build("/lives/main").navigation();
    substitute.answerService = (AnswerService)ARouter.getInstance().build("/answers/main").navigation();

  }
}
