/*
 * Binds the image slots of a question's upload grid in a RecyclerView. A slot with no file path
 * shows a placeholder, and tapping it opens a camera-or-gallery dialog that calls the activity's
 * TakePhotoDelegateFragment. A slot with a path shows the image, and tapping it asks that same
 * fragment to remove the picture. Both click streams are tied to the owner's lifecycle and end
 * when it is destroyed. The gallery picker is also given the select count from a
 * SelectPicViewModel shared through the owner fragment.
 */
package com.lanvovo.dashi.answer.mine.dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.SelectPicViewModel;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import mmc.image.MMCImageLoader;

public class PressQuestionUploadImageViewBinder extends RItemViewBinder<PressQuestionUploadImageModel, PressQuestionUploadImageViewBinder.ViewHolder> {

    /**
     * Used to load images and to find the TakePhotoDelegateFragment when a click happens.
     */
    private BaseLingJiActivity activity;
    private LifecycleOwner owner;
    /**
     * Passed to every camera and gallery request, so results from both paths reach one handler.
     */
    private TakePhotoDelegateFragment.SimpleOnTakePhotoCallback callback;
    private SelectPicViewModel selectPicViewModel;

    public PressQuestionUploadImageViewBinder(BaseLingJiActivity activity,
                                              LifecycleOwner owner,
                                              TakePhotoDelegateFragment.SimpleOnTakePhotoCallback callback) {
        this.activity = activity;
        this.owner = owner;
        this.callback = callback;
        // The owner must be a Fragment or this cast throws. The view model is scoped to that
        // fragment, so its select count is the same instance other code in that fragment sees.
        this.selectPicViewModel = ViewModelProviders.of((Fragment) owner).get(SelectPicViewModel.class);
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_press_question_upload_image, parent, false));
    }

    /**
     * Visibility switches on every bind because holders are recycled: a holder that showed an
     * image may next show an empty slot.
     */
    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull PressQuestionUploadImageModel model) {
        final Context context = holder.itemView.getContext();
        String path = model.getPicFilePath();
        if (TextUtils.isEmpty(path)) {
            holder.placeholderView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.placeholderView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            MMCImageLoader.getInstance().loadFileImage2(activity, path, holder.imageView, 0);
        }

        // Clicks are subscribed once per holder; the handlers read the row's item at click time.
        if (holder.clicksBound) {
            return;
        }
        holder.clicksBound = true;

        RxUtil.clicks(holder.placeholderView)
                .as(RxLifecycleUtil.bindUntilDestroy(owner))
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        // The delegate fragment is looked up at click time rather than held by the
                        // binder.
                        TakePhotoDelegateFragment parentFragment = DelegateFragmentFinder.getInstance().findFragment(activity, TakePhotoDelegateFragment.class);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle(context.getResources().getString(R.string.base_choose_image_way));
                        // The order of this array decides the indices in onItemSelected: index 0
                        // is the camera and index 1 is the gallery.
                        alertDialog.setItems(new String[]{context.getResources().getString(R.string.base_choose_image_by_camera), context.getResources().getString(R.string.base_choose_image_by_gallery)}, (dialog, which) -> onItemSelected(parentFragment, dialog, which));
                        alertDialog.create().show();
                    }

                    private void onItemSelected(TakePhotoDelegateFragment parentFragment, DialogInterface dialog, int which) {
                        switch (which) {
                            // Camera capture takes only the callback, while the gallery branch
                            // also passes a count.
                            case 0:
                                parentFragment.takePhoto(callback);
                                break;
                            case 1:
                                // The count is read when the user picks, so it reflects any
                                // selections made since the grid was bound.
                                parentFragment.pickPhoto(callback, selectPicViewModel.getSelectCount());
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Tapping a shown image removes it. Because of the once-per-holder binding, the item is
        // looked up from the holder at tap time, so a recycled holder removes what it currently
        // shows.
        RxUtil.clicks(holder.imageView)
            .as(RxLifecycleUtil.bindUntilDestroy(owner))
            .subscribe(o -> {
                TakePhotoDelegateFragment parentFragment = DelegateFragmentFinder.getInstance().findFragment(activity, TakePhotoDelegateFragment.class);
                parentFragment.removePicture(getItem(holder));
            });
    }

    /**
     * Holds the placeholder and image views that bindItem toggles between.
     */
    static class ViewHolder extends RViewHolder {

        private final TextView placeholderView;
        private final ImageView imageView;
        /**
         * Starts false and is set on the first bind, so later binds of the same holder skip
         * subscribing again.
         */
        private boolean clicksBound;

        public ViewHolder(Context context, View view) {
            super(context, view);
            placeholderView = findViewById(R.id.placeholder);
            imageView = findViewById(R.id.img);
        }
    }
}
