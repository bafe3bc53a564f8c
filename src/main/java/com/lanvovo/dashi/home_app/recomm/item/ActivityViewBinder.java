package com.lanvovo.dashi.home_app.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

/**
 * Row of an activity (banner) item: its picture; a tap runs the item's action.
 */
public class ActivityViewBinder extends BaseItemBinder<HomeRecommModel, ActivityViewBinder.ViewHolder> {

    private final Activity activity;

    public ActivityViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_activity, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        ImageLoader.getInstance().load(activity, item.getImage(), holder.pic, R.drawable.base_def_img_rect);
        holder.itemView.setOnClickListener(v -> {
            Object service = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/homes/main").navigation();
            if (service instanceof HomeService && item.getAction() != null) {
                ((HomeService) service).msgHandle(item.getAction(),
                        item.getActionContent() == null ? null : item.getActionContent().toString());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        private final ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            pic = itemView.findViewById(R.id.pic);
        }
    }
}
