package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

/**
 * A picture the user sent: the user's avatar and the picture (a spinner while it uploads); a tap
 * opens the chat's pictures at this one.
 */
public class ImageSenderViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, RViewHolder> {

    private final Activity activity;
    /**
     * The chat's rows, read when a picture is tapped.
     */
    private final Items items;

    public ImageSenderViewBinder(Activity activity, Items items, EventTracker eventTracker) {
        super(eventTracker);
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_img_msg_sender_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        bindAvatar(activity, holder.getView(R.id.avatar), item);
        holder.setVisible(R.id.loading_progress, item.isUpload());
        ImageView imageView = holder.getView(R.id.image);
        final String url = imageUrl(item);
        getImageLoader().loadImage(activity, url, imageView, -1);
        imageView.setOnClickListener(v -> preview(url));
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
    private void preview(String url) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            Object row = items.get(i);
            if (row instanceof MsgListModel.MsgItem
                    && ((MsgListModel.MsgItem) row).getMsgType() == MsgType.IMAGE.getCode()) {
                urls.add(imageUrl((MsgListModel.MsgItem) row));
            }
        }
        if (!urls.isEmpty()) {
            PhotoViewUtil.preview(activity, urls, Math.max(0, urls.indexOf(url)));
        }
    }
}
