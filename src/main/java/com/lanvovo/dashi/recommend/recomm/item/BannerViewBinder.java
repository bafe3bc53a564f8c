/*
 * Shows a BannerModel as a swipeable banner row in a RecyclerView list. onCreateViewHolder
 * inflates the banner layout and looks up the banner view; onBindViewHolder gives it the model's
 * banner list with BannerImageLoader and no auto-play. A page click goes to the HomeService held
 * in mHomeService, which ARouter injection sets and which may be null.
 */
package com.lanvovo.dashi.recommend.recomm.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.recomm.model.BannerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.youth.banner.Banner;

import java.util.List;

public class BannerViewBinder extends RItemViewBinder {
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume this binder is registered only for BannerModel items and only gets
        // holders it created itself.
        bindBanner((ViewHolder) holder, (BannerModel) item);
    }

    /**
     * Set through the "/homes/main" route; it stays null until injected, so clicks do nothing
     * until then.
     */
    @Autowired(name = "/homes/main")
    HomeService mHomeService;

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.recommend_banner_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Runs again on each bind, so a recycled holder gets the new model's images and a new click
     * listener that captures this model.
     */
    protected void bindBanner(@NonNull ViewHolder holder, @NonNull BannerModel bannerModel) {
        holder.itemView.getContext();
        List<BannerModel.Banner> bannerList = bannerModel.getBanner();

        //设置图片加载器
        holder.banner.setImageLoader(new BannerImageLoader())
                //设置图片集合
                .setImages(bannerList)
                .isAutoPlay(false)
                //banner设置方法全部调用完毕时最后调用
                .start();
        // position indexes the list taken from bannerModel.getBanner(), so the list handed to
        // setImages and the one read on click must match.
        holder.banner.setOnBannerListener(position -> onBannerClick(bannerModel, position));
    }

    private void onBannerClick(BannerModel bannerModel, int position) {
        // With three banners, a click on the third page gives position 2 and reads
        // getBanner().get(2).
        BannerModel.Banner banner = bannerModel.getBanner().get(position);
        if (mHomeService != null) {
            mHomeService.handleAction(banner.getAction(), banner.getActionContent().toString());
        }
    }

    /**
     * Finds the banner view once when the holder is built, so binds skip findViewById.
     */
    static class ViewHolder extends RViewHolder {
        private Banner banner;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            findBanner(itemView);
        }

        private void findBanner(View itemView) {
            banner = itemView.findViewById(R.id.re_recomm_banner);
        }
    }
}
