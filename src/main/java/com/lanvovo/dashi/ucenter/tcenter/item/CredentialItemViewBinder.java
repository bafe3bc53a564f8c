/*
 * Binds one credential image in a horizontal credential list. It loads the image URL into the
 * item's image view. A tap reports to UcenterNavigator and opens a full-image preview of the
 * credential's image list. Each bind first ends the click subscription that an earlier bind stored
 * on the view, then stores its own in the same tag, so a recycled view keeps at most one live
 * subscription.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterNavigator;
import com.lanvovo.dashi.ucenter.model.CredentialModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import io.reactivex.disposables.Disposable;
import mmc.image.ImageLoader;

public class CredentialItemViewBinder extends BaseItemViewBinder<CredentialModel, RViewHolder> {
    /**
     * Stored as Activity but only ever received as a FragmentActivity through the constructor,
     * which is what lets the later cast to LifecycleOwner succeed.
     */
    private Activity activity;

    public CredentialItemViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_tcenter_credential_item_sub_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final RViewHolder holder, @NonNull final CredentialModel item) {
        RCImageView mImg = holder.getView(R.id.ucenter_teacher_info_in_banner_img);
        // The previous bind's click subscription is kept under the view's id and ended here.
        Object lastClick = mImg.getTag(R.id.ucenter_teacher_info_in_banner_img);
        if (lastClick instanceof Disposable) {
            ((Disposable) lastClick).dispose();
        }
        // An empty URL skips loading and click handling. The URL must not be null, since equals is
        // called on it directly.
        if (!item.getCredentialImgUrl().equals("")) {
            ImageLoader.getInstance().loadImage(activity, item.getCredentialImgUrl(), mImg, R.drawable.base_def_img_rect);
            // The click subscription is bound to the activity's lifecycle through
            // RxLifecycleUtil.bind.
            mImg.setTag(R.id.ucenter_teacher_info_in_banner_img, RxUtil.clicks(mImg)
                    .as(
                            RxLifecycleUtil.bind((LifecycleOwner) activity)
                    )
                    .subscribe(bean -> {
                        // getPosition runs when the tap happens, not at bind time, so the preview
                        // starts at the holder's current position in the inner adapter even if the
                        // item moved after binding.
                        UcenterNavigator.onCredentialClick(activity);
                        // 打开证书大图浏览，定位到当前位置
                        PhotoViewUtil.preview(
                                activity,
                                item.getCredentialImgList(),
                                getPosition(
                                        holder
                                )
                        );
                    }));
        } else {
            // The placeholder is set directly and the click listener cleared, so a recycled view
            // that showed an image neither keeps its old picture nor opens a preview.
            mImg.setImageResource(R.drawable.base_def_img_rect);
            mImg.setOnClickListener(null);
        }
    }
}
