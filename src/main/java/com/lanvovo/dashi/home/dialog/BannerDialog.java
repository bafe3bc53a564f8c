package com.lanvovo.dashi.home.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LifecycleBaseDialog;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader;

/**
 * A banner picture as a dialog; a tap on it reports the banner and closes, the close button only
 * closes.
 */
public class BannerDialog extends LifecycleBaseDialog {

    public interface OnBannerClickListener {
        void onBannerClick(BannerModel.Banner data);
    }

    private final Activity activity;
    private final BannerModel.Banner banner;
    private final OnBannerClickListener listener;

    public BannerDialog(@NonNull FragmentActivity activity, BannerModel.Banner banner, OnBannerClickListener listener) {
        super(activity, activity);
        this.activity = activity;
        this.banner = banner;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_banner_dialog;
    }

    @Override
    protected int[] getDialogSize(int parentWidth, int parentHeight) {
        return new int[]{(int) (parentWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        ImageView image = view.findViewById(R.id.banner_image);
        ImageLoader.getInstance().load(activity, banner.getCover(), image, 0);
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(banner);
            }
            dismiss();
        });
        view.findViewById(R.id.banner_close).setOnClickListener(v -> dismiss());
    }
}
