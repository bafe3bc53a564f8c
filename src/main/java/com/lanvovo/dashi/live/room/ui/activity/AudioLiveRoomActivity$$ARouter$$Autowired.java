/*
 * Fills an AudioLiveRoomActivity's injected fields through ARouter: the live info comes from the
 * launching intent's "extra_live_info" serializable extra. The home service is looked up by its
 * route path "/homes/main".
 */
package com.lanvovo.dashi.live.room.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;

public class AudioLiveRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioLiveRoomActivity substitute = (AudioLiveRoomActivity)target;
    substitute.liveInfo = (LiveInfoModel) substitute.getIntent().getSerializableExtra("extra_live_info");
    substitute.homeService = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
  }
}
