/*
 * Shows a dialog frame with an avatar, a head-wear image, a close button and a slot that each
 * subclass fills with its own content. When the view is bound, the dialog looks up its views,
 * makes the close button dismiss it, and then asks the subclass to inflate and set up the content.
 * After that, subclasses call loadAvatar and can use the two image hooks to style the avatar and
 * head wear. Closing by a tap on the close background only works if
 * setCanceledOnTouchOutside(true) is called after the views are bound.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import io.reactivex.functions.Consumer;
import mmc.image.ImageLoader;

/**
 * @ClassName: AvatarFrameDialog
 * @Description: 带头像，有更框架弹框
 */
public abstract class AvatarFrameDialog extends LifecycleBaseDialog {
    private ViewGroup bgView;
    private ImageView avatar;
    private ImageView headWear;
    private FrameLayout contentPlaceholder;
    private ConstraintLayout closeBg;
    protected ImageView closeButton;
    protected ImageLoader imageLoader;
    /**
     * Holds the last value passed to setCanceledOnTouchOutside, and the close-background click
     * handler checks it on every click.
     */
    private boolean cancelOnTouchOutside;

    public AvatarFrameDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);

    }

    /**
     * Needs bindViews to run first, because it uses closeButton and contentPlaceholder; the
     * subclass inflates its content before onContentViewCreated gets the placeholder.
     */
    private void initViews() {
        dismissOnClick(closeButton);
        inflateContent(getLayoutInflater(), contentPlaceholder);
        onContentViewCreated(contentPlaceholder);
    }

    private void bindViews(View rootView) {
        bgView = rootView.findViewById(R.id.bg_view);
        avatar = rootView.findViewById(R.id.avatar);
        headWear = rootView.findViewById(R.id.head_wear);

        contentPlaceholder = rootView.findViewById(R.id.dialog_content_placeholder);

        closeButton = rootView.findViewById(R.id.close);
        closeBg = rootView.findViewById(R.id.bg_close);

    }


    @Override
    public int getLayoutId() {
        return R.layout.base_dialog_head_wear_base_frame;
    }

    protected abstract void onContentViewCreated(View contentView);

    protected abstract void inflateContent(LayoutInflater inflater, FrameLayout placeholder);

    public ImageView getHeadWear() {
        return headWear;
    }

    public ViewGroup getBgView() {
        return bgView;
    }

    @Override
    protected int[] computeSize(int windowWidth, int windowHeight) {
        // Sets the width to 83% of the window, truncated, so a 1080-pixel window gives 896; the
        // height wraps the content.
        return new int[]{(int) (windowWidth * 0.83D), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onBindView(View view) {
        // Sets imageLoader before the subclass hooks run inside initViews, so inflateContent and
        // onContentViewCreated can already use it.
        imageLoader = ImageLoader.getInstance();
        bindViews(view);
        initViews();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelOnTouchOutside = cancel;
        // Subscribes only while closeBg exists, so a call made before onBindView adds no handler;
        // each call with true adds one more subscription.
        if (cancel) {
            if (closeBg != null) {
                RxUtil.clicks(closeBg)
                        .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Checks the flag again on every click, so a later call with false
                                // stops these clicks from dismissing the dialog.
                                if (cancelOnTouchOutside) {
                                    dismiss();
                                }
                            }
                        });
            }

        }
    }

    protected void loadAvatar(String avatarData) {
        // A null or empty value shows the bundled round avatar; anything else goes to the image
        // loader, which also gets that drawable.
        if (TextUtils.isEmpty(avatarData)) {
            avatar.setImageResource(R.drawable.base_avatar_round);
        } else {
            imageLoader.loadImage(getActivity(), avatarData, avatar, R.drawable.base_avatar_round);
        }
        // Calls both hooks after each load, first the one for head wear only and then the one for
        // avatar and head wear.
        onImageViewBound(headWear);
        onImageViewsBound(avatar, headWear);
    }

    protected void onImageViewBound(ImageView headWear) {
    }

    protected void onImageViewsBound(ImageView avatar, ImageView headWear) {
    }

    protected void dismissOnClick(ImageView view) {
        RxUtil.clicks(view)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }


}
