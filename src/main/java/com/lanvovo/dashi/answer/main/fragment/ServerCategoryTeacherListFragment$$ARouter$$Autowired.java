/*
 * Fills the fragment's two service fields by resolving the route paths "/ucenters/main" and
 * "/mines/main" through the ARouter singleton and casting each result to its service type.
 */
package com.lanvovo.dashi.answer.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;

public class ServerCategoryTeacherListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServerCategoryTeacherListFragment substitute = (ServerCategoryTeacherListFragment)target;
    // If a route yields null, the field stays null, and the fragment's isServiceReady check then
    // drops teacher-card clicks.
    substitute.mUCenterService = (UCenterService) ARouter.getInstance().build("/ucenters/main").navigation();
    substitute.mMineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();
  }
}
