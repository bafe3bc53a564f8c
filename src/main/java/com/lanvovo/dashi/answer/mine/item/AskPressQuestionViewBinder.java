/*
 * Binds one follow-up question row: it shows the question text, the voice length and a status
 * label, shows the answer block only for answered questions, and fills a nested three-column grid
 * with the row's images through ImageInfoViewBinder. When a MineService is present, each bind also
 * fetches the answering user in the background and writes the avatar and score into the row. A
 * view tag makes sure that a late reply cannot land on a row that has since been reused for
 * another question. The activity is used for image loading and for image taps, and the lifecycle
 * owner bounds the user lookup.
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
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.mine.model.ImageInfoModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

import java.util.List;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;

import mmc.image.MMCImageLoader;

public class AskPressQuestionViewBinder extends RItemViewBinder<QuestionDetailModel.AskPressModel,
        AskPressQuestionViewBinder.ViewHolder> {

    /**
     * Never assigned in this class; if it is still null at bind time, the teacher avatar and score
     * are not requested and keep whatever the row showed before.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    private BaseLingJiActivity activity;
    /**
     * Passed to RxLifecycleUtil.bindUntilDestroy so the user lookup started in bindItem is tied to
     * this owner.
     */
    private LifecycleOwner lifecycleOwner;

    public AskPressQuestionViewBinder(BaseLingJiActivity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.lifecycleOwner = owner;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.answer_ask_press_question_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull QuestionDetailModel.AskPressModel data) {
        Context context = holder.itemView.getContext();

        //内容
        holder.contentText.setText(data.getAskContent());

        // A code that matches none of the three enum values leaves the label empty and the answer
        // layout hidden; WAIT_ANSWER and EXPIRED also keep the answer layout hidden.
        int status = data.getStatus();
        String statusStr = "";
        boolean showAnswerLayout = false;

        if (status == QuestionStatusEnum.WAIT_ANSWER.getCode()) {
            statusStr = context.getResources().getString(R.string.answer_ask_question_status_wait_answer);
        } else if (status == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {
            statusStr = context.getResources().getString(R.string.answer_ask_question_status_have_to_answer);
            showAnswerLayout = true;
        } else if (status == QuestionStatusEnum.EXPIRED.getCode()) {
            statusStr = context.getResources().getString(R.string.answer_ask_question_status_expired);
        }

        if (showAnswerLayout) {
            holder.answerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.answerLayout.setVisibility(View.GONE);
        }

        if (mMineService != null) {
            // Tags the row with this exact model before the background lookup, so the callback can
            // tell whether the row has been rebound to another item by the time the reply arrives.
            holder.itemView.setTag(R.id.answer_teacher_score, data);
            mMineService.getUserInfo(data.getAnswerUid())
                    .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            // This is a reference comparison, not equals, so only the very model
                            // that was bound when the request started may update this row;
                            // otherwise the reply is dropped.
                            if (holder.itemView.getTag(R.id.answer_teacher_score) != data) {
                                return;
                            }
                            MMCImageLoader.getInstance().loadImage(activity, user.getAvatar(), holder.teacherAvatar, 0);
                            holder.teacherScore.setText(String.valueOf(user.getScore()));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The avatar and score are left as they are when the lookup fails.
                        }
                    });
        }

        //语音时间
        holder.voiceTimeText.setText(context.getResources().getString(R.string.answer_ask_voice_time, data.getMediaTime()));

        //状态
        holder.statusText.setText(statusStr);

        // A null or empty image list hides the grid. Otherwise the grid gets a fresh 3-column
        // layout manager and adapter on every bind, and the image binder receives the same list,
        // so its tap positions line up with the adapter items.
        List<ImageInfoModel> imageInfoModels = data.getImageInfo();
        if (imageInfoModels != null && imageInfoModels.size() > 0) {
            holder.imageList.setVisibility(View.VISIBLE);
            holder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
            Items items = new Items();
            items.addAll(data.getImageInfo());
            RAdapter adapter = new RAdapter(items);
            adapter.register(ImageInfoModel.class, new ImageInfoViewBinder(activity, data.getImageInfo()));
            holder.imageList.setAdapter(adapter);
            // Item decorations pile up on a reused RecyclerView, so the divider is added only the
            // first time this holder's grid is set up.
            if (holder.imageList.getItemDecorationCount() == 0) {
                holder.imageList.addItemDecoration(new DividerItemDecoration(context, 0, 10,
                        R.color.oms_mmc_white));
            }
        } else {
            holder.imageList.setVisibility(View.GONE);
        }

    }

    /**
     * Field initializers run once super(context, itemView) has returned, so their findView lookups
     * happen after the base holder is built, just like the lookups in the constructor body.
     */
    static class ViewHolder extends RViewHolder {

        //内容
        private final TextView contentText = findView(R.id.content);

        //答案布局
        private final LinearLayout answerLayout = findView(R.id.answer_layout);

        //老师头像
        private final ImageView teacherAvatar = findView(R.id.answer_teacher_avatar);

        //老师分数
        private final TextView teacherScore = findView(R.id.answer_teacher_score);

        //语音时长
        private final TextView voiceTimeText;
        //状态
        private final TextView statusText;

        //图片列表
        private final RecyclerView imageList;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            //语音布局
            findView(R.id.result_voice);
            voiceTimeText = findView(R.id.result_voice_time);
            statusText = findView(R.id.press_question_status);
            imageList = findView(R.id.image_rv);
        }
    }


}
