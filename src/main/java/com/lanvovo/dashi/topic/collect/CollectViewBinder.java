/*
 * Binds one row of a collected-topics list by letting the base answer binder fill the row and then
 * overriding parts of it. The nickname is restyled bold in the normal text colour. A tap on the
 * avatar or nickname opens that user's center, and a tap elsewhere on the row opens the topic.
 * Both services come from route injection and are null-checked, so a missing service makes the tap
 * do nothing.
 */
package com.lanvovo.dashi.topic.collect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;

public class CollectViewBinder extends BaseTopicAnswerViewBinder {
    @Autowired(name = "/topics/main")
    TopicService mTopicService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    public CollectViewBinder(Activity activity) {
        super(activity);
        // Fills mTopicService and mUCenterService from their route names; it runs in the
        // constructor so they are set before any row is bound.
        Router.inject(this);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TopicAllItemModel model) {
        // The base call comes first so the text, visibility and listeners set below replace
        // whatever it put on the same views.
        super.onBindViewHolder(holder, model);

        Context context = holder.itemView.getContext();
        // user and model are final because the listeners capture them, and each bind installs
        // fresh listeners so a recycled holder acts on its current item.
        final User user = model.getUser();
        Spanny spanny = new Spanny();
        int color = context.getResources().getColor(R.color.base_txt_color_normal);
        spanny.appendWithSpans(user.getNickname(), new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD));
        holder.nicknameView.setText(spanny);

        holder.avatarView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });
        holder.nicknameView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });
        // The hidden label is both hidden and emptied so a recycled row shows no leftover text.
        holder.hiddenView.setVisibility(View.GONE);
        holder.hiddenView.setText("");
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mTopicService != null) {
                    mTopicService.openTopic(model.getId());
                }
            }
        });
    }

}
