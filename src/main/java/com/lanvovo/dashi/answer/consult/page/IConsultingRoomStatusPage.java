/*
 * Contract for a consulting room page: whether the room is active, which room type it is, showing
 * auto-reply messages, binding to the host activity, and receiving activity results.
 */
package com.lanvovo.dashi.answer.consult.page;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.LayoutCallback;

import java.util.ArrayList;

public interface IConsultingRoomStatusPage extends LayoutCallback {
    
    boolean isRoomActive();
    
    ConsultRoomTypeEnum getRoomType();
    
    /**
     * 展示自动回复的内容
     *
     * @param msgs 自动回复的消息list
     */
    void showAutoSendMsgs(ArrayList<AutoSendMsgModel> msgs);
    
    /**
     * 会话页面收起键盘等操作放在这个方法内。
     * 如果无法直接执行。可以使用callback的方法抛出去
     *
     * @param activity 当前activity
     */
    void bindActivity(FragmentActivity activity);
    
    /**
     * Hosts forward their activity results here so a page can handle payment replies.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
