package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;

import me.drakeet.multitype.ItemViewBinder;
import mmc.image.ImageLoader;

/**
 * A service card in the chat: the row makes its holder in createViewHolder and binds it in
 * bindItem; ordering the service goes to the page's ServerEvent.
 */
public abstract class BaseServerItem<T extends MsgListModel.MsgItem, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    /**
     * What the page does when a service card is ordered.
     */
    public interface ServerEvent {
        void onOrderClick(RecommendServerMsg server);
    }

    private final ServerEvent event;
    private T boundItem;

    public BaseServerItem(ServerEvent event) {
        this.event = event;
    }

    public ServerEvent getEvent() {
        return event;
    }

    protected ImageLoader imageLoader() {
        return ImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected final VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected final void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        boundItem = item;
        bindItem(holder, item);
    }

    @NonNull
    protected abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindItem(@NonNull VH holder, @NonNull T item);

    /**
     * Shows the frame of the item's sender in the frame view beside the avatar, when the row's
     * layout has one (id avatar_wear).
     */
    protected void setAvatarFrame(Activity activity, ImageView avatar, MsgListModel.MsgItem item) {
        if (avatar == null || !(avatar.getParent() instanceof View)) {
            return;
        }
        ImageView wear = ((View) avatar.getParent()).findViewById(R.id.avatar_wear);
        loadFrame(activity, wear, item);
    }

    /**
     * Shows the frame of the sender of the card being bound in the view; hidden when there is
     * none.
     */
    protected void setAvatarWear(FragmentActivity activity, ImageView avatarWear) {
        loadFrame(activity, avatarWear, boundItem);
    }

    private void loadFrame(Activity activity, ImageView wear, MsgListModel.MsgItem item) {
        if (wear == null) {
            return;
        }
        RoomUserModel user = item == null ? null : item.getFromUser();
        String frame = user == null ? null : user.getAvatarFrame();
        if (TextUtils.isEmpty(frame)) {
            wear.setVisibility(View.GONE);
        } else {
            wear.setVisibility(View.VISIBLE);
            imageLoader().loadImage(activity, frame, wear, -1);
        }
    }
}
