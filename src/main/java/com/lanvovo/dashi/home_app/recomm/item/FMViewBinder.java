package com.lanvovo.dashi.home_app.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

/**
 * Row of an FM audio item: cover, title and teacher; a tap opens the teacher's FM programme
 * (when the FM module is present).
 */
public class FMViewBinder extends BaseItemBinder<HomeRecommModel, FMViewBinder.ViewHolder> {

    public interface OnFmClickListener {
        void onFmClick(String vendorServiceId, String vendorUserId);
    }

    private final Activity activity;
    private final OnFmClickListener listener;

    public FMViewBinder(Activity activity, OnFmClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_list_item_fm, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        ImageLoader.getInstance().load(activity, item.getImage(), holder.pic, R.drawable.base_def_img_rect);
        holder.title.setText(item.getTitle());
        holder.name.setText(item.getUser() == null ? null : item.getUser().getNickname());
        holder.itemView.setOnClickListener(v -> {
            listener.onFmClick(item.getId(), item.getTeacherUid());
            Object service = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/fms/main").navigation();
            if (service instanceof FMService) {
                ((FMService) service).goFMLive(FMTypeEnum.TEACHER.getType(), item.getTeacherUid(), item.getId());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        private final ImageView pic;
        private final TextView title;
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            pic = itemView.findViewById(R.id.pic);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.name);
        }
    }
}
