/*
 * Fills one row of a reward ranking list for a teacher: its rank, avatar, nickname, amount and a
 * quiz label, plus two click handlers that open that teacher's user center. The constructor looks
 * up both services through the router once, and the click filters check that lookup before any
 * navigation. Views are recycled, so each bind disposes the holder's previous click subscriptions
 * before making new ones, which are stored back on the holder. Each subscription is also tied to
 * the given lifecycle owner.
 */
package com.lanvovo.dashi.answer.reward.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RewardTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import lib.ui.text.span.GoldLabelHelper;
import mmc.image.ImageLoader;

/**
 * Row binder for User items. The activity given here is used for image loading, as a click source
 * and as the screen finished after quiz navigation.
 */
public class TeacherRewardRankingViewBinder extends BaseItemBinder<User, TeacherRewardRankingViewBinder.ViewHolder> {
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private UCenterService uCenterService;
    private MineService mineService;

    public TeacherRewardRankingViewBinder(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // Either lookup may come back null, so click handling below checks the services before
        // using them.
        uCenterService = (UCenterService) RouterUtils.navigate("/ucenters/main");
        mineService = (MineService) RouterUtils.navigate("/mines/main");
    }

    @Override
    @NonNull
    protected TeacherRewardRankingViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TeacherRewardRankingViewBinder.ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_teacher_reward_ranking_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherRewardRankingViewBinder.ViewHolder holder, @NonNull User teacher) {
        Context context = holder.itemView.getContext();
        // Turns the holder's list position into a one-based rank. For example, the first row,
        // position 0, shows 1, and position 4 shows 5.
        int number = getPosition(holder) + 1;
        holder.rankingNumberView.setText(context.getResources().getString(R.string.answer_ask_reward_money_ranking_number, number));

        ImageLoader.getInstance().load(activity, teacher.getAvatar(), holder.avatarView, -1);
        holder.nicknameView.setText(teacher.getNickname());
        // The label pattern is the amount string with a "{gold}" placeholder added. The teacher's
        // amount is passed as text for GoldLabelHelper to place into it.
        GoldLabelHelper.setLabelValue(false, context.getResources().getString(R.string.answer_ask_reward_money_amount) + "{gold}", String.valueOf(teacher.getAmount()), holder.amountView);

        // A recycled holder still carries the subscription from the user it showed before.
        // Disposing it stops one avatar tap from opening both the old and the new user center.
        if (holder.avatarClicks != null) {
            holder.avatarClicks.dispose();
        }
        // Avatar taps reach the user center only while both router lookups returned a service.
        // Taps made after the lifecycle owner ends are dropped by the lifecycle binding.
        holder.avatarClicks = RxUtil.clicks(holder.avatarView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return uCenterService != null && mineService != null;
                    }
                })
                .compose(RxLifecycleUtil.bind(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        uCenterService.goUCenter(teacher.getId());
                    }
                });

        // Same recycling rule as the avatar stream, so the old row's quiz handler cannot fire
        // alongside the new one.
        if (holder.quizClicks != null) {
            holder.quizClicks.dispose();
        }
        holder.quizClicks = RxUtil.clicks(holder.quizView, activity)
                .filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity activity) throws Exception {
                        // The tap is dropped when the service is missing or the teacher has no id,
                        // so navigation never gets an empty id.
                        return null != uCenterService && !TextUtils.isEmpty(teacher.getId());
                    }
                })
                .compose(RxLifecycleUtil.bind(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        uCenterService.goUCenter(teacher.getId(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // The current activity is closed only after navigation reports
                                // arrival. A failed route leaves the ranking screen open.
                                if (null != activity) {
                                    activity.finish();
                                }
                            }
                        });
                    }
                });

        holder.quizView.setText(buildQuizLabel(context));
    }

    /**
     * Builds the quiz label as a bold bullet, a space, then the localized quiz text. It is rebuilt
     * on every bind because it holds no per-teacher data.
     */
    private RewardTextBuilder buildQuizLabel(Context context) {
        RewardTextBuilder builder = new RewardTextBuilder();
        builder.append("\u2022", new StyleSpan(Typeface.BOLD));
        builder.append(" ");
        builder.append(context.getString(R.string.answer_ask_quiz));
        return builder;
    }

    protected static class ViewHolder extends RViewHolder {
        private final TextView rankingNumberView = (TextView) findView(R.id.ranking_number);
        private final ImageView avatarView = (ImageView) findView(R.id.avatar);
        private final TextView nicknameView = (TextView) findView(R.id.nickname);
        private final TextView amountView = (TextView) findView(R.id.amount);
        private final TextView quizView = (TextView) findView(R.id.quiz);
        /**
         * Holds the live subscriptions for this holder's current row, or null before the first
         * bind.
         */
        private Disposable avatarClicks;
        private Disposable quizClicks;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
