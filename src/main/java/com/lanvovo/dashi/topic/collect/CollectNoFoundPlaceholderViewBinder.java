/*
 * Binds the empty-result placeholder for a list of topic items, reusing the base placeholder
 * binder unchanged.
 */
package com.lanvovo.dashi.topic.collect;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.list.empty.NoFoundPlaceholderViewBinder;

public class CollectNoFoundPlaceholderViewBinder extends NoFoundPlaceholderViewBinder<TopicAllItemModel> {

}
