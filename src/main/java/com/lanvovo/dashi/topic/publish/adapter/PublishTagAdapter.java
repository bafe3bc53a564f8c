/*
 * Builds one inflated text view per topic tag for a flow layout, showing the tag's name.
 */
package com.lanvovo.dashi.topic.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.TopicTagModel;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.List;

/**
 * @description 话题发布标签Adapter
 */
public class PublishTagAdapter extends TagAdapter<TopicTagModel> {

    private LayoutInflater inflater;

    public PublishTagAdapter(List<TopicTagModel> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicTagModel model) {
        // The inflater is created once from the first parent's context and reused for every later
        // tag view.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Inflating with attachToRoot false lets the flow layout add the view itself while still
        // applying the parent's layout params.
        TextView tv = (TextView) inflater.inflate(R.layout.topic_publish_choose_tag_item, parent, false);
        tv.setText(model.getName());
        return tv;
    }
}
