/*
 * Renders teacher cards in a MultiType list: each ServiceAreaTeacherModel is bound into a
 * ViewHolder that shows the avatar, price with coupon or discount, rating, answer count, sign,
 * live badge and online marker. Taps are passed to a ServiceClickListener as an order request, or
 * sent to the live service when the teacher is live and live room data exists. The live service
 * comes from the router when the binder is built. Each holder keeps its rotation animator so that
 * rebinding a recycled row can stop the old one first. The file also holds a tag adapter for
 * service names and helpers that choose chat, call or order from the online state and the global
 * consult config.
 */
package com.lanvovo.dashi.answer.category.item;

import me.drakeet.multitype.ItemViewBinder;
import oms.mmc.util.SafeClickListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.AnswerTracker;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.service.call.CallHelper;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.ConsultEntryConfig;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.noober.background.view.BLTextView;

import java.util.List;

import mmc.image.ImageLoader;
import oms.mmc.util.SingleClickListener;

/**
 * Binds ServiceAreaTeacherModel items to ViewHolder rows; one instance serves every row of its
 * list, so its fields are shared across all binds.
 */
public class ServerAreaTeacherListViewBinder extends ItemViewBinder<ServiceAreaTeacherModel, ServerAreaTeacherListViewBinder.ViewHolder> {
    private final String TAG = getClass().getSimpleName();
    private LayoutInflater inflater;
    /**
     * May be null; every use checks for null first, so a missing listener silently drops clicks.
     */
    private ServiceClickListener listener;
    /**
     * Zero makes onCreateViewHolder fall back to the default teacher row layout.
     */
    private int layoutRes;
    /**
     * Obtained by casting the router's "/lives/main" service; only the consult tap on a live
     * teacher uses it.
     */
    private LiveService liveService;
    private FragmentActivity activity;
    /**
     * Set by the public constructor after it delegates to the private one.
     */
    private boolean serverMode;
    /**
     * Holds the animator created by the most recent bind of a live teacher; each such bind
     * replaces it.
     */
    private ObjectAnimator liveAnimator;

    /**
     * Delegates with the default row layout, so layoutRes is never zero on this path; serverMode
     * is assigned only after the private constructor has run.
     */
    public ServerAreaTeacherListViewBinder(FragmentActivity activity, boolean isServerMode, ServiceClickListener listener) {
        this(activity, listener, R.layout.answer_ask_teacher_list_item);
        serverMode = isServerMode;
    }

    /**
     * When online, the global service-mode flag decides the action: service mode records consult
     * and order events and then asks the listener to open chat, while other modes record a chat
     * event and place a call through CallHelper with the stored activity. Offline teachers go to
     * startFreeChat instead.
     */
    private void startConsult(boolean online, Context context, String uid, @NonNull ServerCategoryTeacherListModel.CategoryItem teacher) {
        if (online) {
            if (ConsultEntryConfig.getInstance().isServiceMode()) {
                AnswerTracker.trackConsult(context, uid);
                AnswerTracker.trackOrder();
                if (null != listener) {
                    listener.onChatService(uid, teacher.getServiceId());
                }
            } else {
                AnswerTracker.trackChat(activity, uid);
                CallHelper.call(activity, uid);
            }

        } else {
            startFreeChat(context, listener, teacher, uid);

        }

    }

    /**
     * Opens chat, with a consult event, only when the teacher allows free chat; otherwise it asks
     * for an order. The listener is passed in rather than read from the field, and both branches
     * skip a null listener.
     */
    private void startFreeChat(Context context, ServiceClickListener listener, ServerCategoryTeacherListModel.CategoryItem teacher, String uid) {
        if (teacher.enableFreeChat()) {
            AnswerTracker.trackConsult(context, uid);
            if (null != listener) {
                listener.onChatService(uid, teacher.getServiceId());
            }
        } else {
            if (null != listener) {
                listener.onOrderService(uid, teacher.getServiceId());
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // A zero layout id falls back to the default row layout; attachToRoot is false because the
        // RecyclerView attaches rows itself.
        View root = inflater.inflate(layoutRes == 0 ? R.layout.answer_ask_teacher_list_item : layoutRes, container, false);
        return new ViewHolder(inflater.getContext(), root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServiceAreaTeacherModel teacher) {
        holder.itemView.getContext();

        ServiceAreaTeacherModel.TeacherBean teacherInfo = teacher.getTeacher();
        // The rectangle placeholder is shown while the avatar loads or when it fails.
        ImageLoader.getInstance().display(activity, teacherInfo.getAvatar(), holder.avatarView, R.drawable.base_def_img_rect);

        // The old-price group is hidden on every bind and nothing in this binder shows it again.
        holder.oldPriceGroup.setVisibility(View.GONE);
        String teacherServicePrice = NumberUtils.formatPrice(teacher.getPrice());
        holder.originalPriceView.setText(holder.getString(R.string.base_original_price, teacherServicePrice));
        // An empty price, or one that parses to zero or less, hides the discount group. A positive
        // price instead builds the "lowest price" text for the plain-price view.
        if (TextUtils.isEmpty(teacherServicePrice) || Double.parseDouble(teacherServicePrice) <= 0) {
            holder.discountGroup.setVisibility(View.GONE);
        }else {
            String priceFreeTag = holder.getString(R.string.base_lowest_price, teacherServicePrice);
            SpannableBuilder spannableBuilder = new SpannableBuilder(priceFreeTag);
            // Shrinks to 10sp the single character whose index equals the price length; for "99"
            // that is index 2 up to 3 of the formatted text.
            spannableBuilder.setSpan(new AbsoluteSizeSpan(10, true),
                    teacherServicePrice.length(),
                    teacherServicePrice.length() + 1
            );
            holder.onlyOriginalPriceView.setText(spannableBuilder);
        }


        ServiceAreaTeacherModel.CouponBean couponBean = teacher.getCouponBean();
        ServiceAreaTeacherModel.DiscountBean discountBean = teacher.getDiscount();
        // Priority is coupon first, then discount, then the plain price. Each branch sets the
        // visibility of the discount group, the limit tag and the plain-price view itself, so a
        // recycled row carries nothing over.
        if (couponBean != null) {
            holder.discountGroup.setVisibility(View.VISIBLE);
            holder.limitDiscountView.setVisibility(View.VISIBLE);
            holder.onlyOriginalPriceView.setVisibility(View.GONE);
            boolean enableDiscount = couponBean.isDiscount();
            // The template depends on whether the coupon is a discount or an amount-off coupon;
            // both are filled with the coupon's final price.
            String text = holder.getString(enableDiscount ? R.string.answer_discount_price : R.string.answer_coupon_price, couponBean.getFinalPrice());
            SpannableBuilder spannableBuilder = new SpannableBuilder(text);
            // Enlarges the final price to 15sp starting at index 2, so the template is expected to
            // place the price after a two-character prefix; a final price of "39.9" spans indices
            // 2 to 6.
            spannableBuilder.setSpan(new AbsoluteSizeSpan(15, true), 2, couponBean.getFinalPrice().length() + 2);
            holder.discountPriceView.setText(spannableBuilder);
            if (enableDiscount) {
                holder.limitDiscountView.setText(holder.getString(R.string.base_server_teacher_list_limit_discount_txt, couponBean.getCouponDiscount()));
            } else {
                // Amount-off coupons show their minimum spend and the formatted coupon amount.
                holder.limitDiscountView.setText(holder.getString(R.string.consultservice_prize_tip, couponBean.getMininum(), NumberUtils.formatPrice(couponBean.getCouponAmount())));
            }

        } else {
            // A discount is used only when its value is non-empty and parses above zero; a value
            // of "0" falls through to the plain-price case.
            if(null != discountBean && !TextUtils.isEmpty(discountBean.getDiscount()) && Double.parseDouble(discountBean.getDiscount()) > 0){
                holder.discountGroup.setVisibility(View.VISIBLE);
                holder.limitDiscountView.setVisibility(View.VISIBLE);
                holder.onlyOriginalPriceView.setVisibility(View.GONE);
                String text = holder.getString(R.string.answer_discount_price, discountBean.getAmount());
                SpannableBuilder spannableBuilder = new SpannableBuilder(text);
                spannableBuilder.setSpan(new AbsoluteSizeSpan(15, true), 2, discountBean.getAmount().length() + 2);
                holder.discountPriceView.setText(spannableBuilder);
                holder.limitDiscountView.setText(holder.getString(R.string.base_server_teacher_list_limit_discount_txt, discountBean.getDiscount()));

            }else {
                // With no coupon and no usable discount, both discount views are hidden and the
                // plain price appears only when it is positive.
                holder.discountGroup.setVisibility(View.GONE);
                holder.limitDiscountView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(teacherServicePrice) && Double.parseDouble(teacherServicePrice) > 0) {
                    holder.onlyOriginalPriceView.setVisibility(View.VISIBLE);
                } else {
                    holder.onlyOriginalPriceView.setVisibility(View.GONE);
                }
            }
        }


        holder.nicknameView.setText(teacherInfo.getNickname());
        // The text is cleared as well as hidden, so a recycled holder never keeps a previous
        // teacher's title.
        if (!TextUtils.isEmpty(teacherInfo.getJob_title())) {
            holder.jobTitleView.setVisibility(View.VISIBLE);
            holder.jobTitleView.setText(teacherInfo.getJob_title());
        } else {
            holder.jobTitleView.setVisibility(View.GONE);
            holder.jobTitleView.setText("");
        }


        holder.workYearView.setText(holder.getString(R.string.answer_ask_question_job_year, teacher.getYear()));

        // An empty score gives 0; otherwise the parsed value is clamped to 0 to 5, so "6.2"
        // becomes 5 and "-1" becomes 0.
        float score = 0f;
        if (!TextUtils.isEmpty(teacherInfo.getScore())) {
            score = Float.parseFloat(teacherInfo.getScore());
            if (score > 5) {
                score = 5;
            } else if (score < 0) {
                score = 0;
            }
        }
        holder.ratingBar.setRating(score);
        holder.scoreView.setText(holder.getString(R.string.answer_ask_teacher_score_desc2, score));
        // The teacher's answer count fills the consult-count template before it is partly colored.
        SpannableString answerCount = new SpannableString(holder.getString(R.string.answer_ask_teacher_consult_count_tip, teacherInfo.getAnswers()));
        //末尾三个字符以外的部分着色
        answerCount.setSpan(new ForegroundColorSpan(holder.getColor(R.color.base_txt_color_hint6)), 0, answerCount.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.answerCountView.setText(answerCount);




        // Service mode hides the sign and its arrow whatever the teacher's introduction holds.
        if (ConsultEntryConfig.getInstance().isServiceMode()) {
            holder.signView.setVisibility(View.GONE);
            holder.signArrowView.setVisibility(View.GONE);
        } else {
            String sign = teacher.getTeacher().getIntroduce();
            // The text is wrapped in quotes even when it is empty; in that case the visibility
            // check below hides both views.
            holder.signView.setText("“" + sign + "”");
            holder.signView.setVisibility(TextUtils.isEmpty(sign) ? View.GONE : View.VISIBLE);
            holder.signArrowView.setVisibility(TextUtils.isEmpty(sign) ? View.GONE : View.VISIBLE);
        }

        int liveStatus = teacher.getLiveStatus();
        // Rows are recycled, so any infinite rotation left from an earlier bind on this holder is
        // cancelled first; otherwise it would keep turning the icon of a row that may no longer be
        // live.
        if (holder.rotateAnimator != null) {
            holder.rotateAnimator.cancel();
            holder.rotateAnimator = null;
        }
        // A live status of 1 starts a linear rotation of 0 to 360 degrees every 1000 ms that
        // repeats without end. It is stored on the holder so the next bind can cancel it, and on
        // the binder for getLiveAnimator.
        if (liveStatus == 1) {
            holder.livingAnimIcon.setVisibility(View.VISIBLE);
            liveAnimator = ObjectAnimator.ofFloat(holder.livingAnimIcon, "rotation", 0f, 360f);
            liveAnimator.setDuration(1000);
            liveAnimator.setInterpolator(new LinearInterpolator());
            liveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            liveAnimator.start();
            holder.rotateAnimator = liveAnimator;
            holder.livingTipLayout.setVisibility(View.VISIBLE);
            // Clears the background, sets size 12 and starts the live-room animation inside the
            // live tip.
            holder.livingAnim.setBackgroundResource(0);
            holder.livingAnim.setSize(12);
            holder.livingAnim.start();
        } else {
            // INVISIBLE keeps the icon's space in the layout, while the tip layout is removed
            // entirely with GONE.
            holder.livingAnimIcon.setVisibility(View.INVISIBLE);
            holder.livingTipLayout.setVisibility(View.GONE);
        }

        // The online icon needs voice status 1 and must not be live, so it never shows together
        // with the live badge.
        holder.onlineIcon.setVisibility((teacher.isVocStatus() == 1 && liveStatus != 1) ? View.VISIBLE : View.GONE);

        // Visibility follows whether an icon URL is present, while Glide is asked to load it in
        // both cases.
        holder.teacherLabelView.setVisibility(TextUtils.isEmpty(teacher.getTagIcon()) ? View.GONE : View.VISIBLE);
        Glide.with(activity).load(teacher.getTagIcon()).into(holder.teacherLabelView);

        // This only hides the consult view; nothing in this binder makes it visible again.
        if(ConsultEntryConfig.getInstance().isHideConsult()) {
            holder.consultView.setVisibility(View.GONE);
        }
        // The live check uses the liveStatus captured at bind time. Opening the live room needs
        // both room info and status 1; the LiveInfoModel is built from the room fields plus the
        // teacher's uid, and any other case falls back to an order request.
        holder.consultContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ServiceAreaTeacherModel.LiveRoomInfoBean liveRoomInfo = teacher.getLiveRoomInfo();
                if (liveRoomInfo != null && liveStatus == 1) {
                    EventTracker.onEvent("service_category_teachers_card_live", "服务tab_服务分类_老师卡片_直播中");
                    LiveInfoModel liveInfo = new LiveInfoModel();
                    liveInfo.setId(liveRoomInfo.getId());
                    liveInfo.setLiveId(liveRoomInfo.getLiveId());
                    liveInfo.setImGroupId(liveRoomInfo.getImGroupId());
                    liveInfo.setStatus(liveStatus);
                    liveInfo.setUid(teacherInfo.getUid());
                    liveInfo.setIsVideo(liveRoomInfo.getIsVideo());
                    liveService.pareToLive(activity, liveInfo);
                } else {
                    if (null != listener) {
                        // The numeric service id is turned into a string to match the listener's
                        // signature.
                        listener.onOrderService(teacherInfo.getUid(), String.valueOf(teacher.getService_id()));
                    }
                }
            }
        });

        // The uid is read once at bind time and captured for the whole-card click.
        final String uid = teacherInfo.getUid();
        // A tap anywhere else on the card always requests an order, even when the teacher is live;
        // only the consult container routes to the live room.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (null != listener) {
                    listener.onOrderService(uid, String.valueOf(teacher.getService_id()));
                }
            }
        });
    }

    /**
     * Returns null until some row has been bound with live status 1; after that it returns the
     * animator from the latest such bind.
     */
    public ObjectAnimator getLiveAnimator() {
        return liveAnimator;
    }

    /**
     * Builds the inflater from the activity and resolves the live service through the router once
     * per binder.
     */
    private ServerAreaTeacherListViewBinder(FragmentActivity activity, ServiceClickListener listener, @LayoutRes int layoutRes) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.listener = listener;
        this.layoutRes = layoutRes;
        liveService = (LiveService) Router.getService("/lives/main");
    }

    /**
     * Field initializers run after the RViewHolder constructor returns, so each lookup runs once
     * per holder against the inflated row and is reused across binds.
     */
    public static class ViewHolder extends RViewHolder {
        private RCImageView avatarView = findViewById(R.id.avatar);
        private ImageView livingAnimIcon = findViewById(R.id.ivLivingAnim);
        private ImageView onlineIcon = findViewById(R.id.online);
        private ImageView tagIcon = findViewById(R.id.tag_icon);
        private TextView nicknameView = findViewById(R.id.nickname);
        private LingjiRatingBar ratingBar = findViewById(R.id.score_rating_bar);
        private TextView scoreView = findViewById(R.id.score);
        private TextView answerCountView = findViewById(R.id.answer_count);
        private TextView jobTitleView = findViewById(R.id.job_title);
        private TextView workYearView = findViewById(R.id.work_year);
        private TagFlowLayout serverTagLayout = findViewById(R.id.server_ls_layout);
        public TextView prizeView = findViewById(R.id.server_prize);
        public TextView priceView = findViewById(R.id.server_price);
        public TextView originPriceView = findViewById(R.id.server_price_origin);
        public TextView raisePriceView = findViewById(R.id.server_price_raise);
        public TextView signView = findViewById(R.id.tvSign);
        private ImageView consultView = findViewById(R.id.consult);
        private FrameLayout consultContainer = findViewById(R.id.flConsultHim);
        private ImageView signArrowView = findViewById(R.id.ivSignArrow);
        private LinearLayout livingTipLayout = findViewById(R.id.llLivingTip);
        private BaseLiveRoomAnim livingAnim = findViewById(R.id.livingAnim);
        private TextView limitDiscountView = findViewById(R.id.tv_limit_discount);
        private ImageView teacherLabelView = findViewById(R.id.iv_teacher_label);
        private BLTextView discountPriceView = findViewById(R.id.tvDiscountPrice);
        private TextView originalPriceView = findViewById(R.id.tvOriginalPrice);
        private Group discountGroup = findViewById(R.id.group_discount_or_coupon);
        private Group oldPriceGroup = findViewById(R.id.group_old_price);

        private TextView onlyOriginalPriceView = findViewById(R.id.tvOnlyOriginalPrice);
        /**
         * Owned by the holder so that the next bind of this row can cancel the rotation it
         * started.
         */
        private ObjectAnimator rotateAnimator;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    /**
     * Lays out one view per service model: the inflater is created from the first parent's context
     * and then reused. Each call inflates a new tag view, shows the discount icon only for
     * discounted services and sets the service name.
     */
    public static class ServiceTagAdapter extends TagAdapter<ServerCategoryTeacherListModel.CategoryItem.ServiceModel> {
        private LayoutInflater inflater;

        public ServiceTagAdapter(List<ServerCategoryTeacherListModel.CategoryItem.ServiceModel> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, ServerCategoryTeacherListModel.CategoryItem.ServiceModel model) {
            if (null == inflater) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View itemView = inflater.inflate(R.layout.answer_ask_teacher_list_item_server, parent, false);
            ImageView discountImg = itemView.findViewById(R.id.discount);
            TextView nameTv = itemView.findViewById(R.id.name);
            discountImg.setVisibility(model.isDiscount() ? View.VISIBLE : View.GONE);
            nameTv.setText(model.getName());
            return itemView;
        }
    }

    /**
     * Receives card actions as an order request or a chat request, each with the teacher uid and
     * the service id as strings.
     */
    public interface ServiceClickListener {
        void onOrderService(String uid, String serviceId);

        void onChatService(String uid, String serviceId);
    }
}
