package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Base of the binders of the live room's message list. It keeps the hosting activity and the
 * room's callback, and makes the sender's avatar of every message open that user's card.
 */
public abstract class BaseViewBinder<T extends IIMBaseModel, VH extends BaseViewBinder.ViewHolder>
        extends ItemViewBinder<T, VH> {

    protected final Activity activity;
    protected final ViewBinderCallback onClickAvatarListener;
    /** Whether the room shows the teacher's video; such rooms use the video item layouts. */
    private boolean video;

    public BaseViewBinder(Activity activity, ViewBinderCallback onClickAvatarListener) {
        this.activity = activity;
        this.onClickAvatarListener = onClickAvatarListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public Activity getContext() {
        return activity;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isVideoRoom() {
        return video;
    }

    public boolean isVideoStyle() {
        return video;
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull final T item) {
        View avatar = holder.itemView.findViewById(R.id.user_avatar);
        if (avatar != null) {
            avatar.setOnClickListener(v -> {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onItemClick(item);
                }
            });
        }
    }

    /**
     * What the room does when a message's sender is tapped, and whether the list shows only the
     * host's messages.
     */
    public interface ViewBinderCallback {

        void onItemClick(IIMBaseModel item);

        boolean isHostOnly();
    }

    public static class ViewHolder extends RViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
