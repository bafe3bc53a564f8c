/*
 * Binds the header row of the publish-success list. The constructor stores the activity, lifecycle
 * owner and source, then calls ARouter inject, which fills the four service fields through the
 * generated syringe. bindHeader loads the current user's avatar through the mine service, fetching
 * on an IO scheduler and delivering on the main thread. It also wires two buttons: check quiz
 * opens the quiz for the stored source and finishes the activity, and consult starts a consult
 * with the header text and finishes the activity once navigation arrives. Every subscription is
 * bound to the lifecycle owner until it is destroyed.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.PublishSuccessHeaderModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import mmc.image.MMCImageLoader;

import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.util.MMCUtil;

/**
 * desc : 发布成功页 头部 View Binder
 */
public class PublishSuccessHeaderViewBinder extends RItemViewBinder {
    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts require that the adapter registered this binder for PublishSuccessHeaderModel
        // items.
        bindHeader((ViewHolder) holder, (PublishSuccessHeaderModel) item);
    }

    /**
     * These fields are package-private because the ARouter syringe in the same package assigns
     * them directly when the constructor injects. A service without a provider stays null, which
     * is why every use below checks them.
     */
    @Autowired(name = "/topics/main")
    TopicService mTopicService;
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/logins/main")
    LoginService mLoginService;
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;


    /**
     * Used for three things: as the image-loading context, in the finished check, and as the page
     * that is closed after either button leads elsewhere.
     */
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Passed unchanged to openQuiz when the check-quiz button is clicked.
     */
    private String source;
    private final BaseUIHelper uiHelper;

    public PublishSuccessHeaderViewBinder(Activity activity, LifecycleOwner lifecycleOwner,
                                          String source) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.source = source;
        uiHelper = new BaseUIHelper();
        // Injection runs last in the constructor, so the service fields are set before the adapter
        // can call bindHeader.
        ARouter.getInstance().inject(this);
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.topic_pubish_success_header_item, parent, false));
    }

    protected void bindHeader(@NonNull ViewHolder holder, @NonNull PublishSuccessHeaderModel header) {
        // The avatar request needs both services. If either is absent, the avatar keeps its layout
        // default.
        if (mMineService != null && mLoginService != null) {
            String userId = mLoginService.getUserId();
            // Each bind issues a fresh user-info request for the logged-in user id. The result is
            // dropped once the lifecycle owner is destroyed.
            mMineService.getUserInfo(userId)
                    .compose(RxSchedulerUtil.<User>ioMainScheduler())
                    .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            String headImg = user.getAvatar();
                            // The round base avatar drawable is passed as the fallback image for
                            // holder.avatar.
                            MMCImageLoader.getInstance().loadImage(activity, headImg, holder.avatar, R.drawable.base_avatar_round);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the avatar keeps whatever the layout shows.
                        }
                    });
        }


        // A click reaches the subscriber only if the topic service exists and the activity is not
        // finishing. The null check comes first.
        RxUtil.clicks(holder.lookQuiz)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object clickObj) throws Exception {
                        return mTopicService != null;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object clickObj) throws Exception {
                        return !MMCUtil.isActivityFinished(activity);
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object clickObj) throws Exception {
                        // The event is logged before the quiz opens, and the page is closed right
                        // after.
                        uiHelper.onEvent("V100_release_suc_checkquiz_click");
                        mTopicService.openQuiz(source);
                        activity.finish();
                    }
                });
        RxUtil.clicks(holder.consultNow)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object clickObj) throws Exception {
                        // TextUtils.isEmpty treats null as empty, so a header without text drops
                        // every consult click, as does a missing answer service or a finished
                        // activity.
                        return !MMCUtil.isActivityFinished(activity) && mAnswerService != null && !TextUtils.isEmpty(header.getHeaderText());
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        // The click is mapped to the stored activity. The subscriber's parameter
                        // shadows the field but refers to the same object.
                        return activity;
                    }
                })
                .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        uiHelper.onEvent("V100_release_suc_consult_click");
                        String headerText = header.getHeaderText();
                        // The activity is finished only in onArrival, so it stays open if
                        // navigation does not arrive.
                        mAnswerService.startConsult(lifecycleOwner, headerText, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                activity.finish();
                            }
                        });
                    }
                });
    }

    /**
     * Looks up the avatar and the two button views by id once, when the row is created.
     */
    static class ViewHolder extends RViewHolder {
        private final ImageView avatar;
        private final TextView lookQuiz;
        private final TextView consultNow;

        public ViewHolder(Context context, View root) {
            super(context, root);
            avatar = (ImageView) findView(R.id.avatar);
            lookQuiz = (TextView) findView(R.id.look_quiz);
            consultNow = (TextView) findView(R.id.consult_now);
        }
    }

}
