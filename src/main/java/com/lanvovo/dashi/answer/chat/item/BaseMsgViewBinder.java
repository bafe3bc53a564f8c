package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.IsMeEnum;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.PayServerOrderMsg;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

import me.drakeet.multitype.ItemViewBinder;
import mmc.image.ImageLoader;

/**
 * A message row of the chat room. The row binds its views in bindViewHolder; taps that the page
 * handles (avatars, links, cards, coupons, the call entry) go to the page's ChatRowClickListener.
 */
public abstract class BaseMsgViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    /**
     * What the chat page does for a row's taps.
     */
    public interface ChatRowClickListener {
        void onFinishConsultClick(FinishConsultModel finishConsultModel);

        /**
         * @param isMe   the user's own avatar
         * @param userId the avatar's user
         * @param isVip  whether that user is a VIP
         */
        void onAvatarClick(boolean isMe, String userId, boolean isVip);

        void onTeacherClick(FinishConsultModel finishConsultModel);

        void onPayServerClick(PayServerOrderMsg payServerOrderMsg);

        void onRecommendServerClick(RecommendServerMsg recommendServerMsg);

        void onUrlClick(String url);

        void onCopyClick(String text);

        void onLongClick(int isMe, String msg);

        void onCallClick();

        void onReport(int isMe, String msg);

        void onCouponClick(int isMe, CouponMsg coupon, boolean isCanAdvice);
    }

    /**
     * The chat page's listener of its rows.
     */
    public interface OnFinishConsultListener extends ChatRowClickListener {
    }

    private final ChatRowClickListener rowClickListener;

    public BaseMsgViewBinder(ChatRowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public ChatRowClickListener getRowClickListener() {
        return rowClickListener;
    }

    protected ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    @Override
    protected final void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindViewHolder(holder, item);
    }

    protected abstract void bindViewHolder(@NonNull VH holder, @NonNull T item);

    /**
     * Shows the sender's avatar; a tap on it goes to the page (the user's own avatar, or the
     * other side's).
     */
    protected void bindAvatar(Activity activity, ImageView avatarView, MsgListModel.MsgItem item) {
        if (avatarView == null) {
            return;
        }
        RoomUserModel user = item.getFromUser();
        String avatar = user == null ? null : user.getAvatar();
        getImageLoader().loadImage(activity, avatar, avatarView, R.drawable.base_avatar_round);
        boolean isMe = item.getIsMe() == IsMeEnum.IS_ME.getCode();
        avatarView.setOnClickListener(v -> {
            if (rowClickListener != null) {
                rowClickListener.onAvatarClick(isMe, user == null ? null : user.getId(), isMe && UserCenter.isVip());
            }
        });
    }
}
