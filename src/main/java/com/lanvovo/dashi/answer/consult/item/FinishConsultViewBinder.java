/*
 * Binds the row shown when a consultation ends, which has a "continue" button and a "finish"
 * button. The constructor used picks the mode. With a row click listener, both buttons only pass
 * the model to that listener. Otherwise each click runs through an Rx stream tied to the host
 * activity and lifecycle owner. Continue fetches the room user through the mine service and opens
 * their user center, closing the host once the route arrives. Finish opens a teacher evaluation if
 * the consult is not yet rated, or closes the activity. Each holder's stream subscriptions live in
 * its CompositeDisposable, which is cleared on every rebind.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.item.BaseMsgViewBinder;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import oms.mmc.app.core.BaseUIHelper;

public class FinishConsultViewBinder extends RItemViewBinder<FinishConsultModel, FinishConsultViewBinder.ViewHolder> {

    /**
     * Used only to report click events by name through onEvent.
     */
    private final BaseUIHelper uiHelper;

    /**
     * Set by ARouter from the route path and may stay null, so the continue stream checks it
     * before use.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    private Activity hostActivity;
    private LifecycleOwner lifecycleOwner;

    /**
     * hostActivity is both the source of click events and the screen finished after navigation.
     * owner bounds every click subscription made in bindItem.
     */
    public FinishConsultViewBinder(Activity hostActivity, LifecycleOwner owner) {
        // Every click subscription this constructor sets up is bound to owner's lifecycle through
        // bindUntilDestroy.
        this.hostActivity = hostActivity;
        this.lifecycleOwner = owner;
        uiHelper = new BaseUIHelper();
    }

    private BaseMsgViewBinder.ChatRowClickListener rowClickListener;

    /**
     * For the chat room page's list: both buttons go to the page's tracker.
     */
    public FinishConsultViewBinder(BaseMsgViewBinder.ChatRowClickListener rowClickListener) {
        // hostActivity and lifecycleOwner stay null in this mode, which works only because
        // bindItem returns before either is read.
        this.rowClickListener = rowClickListener;
        uiHelper = new BaseUIHelper();
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                      @NonNull ViewGroup parent) {

        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_chat_finish_consult_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull
    final FinishConsultModel model) {
        // Listener mode sets plain click listeners, and each call replaces the one from the
        // previous bind, so no disposables are needed here.
        if (rowClickListener != null) {
            holder.continueConsultView.setOnClickListener(v -> rowClickListener.onTeacherClick(model));
            holder.finishConsultView.setOnClickListener(v -> rowClickListener.onFinishConsultClick(model));
            return;
        }

        // Captured by the continue stream's filter and lookup, which read its id at click time,
        // not at bind time.
        RoomUserModel roomUser = model.getRoomUser();
        // 继续沟通
        holder.disposables.clear();
        holder.disposables.add(RxUtil.clicksOfActivity(holder.continueConsultView, hostActivity)
                .filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity o) throws Exception {
                        // Clicks pass only when the user center and mine services are present and
                        // the room user has a non-empty id. Other clicks are dropped without feedback.
                        return mUCenterService != null && mMineService != null
                                && !TextUtils.isEmpty(roomUser.getId());
                    }
                })
                .flatMap(new Function<Activity, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(Activity activity) throws Exception {
                        // One user lookup starts per click that passes the filter. Because this is
                        // a flatMap, two quick clicks give two lookups and two navigations.
                        return mMineService.getUserInfo(roomUser.getId());
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {

                        // The event is reported only after the user lookup succeeds, not when the
                        // click itself happens.
                        uiHelper.onEvent("V100_consult_payconsult_continueconsult_click");

                        mUCenterService.navigateUserCenter(user, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // Once the user center route arrives, the host screen is finished
                                // so the chat does not stay under it.
                                if (hostActivity != null) {
                                    hostActivity.finish();
                                }
                            }
                        });
                    }
                }, RxUtil.ignoreErrorConsumer()));

        // 结束沟通
        holder.disposables.add(RxUtil.clicksOfActivity(holder.finishConsultView, hostActivity)
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {

                        uiHelper.onEvent("V100_consult_payconsult_finishconsult_click");

                        // A consult that is not yet rated goes to evaluation. One already rated
                        // simply closes the screen.
                        if (!model.getEvaluated()) {

                            // 评价
                            uiHelper.onEvent("V100_consult_payconsult_estimate_click");
                            // Without server info, the estimate event is still reported, but
                            // nothing opens and the screen stays open.
                            if (model.getServerInfo() == null) return;
                            AskTeacherUIHelper.openEvaluationTeacher(model.getRoomUser(), model.getMessage(), model.getServerInfo());
                        } else {
                            // activity is the value emitted by the click stream, not the
                            // hostActivity field.
                            activity.finish();
                        }
                    }
                }));
    }

    /**
     * Each row keeps its own disposables, so clearing them affects only this row's subscriptions.
     */
    protected static class ViewHolder extends RViewHolder {
        private final TextView continueConsultView;
        private final TextView finishConsultView;
        private final CompositeDisposable disposables = new CompositeDisposable();

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            continueConsultView = findView(R.id.continue_consult);
            finishConsultView = findView(R.id.finish_consult);
        }
    }
}
