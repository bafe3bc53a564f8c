/*
 * Binds one ToutingListModel.ListModel row: the question text, an optional three-column image
 * grid, the answer time and the listen count. For answered or expired questions it also shows the
 * answering teacher's avatar, score and voice length. Each bind builds a fresh image adapter and
 * subscribes two click streams on the row's views. Avatar clicks fetch the teacher by id through
 * MineService and pass the user to UCenterService, while row clicks open the question detail. Both
 * services arrive through the ARouter-filled fields, and the avatar stream does nothing while
 * either is null.
 */
package com.lanvovo.dashi.answer.mine.item;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.mine.model.AskModel;
import com.lanvovo.dashi.answer.mine.model.ImageInfoModel;
import com.lanvovo.dashi.answer.mine.model.ToutingListModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

/**
 * Description :我的偷听列表 问题条目
 */
public class MineAskToutingViewBinder extends
        RItemViewBinder<ToutingListModel.ListModel, MineAskToutingViewBinder.ViewHolder> {

    /**
     * Serves as the Context for resources and the image grid, as the host for the image loader and
     * the detail screen, and as the lifecycle bound for avatar clicks.
     */
    private BaseLingJiActivity activity;
    /**
     * Lifecycle bound for the row-click stream only; its destroy event ends those subscriptions.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Package-visible so the ARouter injector can assign it; it stays null until that injector's
     * inject runs on this binder.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    public MineAskToutingViewBinder(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Inflates without attaching to parent, because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_mine_touting_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder,
            @NonNull final ToutingListModel.ListModel item) {
        final Context context = activity;

        // The ask block is hidden in every row this binder draws.
        holder.askLayout.setVisibility(View.GONE);
        holder.content.setText(item.getAsk().getAsk());

        // A null or empty image list hides the grid, so a recycled holder does not keep showing a
        // previous row's images.
        if (item.getImageInfo() != null && item.getImageInfo().size() > 0) {
            holder.imageRv.setVisibility(View.VISIBLE);
            holder.imageRv.setLayoutManager(new GridLayoutManager(context, 3));
            // A new adapter is built on every bind and registered only for ImageInfoModel entries;
            // each image binder also receives the full image list.
            Items lists = new Items();
            lists.addAll(item.getImageInfo());
            RAdapter adapter = new RAdapter(lists);
            adapter.register(ImageInfoModel.class,
                    new ImageInfoViewBinder(activity, item.getImageInfo()));
            holder.imageRv.setAdapter(adapter);

            // Holders are reused, so the divider is added only the first time. Without this check,
            // each rebind would stack another decoration and widen the gaps.
            if (holder.imageRv.getItemDecorationCount() == 0) {
                holder.imageRv
                        .addItemDecoration(new DividerItemDecoration(context,
                                0, 10, R.color.oms_mmc_white));
            }
        } else {
            holder.imageRv.setVisibility(View.GONE);
        }

        holder.date.setText(item.getAsk().getAnswerTime());
        // Fills the count placeholder in the format string with the ask's touting count.
        String countDesc = context.getResources()
                .getString(R.string.answer_ask_touting_count_desc, item.getAsk().getTouting());
        holder.toutingCountDesc.setText(countDesc);

        // Shows the answer block only when the status code equals HAVE_TO_ANSWER or EXPIRED and
        // differs from WAIT_ANSWER. A status matching WAIT_ANSWER, or any other code, hides it.
        if (item.getAsk().getStatus() != QuestionStatusEnum.WAIT_ANSWER.getCode() &&
                (item.getAsk().getStatus() == QuestionStatusEnum.HAVE_TO_ANSWER.getCode() || item
                .getAsk().getStatus() == QuestionStatusEnum.EXPIRED.getCode())) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            MMCImageLoader.getInstance()
                    .loadImage(activity, item.getTeacher().getAvatar(), holder.answerTeacherAvatar,
                            0);
            holder.answerTeacherScore.setText(String.valueOf(item.getTeacher().getScore()));
            holder.resultVoiceTime.setText(context.getResources()
                    .getString(R.string.answer_ask_voice_time, item.getAsk().getMediaTime()));
        } else {
            holder.answerLayout.setVisibility(View.GONE);
        }

        // 查看老师
        RxUtil.clicks(holder.answerTeacherAvatar).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                // Drops avatar clicks while either injected service is still null, so the flatMap
                // and the subscriber never touch a null service.
                return mMineService != null && mUCenterService != null;
            }
        }).map(new Function<Object, String>() {
            @Override
            public String apply(Object object) throws Exception {
                return item.getTeacher().getId();
            }
        }).flatMap(new Function<String, ObservableSource<User>>() {
            @Override
            public ObservableSource<User> apply(@NonNull String s) throws Exception {
                // A failed lookup becomes an empty stream, so that click saves nothing. The outer
                // click stream keeps running instead of ending with an error.
                return Observable.wrap(mMineService.getUserInfo(s))
                        .onErrorResumeNext(Observable.<User>empty());
            }
        }).compose(RxLifecycleUtil.bindUntilDestroy(activity)).subscribe(new Consumer<User>() {
            @Override
            public void accept(@NonNull User user) throws Exception {
                // Runs for each user the lookup emits; the subscription lasts until the activity's
                // destroy event.
                mUCenterService.saveUser(user);
            }
        });
        // 打开问题详情
        RxUtil.clicks(holder.itemView).filter(new Predicate<Object>() {
            @Override
            public boolean test(@NonNull Object o) throws Exception {
                // Clicks on rows whose ask is missing or has an id of 0 or less are ignored; for
                // example, an id of 0 never opens a detail.
                return item.getAsk() != null && item.getAsk().getId() > 0;
            }
        }).map(new Function<Object, AskModel>() {
            @Override
            public AskModel apply(@NonNull Object o) throws Exception {
                return item.getAsk();
            }
        }).compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<AskModel>() {
                    @Override
                    public void accept(@NonNull AskModel ask) throws Exception {
                        // Only asks that passed the filter reach here, so the id given to the
                        // detail screen is always positive.
                        AskTeacherUIHelper.openQuestionDetail(activity, ask.getId());
                    }
                });
    }

    /**
     * Looks up each child view once per inflated row, so bindItem can set them without searching
     * again.
     */
    static class ViewHolder extends RViewHolder {

        private final LinearLayout askLayout;
        private final TextView content;
        private final RecyclerView imageRv;
        private final TextView date;
        private final TextView toutingCountDesc;
        private final LinearLayout answerLayout;
        private final ImageView answerTeacherAvatar;
        private final TextView answerTeacherScore;
        private final TextView resultVoice;
        private final TextView resultVoiceTime;
        private final TextView answerStatus;

        public ViewHolder(Context context, View view) {
            super(context, view);
            askLayout = (LinearLayout) findViewById(R.id.ask_layout);
            content = (TextView) findViewById(R.id.content);
            imageRv = (RecyclerView) findViewById(R.id.image_rv);
            date = (TextView) findViewById(R.id.date);
            toutingCountDesc = (TextView) findViewById(R.id.touting_count_desc);
            answerLayout = (LinearLayout) findViewById(R.id.answer_layout);
            answerTeacherAvatar = (ImageView) findViewById(R.id.answer_teacher_avatar);
            answerTeacherScore = (TextView) findViewById(R.id.answer_teacher_score);
            resultVoice = (TextView) findViewById(R.id.result_voice);
            resultVoiceTime = (TextView) findViewById(R.id.result_voice_time);
            answerStatus = (TextView) findViewById(R.id.answer_status);
        }
    }
}
