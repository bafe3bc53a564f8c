/*
 * Renders a free-connect tip in the chat list. isFreeConnect(), true here, picks the free-connect
 * layout and hides the avatar and its wear view; a subclass returning false gets the text layout
 * with an asynchronously loaded nine-patch bubble. Either way the text is a localized new-user
 * message with the free minutes, followed by a highlighted "@name".
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMFreeConnectTipModel;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
import mmc.image.ImageLoadCallback;
import mmc.image.ImageLoader;

import oms.mmc.lib.common.UrlUtils;

import ua.anatolii.graphics.ninepatch.NinePatchChunk;

public class IMFreeConnectTipBinder
		extends BaseViewBinder<IMFreeConnectTipModel, IMFreeConnectTipBinder.ViewHolder> {
	private ImageLoader imageLoader;

	public IMFreeConnectTipBinder(Activity activity, BaseViewBinder.ViewBinderCallback listener) {
		super(activity, listener);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	@NonNull
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
	                                        @NonNull ViewGroup parent) {
		// Decided once per created holder; because isFreeConnect() is overridable, one override
		// switches both this layout and the bind branch together.
		View root = inflater.inflate(isFreeConnect() ? R.layout.live_room_im_item_free_connect
						: R.layout.live_room_im_item_text,
				parent, false);
		return new ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMFreeConnectTipModel item) {
		super.onBindViewHolder(holder, item);
		// Read before the branch, so getSendUser() must be non-null even when no bubble is loaded.
		final String bubbleUrl = item.getSendUser().getBubblesImageAndroid();
		if (!isFreeConnect()) {
			// Load the user's chat bubble and apply it as a nine-patch background
			imageLoader.load(getContext(), bubbleUrl, new ImageLoadCallback() {
				@Override
				public void onSuccess(Bitmap bitmap) {
					// A null bitmap is handled the same way as a failed load.
					if (bitmap == null) {
						onBubbleLoadFailed(holder);
						return;
					}
					NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(IMFreeConnectTipBinder.this.getContext(), bitmap,
							UrlUtils.getFileName(bubbleUrl));
					holder.userContent.setBackground(drawable);
				}

				@Override
				public void onFailure() {
					onBubbleLoadFailed(holder);
				}
			});
		}
		else {
			holder.avatarView.setVisibility(View.GONE);
			holder.bubbleView.setVisibility(View.GONE);
		}
		String connectTip = activity.getString(R.string.live_room_im_new_user, item.getName(),
				item.getVocFreeTime() / 60);
        // The name is repeated with "@" after the message, and only that suffix is colored with
        // base_color_ffa719.
        String hostName = "@".concat(item.getName());
        SpannableUtil.setHighlightText(activity, holder.userContent, connectTip.concat(hostName), hostName, R.color.base_color_ffa719);
    }

	/**
	 * This binder shows free-connect tips, so the free-connect layout is used.
	 */
	protected boolean isFreeConnect() {
		return true;
	}

	/**
	 * Does nothing, so a failed or null bubble load leaves the existing background in place.
	 */
	private void onBubbleLoadFailed(@NonNull ViewHolder holder) {
	}

	static class ViewHolder extends BaseViewBinder.ViewHolder {
		private TextView userContent;
		private View avatarView;
		private View bubbleView;

		ViewHolder(View root) {
			super(root);
			userContent = findViewById(R.id.user_content);
			avatarView = findViewById(R.id.user_avatar);
			bubbleView = findViewById(R.id.user_avatar_wear);
		}
	}
}
