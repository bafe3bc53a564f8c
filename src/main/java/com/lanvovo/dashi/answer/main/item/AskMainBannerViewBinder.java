/*
 * Shows one list row as an image carousel. The view holder inflates a layout that holds a Banner,
 * and each bind feeds the model's item list to that Banner with autoplay off. One shared loader
 * draws each item's cover through Glide. A tap on slide n looks up item n, notifies the optional
 * callback, then passes the item's action and content to the injected HomeService.
 */
package com.lanvovo.dashi.answer.main.item;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.MainBannerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * <pre>
 *      desc   : 见面首页 -- list banner view binder
 * </pre>
 */
public class AskMainBannerViewBinder extends RItemViewBinder {

    /**
     * One loader instance is reused by every bound holder; it has no fields of its own, so nothing
     * carries over between rows.
     */
    private BannerLoader bannerLoader = new BannerLoader();

    /**
     * May be null; a tap then still runs the HomeService action, just without notifying anyone.
     */
    private OnClickBannerCallback bannerCallback;

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull Object model) {
        // Both casts assume this binder is registered only for MainBannerModel rows; any other
        // model or holder type throws ClassCastException here.
        bindBanner((ViewHolder) viewHolder, (MainBannerModel) model);
    }

    public AskMainBannerViewBinder(OnClickBannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent
        // only supplies the layout params.
        View view = inflater.inflate(R.layout.answer_ask_main_banner_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    protected void bindBanner(@NonNull ViewHolder viewHolder, @NonNull MainBannerModel model) {
        // The loader and image list are set before start(), which builds the slides from them. The
        // click listener is set again on every bind, so the tap handler captures the model of the
        // current row rather than a recycled one.
        viewHolder.bannerView.setImageLoader(bannerLoader);
        viewHolder.bannerView.setImages(model.getList());
        viewHolder.bannerView.isAutoPlay(false);
        viewHolder.bannerView.start();
        viewHolder.bannerView.setOnBannerListener(index -> handleBannerClick(model, index));
    }

    private void handleBannerClick(MainBannerModel model, int index) {
        // index is the slide position that Banner reports. It lines up with getList() because that
        // same list was passed to setImages.
        MainBannerModel.ListModel bannerModel = model.getList().get(index);
        // Without an injected HomeService the tap is ignored entirely, including the callback.
        if (null != mHomeService) {
            if (null != bannerCallback) {
                bannerCallback.onClickBanner();
            }
            // The callback runs before the action is dispatched, so a listener sees the tap before
            // any handling that the action triggers.
            mHomeService.handleAction(bannerModel.getAction(), bannerModel.getActionContent().toString());
        }
    }

    /**
     * Stays null until ARouter injects the service registered under /homes/main.
     */
    @Autowired(name = "/homes/main")
    HomeService mHomeService;

    static class ViewHolder extends RViewHolder {

        private final Banner bannerView;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            bannerView = (Banner) findViewById(R.id.banner_view);
        }
    }

    private static class BannerLoader extends ImageLoader {

        private static final long serialVersionUID = 8385637045765432920L;

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner passes each element of the list given to setImages. Anything other than a
            // ListModel leaves the ImageView unchanged.
            if (path instanceof MainBannerModel.ListModel) {
                String url = ((MainBannerModel.ListModel) path).getCover();
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }
        }
    }

    public interface OnClickBannerCallback {
        void onClickBanner();
    }
}
