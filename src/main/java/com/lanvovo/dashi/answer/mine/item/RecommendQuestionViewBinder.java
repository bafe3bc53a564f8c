/*
 * Binds one AskModel question to a list row. The row shows the asker's avatar and nickname, the
 * question text, an optional three-column grid of attached images, the ask date and a count from
 * getTouting. For answered or expired questions it also shows a panel with the teacher's avatar,
 * score and voice length. The binder keeps the Activity used for image loading and navigation, and
 * the LifecycleOwner handed to both Rx chains. onCreateViewHolder and onBindViewHolder only cast
 * and forward to createViewHolder and bind. Holders are recycled, so bind resets or overwrites
 * each view it shows and replaces the previous row's click subscription.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.app.Activity;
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

import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.mine.model.AskModel;
import com.lanvovo.dashi.answer.mine.model.ImageInfoModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

public class RecommendQuestionViewBinder extends RItemViewBinder {
    /**
     * Passed to the image loaders and cast to BaseLingJiActivity when a row is clicked, so a
     * different Activity type throws ClassCastException on click.
     */
    private Activity activity;
    /**
     * Passed to RxLifecycleUtil.bindUntilDestroy in both Rx chains that bind builds.
     */
    private LifecycleOwner lifecycleOwner;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Items registered with this binder must be AskModel, and holders must come from
        // createViewHolder, or these casts throw ClassCastException.
        bind((ViewHolder) holder, (AskModel) item);
    }

    public RecommendQuestionViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {

        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself; the
        // inflater's context goes to the holder.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_recommend_question_item, parent, false));
    }

    protected void bind(@NonNull ViewHolder holder, @NonNull final AskModel model) {
        Context context = holder.itemView.getContext();
        // user
        holder.avatarView.setImageDrawable(null);
        holder.nicknameView.setText("");
        Observable.just(model).filter(new Predicate<AskModel>() {
            @Override
            public boolean test(AskModel model) throws Exception {
                // When the model or its user is null, nothing is emitted, so the avatar and
                // nickname stay cleared.
                return model != null && model.getUser() != null;
            }
        }).map(new Function<AskModel, User>() {
            @Override
            public User apply(AskModel model) throws Exception {
                return model.getUser();
            }
        }).compose(RxLifecycleUtil.<User>bindUntilDestroy(lifecycleOwner)).subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                MMCImageLoader.getInstance().loadRoundImage(activity, user.getAvatar(), holder.avatarView, 0);
                holder.nicknameView.setText(user.getNickname());
            }
        });
        // ask
        holder.contentView.setText(model.getAsk());
        // image
        if (model.getImageInfo() != null && model.getImageInfo().size() > 0) {
            holder.imageRecyclerView.setVisibility(View.VISIBLE);
            // Three columns, so five images fill one full row and then a second row holding two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.imageRecyclerView.setLayoutManager(gridLayoutManager);
            Items items = new Items();
            items.addAll(model.getImageInfo());
            RAdapter adapter = new RAdapter(items);
            // The image binder gets the whole image list of this question along with the per-item
            // binding.
            adapter.register(ImageInfoModel.class, new ImageInfoViewBinder(activity, model.getImageInfo()));
            holder.imageRecyclerView.setAdapter(adapter);
            // A new adapter is set on every bind, but decorations stay on the RecyclerView, so
            // this check stops a recycled holder from stacking one more divider each time it is
            // rebound.
            if (holder.imageRecyclerView.getItemDecorationCount() == 0) {
                holder.imageRecyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 10, R.color.oms_mmc_white));
            }
        } else {
            // GONE frees the space and hides the adapter a recycled holder may still hold from an
            // earlier row.
            holder.imageRecyclerView.setVisibility(View.GONE);
        }
        // ask date
        holder.dateView.setText(model.getAskTimeFormat());
        // 偷听次数
        String toutingCountDesc = context.getResources().getString(R.string.answer_ask_touting_count_desc_2, model.getTouting());
        holder.toutingCountDescView.setText(toutingCountDesc);
        // 回答
        String status = "";
        boolean hasAnswered = false;
        if (model.getStatus() == QuestionStatusEnum.WAIT_ANSWER.getCode()) {
            // 待回答
            hasAnswered = false;
            status = context.getResources().getString(R.string.answer_ask_question_status_wait_answer);
        } else if (model.getStatus() == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {
            // 已回答
            hasAnswered = true;
            status = context.getResources().getString(R.string.answer_ask_question_status_have_to_answer);
        } else if (model.getStatus() == QuestionStatusEnum.EXPIRED.getCode()) {
            // 已过期
            hasAnswered = true;
            status = context.getResources().getString(R.string.answer_ask_question_status_expired);
        }
        if (hasAnswered) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            MMCImageLoader.getInstance().loadRoundImage(activity, model.getTeacher().getAvatar(),
                    holder.answerTeacherAvatar, 0);
            holder.answerTeacherScore.setText(String.valueOf(model.getTeacher().getScore()));
            // getMediaTime() fills the placeholder of answer_ask_voice_time.
            String voiceTime = context.getResources().getString(R.string.answer_ask_voice_time, model.getMediaTime());
            holder.resultVoiceTimeView.setText(voiceTime);
        } else {
            // Must be set explicitly because a recycled holder may still have the panel visible
            // from an answered row.
            holder.answerLayout.setVisibility(View.GONE);
        }
        holder.answerStatusView.setText(status);
        // Each click emits the id of the model captured at bind time. The subscription lasts until
        // the holder is bound again or lifecycleOwner is destroyed.
        if (holder.clickDisposable != null) {
            holder.clickDisposable.dispose();
        }
        // The map reads the model captured by this bind call, so each click reports this row's id
        // rather than one from an earlier bind.
        holder.clickDisposable = RxUtil.clicks(holder.itemView).map(new Function<Object, Integer>() {
            @Override
            public Integer apply(Object o) throws Exception {
                return model.getId();
            }
        }).compose(RxLifecycleUtil.<Integer>bindUntilDestroy(lifecycleOwner)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The id from the click chain is passed on to open the detail screen of that
                // question.
                AskTeacherUIHelper.openQuestionDetail((BaseLingJiActivity) activity, integer);
            }
        });
    }

    protected static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after super(context, itemView) returns, so these lookups search
         * the inflated row; an id with a different view type fails its cast when the holder is
         * created.
         */
        private final LinearLayout askLayout = (LinearLayout) findViewById(R.id.ask_layout);
        private final ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        private final TextView nicknameView = (TextView) findViewById(R.id.nickname);
        private final TextView contentView = (TextView) findViewById(R.id.content);
        private final RecyclerView imageRecyclerView = (RecyclerView) findViewById(R.id.image_rv);
        private final TextView dateView = (TextView) findViewById(R.id.date);
        private final TextView toutingCountDescView = (TextView) findViewById(R.id.touting_count_desc);
        private final LinearLayout answerLayout = (LinearLayout) findViewById(R.id.answer_layout);
        private final ImageView answerTeacherAvatar = (ImageView) findViewById(R.id.answer_teacher_avatar);
        private final TextView answerTeacherScore = (TextView) findViewById(R.id.answer_teacher_score);
        private final TextView resultVoiceView = (TextView) findViewById(R.id.result_voice);
        private final TextView resultVoiceTimeView = (TextView) findViewById(R.id.result_voice_time);
        private final TextView answerStatusView = (TextView) findViewById(R.id.answer_status);
        /**
         * Holds this row's current click subscription so the next bind can dispose it before
         * subscribing again.
         */
        private Disposable clickDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
