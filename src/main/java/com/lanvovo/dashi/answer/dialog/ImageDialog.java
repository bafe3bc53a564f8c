package com.lanvovo.dashi.answer.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.talvavan.lingjidashi.base.lib.router.Router;

import mmc.image.ImageLoader;

/**
 * A picture the server recommends, opening its link when tapped; with finishOnClose, closing it
 * also closes the page.
 */
public class ImageDialog extends CenterPopupView {

    private final Activity activity;
    private final String image;
    private final String url;
    private final boolean finishOnClose;

    public ImageDialog(Context context, Activity activity, String image, String url, boolean finishOnClose) {
        super(context);
        this.activity = activity;
        this.image = image;
        this.url = url;
        this.finishOnClose = finishOnClose;
    }

    public static void show(Activity activity, String image, String url, boolean finishOnClose) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new ImageDialog(activity, activity, image, url, finishOnClose))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_dialog_image;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.answer_image_dialog_image);
        ImageLoader.getInstance().loadImage(getContext(), image, imageView, 0);
        imageView.setOnClickListener(v -> {
            dismiss();
            HomeService homeService = (HomeService) Router.navigate("/homes/main");
            if (homeService != null && !TextUtils.isEmpty(url)) {
                homeService.routerUrl(url);
            }
        });
        findViewById(R.id.answer_image_dialog_close).setOnClickListener(v -> {
            dismiss();
            if (finishOnClose) {
                activity.finish();
            }
        });
    }
}
