/*
 * Works the same way as the banner adapter beside it, but inflates the
 * dailyactivity_ad_live_charge_item layout for each row. Each BannerModel.Banner is shown as its
 * cover image, loaded through the shared AppImageLoader. A HomeService is looked up once through
 * the router. A click on the image forwards the banner's action and its action content, as a
 * string, to msgHandle.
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
public class LiveChargeAdapter extends BaseItemBinder<BannerModel.Banner, LiveChargeAdapter.LiveChargeViewHolder> {

    private FragmentActivity activity;
    private AppImageLoader imageLoader;
    private HomeService homeService;

    public LiveChargeAdapter(FragmentActivity activity) {
        super();
        this.activity = activity;
        this.imageLoader = AppImageLoader.getInstance();
        // This can be null, since it is a router lookup cast to HomeService; clicks are then
        // ignored.
        this.homeService = (HomeService) RouterUtils.navigate("/homes/main");
    }

    @NonNull
    @Override
    protected LiveChargeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.dailyactivity_ad_live_charge_item, parent, false);
        return new LiveChargeAdapter.LiveChargeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LiveChargeViewHolder holder, @NonNull BannerModel.Banner item) {
        // The same activity is passed to every image load, and the image goes into the holder's
        // cached adImg view.
        imageLoader.loadImage(activity, item.getCover(), holder.adImg, -1);

        holder.adImg.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (homeService != null) {
                    // toString is called directly on the action content, so a banner whose
                    // getActionContent returns null throws NullPointerException on click.
                    homeService.msgHandle(item.getAction(), item.getActionContent().toString());
                }
            }
        });
    }

    static class LiveChargeViewHolder extends RViewHolder {
        private ImageView adImg;

        LiveChargeViewHolder(View itemView) {
            super(itemView);

            // Looked up once here, so binds that reuse this holder do not search the view tree
            // again.
            adImg = (ImageView) getView(R.id.ad_img);
        }
    }
}
