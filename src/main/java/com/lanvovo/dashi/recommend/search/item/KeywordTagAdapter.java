/*
 * Supplies tag views for a FlowLayout, one per SearchTagModel, each a TextView inflated from
 * recommend_search_tag_item that shows the model's keyword.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.List;

public class KeywordTagAdapter extends TagAdapter<SearchTagModel> {

    private LayoutInflater layoutInflater;

    public KeywordTagAdapter(List<SearchTagModel> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchTagModel tag) {
        // The inflater is created from the first parent's context and reused for every later tag.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // With attachToRoot false the inflated root is returned as is, so the cast needs that
        // layout's root to be a TextView.
        TextView textView = (TextView) layoutInflater.inflate(R.layout.recommend_search_tag_item, parent, false);
        textView.setText(tag.getKeyword());
        return textView;
    }

}
