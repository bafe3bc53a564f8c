package com.lanvovo.dashi.me.main.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.databinding.MeMainItemVisitBinding;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;

import mmc.image.ImageLoader;

/**
 * 访问历史条目：老师头像、昵称、领域、在线状态，点击进入老师主页。
 */
public class VisitViewBinder extends RItemViewBinder<VisitHistoryModel, VisitViewBinder.VisitViewHolder> {

    private final BaseLingJiActivity activity;

    public VisitViewBinder(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected VisitViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VisitViewHolder(inflater.inflate(R.layout.me_main_item_visit, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VisitViewHolder holder, @NonNull VisitHistoryModel item) {
        MeMainItemVisitBinding binding = holder.binding;
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.display(activity, item.getAvatar(), binding.avatar, -1);
        imageLoader.display(activity, item.getCover(), binding.cover, -1);
        binding.name.setText(item.getNickname());
        binding.cf.setText(item.getLabel());
        binding.ivTagIcon.setVisibility(TextUtils.isEmpty(item.getTagIcon()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getTagIcon())) {
            imageLoader.display(activity, item.getTagIcon(), binding.ivTagIcon, -1);
        }
        binding.online.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            UCenterService uCenterService = (UCenterService) Router.getService("/ucenters/main");
            if (uCenterService != null) {
                uCenterService.goUCenter(item.getUid());
            }
        });
    }

    static class VisitViewHolder extends RViewHolder {

        private final MeMainItemVisitBinding binding;

        VisitViewHolder(View itemView) {
            super(itemView);
            binding = MeMainItemVisitBinding.bind(itemView);
        }
    }
}
