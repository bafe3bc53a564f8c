/*
 * Renders one credential image per list row and turns a tap on it into a photo viewer over the
 * model's credential image list, starting at the tapped row's position. The activity serves both
 * the image load and the viewer launch. Each tap subscription is tied to the lifecycle owner
 * through RxLifecycleUtil, and each bind replaces the holder's previous subscription.
 */
package com.lanvovo.dashi.ucenter.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.CredentialModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import mmc.image.MMCImageLoader;

public class CredentialViewBinder extends RItemViewBinder {

    /**
     * Passed to RxLifecycleUtil.bindUntilDestroy so that click subscriptions are bound to this
     * owner's lifecycle rather than only to the holder.
     */
    private LifecycleOwner lifecycleOwner;
    private Activity activity;

    public CredentialViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindCredential((ViewHolder) holder, (CredentialModel) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.ucenter_teacher_credential_item, parent, false));
    }

    protected void bindCredential(@NonNull ViewHolder holder, @NonNull CredentialModel model) {
        MMCImageLoader.getInstance().loadImage(activity, model.getCredentialImgUrl(), holder.imageView, R.drawable.base_common_image_default);
        // Tapping the image opens the full credential gallery at this item's position
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxUtil.clicks(holder.imageView)
              .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
              .subscribe(new Consumer<Object>() {
                  @Override
                  public void accept(Object o) throws Exception {
                      // The position is looked up when the tap happens, not captured at bind time,
                      // so it reflects where the holder sits at that moment.
                      int pos = getPosition(holder);
                      PhotoViewUtil.startPhotoView(activity, model.getCredentialImgList(), pos);
                  }
              });
    }


    protected static class ViewHolder extends RViewHolder {
        private final ImageView imageView = findViewById(R.id.img);
        private Disposable clickDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
