/*
 * Supplies the add-button cell of the photo grid: a fixed layout bound to view type 1, with no
 * per-item data to bind.
 */
package com.lanvovo.dashi.topic.publish.itemprovider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.PublishAddPicModel;
import com.talvavan.lingjidashi.base.lib.list.LingItemProvider;
import com.talvavan.lingjidashi.base.lib.list.LingViewHolder;

/**
 * @description 默认添加按钮item
 */
public class PublishDefaultAddItemProvider extends LingItemProvider {

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        convertItem((LingViewHolder) holder, (PublishAddPicModel) item, position);
    }

    public void convertItem(LingViewHolder holder, PublishAddPicModel item, int position) {

    }

    @Override
    public int viewType() {
        // Must equal PublishAddPicModel.TYPE_DEFAULT_ADD so the adapter routes add-button models
        // here.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.topic_publish_default_add_item;
    }

}
