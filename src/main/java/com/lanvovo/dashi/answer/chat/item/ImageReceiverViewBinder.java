/*
 * Binds a received image message into a chat row: it loads the picture, binds the sender's avatar,
 * and makes a tap open a full-screen preview of every image message in the conversation. On each
 * tap, the items list given to the constructor is copied, reversed and filtered to image messages,
 * and their URLs are collected. The preview then opens at the first URL that matches the tapped
 * row's URL. The click stream is tied to the activity's lifecycle, so the activity passed in must
 * also be a LifecycleOwner.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;

import me.drakeet.multitype.Items;

public class ImageReceiverViewBinder extends BaseMsgViewBinder<MsgListModel.MsgItem, ImageReceiverViewBinder.ViewHolder> {

    private Activity activity;

    /**
     * The message list is read when the image is tapped, not when the row is bound, so the preview
     * includes messages added after binding.
     */
    private Items items;

    public ImageReceiverViewBinder(Activity activity, Items items, ChatRowClickListener rowClickListener) {
        super(rowClickListener);
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_chat_img_msg_receiver_item, parent, false));
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder viewHolder, @NonNull MsgListModel.MsgItem msgItem) {

        // This URL is worked out once per bind and captured by the click consumer below, which
        // uses it to find the tapped image among all images.
        final String imgUrl = getImageUrl(msgItem);

        getImageLoader().loadImage(activity, imgUrl, viewHolder.imageView, -1);

        // A new click subscription is made on every bind, and each tap triggers a fresh scan of
        // the whole message list.
        RxUtil.clicks(viewHolder.imageView)
                .flatMap(new Function<Object, ObservableSource<ArrayList<String>>>() {
                    @Override
                    public ObservableSource<ArrayList<String>> apply(Object o) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ArrayList<String>> e) throws Exception {
                                try {

                                    // The scan works on a copy so that reversing it below leaves
                                    // the shared list's order untouched.
                                    ArrayList<Object> items = new Items();
                                    items.addAll(ImageReceiverViewBinder.this.items);

                                    ArrayList<String> list = new ArrayList<>();
                                    // The preview order is the reverse of the list's order, and
                                    // the position search below uses this reversed order too.
                                    Collections.reverse(items);
                                    for (Object item : items) {
                                        if (item instanceof MsgListModel.MsgItem) {
                                            if (((MsgListModel.MsgItem) item).getMsgType() == MsgType.IMAGE.getCode()) {
                                                // A message with no usable URL still adds an empty
                                                // string, so there is exactly one entry per image
                                                // message.
                                                list.add(getImageUrl(((MsgListModel.MsgItem) item)));
                                            }

                                        }
                                    }

                                    e.onNext(list);
                                    e.onComplete();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    e.onError(ex);
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtil.bindLifecycle((LifecycleOwner) activity))
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> images) throws Exception {

                        // If the conversation has no image messages, tapping does nothing.
                        if (images == null || images.size() == 0) {
                            return;
                        }

                        // The position defaults to 0, so an empty or unmatched URL opens the first
                        // image. For example, images [a, b, c] with imgUrl b give pos 1; a URL
                        // that appears twice matches its first occurrence.
                        int pos = 0;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            for (int i=0; i< images.size(); i++) {
                                if (imgUrl.equals(images.get(i))) {
                                    pos = i;
                                    break;
                                }
                            }
                        }


                        PhotoViewUtil.preview(ImageReceiverViewBinder.this.activity, images, pos);
                    }
                });

        bindAvatar(activity, viewHolder.avatarView, msgItem);
    }

    /**
     * The nested img object's URL wins, and the top-level imgUrl is used only when img is null. If
     * img exists but its URL is empty, the result is "" even when the top-level field is set.
     */
    private String getImageUrl(MsgListModel.MsgItem msgItem) {
        String imgUrl = "";
        if (msgItem.getImg() != null && !TextUtils.isEmpty(msgItem.getImg().getImgUrl())) {
            return msgItem.getImg().getImgUrl();
        } else if (msgItem.getImg() == null && !TextUtils.isEmpty(msgItem.getImgUrl())) {
            return msgItem.getImgUrl();
        }
        return imgUrl;
    }

    /**
     * The avatar and image views are looked up once when the holder is created and reused on every
     * bind.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = findView(R.id.avatar);
            imageView = findView(R.id.image);
        }
    }
}
