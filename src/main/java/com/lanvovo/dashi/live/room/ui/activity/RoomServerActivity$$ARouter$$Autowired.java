/*
 * Fills RoomServerActivity's roomId from the "extra_room_id" string extra of the intent that
 * launched it, whenever ARouter injects into that activity.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomServerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call; reading the string extra below does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomServerActivity substitute = (RoomServerActivity)target;
    substitute.roomId = substitute.getIntent().getStringExtra("extra_room_id");
  }
}
