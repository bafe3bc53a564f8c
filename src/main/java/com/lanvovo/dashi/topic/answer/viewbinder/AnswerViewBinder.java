/*
 * Binds one row of an answer list. The row shows the topic title, a link to all of the topic's
 * answers, the replying user with a follow/chat button, the reply body rendered in a WebView from
 * a bundled HTML page, the post time, and an optional advertised teacher card. onBindViewHolder
 * hands the row to bindAnswer, which finishes by calling bindAd. The reply body needs a handshake:
 * when the page finishes loading, the binder calls WebReady; the event object handed to the
 * handler registered as MMCWKEventClient then pushes the escaped content through WebFillContent.
 * The ad-click subscription is kept on the ViewHolder so the next bind of that holder can dispose
 * of it.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.model.RecommendAdModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.answer.TopicAnswerClient;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.DelayOnClickListener;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.Spanny;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mmc.image.MMCImageLoader;

import oms.mmc.app.core.BaseUIHelper;

/**
 * <p>Description  : 全部回复item Holder.</p>
 */
public class AnswerViewBinder extends RItemViewBinder<TopicAnswerDetailModel,
        AnswerViewBinder.ViewHolder> {
    /**
     * Package-private so the injector in this package can assign them; each stays null until that
     * injection runs.
     */
    @Autowired(name = "/homes/main")
    HomeService mHomeService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;
    @Autowired(name = "/topics/main")
    TopicService mTopicService;
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;
    @Autowired(name = "/mines/main")
    MineService mMineService;

    /**
     * Used to load images and as the context for opening a private chat.
     */
    private FragmentActivity activity;
    /**
     * Limits the ad-click subscription to this owner's lifetime and is passed on when an ad detail
     * is opened.
     */
    private LifecycleOwner lifecycleOwner;
    private MMCImageLoader imageLoader;
    /**
     * Only used to log the ad-click event.
     */
    private final BaseUIHelper uiHelper;
    /**
     * Performs the follow request in the follow button's handler.
     */
    private TopicAnswerClient topicAnswerClient;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull final TopicAnswerDetailModel item) {
        bindAnswer(holder, item);
    }

    /**
     * The image loader is the shared singleton, while each binder gets its own UI helper.
     */
    public AnswerViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                            TopicAnswerClient topicAnswerClient) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.topicAnswerClient = topicAnswerClient;
        imageLoader = MMCImageLoader.getInstance();
        uiHelper = new BaseUIHelper();
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Protected, so a subclass may return another layout, as long as that layout has every view id
     * ViewHolder.bindViews looks up.
     */
    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.topic_answer_detail_answer_all_item,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * Expects item.getTopic(), item.getReply() and the reply's user to be non-null, since none of
     * them is checked before use.
     */
    protected void bindAnswer(@NonNull final ViewHolder holder,
                              @NonNull final TopicAnswerDetailModel item) {
        Context context = holder.itemView.getContext();
        final TopicDetailModel topic = item.getTopic();
        final TopicAllItemModel answer = item.getReply();
        holder.topicTitle.setText(topic.getTitle());
        final String topicAnswerCommentText1 = context
                .getString(R.string.topic_answer_detail_see_all_comment_text_1);
        final String topicAnswerCommentText2 = context
                .getString(R.string.topic_answer_detail_see_all_comment_text_2);
        // Builds the prefix text, then the answer count drawn in the accent color, then the
        // suffix. With 12 answers, only "12" is colored.
        Spanny spanny = new Spanny();
        spanny.append(topicAnswerCommentText1);
        int selectTextColor = context.getResources().getColor(R.color.BaseColorAccent);
        spanny.appendWithSpan(String.valueOf(topic.getAnswerCount()),
                new ForegroundColorSpan(selectTextColor));
        spanny.append(topicAnswerCommentText2);
        holder.lookAnswer.setText(spanny);
        holder.lookAnswer.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mTopicService != null) {
                    mTopicService.openTopicAnswers(topic.getId());
                }
            }
        });
        final User user = answer.getUser();
        imageLoader.loadRoundImage(getActivity(), user.getAvatar(), holder.userAvatar, -1);
        holder.userNickname.setText(user.getNickname());
        final String jobTitle = user.getJobTitle();
        holder.userTitle.setText(jobTitle);
        // A null or empty job title removes the view completely, so it leaves no blank space.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.userTitle.setVisibility(View.GONE);
        } else {
            holder.userTitle.setVisibility(View.VISIBLE);

        }
        // The button shows the chat label for a user already followed and the follow label
        // otherwise.
        if (user.isFollow()) {
            holder.userFollow.setText(R.string.topic_chat);
        } else {
            holder.userFollow.setText(R.string.topic_follow);
        }
        holder.userFollow.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                // The follow flag is read when the click happens, so after a successful follow the
                // same button opens the chat.
                if (user.isFollow()) {
                    if (mAnswerService != null) {
                        mAnswerService.openPrivateChat(activity, user.getId());
                    }
                } else {
                    // The callback broadcasts the user's id under action_follow_user_success,
                    // flips the model's follow flag and switches the label to chat. The label
                    // stays right even after the row is rebound from the same model.
                    topicAnswerClient.followIfLoggedIn("AnswerViewBinder", user.getId(), () -> {
                        Intent intent = new Intent();
                        intent.putExtra("extra_user_id", user.getId());
                        AppBroadcastManager.sendBroadcast2("action_follow_user_success", intent);
                        user.setFollow(!user.isFollow());
                        holder.userFollow.setText(R.string.topic_chat);
                    });
                }
            }
        });

        holder.userAvatar.setOnClickListener(new DelayOnClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (mUCenterService != null) {
                    mUCenterService.openUserCenter(user);
                }
            }
        });
        WebSettings webSettings = holder.answerContent.getSettings();
        // JavaScript is needed because the binder calls WebReady and WebFillContent through
        // javascript: URLs and the page calls back through the registered interface.
        webSettings.setJavaScriptEnabled(true);
        holder.answerContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") && mHomeService != null) {
                    mHomeService.openUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Starts the handshake: only after the page has loaded does the binder ask the
                // script to signal that it is ready for content.
                holder.answerContent.loadUrl("javascript:WebReady();");
            }
        });
        AnswerWebJsHandler.IAnswerWebJsEvent mIAnswerWebJsEvent = new AnswerWebJsHandler.IAnswerWebJsEvent() {
            @Override
            public void onContentReady() {
                // The content is escaped first because it is placed inside a single-quoted
                // JavaScript string literal.
                holder.answerContent.loadUrl(String.format("javascript:WebFillContent('%s');",
                        escapeJsString(answer.getContent())));

            }
        };
        // The name "MMCWKEventClient" must match the object the page script calls.
        holder.answerContent.addJavascriptInterface(new AnswerWebJsHandler(getActivity(),
                mIAnswerWebJsEvent), "MMCWKEventClient");
        // Every bind reloads the asset page, so a recycled holder goes through the whole handshake
        // again with the new reply.
        holder.answerContent.loadUrl("file:///android_asset/viewpoint/article.html");
        // createTime is in seconds; multiplying by 1000L turns it into milliseconds in long
        // arithmetic, so 90 becomes 90000.
        holder.answerDate.setText(TimeUtil.formatDate("MM-dd HH:mm", answer
                .getCreateTime() * 1000L));
        //广告位
        bindAd(holder, item.getAd());
    }

    /**
     * Always disposes of the previous ad subscription first, so a recycled holder never opens the
     * detail of an ad from an earlier bind. A null ad just hides the card.
     */
    private void bindAd(ViewHolder holder,final RecommendAdModel ad){
        if (holder.adDisposable != null) {
            holder.adDisposable.dispose();
            holder.adDisposable = null;
        }
        if (ad == null) {
            holder.adLayout.setVisibility(View.GONE);
        } else {
            holder.adLayout.setVisibility(View.VISIBLE);
            final Context context = holder.itemView.getContext();
            MMCImageLoader.getInstance().loadImage(activity, ad.getAvatar(), holder.avatar,
                    com.lanvovo.dashi.service.R.drawable.base_common_image_default);
            holder.nickname.setText(ad.getNickname());
            holder.jobTitle.setText(ad.getJobTitle());
            holder.answerText.setText(ad.getName());
            holder.answerCount.setText(context.getResources()
                    .getString(com.lanvovo.dashi.service.R.string.base_teacher_comment_count_desc, ad.getTestCount()));
            // An empty or null score shows 0. Otherwise the string is parsed, so "4.8" shows 4.8,
            // while text that isn't a number makes Float.valueOf throw NumberFormatException.
            float score = 0f;
            if (!TextUtils.isEmpty(ad.getScore())) {
                score = Float.valueOf(ad.getScore()) * 1.0f;
            }
            holder.score.setText(context.getResources()
                    .getString(com.lanvovo.dashi.service.R.string.base_teacher_score_desc, score));
            // At most three tags are shown. A list of four fills the three views with the first
            // three tags and ignores the fourth.
            final List<TeacherEvaluateTagModel> evaluateTags = ad.getEvaluateTags();
            if (evaluateTags == null || evaluateTags.isEmpty()) {
                hideViews(holder.tagOne, holder.tagTwo, holder.tagThree);
            } else {
                List<String> tags = new ArrayList<>();
                for (TeacherEvaluateTagModel tag : evaluateTags) {
                    tags.add(tag.getTag());
                }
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
            }
            // A click goes through only when both services are injected and the ad has a uid. The
            // subscription ends on the next bind of this holder or when lifecycleOwner is destroyed.
            holder.adDisposable = RxUtil.clicks(holder.adLayout)
                    .filter(new Predicate<Object>() {
                        @Override
                        public boolean test(@NonNull Object object) throws Exception {
                            return mUCenterService != null && mMineService != null
                                    && !TextUtils.isEmpty(ad.getUid());
                        }
                    }).map(new Function<Object, String>() {

                // Turns each allowed click into the uid captured for this bind.
                @Override
                public String apply(@NonNull Object o) throws Exception {
                    return ad.getUid();
                }
            })
                    .compose(RxLifecycleUtil.<String>bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String uid) throws Exception {
                            // Logs the click event, then opens the ad detail for that uid.
                            uiHelper.onEvent("V100_topic_particular_ad_click");
                            mAnswerService.openAdDetail(lifecycleOwner, uid);
                        }
                    });



        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<'
                    || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Makes every given view visible; hideViews below is the same but uses GONE.
     */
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
     * Looks up every child view once when the holder is created and also keeps the ad-click
     * subscription of the current bind.
     */
    static class ViewHolder extends RViewHolder {

        private TextView topicTitle;
        private TextView lookAnswer;
        private ImageView userAvatar;
        private TextView userNickname;
        private TextView userTitle;
        private TextView userFollow;
        private WebView answerContent;
        private TextView answerDate;
        private LinearLayout adLayout;
        private ImageView avatar;
        private TextView answerText;
        private TextView nickname;
        private TextView jobTitle;
        private TextView answerCount;
        private TextView score;
        private TextView tagOne;
        private TextView tagTwo;
        private TextView tagThree;
        private Disposable adDisposable;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            bindViews();
        }

        /**
         * The ad views use ids from the service module's R, so the item layout must contain that
         * ad card; a missing id leaves a null field, and binding it then throws.
         */
        private void bindViews() {
            topicTitle = findViewById(R.id.topic_title);
            lookAnswer = findViewById(R.id.look_topic_answer);
            userAvatar = findViewById(R.id.user_avatar);
            userNickname = findViewById(R.id.user_nickname);
            userTitle = findViewById(R.id.user_title);
            userFollow = findViewById(R.id.user_follow);
            answerContent = findViewById(R.id.topic_answer_content);
            answerDate = findViewById(R.id.topic_answer_date);
            adLayout = findViewById(R.id.ad_layout);
            avatar = findViewById(com.lanvovo.dashi.service.R.id.avatar);
            answerText = findViewById(com.lanvovo.dashi.service.R.id.answer_content);
            nickname = findViewById(com.lanvovo.dashi.service.R.id.nickname_tv);
            jobTitle = findViewById(com.lanvovo.dashi.service.R.id.job_title_tv);
            answerCount = findViewById(com.lanvovo.dashi.service.R.id.answer_count);
            score = findViewById(com.lanvovo.dashi.service.R.id.score);
            tagOne = findViewById(com.lanvovo.dashi.service.R.id.tag_one);
            tagTwo = findViewById(com.lanvovo.dashi.service.R.id.tag_two);
            tagThree = findViewById(com.lanvovo.dashi.service.R.id.tag_three);
        }
    }
}
