/*
 * Drives the photo grid on the topic publish screen as a multi-type list, where each model's type
 * picks one of two registered item providers: one for the add button and one for a chosen picture.
 */
package com.lanvovo.dashi.topic.publish.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.lanvovo.dashi.topic.publish.activity.PublishActivity;
import com.lanvovo.dashi.topic.publish.itemprovider.PublishDefaultAddItemProvider;
import com.lanvovo.dashi.topic.publish.itemprovider.PublishPicItemProvider;
import com.lanvovo.dashi.topic.publish.model.PublishAddPicModel;
import com.talvavan.lingjidashi.base.lib.list.LingViewHolder;

import java.util.List;

/**
 * @description 话题发布照片Adapter
 */
public class PublishAddPicAdapter extends MultipleItemRvAdapter<PublishAddPicModel, LingViewHolder> {

    private PublishActivity activity;

    public PublishAddPicAdapter(PublishActivity activity, @Nullable List<PublishAddPicModel> data) {
        super(data);
        this.activity = activity;
        // Runs after activity is assigned, because registering the providers hands that activity
        // to the picture provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(PublishAddPicModel publishAddPicModel) {
        return resolveViewType(publishAddPicModel);
    }

    protected int resolveViewType(PublishAddPicModel model) {
        // Type 1 goes to the add-button provider and type 2 to the picture provider; other values
        // have no registered provider.
        return model.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PublishDefaultAddItemProvider());
        mProviderDelegate.registerProvider(new PublishPicItemProvider(activity, PublishAddPicAdapter.this));
    }
}
