package com.lanvovo.dashi.message;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.interact.fragment.InteractMessageFragment;
import com.lanvovo.dashi.service.message.MessageService;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * 消息模块对外服务：消息页及各类消息列表的跳转。
 */
@Route(path = "/messages/main", name = "消息模块服务")
public class MessageServiceImpl implements MessageService {

    @Override
    public void init(Context context) {
    }

    /**
     * The message tab shows the interaction message list.
     */
    @Override
    public String getMessageFragment() {
        return InteractMessageFragment.class.getName();
    }

    @Override
    public void routerNoticeMessage() {
        Router.navigate("/message/notice");
    }

    /**
     * Coupons are announced as notices, so they open the notice list.
     */
    @Override
    public void routerCouponMessage() {
        Router.navigate("/message/notice");
    }

    @Override
    public void routerServerMessage(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        Router.navigate("/message/server", bundle);
    }

    @Override
    public void routerInteractMessage(String interactType) {
        Bundle bundle = new Bundle();
        bundle.putString("inter_type", interactType);
        Router.navigate("/message/interact/sub_list", bundle);
    }
}
