/*
 * Shows a lazily loaded page fragment whose buttons hand topic actions to a routed TopicService.
 * The generated injector fills the service field under the "/topics/main" path. Each click handler
 * checks that field for null first, so clicks do nothing if no service was resolved.
 */
package com.lanvovo.dashi.recommend.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;

public class LiveFragment extends BaseVpLazyFragment {

    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_answer_layout;
    }

    @Override
    public void onBindView(View contentView) {
        Button publishBtn = contentView.findViewById(R.id.topic_publish_btn);
        Button publishAnswerEditBtn = contentView.findViewById(R.id.topic_publish_answer_edit_btn);
        Button answerDetail = contentView.findViewById(R.id.topic_answer_detail);
        TextView new_publish_btn1 = contentView.findViewById(R.id.topic_token);
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopicService != null) {
                    mTopicService.publishTopic();
                }
            }
        });
        publishAnswerEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopicService != null) {
                    // Passes a fixed id and title to the edit screen rather than values taken from
                    // a loaded topic.
                    mTopicService.openTopicEdit("58", "模拟话题编辑");
                }
            }
        });
        answerDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }
}
