/*
 * Binds one teacher row of a RecyclerView list. onCreateViewHolder inflates the row and caches its
 * child views in a ViewHolder. onBindViewHolder casts the item to
 * ServerCategoryTeacherListModel.ListModel and hands it to fillItem. fillItem writes the avatar,
 * name, title, location, answer count, clamped score, up to three tags, a status dot, service
 * categories and price into those views. Each bind also replaces the row's click subscription,
 * which lives until the given LifecycleOwner is destroyed and reports the teacher's id through
 * OnItemClickCallback.
 */
package com.lanvovo.dashi.answer.main.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
import com.talvavan.lingjidashi.base.lib.utils.TextDrawableUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import mmc.image.MMCImageLoader;

public class AskTeacherListViewBinder extends RItemViewBinder {


    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder must come from createViewHolder and the item must be a ListModel; any other
        // type throws ClassCastException here.
        fillItem((ViewHolder) holder, (ServerCategoryTeacherListModel.ListModel) item);
    }


    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private OnItemClickCallback callback;

    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    /**
     * The activity is the context for image loading, and lifecycleOwner bounds every row's click
     * subscription. The callback may be null, since it is checked at click time.
     */
    public AskTeacherListViewBinder(Activity activity, LifecycleOwner lifecycleOwner, OnItemClickCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing attachToRoot as false leaves adding the row to the parent to the RecyclerView.
        View view = inflater.inflate(R.layout.answer_ask_teacher_list_item, parent, false);
        return new ViewHolder(inflater.getContext(), view);
    }

    protected void fillItem(@NonNull ViewHolder holder, @NonNull ServerCategoryTeacherListModel.ListModel listModel) {
        Context context = holder.itemView.getContext();

        // The teacher object feeds the monthly badge, the score and the click filter, so it must
        // not be null or isMonthly throws.
        final User teacher = listModel.getTeacher();
        //头像
        MMCImageLoader.getInstance().loadRoundImage(activity, listModel.getAvatar(), holder.avatar, R.drawable.base_def_img_rect);
        //昵称
        holder.nickname.setText(listModel.getNickname());
        // Both branches set the nickname drawable, so a recycled row never keeps the previous
        // teacher's badge.
        if (teacher.isMonthly()) {
            TextDrawableUtil.setMonthly(holder.nickname, R.drawable.base_tea_month);
        } else {
            TextDrawableUtil.setNormal(holder.nickname);
        }
        //职称
        holder.jobTitle.setText(listModel.getJobTitle());
        //地区
        if (TextUtils.isEmpty(listModel.getLocation())) {
            holder.location.setVisibility(View.GONE);
        } else {
            // A location that is exactly "-" is treated like an empty one and hides the view.
            if (listModel.getLocation().length() == 1 && "-".equals(listModel.getLocation())) {
                holder.location.setVisibility(View.GONE);
            } else {
                holder.location.setVisibility(View.VISIBLE);
                holder.location.setText(listModel.getLocation());
            }
        }
        //回复订单数量
        int answers = listModel.getAnswers();
        // The count is formatted into the string resource, and then the same digits are
        // highlighted in the accent colour. For example, 12 answers highlights the substring "12".
        String answerCountTxt = context.getResources().getString(R.string.answer_ask_teacher_comment_count_desc2, answers);
        SpannableUtil.highlightText(context, holder.answerCount, answerCountTxt,
                String.valueOf(answers), R.color.base_color_accent);

        //评分
        float score;
        // This clamps the score for display. Anything above 5, such as 7.3, becomes 5. Zero stays
        // 0, and other values pass through as a float unchanged. The same value then drives both
        // the text and the rating bar.
        if (teacher.getScore() > 5) {
            score = 5f;
        } else if (teacher.getScore() == 0f) {
            score = 0f;
        } else {
            score = 1f * teacher.getScore();
        }
        String scoreTxt = context.getResources().getString(R.string.answer_ask_teacher_score_desc2, score);
        holder.score.setText(scoreTxt);
        holder.scoreRatingBar.setRating(score);
        //标签
        List<String> tags = listModel.getTags();
        // Every branch sets visibility on all three tag views, so recycled rows lose stale tags.
        // With more than three tags, only the first three are shown.
        if (null != tags && !tags.isEmpty()) {
            if (tags.size() == 1) {
                showViews(holder.tagOne);
                hideViews(holder.tagTwo, holder.tagThree);
                holder.tagOne.setText(tags.get(0));
            } else if (tags.size() == 2) {
                showViews(holder.tagOne, holder.tagTwo);
                hideViews(holder.tagThree);
                holder.tagOne.setText(tags.get(0));
                holder.tagTwo.setText(tags.get(1));
            } else {
                showViews(holder.tagOne, holder.tagTwo, holder.tagThree);
                holder.tagOne.setText(tags.get(0));
                holder.tagTwo.setText(tags.get(1));
                holder.tagThree.setText(tags.get(2));
            }
        } else {
            hideViews(holder.tagOne, holder.tagTwo, holder.tagThree);
        }
        //在线状态
        boolean isOnline = listModel.isOnline();
        boolean isBusy = listModel.isBusy();
        // Busy takes precedence over online, and an offline teacher gets the offline dot whatever
        // the busy flag says. In each branch the flag passed on is true, so the dot ends up
        // visible.
        if (isOnline) {
            if (isBusy) {
                //忙碌
                setBusyStatus(holder, listModel.isBusy());
            } else {
                //在线
                setOnlineStatus(holder, listModel.isOnline());
            }
        } else {
            setOfflineStatus(holder, !listModel.isOnline());
        }

        //老师命理类型
        List<String> service = listModel.getService();
        // Each service name is followed by a space, and then the final trailing space is removed.
        // For example, ["A", "B"] becomes "A B". The resource prefix is prepended and highlighted
        // in the normal text colour.
        if (null != service && service.size() > 0) {
            StringBuilder categoriesSb = new StringBuilder();
            for (String item : service) {
                categoriesSb.append(item).append(" ");
            }
            categoriesSb.deleteCharAt(categoriesSb.length() - 1);
            String categoryStrPrefix = context.getResources().getString(R.string.answer_ask_teacher_server_category_type);
            String categoryStr = categoryStrPrefix + categoriesSb.toString();
            SpannableUtil.highlightText(context, holder.categoryType, categoryStr,
                    categoryStrPrefix, R.color.base_txt_color_normal);
        } else {
            // The text is cleared so that a recycled row does not show the previous teacher's
            // categories.
            holder.categoryType.setText("");
        }

        //问一问多少钱
        String moneyText = context.getResources().getString(R.string.base_money_text, listModel.getAskMoney());
        holder.price.setText(moneyText);

        //点击
        if (null != holder.clickDisposable) {
            holder.clickDisposable.dispose();
        }
        holder.clickDisposable = RxUtil.clicks(holder.itemView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Taps are ignored when the teacher captured at bind time has an empty id.
                        return !TextUtils.isEmpty(teacher.getId());
                    }
                })
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return toTeacher(o);
                    }

                    public User toTeacher(Object o) throws Exception {
                        return listModel.getTeacher();
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(this.lifecycleOwner))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleClick((User) o);
                    }

                    // The id is read from listModel again rather than from the mapped parameter.
                    // With no callback, the tap does nothing.
                    public void handleClick(User teacher) throws Exception {
                        if (null != callback) {
                            callback.onItemClick(listModel.getTeacher().getId());
                        }
                    }
                });

    }

    private void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The image is always set to the online dot, and the flag only chooses between VISIBLE and
     * GONE.
     */
    private void setOnlineStatus(ViewHolder holder, boolean isOnline) {
        holder.onlineStatusDot.setImageResource(R.drawable.answer_ask_online_status_dot);
        if (isOnline) {
            holder.onlineStatusDot.setVisibility(View.VISIBLE);
        } else {
            holder.onlineStatusDot.setVisibility(View.GONE);
        }
    }

    /**
     * This is the same pattern with the busy dot. Its parameter receives the busy flag despite its
     * name.
     */
    private void setBusyStatus(ViewHolder holder, boolean isOnline) {
        holder.onlineStatusDot.setImageResource(R.drawable.answer_ask_busy_status_dot);
        if (isOnline) {
            holder.onlineStatusDot.setVisibility(View.VISIBLE);
        } else {
            holder.onlineStatusDot.setVisibility(View.GONE);
        }
    }

    /**
     * The caller passes the negated online flag, so for an offline teacher this shows the offline
     * dot.
     */
    private void setOfflineStatus(ViewHolder holder, boolean isOnline) {
        holder.onlineStatusDot.setImageResource(R.drawable.answer_ask_offline_status_dot);
        if (isOnline) {
            holder.onlineStatusDot.setVisibility(View.VISIBLE);
        } else {
            holder.onlineStatusDot.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the id of the tapped teacher, which the click filter guarantees is non-empty.
     */
    public interface OnItemClickCallback {
        void onItemClick(String teacherId);
    }

    /**
     * Caches the row's views once per inflation. clickDisposable holds the subscription for
     * whichever item is currently bound and is replaced on every bind.
     */
    static class ViewHolder extends RViewHolder {

        private final ImageView avatar;
        private final TextView nickname;
        private final TextView jobTitle;
        private final ImageView onlineStatusDot;
        private final TextView answerCount;
        private final MaterialRatingBar scoreRatingBar;
        private final TextView score;
        private final TextView tagOne;
        private final TextView tagTwo;
        private final TextView tagThree;
        private final TextView location;
        private final TextView categoryType;
        private final TextView price;
        private Disposable clickDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatar = findViewById(R.id.avatar);
            nickname = findViewById(R.id.nickname_tv);
            jobTitle = findViewById(R.id.job_title_tv);
            onlineStatusDot = findViewById(R.id.online_status_dot_iv);
            answerCount = findViewById(R.id.answer_count);
            scoreRatingBar = findViewById(R.id.score_rating_bar);
            score = findViewById(R.id.score);
            tagOne = findViewById(R.id.tag_one);
            tagTwo = findViewById(R.id.tag_two);
            tagThree = findViewById(R.id.tag_three);
            location = findViewById(R.id.location);
            categoryType = findViewById(R.id.category_type);
            price = findViewById(R.id.price);
        }
    }
}
