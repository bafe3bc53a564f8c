/*
 * Fills the two service fields of a ConsultingRoomTeacherInfoFragment by looking each one up
 * through ARouter under the path named in its @Autowired annotation, so both services are set once
 * inject runs.
 */
package com.lanvovo.dashi.answer.consult.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class ConsultingRoomTeacherInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultingRoomTeacherInfoFragment substitute = (ConsultingRoomTeacherInfoFragment)target;
    // These path strings must match the @Autowired names on the fragment's fields, "/mines/main"
    // and "/ucenters/main".
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
  }
}
