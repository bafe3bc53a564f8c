/*
 * Renders one chosen picture in the publish photo grid and handles its removal. Binding loads the
 * model's file path into the image view and wires the delete icon. The delete icon removes that
 * model from the owning adapter's list, redraws the list and reports the change to the picture
 * view model scoped to the activity.
 */
package com.lanvovo.dashi.topic.publish.itemprovider;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.activity.PublishActivity;
import com.lanvovo.dashi.topic.publish.model.PublishAddPicModel;
import com.talvavan.lingjidashi.base.lib.SelectPicViewModel;
import com.talvavan.lingjidashi.base.lib.list.LingItemProvider;
import com.talvavan.lingjidashi.base.lib.list.LingViewHolder;

import mmc.image.MMCImageLoader;

/**
 * @description 发布图片item
 */
public class PublishPicItemProvider extends LingItemProvider {

    private PublishActivity activity;
    private SelectPicViewModel viewModel;
    private BaseQuickAdapter adapter;


    public PublishPicItemProvider(PublishActivity activity, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        convertItem((LingViewHolder) holder, (PublishAddPicModel) item, position);
    }

    public void convertItem(LingViewHolder holder, PublishAddPicModel model, int position) {
        // Fetched lazily on first bind and scoped to the activity, so any other lookup of this
        // class against the same activity gets the same instance.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(activity).get(SelectPicViewModel.class);
        }
        Activity mContext = (Activity) holder.itemView.getContext();

        ImageView picIv = holder.getView(R.id.pic_iv);
        MMCImageLoader.getInstance().loadFileImage2(mContext, model.getPicFilePath(), picIv, 0);

        ImageView deleteTv = holder.getView(R.id.delete_tv);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object match against the model captured at bind time, so a shifted
                // position cannot pick the wrong item; the full refresh then rebinds every cell.
                adapter.getData().remove(model);
                adapter.notifyDataSetChanged();
                viewModel.notifyPicCountChanged(1);
            }
        });
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.topic_publish_add_pic_item;
    }

}
