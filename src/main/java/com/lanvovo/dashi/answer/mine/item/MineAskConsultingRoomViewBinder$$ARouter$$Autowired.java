/*
 * Fills the three route-annotated service fields of a MineAskConsultingRoomViewBinder by looking
 * each one up in ARouter by its path and casting the result to the field's service type.
 */
package com.lanvovo.dashi.answer.mine.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class MineAskConsultingRoomViewBinder$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MineAskConsultingRoomViewBinder; any other object makes this cast throw
    // ClassCastException.
    MineAskConsultingRoomViewBinder substitute = (MineAskConsultingRoomViewBinder)target;
    // Each path must match the name in the binder's @Autowired annotation, so renaming one side
    // alone changes which service the field receives.
    substitute.mMineService = (com.lanvovo.dashi.service.mine.MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (com.lanvovo.dashi.service.ucenter.UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mAnswerService = (com.lanvovo.dashi.service.answer.AnswerService) ARouter.getInstance().build("/answers/main").navigation();
  }
}
