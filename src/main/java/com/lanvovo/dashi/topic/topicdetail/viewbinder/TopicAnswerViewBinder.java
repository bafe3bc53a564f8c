/*
 * Binds rows of an answer list on top of BaseTopicAnswerViewBinder. After the base bind, it hides
 * the identity, rating and badge views, then fills the content, nickname, optional job title and a
 * relative time. The avatar click opens the author's user center through the injected service. The
 * row click reports the row's position and item to the IAnswerDetailListener passed to the
 * constructor.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.app.Activity;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

/**
 * <p>
 * 功能: 回答列表的ViewBinder
 * </p>
 */
public class TopicAnswerViewBinder extends BaseTopicAnswerViewBinder {

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;
    /**
     * May be null; row clicks are then ignored.
     */
    private IAnswerDetailListener listener;

    public TopicAnswerViewBinder(Activity context,IAnswerDetailListener listener) {
        super(context);
        this.listener = listener;
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        // The base bind runs first, so the visibility and text set below override anything it set
        // on the same views.
        super.onBindViewHolder(holder, item);
        final User user = item.getUser();

        holder.identityView.setVisibility(View.GONE);
        holder.ratingView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        holder.contentView.setText(item.getContent());

        holder.nicknameLayout.setVisibility(View.VISIBLE);
        holder.nicknameView.setText(user.getNickname());
        String title2 = user.getJobTitle();
        // An empty job title is cleared and hidden, and a present one is explicitly shown, so a
        // recycled row never keeps another author's title.
        if (TextUtils.isEmpty(title2)) {
            holder.jobTitleView.setText("");
            holder.jobTitleView.setVisibility(View.GONE);
        } else {
            holder.jobTitleView.setText(title2);
            holder.jobTitleView.setVisibility(View.VISIBLE);
        }
        holder.dateView.setVisibility(View.VISIBLE);
        holder.dateView.setText(TimeUtil.formatTimeAgo(item.getCreateTime()));

        holder.avatarView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
               if (listener!=null){
                   // The position is computed when the row is clicked, not when it is bound.
                   listener.goAnswerDetail(getAnswerPosition(holder),item);
               }
            }
        });
    }

    /**
     * Callback the hosting screen implements to handle a tap on an answer row.
     */
    public interface IAnswerDetailListener{
        void goAnswerDetail(int posiotion,TopicAllItemModel model);
    }

}
