package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import mmc.image.ImageLoader;

/**
 * A message the user sent: the user's avatar (unless the row hides it) and, for a picture, the
 * picture, which a tap opens among all the chat's pictures.
 */
public abstract class BaseSenderItem extends BaseMsgItemBinder<MsgListModel.MsgItem, BaseSenderItem.SenderHolder> {

    protected final Activity activity;
    /**
     * The chat's rows, read when a picture is tapped.
     */
    protected final Items dataItems;
    private MsgListModel.MsgItem boundItem;

    public BaseSenderItem(Activity activity, Items dataItems, ItemListener listener) {
        super(listener);
        this.activity = activity;
        this.dataItems = dataItems;
    }

    /**
     * Whether the row shows the user's avatar.
     */
    protected boolean isAvatarShown() {
        return true;
    }

    @Override
    protected void onBindViewHolder(@NonNull SenderHolder holder, @NonNull MsgListModel.MsgItem item) {
        boundItem = item;
        ImageView avatar = holder.getView(R.id.avatar);
        if (avatar != null) {
            avatar.setVisibility(isAvatarShown() ? View.VISIBLE : View.GONE);
            if (isAvatarShown()) {
                ImageLoader.getInstance().loadImage(activity, UserCenter.getAvatar(), avatar, R.drawable.base_avatar_round);
            }
        }
        ImageView image = holder.getView(R.id.image);
        if (image != null) {
            final String url = imageUrl(item);
            ImageLoader.getInstance().loadImage(activity, url, image, -1);
            image.setOnClickListener(v -> previewImages(url));
        }
    }

    /**
     * Shows the frame of the sender's avatar in the view, for the message being bound; hidden
     * when the sender has none.
     */
    protected void loadAvatar(Activity activity, ImageView avatarWear) {
        if (avatarWear == null) {
            return;
        }
        RoomUserModel user = boundItem == null ? null : boundItem.getFromUser();
        String frame = user == null ? null : user.getAvatarFrame();
        if (TextUtils.isEmpty(frame)) {
            avatarWear.setVisibility(View.GONE);
        } else {
            avatarWear.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(activity, frame, avatarWear, -1);
        }
    }

    private static String imageUrl(MsgListModel.MsgItem item) {
        if (item.getImg() != null && !TextUtils.isEmpty(item.getImg().getImgUrl())) {
            return item.getImg().getImgUrl();
        }
        return item.getImgUrl() == null ? "" : item.getImgUrl();
    }

    /**
     * Opens the chat's pictures, oldest first, at the tapped one.
     */
    private void previewImages(String url) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = dataItems.size() - 1; i >= 0; i--) {
            Object row = dataItems.get(i);
            if (row instanceof MsgListModel.MsgItem
                    && ((MsgListModel.MsgItem) row).getMsgType() == MsgType.IMAGE.getCode()) {
                urls.add(imageUrl((MsgListModel.MsgItem) row));
            }
        }
        if (urls.isEmpty()) {
            return;
        }
        int position = Math.max(0, urls.indexOf(url));
        PhotoViewUtil.preview(activity, urls, position);
    }

    public static class SenderHolder extends RViewHolder {
        public SenderHolder(View itemView) {
            super(itemView);
        }
    }
}
