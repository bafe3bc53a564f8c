/*
 * Shows an incoming image message: the sender's round avatar and the image itself. Tapping the
 * image builds a gallery of every image message in the shared item list, in reverse list order. It
 * then opens a photo viewer at the tapped image's position. Tapping the avatar fetches the
 * sender's user info through the mine service and opens their user center on the provider-server
 * tab. Both click streams are bound to hostActivity, which must also be a LifecycleOwner. Their
 * subscriptions sit in the holder's CompositeDisposable, which is cleared on each rebind.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.enums.MsgTypeEnum;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.PhotoViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

/**
 * Desc    接收图片Binder
 */

public class ImageMsgReceiverViewBinder extends RItemViewBinder<MsgListModel.ListModel, ImageMsgReceiverViewBinder.ViewHolder> {

    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private Activity hostActivity;
    /**
     * The list is read when an image is tapped, not when the row is bound, so the gallery reflects
     * the list's contents at that moment.
     */
    private Items itemList;

    public ImageMsgReceiverViewBinder(Activity hostActivity, Items items) {
        this.hostActivity = hostActivity;
        this.itemList = items;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                      @NonNull ViewGroup parent) {

        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_chat_img_msg_receiver_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull final MsgListModel.ListModel model) {

        // Computed once per bind and captured by the image click handler, which uses it to find
        // the tapped image's gallery position.
        final String imageUrl = getImageUrl(model);

        //加载头像
        MMCImageLoader.getInstance().loadRoundImage(hostActivity,
                model.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);

        MMCImageLoader.getInstance().loadImage(hostActivity, imageUrl, holder.imageView, 0);

        //大图
        holder.disposables.clear();
        holder.disposables.add(RxUtil.clicks(holder.imageView)
                .flatMap(new Function<Object, ObservableSource<ArrayList<String>>>() {
                    @Override
                    public ObservableSource<ArrayList<String>> apply(Object o) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ArrayList<String>> e) throws Exception {
                                try {
                                    // The list is copied before it is reversed, so the adapter's
                                    // own item order is left untouched.
                                    Items items = new Items();
                                    items.addAll(itemList);
                                    ArrayList<String> list = new ArrayList<>();
                                    // After reversal, [image A, text, image B] yields the gallery
                                    // [B, A].
                                    Collections.reverse(items);
                                    for (Object bean : items) {
                                        if (bean instanceof MsgListModel.ListModel) {
                                            // Every image-type message is added, even one whose
                                            // URL resolves to "", so the gallery can hold empty
                                            // entries.
                                            if (((MsgListModel.ListModel) bean).getMsgType() == MsgTypeEnum.IMAGE.getCode()) {
                                                MsgListModel.ListModel listBean = (MsgListModel.ListModel) bean;
                                                String listImageUrl = getImageUrl(listBean);
                                                list.add(listImageUrl);
                                            }
                                        }
                                    }
                                    e.onNext(list);
                                    e.onComplete();
                                } catch (Exception dataException) {
                                    dataException.printStackTrace();
                                    e.onError(dataException);
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) hostActivity))
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> list) throws Exception {
                        // Nothing opens when there are no image messages in the list.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // The start index defaults to 0 and takes the first entry equal to the
                        // tapped URL. For gallery [B, A] and tapped A, it becomes 1. An empty or
                        // unmatched URL starts at 0.
                        int currentItem = 0;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            for (int i = 0; i < list.size(); i++) {
                                String current = list.get(i);
                                if (imageUrl.equals(current)) {
                                    currentItem = i;
                                    break;
                                }
                            }
                        }
                        PhotoViewUtil.startPhotoView(hostActivity, list, currentItem);
                    }
                }));

        //点击头像，打开个人中心
        holder.disposables.add(RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Taps are dropped silently while either service is missing.
                        return mMineService != null && mUCenterService != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        // The sender id comes from the model captured at bind time. If the holder
                        // was rebound without clearing, this would be the old sender, which is why
                        // the clear above matters.
                        return model.getFromUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String s) throws Exception {
                        return mMineService.getUserInfo(s);
                    }
                }).compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) hostActivity))
                .subscribe(user -> {
                    // Errors from the lookup reach ignoreErrorConsumer and end this stream until
                    // the holder is bound again.
                    mUCenterService.openUserCenter(user, UCenterTabTypeEnum.PROVIDER_SERVER);
                }, RxUtil.ignoreErrorConsumer()));
    }

    /**
     * The nested image object's URL is preferred. The flat imgUrl is used only when that object is
     * null. If the object exists but its URL is empty, the result is "" even when imgUrl is set.
     * For example, img = {imgUrl: ""} with imgUrl "x" gives "".
     */
    private String getImageUrl(MsgListModel.ListModel model) {
        // 兼容旧版
        String url = "";
        if (model.getImg() != null && !TextUtils.isEmpty(model.getImg().getImgUrl())) {
            url = model.getImg().getImgUrl();
        } else if (model.getImg() == null && !TextUtils.isEmpty(model.getImgUrl())) {
            url = model.getImgUrl();
        }
        return url;
    }

    /**
     * Holds the avatar and image views plus the row's subscriptions, so one bind's streams can be
     * disposed before the next.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final ImageView imageView;
        private final CompositeDisposable disposables = new CompositeDisposable();

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = findView(R.id.avatar);
            imageView = findView(R.id.image);
        }
    }
}
