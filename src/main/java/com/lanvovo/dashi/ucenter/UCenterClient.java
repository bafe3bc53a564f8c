/*
 * Loads the data for the center pages and hands each result to whichever UI callback is set.
 * getTeaServiceModel and loadUserAllInfo each run the user-info request together with a second
 * request, teacher services or the topic timeline. They collect both responses into one list and
 * pass it to the matching callback, or null on any error. loadTimeLine passes one timeline page on
 * its own. Setting a UI both stores it for these callbacks and hands it to setClient, each load
 * calls loadUserModel with its tag first, and every subscription is kept through addDisposable.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.service.mine.MineClient;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.lanvovo.dashi.ucenter.model.TeacherServerPriceModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class UCenterClient extends MineClient {

    /**
     * Any of these may be null; a result that arrives while its callback is null is dropped.
     */
    private ITeaAllInfoUI teaAllInfoUI;
    private IUserAllInfoUI userAllInfoUI;
    private ITimeLineUI timeLineUI;

    public UCenterClient(Fragment fragment) {
        super(fragment);
    }

    public void setTeaAllInfoUI(ITeaAllInfoUI teaAllInfoUI) {
        this.teaAllInfoUI = teaAllInfoUI;
        setClient(teaAllInfoUI);
    }

    public void setUserAllInfoUI(IUserAllInfoUI userAllInfoUI) {
        this.userAllInfoUI = userAllInfoUI;
        setClient(userAllInfoUI);
    }

    public void setTimeLineUI(ITimeLineUI timeLineUI) {
        this.timeLineUI = timeLineUI;
        setClient(timeLineUI);
    }


    /**
     * 获取用户信息及老师的服务
     *
     * @param context  ctx
     * @param tag      tag
     * @param uidNname uidNname
     */
    public void getTeaServiceModel(Context context, String tag, String uidNname) {

        loadUserModel(tag);

        // merge subscribes to both requests at once and emits responses in arrival order, so the
        // user info may sit first or second in the list. collect emits the list only after both
        // complete, and an error in either skips the list entirely. No schedulers are applied
        // here, so the callback runs on whatever thread the sources finish on.
        addDisposable(Observable.<HttpModel<? extends Serializable>>merge(
                getUserViewModel().getUserInfo(tag, uidNname),
                UCRequestManager.getTeaService(context, tag, uidNname)).collect(new Callable<ArrayList<HttpModel<? extends Serializable>>>() {
            @Override
            public ArrayList<HttpModel<? extends Serializable>> call() throws Exception {
                // A fresh list is made for each subscription, so repeated loads never share
                // results.
                return new ArrayList<HttpModel<? extends Serializable>>();
            }
        }, new BiConsumer<ArrayList<HttpModel<? extends Serializable>>, HttpModel<? extends Serializable>>() {
            @Override
            public void accept(ArrayList<HttpModel<? extends Serializable>> list, HttpModel<? extends Serializable> httpModel) throws Exception {
                list.add(httpModel);
            }
        }).subscribe(new Consumer<ArrayList<HttpModel<? extends Serializable>>>() {
            @Override
            public void accept(ArrayList<HttpModel<? extends Serializable>> list) throws Exception {
                if (teaAllInfoUI != null) {
                    teaAllInfoUI.onTeaAllInfoLoaded(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Null, not an empty or partial list, tells the UI that the load failed; a
                // response that arrived before the error is discarded.
                if (teaAllInfoUI != null) {
                    teaAllInfoUI.onTeaAllInfoLoaded(null);
                }
            }
        }));
    }

    /**
     * 获取用户信息及时间线
     *
     * @param context  ctx
     * @param tag      tag
     * @param userName userName
     * @param page     page
     */
    public void loadUserAllInfo(Context context, String tag, String userName, int page) {

        loadUserModel(tag);

        // Same pattern as getTeaServiceModel, with the timeline page in place of the teacher's
        // services; on any error the UI gets null.
        addDisposable(Observable.<HttpModel<? extends Serializable>>merge(
                getUserViewModel().getUserInfo(tag, userName),
                UCRequestManager.getTopicTimeline(context, tag, userName, page)).collect(new Callable<ArrayList<HttpModel<? extends Serializable>>>() {
            @Override
            public ArrayList<HttpModel<? extends Serializable>> call() throws Exception {
                return new ArrayList<HttpModel<? extends Serializable>>();
            }
        }, new BiConsumer<ArrayList<HttpModel<? extends Serializable>>, HttpModel<? extends Serializable>>() {
            @Override
            public void accept(ArrayList<HttpModel<? extends Serializable>> list, HttpModel<? extends Serializable> httpModel) throws Exception {
                list.add(httpModel);
            }
        }).subscribe(new Consumer<ArrayList<HttpModel<? extends Serializable>>>() {
            @Override
            public void accept(ArrayList<HttpModel<? extends Serializable>> list) throws Exception {
                if (userAllInfoUI != null) {
                    userAllInfoUI.onUserAllInfoLoaded(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (userAllInfoUI != null) {
                    userAllInfoUI.onUserAllInfoLoaded(null);
                }
            }
        }));
    }

    /**
     * 获取时间线信息
     *
     * @param context  ctx
     * @param tag      tag
     * @param userName userName
     * @param page     page
     */
    public void loadTimeLine(Context context, String tag, String userName, int page) {

        loadUserModel(tag);

        // Unlike the two merged loads, this chain is composed with RxSchedulerUtil.ioMainScheduler
        // before subscribing; errors go to onLoadError.
        addDisposable(UCRequestManager.getTopicTimeline(context, tag, userName, page)
                .compose(RxSchedulerUtil.ioMainScheduler())
                .subscribe(
                        httpModelHttpModel -> {
                            UCenterClient.this.onModelLoaded(httpModelHttpModel);
                        },
                        throwable -> {
                            UCenterClient.this.onLoadError(throwable);
                        }
                ));

    }

    public Observable<HttpModel<?>> observeTeaService(Context context, String tag, String userName){
        // The map returns each model unchanged and only widens the element type to HttpModel<?>.
        return UCRequestManager.getTeaService(context, tag, userName).map(new Function<HttpModel<TeaServiceModel>, HttpModel<?>>() {
            @Override
            public HttpModel<?> apply(HttpModel<TeaServiceModel> teaServiceModel) throws Exception {
                return teaServiceModel;
            }
        });

    }

    private void onModelLoaded(HttpModel<HttpListModel<TopicAllItemModel>> model) throws Exception {
        if (timeLineUI != null) {
            timeLineUI.onTimeLineLoaded(model);
        }
    }

    private void onLoadError(Throwable ex) throws Exception {
        if (timeLineUI != null) {
            // A failure reaches the timeline UI as null, the same signal the merged loads use.
            timeLineUI.onTimeLineLoaded(null);
        }
    }

    public Observable<HttpModel<TeacherServerPriceModel>> getTeacherServicePrice(String tag, String serviceId, String teacherId){

        // Uses the client's own context. Nothing is subscribed or added to the disposables here,
        // so the caller subscribes and owns the disposal.
        return UCRequestManager.getTeacherServicePrice(getContext(), tag, serviceId, teacherId);

    }

    public interface ITeaAllInfoUI extends BaseClient.IClient {

        /**
         * Receives the two responses in arrival order, or null when either request failed.
         */
        public void onTeaAllInfoLoaded(ArrayList<HttpModel<? extends Serializable>> models);
    }

    public interface IUserAllInfoUI extends BaseClient.IClient {

        /**
         * Receives the user info and one timeline page in arrival order, or null when either
         * request failed.
         */
        void onUserAllInfoLoaded(ArrayList<HttpModel<? extends Serializable>> models);

    }

    public interface ITimeLineUI extends BaseClient.IClient {

        /**
         * Receives one timeline page, or null when the request failed.
         */
        void onTimeLineLoaded(HttpModel<HttpListModel<TopicAllItemModel>> model);
    }


}
