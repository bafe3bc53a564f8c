/*
 * Binds one consulting-room order to a list row showing the teacher's avatar, score, nickname,
 * service name, pay time, a status line and an operate button. The labels and the click actions
 * both depend on the order's status code. The row, operate button and more button each get a
 * listener that reads the status captured at bind time. Depending on that status, the listeners
 * either open the room, open an evaluation page, open the teacher's user centre or report back
 * through IRoomEventListener. The service fields are looked up by route path and are null-checked
 * before each use.
 */
package com.lanvovo.dashi.answer.mine.item;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.evaluate.model.EvaluateTeacherModel;
import com.lanvovo.dashi.answer.mine.model.ConsultingRoomListModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import java.text.DecimalFormat;

import mmc.image.MMCImageLoader;

/**
 * desc   : 用户端--我的问题项
 */
public class MineAskConsultingRoomViewBinder extends RItemViewBinder<ConsultingRoomListModel.ConsultingRoomModel, MineAskConsultingRoomViewBinder.ViewHolder> {

    /**
     * These route names must match the paths the injector uses. A click that needs a service that
     * is still null does nothing.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;

    /**
     * This Activity is used to load images and to read colours and strings during binding.
     */
    private Activity appContext;
    private IRoomEventListener roomEventListener;
    private MMCImageLoader imageLoader;
    /**
     * Shows one decimal place, so a score of 5 becomes "5.0" and 4.56 becomes "4.6".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");
    /**
     * Read on every bind, so a change only affects rows bound after it.
     */
    private boolean hideOperation;

    /**
     * The listener may be null, because every use of it is guarded.
     */
    public MineAskConsultingRoomViewBinder(Activity context, IRoomEventListener listener) {
        Router.inject(this);
        appContext = context;
        roomEventListener = listener;
        imageLoader = MMCImageLoader.getInstance();
    }

    public void setHideOperation(boolean hideOperation) {
        this.hideOperation = hideOperation;
    }

    public Activity getActivity() {
        return appContext;
    }

    @NonNull
    @Override
    protected MineAskConsultingRoomViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // The parent is passed so the row's layout params apply. False leaves attaching the row to
        // the list itself.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_mine_order_item, viewGroup, false));
    }

    @Override
    protected void bindItem(@NonNull MineAskConsultingRoomViewBinder.ViewHolder holder, @NonNull ConsultingRoomListModel.ConsultingRoomModel item) {
        // The item must carry a user, because it is dereferenced right away for the avatar, score
        // and nickname.
        final User user = item.getUser();
        imageLoader.loadRoundImage(appContext, user.getAvatar(), holder.avatarView, -1);
        // A score of zero or below hides the view and clears its text, so a recycled row never
        // shows a stale score.
        if (user.getScore() <= 0f) {
            holder.scoreView.setText("");
            holder.scoreView.setVisibility(View.GONE);
        } else {
            holder.scoreView.setText(scoreFormat.format(user.getScore()));
            holder.scoreView.setVisibility(View.VISIBLE);
        }
        holder.nicknameView.setText(user.getNickname());
        holder.contentView.setText(item.getServiceName());
        holder.dateView.setText(item.getPayTime());
        // The status is captured once, so all three listeners below act on the status from this
        // bind. Rebinding the row replaces them.
        final int status = item.getStatus();
        // Any code other than WAIT_ANSWER, HAVE_TO_ANSWER or EXPIRED falls through to the final
        // branch and gets the wait-pay labels.
        if (status == QuestionStatusEnum.WAIT_ANSWER.getCode()) {
            final Spanny spanny = new Spanny();
            final int hintTextColor = getActivity().getResources().getColor(R.color.base_txt_color_hint);
            // The prefix is drawn in the hint colour, and the remaining time that follows keeps
            // the view's default colour.
            spanny.appendWithSpan(this.getActivity().getString(R.string.answer_ask_question_remain_time), new ForegroundColorSpan(hintTextColor));
            spanny.append(TimeUtil.formatHoursMinutes(item.getRemainTime()));
            holder.statusView.setText(spanny);
            holder.operateView.setText(R.string.answer_ask_teacher_mine_look_msg);
        } else if (status == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {
            //已回答,立即评价
            holder.statusView.setText(R.string.answer_ask_question_status_end);
            holder.operateView.setText(R.string.answer_ask_evaluate);
        } else if (status == QuestionStatusEnum.EXPIRED.getCode()) {
            //已过期
            holder.statusView.setText(R.string.answer_ask_question_status_end);
            holder.operateView.setText(R.string.answer_ask_question_one_again);
        } else {
            //等待支付
            holder.statusView.setText(R.string.answer_ask_question_status_wait_pay);
            holder.operateView.setText(R.string.answer_ask_question_go_pay);
        }
        // Tapping the row opens the room for every status except WAIT_PAY.
        holder.itemView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View view) {

                if (status == QuestionStatusEnum.WAIT_PAY.getCode()) {
                    //等待付款状态不处理
                    return;
                }

                if (mAnswerService != null) {
                    mAnswerService.openConsultingRoom(item.getFromUid(), item.getRoomId());
                }
                }
        });
        // The operate button repeats the label that bindItem set for the same status and then
        // performs that status's action.
        holder.operateView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View view) {
                if (status == QuestionStatusEnum.WAIT_ANSWER.getCode()) {
                    //未回答，查看回复
                    if (mAnswerService != null) {
                        mAnswerService.openConsultingRoom(item.getFromUid(), item.getRoomId());
                    }
                } else if (status == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {
                    //已回答,立即评价
                    holder.statusView.setText(R.string.answer_ask_question_status_end);
                    holder.operateView.setText(R.string.answer_ask_evaluate);

                    //评价导师
                    EvaluateTeacherModel ask = new EvaluateTeacherModel();
                    // The evaluate type is passed as the constant 10002.
                    ask.setEvaluateType(10002);
                    ask.setRoomId(item.getRoomId());
                    ask.setQuestionTitle(item.getServiceName());
                    ask.setQuestionDesc(item.getServiceIntro());
                    ask.setTeacher(user);
                    AskTeacherUIHelper.openEvaluateTeacher(ask);
                    // The listener is told about the tap after the evaluation page has been
                    // requested, using the holder's current adapter position.
                    if (roomEventListener != null)
                        roomEventListener.onItemClick(holder.getAdapterPosition(), item);
                } else if (status == QuestionStatusEnum.EXPIRED.getCode()) {
                    //已过期
                    holder.statusView.setText(R.string.answer_ask_question_status_end);
                    holder.operateView.setText(R.string.answer_ask_question_one_again);
                    //再次咨询，打开导师的用户中心
                    if (mUCenterService != null) {
                        mUCenterService.openUserCenter(user);
                    }
                } else {
                    //等待支付
                    holder.statusView.setText(R.string.answer_ask_question_status_wait_pay);
                    holder.operateView.setText(R.string.answer_ask_question_go_pay);
                    // Hidden here until the row is bound again, which shows it once more.
                    holder.operateView.setVisibility(View.GONE);
                }

            }
        });
        // The tapped view itself is passed along with the position and item, so the listener can
        // act on it.
        holder.moreView.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View view) {
                if (roomEventListener != null)
                    roomEventListener.onItemButtonClick(holder.moreView, holder.getAdapterPosition(), item);
            }
        });
        // The else branch restores only operateView, which a wait-pay tap may have hidden.
        // moreView is never shown again here.
        if (hideOperation) {
            holder.moreView.setVisibility(View.GONE);
            holder.operateView.setVisibility(View.GONE);
        } else {
            holder.operateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks from a row back to the screen that owns the list.
     */
    public interface IRoomEventListener {
        /**
         * item点击
         *
         * @param position 位置
         * @param item     数据
         */
        void onItemClick(int position, ConsultingRoomListModel.ConsultingRoomModel item);

        /**
         * item more 按钮点击
         *
         * @param view     控件
         * @param position 位置
         * @param item     数据
         */
        void onItemButtonClick(View view, int position, ConsultingRoomListModel.ConsultingRoomModel item);
    }

    /**
     * Caches the row's views once per inflated layout, so binding does no view lookups.
     */
    static class ViewHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView scoreView;
        private TextView nicknameView;
        private TextView statusView;
        private TextView contentView;
        private TextView dateView;
        private TextView moreView;
        private TextView operateView;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Each cast has to match the view type that the layout declares for that id, or
            // construction throws ClassCastException.
            avatarView = (ImageView) findViewById(R.id.user_avatar);
            scoreView = (TextView) findViewById(R.id.user_score);
            nicknameView = (TextView) findViewById(R.id.user_nickname);
            statusView = (TextView) findViewById(R.id.order_status);
            contentView = (TextView) findViewById(R.id.order_content);
            dateView = (TextView) findViewById(R.id.order_date);
            moreView = (TextView) findViewById(R.id.order_more);
            operateView = (TextView) findViewById(R.id.order_operate);
        }
    }
}
