/*
 * Binds an automatic-response recommendation card into the chat list. The title text and
 * background image come from the message's AutomaticResponseMsg. The left and right buttons each
 * report a choice through the shared ItemListener.track and log an analytics event tagged with the
 * user's level id. Creating a holder logs a separate card-shown event.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.DebouncedClickListener;

import java.util.HashMap;

import mmc.image.ImageLoader;

/**
 * Desc 用户聊天推荐选择卡片
 */
public class RecommendCardItem extends BaseMsgItemBinder<MsgListModel.MsgItem, RViewHolder> {
    /**
     * Context passed to the image loader; held for the lifetime of this binder.
     */
    private Activity activity;

    public RecommendCardItem(Activity activity, ItemListener listener) {
        super(listener);
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {

        // Logged when a holder is created, not on each bind. A recycled holder that later shows
        // another card sends no further card-shown event.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("level_id", String.valueOf(UserCenter.getLevelId()));
        EventTracker.onEvent("chat_room_choose_push_other", "咨询室_推送选择卡片", params);

        View v = inflater.inflate(R.layout.answer_chat_recommend_card_item, parent, false);
        return new RViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder,
                                    @NonNull MsgListModel.MsgItem item) {
        AutomaticResponseMsg params = item.getAutomaticResponseMsg();
        holder.setText(R.id.tv_title, params.getText());
        ImageLoader.getInstance().loadImage(activity, params.getImage(), holder.getView(R.id.iv_bg), R.drawable.base_banner_default);

        // Read once per bind and captured by both click handlers below. Each bind replaces the
        // handlers on the reused views, so an earlier item's handlers do not stay attached.
        ItemListener listener = getListener();
        holder.getView(R.id.tv_left).setOnClickListener(new DebouncedClickListener.ClickAction() {
            @Override
            public void onClick(View view) {
                listener.track("automatic_response_cs_recommend");
                // Inside the handler, params names this new map and shadows the
                // AutomaticResponseMsg of the same name in the enclosing method.
                HashMap<String, String> params = new HashMap<>(1);
                params.put("level_id", String.valueOf(UserCenter.getLevelId()));
                EventTracker.onEvent("chat_room_choose_push_test", "咨询室_推送选择卡片_推荐测算", params);

            }
        });
        holder.getView(R.id.tv_right).setOnClickListener(new DebouncedClickListener.ClickAction() {
            @Override
            public void onClick(View view) {
                listener.track("automatic_response_teacher_recommend");
                HashMap<String, String> params = new HashMap<>(1);
                params.put("level_id", String.valueOf(UserCenter.getLevelId()));
                EventTracker.onEvent("chat_room_choose_push_teacher", "咨询室_推送选择卡片_推荐老师", params);
            }
        });
    }
}
