/*
 * Copies the launching Intent's extras into a ConsultingRoomActivity's fields under the same keys
 * its @Autowired annotations declare. An extra that is absent leaves its field null.
 */
package com.lanvovo.dashi.answer.consult.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;

import java.util.ArrayList;

public class ConsultingRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

 @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
      ConsultingRoomActivity substitute = (ConsultingRoomActivity)target;
      substitute.fromUid = substitute.getIntent().getStringExtra("extra_from_uid");
    substitute.roomId = substitute.getIntent().getStringExtra("extra_room_id");
    // The casts are unchecked. A missing extra gives null, but a value of another type stored
    // under this key throws ClassCastException here.
    substitute.mConsultRoomTypeEnum = (ConsultRoomTypeEnum) substitute.getIntent().getSerializableExtra("extra_consult_room_type");
    substitute.autoSendMsgList = (ArrayList<AutoSendMsgModel>) substitute.getIntent().getSerializableExtra("extra_consult_room_auto_send_msg_list");
  }
}
