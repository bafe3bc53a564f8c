/*
 * Binds a chat row for an image message sent by a user, showing the sender's avatar and the image.
 * Tapping the image gathers every image message in the shared Items list and opens a photo viewer
 * at the tapped image. Tapping the avatar fetches the sender's profile through MineService and
 * stores it with UCenterService. Both click chains live in the holder's CompositeDisposable and
 * end when the activity is destroyed. The two services are filled by ARouter injection, not by the
 * constructor.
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

public class ImageMsgSenderViewBinder extends RItemViewBinder<MsgListModel.ListModel, ImageMsgSenderViewBinder.ViewHolder> {

    /**
     * Used for image loading, the photo viewer and the lifecycle binding, so it must also be a
     * LifecycleOwner.
     */
    private Activity activity;
    /**
     * The adapter's whole item list, shared with the adapter; it is read at tap time, so the
     * gallery reflects the list's contents when the image is tapped, not when the row was bound.
     */
    private Items items;
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    public ImageMsgSenderViewBinder(Activity activity, Items items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_chat_img_msg_sender_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull MsgListModel.ListModel model) {
        // Computed once per bind and captured by the click chain, where it picks the viewer's
        // starting position.
        String imageUrl = getImageUrl(model);

        // The avatar falls back to the round placeholder; the image uses 0, meaning no placeholder
        // resource.
        MMCImageLoader.getInstance().loadRoundImage(activity, model.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        MMCImageLoader.getInstance().loadImage(activity,imageUrl,holder.imageView,0);
        // Each bind replaces the holder's previous click subscriptions; otherwise they last until
        // the activity is destroyed. The
        // activity must implement LifecycleOwner, or the cast below throws ClassCastException.
        holder.disposables.clear();
        holder.disposables.add(RxUtil.clicks(holder.imageView)
                .flatMap(new Function<Object, ObservableSource<ArrayList<String>>>() {
                    @Override
                    public ObservableSource<ArrayList<String>> apply(Object o) throws Exception {
                        return loadImages(o);
                    }

                    private ObservableSource<ArrayList<String>> loadImages(Object o) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                                try {
                                    Items items = new Items();
                                    // Copies the shared list so the reverse below does not reorder
                                    // the adapter's items.
                                    items.addAll(ImageMsgSenderViewBinder.this.items);
                                    ArrayList<String> imagePaths = new ArrayList<>();
                                    // The gallery runs in reverse list order. For images A, B and
                                    // C in list order, the viewer gets [C, B, A].
                                    Collections.reverse(items);
                                    for (Object o : items) {
                                        // Only rows whose type code equals the image type are
                                        // collected; other rows, including non-model items, are
                                        // skipped.
                                        if (o instanceof MsgListModel.ListModel && ((MsgListModel.ListModel) o).getMsgType() == MsgTypeEnum.IMAGE.getCode()) {
                                            MsgListModel.ListModel model = (MsgListModel.ListModel) o;
                                                // A model without a usable URL adds an empty string,
                                                // which still takes a slot in the gallery.
                                                imagePaths.add(getImageUrl(model));
                                        }
                                    }
                                    emitter.onNext(imagePaths);
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failure ends this tap's inner stream with an error, which
                                    // propagates through flatMap to the click chain.
                                    emitter.onError(e);
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) activity))
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> strings) throws Exception {
                        openPhotoView(strings);
                    }

                    private void openPhotoView(ArrayList<String> strings) throws Exception {
                        // With no image messages in the list, the tap does nothing.
                        if (strings == null || strings.size() == 0) {
                            return;
                        }
                        // The viewer opens at the first path equal to this row's URL. With [C, B,
                        // A] and B tapped, position is 1. An empty URL or no match leaves it at 0,
                        // and with duplicate URLs the first match in the reversed order wins.
                        int position = 0;

                        if (!TextUtils.isEmpty(imageUrl)) {
                            for (int i = 0; i < strings.size(); i++) {
                                String tmp = strings.get(i);
                                if (imageUrl.equals(tmp)) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        PhotoViewUtil.startPhotoView(activity, strings, position);
                    }
                }));
        // The avatar chain is separate from the image chain, so each tap on either view is handled
        // on its own.
        holder.disposables.add(RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Both services are needed below: one to fetch the profile, one to store
                        // it. Until injection sets them, taps are dropped.
                        return mMineService != null && mUCenterService != null;
                    }
                })
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return getUserId(o);
                    }

                    private String getUserId(Object o) throws Exception {
                        // Reads the model captured at bind time, so the id belongs to the row as
                        // last bound.
                        return model.getFromUser().getId();
                    }
                })
                .flatMap(new Function<String, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(String s) throws Exception {
                        return fetchUser(s);
                    }

                    private ObservableSource<User> fetchUser(String s) throws Exception {
                        // A failed fetch becomes an empty stream, so one error skips that tap
                        // without ending the click subscription.
                        return Observable.wrap(mMineService.getUserInfo(s)).onErrorResumeNext(Observable.<User>empty());
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy((LifecycleOwner) activity))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        saveUser(user);
                    }

                    private void saveUser(User user) throws Exception {
                        mUCenterService.saveUser(user);
                    }
                }));
    }

    /**
     * Prefers the nested image object's URL. The top-level URL is used only when there is no
     * nested image object. A nested image with an empty URL therefore yields an empty string, with
     * no fallback.
     */
    private String getImageUrl(MsgListModel.ListModel model) {
        String url = "";
        if (model.getImg() != null && !TextUtils.isEmpty(model.getImg().getImgUrl())) {
            url = model.getImg().getImgUrl();
        } else if (model.getImg() == null && !TextUtils.isEmpty(model.getImgUrl())) {
            url = model.getImgUrl();
        }
        return url;
    }

    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        private final ImageView imageView = (ImageView) findViewById(R.id.image);
        /**
         * Cleared on each bind, so the holder keeps only the current row's subscriptions.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

}
