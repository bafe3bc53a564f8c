/*
 * Routed screen for a consulting room. It receives the sender uid, room id, room type and an
 * optional auto-send message list as router-injected extras. It hosts one ConsultingRoomFragment
 * built from those values inside the base container layout.
 */
package com.lanvovo.dashi.answer.consult.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.fragment.ConsultingRoomFragment;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

import java.util.ArrayList;

@Route(path = "/answer/consulting_room")
public class ConsultingRoomActivity extends BaseLingJiActivity {
    /**
     * These keys must match the strings the generated injector reads. Renaming only one side
     * leaves the field null.
     */
    @Autowired(name = "extra_from_uid")
    String fromUid;
    @Autowired(name = "extra_room_id")
    String roomId;
    @Autowired(name = "extra_consult_room_type")
    ConsultRoomTypeEnum mConsultRoomTypeEnum;
    /**
     * 自动发送的消息列表
     */
    @Autowired(name = "extra_consult_room_auto_send_msg_list")
    ArrayList<AutoSendMsgModel> autoSendMsgList;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBindView(View view) {
        // The fragment is added only when findFragment reports none. If onBindView runs again, for
        // example after recreation with a restored fragment, no second copy is stacked on top.
        if (findFragment(ConsultingRoomFragment.class) == null) {
            addFragment(R.id.base_container, ConsultingRoomFragment.newInstance(fromUid, roomId, mConsultRoomTypeEnum, autoSendMsgList));
        }
    }
}
