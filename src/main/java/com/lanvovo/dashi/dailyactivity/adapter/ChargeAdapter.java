/*
 * Binds each BannerModel.Banner to a list row that shows only the banner's cover image, loaded
 * through the shared AppImageLoader. The constructor looks up a HomeService once through the
 * router. Clicking the image passes the banner's action and its action content, as a string, to
 * that service's msgHandle. The view holder finds the image view once, so every bind reuses it.
 */
package com.lanvovo.dashi.dailyactivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.AppImageLoader;

/**
 * Shows a banner image and hands its action to the home service when clicked.
 */
public class ChargeAdapter extends BaseItemBinder<BannerModel.Banner, ChargeAdapter.ChargeViewHolder> {

    private FragmentActivity activity;
    private AppImageLoader imageLoader;
    private HomeService homeService;

    public ChargeAdapter(FragmentActivity activity) {
        super();
        this.activity = activity;
        this.imageLoader = AppImageLoader.getInstance();
        // The router result is cast to HomeService and may be null, so the click handler checks it
        // before use.
        this.homeService = (HomeService) RouterUtils.navigate("/homes/main");
    }

    @NonNull
    @Override
    protected ChargeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with false gives the row its layout params without attaching it,
        // since the list attaches rows itself.
        View view = inflater.inflate(R.layout.dailyactivity_ad_charge_item, parent, false);
        return new ChargeAdapter.ChargeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChargeViewHolder holder, @NonNull BannerModel.Banner item) {
        imageLoader.loadImage(activity, item.getCover(), holder.adImg, -1);

        // Set again on every bind, so a recycled row replaces its old listener and a click acts on
        // the item now shown.
        holder.adImg.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                if (homeService != null) {
                    homeService.msgHandle(item.getAction(), item.getActionContent().toString());
                }
            }
        });
    }

    static class ChargeViewHolder extends RViewHolder {
        private ImageView adImg;

        ChargeViewHolder(View itemView) {
            super(itemView);

            adImg = (ImageView) getView(R.id.ad_img);
        }
    }
}
