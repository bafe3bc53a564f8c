/*
 * Binds one recommended teacher entry of a RecyclerView list to the shared teacher row layout:
 * avatar, name, job title, answer text, answer count, score, up to three tags and an online dot.
 * The three service fields are filled by ARouter injection and are read only when a row is
 * clicked. A click fetches the user for the entry's uid through MineService, then hands that user
 * to UCenterService to be stored and to open the user's page. The Activity given to the
 * constructor is used for image loading, and the LifecycleOwner ends the click and fetch streams
 * when it is destroyed.
 */
package com.lanvovo.dashi.answer.main.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.model.RecommendFastTestServerModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import mmc.image.MMCImageLoader;

/**
 * 推荐闪测服务的 item
 *
 */
public class RecommendFastTestServerViewBinder extends RItemViewBinder<RecommendFastTestServerModel.ListModel, RecommendFastTestServerViewBinder.ViewHolder> {

    /**
     * Read only inside the click handler, where it supplies the User for the clicked entry's uid.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    /**
     * Receives the fetched User twice, first through updateUser and then through openUserCenter.
     */
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;

    /**
     * Used only as the context for loading avatar images; the LifecycleOwner below, not this
     * Activity, ends the Rx subscriptions.
     */
    private Activity activity;

    private LifecycleOwner lifecycleOwner;

    public RecommendFastTestServerViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView rather than the inflater adds the row to
        // parent.
        View view = inflater.inflate(R.layout.answer_ask_teacher_list_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull final RecommendFastTestServerModel.ListModel model) {
        Context context = holder.itemView.getContext();
        MMCImageLoader.getInstance().loadImage(activity, model.getAvatar(), holder.avatarView, R.drawable.base_common_image_default);
        holder.nicknameView.setText(model.getNickname());
        holder.jobTitleView.setText(model.getJobTitle());
        holder.answerContentView.setText(model.getContent());
        // The count is formatted into the answer_ask_teacher_comment_count_desc string resource
        // rather than set as raw text.
        holder.answerCountView.setText(
                context.getResources()
                               .getString(R.string.answer_ask_teacher_comment_count_desc, model.getAnswerCount()));
        // 显示评分
        float score = model.getScore() == 0 ? 0 : model.getScore();
        holder.scoreView.setText(context.getResources().getString(R.string.answer_ask_teacher_score_desc, score));
        // 显示标签
        List<TeacherEvaluateTagModel> tags = model.getTags();
        // 最多显示前三个标签
        if (tags != null && !tags.isEmpty()) {
            // A list of one or two tags shows that many views and hides the rest; three or more
            // show all three views and ignore any tag past index 2, so a list of five shows tags
            // 0, 1 and 2.
            if (tags.size() == 1) {
                showViews(holder.tagOneView);
                hideViews(holder.tagTwoView, holder.tagThreeView);
                holder.tagOneView.setText(buildTagText(context, tags.get(0)));
            } else if (tags.size() == 2) {
                showViews(holder.tagOneView, holder.tagTwoView);
                hideViews(holder.tagThreeView);
                holder.tagOneView.setText(buildTagText(context, tags.get(0)));
                holder.tagTwoView.setText(buildTagText(context, tags.get(1)));
            } else {
                showViews(holder.tagOneView, holder.tagTwoView, holder.tagThreeView);
                holder.tagOneView.setText(buildTagText(context, tags.get(0)));
                holder.tagTwoView.setText(buildTagText(context, tags.get(1)));
                holder.tagThreeView.setText(buildTagText(context, tags.get(2)));
            }
        } else {

            // Null and empty tag lists are handled alike: all three tag views are hidden, so a
            // recycled row keeps no tags from the item it showed before.
            hideViews(holder.tagOneView, holder.tagTwoView, holder.tagThreeView);
        }
        setOnlineStatusVisible(holder, model.isOnline());

        // A click fetches the user for model.getUid() on the io scheduler and delivers it on the
        // main thread to UCenterService.updateUser, then opens the user's page. Both streams end
        // when lifecycleOwner is destroyed.
        RxUtil.clicks(holder.itemView)
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mMineService.getUserInfo(model.getUid())
                                .compose(RxSchedulerUtil.<User>ioMainScheduler())
                                .compose(RxLifecycleUtil.<User>bindUntilDestroy(lifecycleOwner))
                                .subscribe(new Consumer<User>() {
                                    @Override
                                    public void accept(User user) throws Exception {
                                        // updateUser is called before openUserCenter, so the
                                        // fetched user has been passed on before the page is
                                        // opened.
                                        mUCenterService.updateUser(user);
                                        mUCenterService.openUserCenter(user);
                                    }
                                });
                    }
                });
    }

    /**
     * Formats one tag with its count: a count of 99 or more uses the overflow string, which gets
     * only the tag and no number, so counts of 99 and 120 render the same, while 98 is passed into
     * the normal string.
     */
    private String buildTagText(Context context, TeacherEvaluateTagModel model) {
        Resources resources = context.getResources();
        String tag = model.getTag();
        int num = model.getNum();
        return num >= 99 ?
                       resources.getString(R.string.answer_ask_tag_with_num_overflow_text, tag) :
                       resources.getString(R.string.answer_ask_tag_with_num_text, tag, num);
    }

    /**
     * Sets each given view to VISIBLE; with no arguments it does nothing.
     */
    private void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden tag views take no space in the row.
     */
    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Field initializers run after the RViewHolder constructor, so each findViewById lookup
     * happens once per holder and bindItem only sets values on the cached views.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView = (ImageView) findViewById(R.id.avatar);

        private final TextView nicknameView = (TextView) findViewById(R.id.nickname_tv);

        private final TextView jobTitleView = (TextView) findViewById(R.id.job_title_tv);

        /**
         * The online dot (an image in the shared teacher row).
         */
        private final View onlineStatusDotView = findViewById(R.id.online_status_dot_iv);

        private final TextView answerContentView = (TextView) findViewById(R.id.answer_content);

        private final TextView answerCountView = (TextView) findViewById(R.id.answer_count);

        private final TextView scoreView = (TextView) findViewById(R.id.score);

        private final TextView tagOneView = (TextView) findViewById(R.id.tag_one);

        private final TextView tagTwoView = (TextView) findViewById(R.id.tag_two);

        private final TextView tagThreeView = (TextView) findViewById(R.id.tag_three);

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    /**
     * 设置在线状态显示
     *
     * @param online 状态信息
     */
    private void setOnlineStatusVisible(ViewHolder viewHolder, boolean online) {
        // Both branches set the visibility, so a recycled row never keeps the online dot from the
        // entry it showed before; GONE also frees the dot's space.
        if (online) {
            viewHolder.onlineStatusDotView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.onlineStatusDotView.setVisibility(View.GONE);
        }
    }
}
