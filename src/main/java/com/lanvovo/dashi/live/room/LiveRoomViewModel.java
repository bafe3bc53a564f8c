/*
 * Holds the live room's current state and wraps the room's server requests for the UI. State
 * fields start as defaults or null and are replaced by the share methods, which usually store the
 * value first and then pass a callback to listenerInvoke so registered listeners see the new
 * value. Request methods come in two forms. Some return an Observable for the caller to subscribe,
 * often running BaseClient.checkResult in doOnNext and turning any error into an empty HttpModel.
 * Others subscribe themselves, tied to a LifecycleOwner. Seat-queue, question and keyboard
 * adapters look up the bound LiveRoomComponents on every call, so they do nothing or return null
 * until shareComponentProvider has run.
 */
package com.lanvovo.dashi.live.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.SeatStateHolder;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.enums.SitStatus;
import com.lanvovo.dashi.live.room.model.AddRoomPopularityModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.ui.component.contract.ComponentManager;
import com.lanvovo.dashi.live.room.ui.component.contract.ISeatQueue;
import com.lanvovo.dashi.live.room.ui.component.contract.QuestionHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomActionHandler;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomController;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomMicService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.utils.keyboard.KeyboardObserver;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatUpRequest;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：直播间数据相关
 */
public class LiveRoomViewModel extends LiveRoomDataStore implements Serializable {
    /**
     * A fixed serial version keeps the serialized form of this Serializable class from depending
     * on a computed value.
     */
    private static final long serialVersionUID = -3844988184562706466L;
    /**
     * 用户身份、角色
     */
    private UserRoleState mUserRoleLiveData = new UserRoleState(UserRoleEnum.NORMAL_USER);
    /**
     * 直播间信息
     */
    private RoomInformationModel mRoomInformationLiveData;
    /**
     * 当前用户投票记录
     */
    private IMPbStateUpdateModel mPbStateUpdateModel;
    /**
     * 当前直播间人气值
     */
    private IMRoomPopularityModel mPopularityCountLiveData;
    /**
     * 当前用户信息
     */
    private IMSendUserModel mCurrentUserLiveData = new IMSendUserModel();
    /**
     * 直播间模式
     */
    private RoomModeEnum mRoomModeLiveData;
    /**
     * 麦状态
     */
    private IMControlmicModel mMicStateLiveData = new IMControlmicModel();
    /**
     * 自动布局对象
     */
    private LiveRoomComponents mComponentProviderLiveData;
    /**
     * 用户是否关注主持人
     */
    private Boolean mFollowHostStateLiveData;
    /**
     * 用户贡献榜
     */
    private List<IMUserRewardCoinModel> mRewardCoinModels;
    /**
     * 是否修改心心数量变化动画
     */
    private Boolean mHeartAnimLiveData = Boolean.TRUE;
    /**
     * 申请连麦用户信息
     */
    private ApplyCallCursorModel applyCallCursorModel = new ApplyCallCursorModel();

    /**
     * 接受PK连麦邀请
     */
    public void acceptPKConnectInvitation(String roomId, LifecycleOwner owner, String connId) {
        // Fire-and-forget: success is ignored, and a failure only shows its message as a toast.
        // The subscription is bound to owner through RxLifecycleUtil.
        LiveRoomApi.acceptPKConnectInvitation(getContext(), roomId, connId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> ToastUtil.show(getContext(), e.getMessage()));
    }

    /**
     * 添加房间管理员
     */
    public Observable<HttpModel> addRoomManager(String lid, String fromUid, String toUid, String toUserName) {
        // BaseClient.checkResult inspects each response. There is no onErrorReturnItem here, so
        // network errors and anything thrown by the check reach the caller's onError.
        return LiveRoomApi.addRoomManager(getContext(), lid, fromUid, toUid, toUserName)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                });
    }

    /**
     * 增加热度
     */
    public Observable<HttpModel<AddRoomPopularityModel>> addRoomPopularity(String roomId, String uid, String hostUid, int count) {
        // Returns the raw request with no result check and no error fallback; the caller chooses
        // threads and handles failures.
        return LiveRoomApi.addRoomPopularity(getContext(), roomId, uid, hostUid, count);
    }

    /**
     * 同意所有邀请
     */
    public void agreeInvitation(String roomId, LifecycleOwner owner, String connId) {
        // Same pattern as acceptPKConnectInvitation. Success is ignored, a failure message is
        // toasted, and the subscription ends with owner's lifecycle.
        LiveRoomApi.agreeInvitation(getContext(), roomId, connId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> ToastUtil.show(getContext(), e.getMessage()));
    }

    /**
     * 申请外呼
     */
    public Observable<HttpModel> applyCall(String roomId, String applyUid) {
        // onErrorReturnItem turns any failure into a fresh empty HttpModel. Subscribers therefore
        // always get onNext and must inspect the model themselves to tell failure from success.
        return LiveRoomApi.applyCall(getContext(), roomId, applyUid)
                .onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 申请flashcall提交结果
     */
    public Observable<HttpModel> callRewardReport(String lid, String gid) {
        // Errors become an empty HttpModel, so the caller checks the model rather than relying on
        // onError.
        return LiveRoomApi.callRewardReport(getContext(), lid, gid)
                .onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 申请flashcall支付并验证
     */
    public Observable<HttpModel> callRewardVerify(String lid, String pbNum, String sign) {
        // Same error handling as callRewardReport: a failure arrives as an empty HttpModel through
        // onNext.
        return LiveRoomApi.callRewardVerify(getContext(), lid, pbNum, sign)
                .onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 应用连麦老师同意
     */
    public Observable<HttpModel> applyCallTeaAgree(String lid, String uid, String callId) {
        // The result check runs before the fallback. Anything it throws is also replaced by an
        // empty HttpModel, so the caller sees one uniform failure shape.
        return LiveRoomApi.applyCallTeaAgree(getContext(), lid, uid, callId)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 应用连麦老师拒绝
     */
    public Observable<HttpModel> applyCallTeaRefuse(String lid, String uid, String callId) {
        // Mirrors applyCallTeaAgree: check first, then map every error to an empty HttpModel.
        return LiveRoomApi.applyCallTeaRefuse(getContext(), lid, uid, callId)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 外呼上麦
     */
    public Observable<HttpModel<ApplySeatModel>> applySeatup(String lid, ApplySeatModel applySeatModel) {
        // The request is tagged with this class's name and sends applySeatModel as the body.
        // Errors are converted to an empty HttpModel, and no result check runs.
        return LiveRoomApi.applySeat(getContext(), getClass().getName(), applySeatModel)
                .doOnNext(new Consumer<HttpModel<ApplySeatModel>>() {
                    @Override
                    public void accept(HttpModel<ApplySeatModel> applySeatModelHttpModel) throws Exception {
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     *flash call 评价
     */
    public Observable<HttpModel> callEvaluate(String lid, String pbNum, String goodCommentTags, String badCommentTags, String callId) {
        // Checked and error-mapped like the other moderation and seat wrappers; callers test the
        // returned model.
        return LiveRoomApi.callEvaluate(getContext(), lid, pbNum, goodCommentTags, badCommentTags, callId)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 解除禁言
     */
    public Observable<HttpModel> cancelForbidSpeak(String lid, String myUid, String hostUid, String targetUid, String userType) {
        // Checked, and any error, including one raised by the check, becomes an empty HttpModel.
        return LiveRoomApi.cancelForbidSpeak(getContext(), lid, myUid, hostUid, targetUid, userType)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 检查是否有推荐商品
     */
    public void checkHasRecommendGoods(String lid, LifecycleOwner owner, Context context) {
        // Uses the caller's context and a fixed "TAG" rather than getContext. Errors are
        // swallowed, so the recommend-goods flag keeps its previous value when the request fails.
        LiveRoomApi.getGoodsList(context, "TAG", lid)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(this::checkRecommendGoodsResult, e -> {
                });
    }

    /**
     * 推荐商品列表非空时通知有推荐商品，否则通知没有
     */
    private void checkRecommendGoodsResult(HttpModel model) {
        // The data is treated as an HttpListModel. Only a successful response with a non-null,
        // non-empty list counts as having goods. For example, a success with an empty list takes
        // the else branch and reports false.
        if (model.success() && ((HttpListModel) model.getData()).getList() != null
                && ((HttpListModel) model.getData()).getList().size() > 0) {
            // The flag is both pushed to listeners and stored on the LiveRoomManager singleton, so
            // code without a listener can still read it later.
            shareHasRecommendGoods(true);
            LiveRoomManager.getInstance().setHasRecommendGoods(true);
        } else {
            shareHasRecommendGoods(false);
            LiveRoomManager.getInstance().setHasRecommendGoods(false);
        }
    }

    /**
     * 关闭直播
     */
    public Observable<HttpModel> closeLive(String lid, String uid) {
        // Raw request: no check, no error fallback.
        return LiveRoomApi.closeLive(getContext(), lid, uid);
    }

    /**
     * 塔罗牌
     */
    public void drawTarot(Activity activity, LifecycleOwner owner
            , ResultCallback<List<TarotModel>> tarotCallback) {
        // HttpTransformer is applied before switching to the main thread. The HttpObserver
        // receives both activity and owner, and the whole chain is tied to owner's lifecycle.
        LiveRoomApi.getTarotCards(activity, getClass().getName())
                .compose(new com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer<>())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(new com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver<HttpModel<HttpListModel<TarotModel>>>(activity, owner) {
                    @Override
                    public void onNext(HttpModel<HttpListModel<TarotModel>> httpModel) {
                        // Base handling runs first. A null data object or an empty card list shows
                        // the redraw toast instead of calling tarotCallback, so the callback only
                        // ever receives a non-empty list.
                        super.onNext(httpModel);
                        HttpListModel<TarotModel> data = httpModel.getData();
                        if (data == null || ListUtils.isEmpty(data.getList())) {
                            ToastUtil.showRes(activity, com.lanvovo.dashi.live.R.string.live_room_tarot_redraw);
                        } else {
                            tarotCallback.onResult(data.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestEnd is called explicitly after the base error handling. The
                        // redraw toast follows, and tarotCallback is not called on failure.
                        super.onError(e);
                        onRequestEnd();
                        ToastUtil.showRes(activity, com.lanvovo.dashi.live.R.string.live_room_tarot_redraw);
                    }
                });
    }

    /**
     * 编辑连麦列表
     */
    public Observable<HttpModel> editSeatup(String lid, ApplySeatModel applySeatModel) {
        // Tagged with this class's name; checked, with errors mapped to an empty HttpModel.
        return LiveRoomApi.updateApplySeat(getContext(), getClass().getName(), applySeatModel)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 挂断当前通话，将当前房间落地页展示为挂断页面
     */
    public Observable<HttpModel<BaseEmptyModel>> endTeacherConn(String lid) {
        // Raw request returned as is; the caller handles errors.
        return LiveRoomApi.endTeacherConn(getContext(), lid);
    }

    /**
     * 老师结束PK
     */
    public void endTeacherPK(String roomId, String connId, LifecycleOwner owner) {
        // Both the result and any error are ignored, so a failed end-PK call leaves no trace on
        // screen.
        LiveRoomApi.endTeacherPK(getContext(), roomId, connId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> {
                });
    }

    /**
     * 禁言
     */
    public Observable<HttpModel> forbidSpeak(String lid, String myUid, String hostUid, String targetUid, String userType) {
        // Checked and error-mapped like cancelForbidSpeak.
        return LiveRoomApi.forbidSpeak(getContext(), lid, myUid, hostUid, targetUid, userType)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 获取申请外呼的额外数据
     */
    public ApplyCallCursorModel getApplyCallCursorModel() {
        // Starts as an empty ApplyCallCursorModel and is replaced wholesale by
        // shareApplyCallCursorState.
        return applyCallCursorModel;
    }

    /**
     * 获取服务器时间
     */
    public Observable<HttpModel<AnnualComponent.CurrentTime>> getCurrentSystemTime(String lid) {
        // Tagged with this class's name; returned raw with no check or fallback.
        return LiveRoomApi.getCurrentTime(getContext(), getClass().getName());
    }

    /**
     * Starts as an empty IMSendUserModel and is replaced in shareCurrentUser.
     */
    public IMSendUserModel getCurrentUserLiveData() {
        return mCurrentUserLiveData;
    }

    /**
     * 获取用户是否关注主持人
     */
    public Boolean getFollowHostState() {
        // The Boolean is null until shareHostFollowState has run, so callers that unbox it need
        // the state to have been shared first.
        return mFollowHostStateLiveData;
    }

    /**
     * 获取直播间信息
     */
    public Observable<HttpModel<IMRoomInfoModel>> getLiveRoomInfo(Context context, String lid, String loginKey) {
        // The last argument is passed as null; the caller supplies the context.
        return LiveRoomApi.getRoomInfo(context, lid, loginKey, null);
    }

    /**
     * 获取麦当前状态
     */
    public IMControlmicModel getMicStateLiveData() {
        // Starts as an empty IMControlmicModel and is replaced by shareMicState.
        return mMicStateLiveData;
    }

    /**
     * 获取pk排行
     */
    public Observable<HttpModel<PKRankInfoModel>> getPKRankList(String teacherSso1, String lid) {
        // Raw request; no check or fallback.
        return LiveRoomApi.getPKRankList(getContext(), teacherSso1, lid);
    }

    /**
     * 获取用户PbState
     */
    public IMPbStateUpdateModel getPbStateUpdateModel() {
        // Null until sharePbStateLiveData stores a model.
        return mPbStateUpdateModel;
    }

    /**
     * 获取当前活动房间热度
     */
    public IMRoomPopularityModel getPopularityCountLiveData() {
        // Null until sharePopularityCount stores a model.
        return mPopularityCountLiveData;
    }

    /**
     * 获取房间当前房间贡献榜
     */
    public List<IMUserRewardCoinModel> getRewardCoinModels() {
        // Null until shareRewardList runs. It is also set back to null when getRewardList fails.
        return mRewardCoinModels;
    }

    /**
     * 获取打赏列表
     */
    public void getRewardList(FragmentActivity activity, String lid) {
        // Each source's failure is replaced by one empty HttpModel. The concat therefore still
        // runs the second request when the first fails, and toList sees one entry per source.
        Function<Throwable, ObservableSource<HttpModel<HttpListModel<IMUserRewardCoinModel>>>> function = throwable -> Observable.just(new HttpModel<>());

        ((ObservableSubscribeProxy) Observable.concat(com.lanvovo.dashi.reward.RewardApi.requestPbCoinList(activity, lid)
                .onErrorResumeNext(function), com.lanvovo.dashi.reward.RewardApi.fetchRewardCoinList(activity, lid)
                .onErrorResumeNext(function)).toList()
                .map(new Function<List<HttpModel<HttpListModel<IMUserRewardCoinModel>>>, List<IMUserRewardCoinModel>>() {
                    @Override
                    public List<IMUserRewardCoinModel> apply(List<HttpModel<HttpListModel<IMUserRewardCoinModel>>> httpModels) throws Exception {
                        List<IMUserRewardCoinModel> list = new ArrayList<>();
                        for (int i = 0, size = httpModels.size(); i < size; i++) {
                            HttpModel<HttpListModel<IMUserRewardCoinModel>> httpModel = httpModels.get(i);
                            // Responses that fail dataSuccess are skipped entirely. An errored
                            // source contributes nothing to the merged list.
                            if (HttpModel.dataSuccess(httpModel)) {
                                List<IMUserRewardCoinModel> imUserRewardCoinModelList = httpModel.getData().getList();
                                // Only entries from index 0 are flagged as Pb activity. This
                                // relies on index 0 holding the result of requestPbCoinList, the
                                // first source passed above. For example, with 2 Pb rows and 3
                                // normal rows, the output has 5 rows and the first 2 are flagged.
                                if (i == 0 && !ListUtils.isEmpty(imUserRewardCoinModelList)) {
                                    for (IMUserRewardCoinModel imUserRewardCoinModel : imUserRewardCoinModelList) {
                                        imUserRewardCoinModel.setPbActivity(true);
                                    }
                                }
                                if (!ListUtils.isEmpty(imUserRewardCoinModelList)) {
                                    list.addAll(imUserRewardCoinModelList);
                                }
                            }
                        }
                        return list;
                    }
                }).toObservable().compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(activity)))
                .subscribe(new BaseObserver<List<IMUserRewardCoinModel>>() {
                    @Override
                    public void onNext(List<IMUserRewardCoinModel> roomUserRewardCoinModels) {
                        // The merged list is shared only after a two-second delay on a timer tied
                        // to the activity. If the activity is destroyed first, the list is never
                        // shared.
                        RxUtil.delay(2, TimeUnit.SECONDS)
                                .compose(RxSchedulerUtil.ioToMain())
                                .as(RxLifecycleUtil.bind(activity))
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        shareRewardList(roomUserRewardCoinModels);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On failure listeners receive null rather than an empty list, and
                        // mRewardCoinModels becomes null.
                        shareRewardList(null);
                    }
                });
    }

    /**
     * 获取组件
     */
    public LiveRoomComponents getRoomComponentProvider() {
        // Null until shareComponentProvider binds the components; every component lookup below
        // depends on it.
        return mComponentProviderLiveData;
    }

    /**
     * Created on first use by getPanel and reused afterwards.
     */
    private RoomPanel mPanel;

    /**
     * Created on first use by getRoomSender and reused afterwards.
     */
    private RoomSender mRoomSender;

    /**
     * 底部栏打开的面板
     */
    public RoomPanel getPanel() {
        // The panel is built once with this view model and then returned unchanged on every call.
        if (mPanel == null) {
            mPanel = new RoomPanel(this);
        }
        return mPanel;
    }

    /**
     * 底部栏的发送动作
     */
    public RoomSender getRoomSender() {
        // Same lazy creation as getPanel: one RoomSender per view model.
        if (mRoomSender == null) {
            mRoomSender = new RoomSender(this);
        }
        return mRoomSender;
    }

    /**
     * 点赞层（随底部栏状态显示/收起）
     */
    public AnimComponent getRoomTracker() {
        // Returns null when no components are bound yet.
        LiveRoomComponents components = getRoomComponentProvider();
        return components == null ? null : components.getAnimComponent();
    }

    /**
     * Created on first use by getSeatUpRequest and kept for the life of this view model.
     */
    private RoomSeatUpRequest mSeatUpRequest;

    /**
     * 当前用户的上座请求
     */
    public SeatUpRequest getSeatUpRequest() {
        // The same RoomSeatUpRequest instance is returned on every call after the first.
        if (mSeatUpRequest == null) {
            mSeatUpRequest = new RoomSeatUpRequest();
        }
        return mSeatUpRequest;
    }

    /**
     * 麦位上用户的麦克风状态，交给房间的麦序
     */
    public RoomMicService getRoomMic() {
        // A new adapter is returned on each call. It resolves the seat queue at call time, so it
        // follows whatever components are bound at that moment.
        return new RoomMicService() {
            @Override
            public boolean isCurrentUser(String uid) {
                ISeatQueue seatQueue = seatQueue();
                // Returns false when no seat queue is reachable; otherwise asks whether uid holds
                // the first seat.
                return seatQueue != null && seatQueue.isFirstSeatUser(uid);
            }

            @Override
            public void updateMicStatus(SeatUpMicStatusEnum status) {
                ISeatQueue seatQueue = seatQueue();
                // A missing seat queue turns the status update into a no-op.
                if (seatQueue != null) {
                    seatQueue.setMicStatus(status);
                }
            }
        };
    }

    /**
     * Created lazily for the activity current at the first addKeyboardListener call. Later
     * listeners join that same observer.
     */
    private KeyboardObserver mKeyboardObserver;

    /**
     * 底部栏的动作：软键盘监听（当前页面的键盘），打开打赏
     */
    public RoomActionHandler getActionHandler() {
        return new RoomActionHandler() {
            @Override
            public void addKeyboardListener(KeyboardObserver.SimpleListener listener) {
                if (mKeyboardObserver == null) {
                    // With no current activity the listener is dropped silently. The observer
                    // stays null, so the next call tries again.
                    Activity activity = ActivityProvider.getInstance().getCurrentActivity();
                    if (activity == null) {
                        return;
                    }
                    // Once built, the observer stays bound to this first activity even if the
                    // current activity changes later.
                    mKeyboardObserver = new KeyboardObserver(activity);
                }
                mKeyboardObserver.addListener(listener);
            }

            @Override
            public void show() {
                // Opens the reward view through the room controller with null and false arguments.
                // It does nothing when components or controller are not bound.
                LiveRoomComponents components = getRoomComponentProvider();
                RoomController controller = components == null ? null : components.getRoomController();
                if (controller != null) {
                    controller.showReward(null, false, null);
                }
            }
        };
    }

    /**
     * Walks components, then manager, then seat queue, returning null at the first missing link.
     */
    private ISeatQueue seatQueue() {
        LiveRoomComponents components = getRoomComponentProvider();
        ComponentManager manager = components == null ? null : components.getComponentManager();
        return manager == null ? null : manager.getSeatQueue();
    }

    /**
     * 当前连麦用户的问题
     */
    public QuestionHolder getQuestionViewModel() {
        // The lambda reads the current question on each call, giving null while components or the
        // question holder are absent.
        return () -> {
            LiveRoomComponents components = getRoomComponentProvider();
            QuestionHolder holder = components == null ? null : components.questionHolder();
            return holder == null ? null : holder.getCurrentQuestion();
        };
    }

    /**
     * 获取直播间信息
     */
    public RoomInformationModel getRoomInformationLiveData() {
        // Null until setRoomInformation or shareRoomInformation stores a model.
        return mRoomInformationLiveData;
    }

    /**
     * 获取直播间模式
     */
    public RoomModeEnum getRoomModeLiveData() {
        // Null until setRoomMode or shareRoomMode stores a mode.
        return mRoomModeLiveData;
    }

    /**
     * 获取其他用户列表
     */
    public Observable<HttpModel<IMSeatListModel>> getRoomSeatUserList
    (String lid, String myUid, String hostUid, int sitStatus) {
        // After the result check, a positive pubCallDuration is stored as the room count on
        // LiveRoomManager. For example, 90 gives setRoomCount(90), while 0 leaves the previous
        // count. There is no error fallback, so failures reach onError.
        return LiveRoomApi.getSeatList(getContext(), lid, myUid, hostUid, sitStatus)
                .doOnNext(new Consumer<HttpModel<IMSeatListModel>>() {
                    @Override
                    public void accept(HttpModel<IMSeatListModel> listModelHttpModel) throws Exception {
                        BaseClient.checkResult(listModelHttpModel);
                        if (listModelHttpModel.getData() != null) {
                            if (listModelHttpModel.getData().getPubCallDuration() > 0)
                                LiveRoomManager.getInstance().setRoomCount((int) listModelHttpModel.getData().getPubCallDuration());
                        }
                    }
                });
    }

    /**
     * 获取用户状态
     */
    public Observable<HttpModel<RoomUserStatusModel>> getRoomUserStatus(String lid, String loginKey, String myUid) {
        return LiveRoomApi.getRoomUserStatus(getContext(), lid, loginKey, myUid).doOnNext(new Consumer<HttpModel<RoomUserStatusModel>>() {
            @Override
            public void accept(HttpModel<RoomUserStatusModel> model) throws Exception {
                // Unsuccessful responses or missing data leave the response without a role.
                if (model == null || !model.success()) {
                    return;
                }
                if (model.getData() == null) {
                    return;
                }
                RoomUserStatusModel userStatusModel = model.getData();
                int status = userStatusModel.getSitStatus();

                UserRoleEnum userRoleEnum;
                RoomInformationModel roomInformationModel = getRoomInformationLiveData();
                // Without stored room information no role is computed and the kick-out flag is not
                // copied.
                if (roomInformationModel == null) {
                    return;
                }

                IMRoomInfoModel room = roomInformationModel.getRoomInfo();
                // The kick-out flag is written onto the room info held by this view model, so it
                // changes shared state as a side effect of the request.
                room.setKickOut(userStatusModel.getBaseInfo().isLiveOut());

                // Roles are checked in priority order: host first, then seated, then first in the
                // seat-queue component, then queued by sitStatus, else normal user. For example, a
                // queued user who is first in the component gets SEAT_QUEUE_FIRST_USER rather than
                // SEAT_QUEUE_USER.
                if (room.getHostInfo().getUid().equals(myUid)) {
                    userRoleEnum = UserRoleEnum.TEACHER;
                } else if (SitStatus.isSeatUp(status)) {
                    userRoleEnum = UserRoleEnum.SEAT_UP_USER;
                }else if (getRoomComponentProvider() != null
                        && getRoomComponentProvider().getSeatQueueComponent() != null
                        && getRoomComponentProvider().getSeatQueueComponent().isFirstInQueue(myUid)) {
                    userRoleEnum = UserRoleEnum.SEAT_QUEUE_FIRST_USER;
                }
                else if (SitStatus.isInSeatQueue(status)) {
                    userRoleEnum = UserRoleEnum.SEAT_QUEUE_USER;
                } else {
                    userRoleEnum = UserRoleEnum.NORMAL_USER;
                }
                // The room-manager flag rides on the state's enabled field.
                boolean isManager = model.getData().getBaseInfo().isRoomManager();
                UserRoleState userRoleState = new UserRoleState(userRoleEnum);
                userRoleState.setEnabled(isManager);
                // The computed role is attached to the response data only; the caller must pass it
                // to shareUserRole to publish it.
                model.getData().setUserRoleEnum(userRoleState);
            }
        });
    }

    /**
     * 获取当前正在pk的老师信息
     */
    public Observable<HttpModel<TeacherConnInfoModel>> getTeacherConnInfo(String lid, String sessionId) {
        // Tagged with this class's name; returned raw with no check or fallback.
        return LiveRoomApi.getTeacherConnInfo(getContext(), getClass().getName(), lid);
    }

    /**
     * 身份
     */
    public UserRoleState getUserRoleLiveData() {
        // Starts as NORMAL_USER until shareUserRole replaces it.
        return mUserRoleLiveData;
    }

    /**
     * 邀请外呼
     */
    public Observable<HttpModel> inviteUserCall(String lid, String uid, String myUid) {
        // Checked, with any error mapped to an empty HttpModel.
        return LiveRoomApi.inviteUserCall(getContext(), lid, uid, myUid)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel stringHttpModel) throws Exception {
                        BaseClient.checkResult(stringHttpModel);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 邀请观众上麦
     */
    public Observable<HttpModel> inviteUserSeatUp(String lid, String uid, String role, String userName) {
        // Checked, with any error mapped to an empty HttpModel.
        return LiveRoomApi.inviteUserSeatUp(getContext(), lid, uid, role, userName)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel stringHttpModel) throws Exception {
                        BaseClient.checkResult(stringHttpModel);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 申请外呼赠送是否有奶糖
     */
    public boolean isHasApplyCallGift() {
        // Delegates to the current cursor model, so the answer changes whenever
        // shareApplyCallCursorState swaps it.
        return applyCallCursorModel.isHasApplyCallGift();
    }

    /**
     * 是否产生心动动画
     */
    public boolean isHeartAnim() {
        // Unboxes the stored Boolean, which starts as TRUE and is changed only by shareHeartAnim.
        return mHeartAnimLiveData;
    }

    /**
     * 用户跳入短点
     */
    public Observable<HttpModel> jumpTopSeat(String lid, String myUid, String hostUid, int oPosition, String toUid) {
        // Raw request; no check or fallback.
        return LiveRoomApi.jumpTopSeat(getContext(), lid, myUid, hostUid, oPosition, toUid);
    }

    /**
     * 踢出房间
     */
    public Observable<HttpModel> kickOutRoom(String lid, String hostUid, String targetUid, String targetName) {
        // Checked, with any error mapped to an empty HttpModel.
        return LiveRoomApi.kickOutRoom(getContext(), lid, hostUid, targetUid, targetName)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 用户下麦
     */
    public Observable<HttpModel> leaveSeat(String lid, String myUid, String hostUid, String type, Integer callStatus, String teacherUid, String quitType) {
        // On a data-success response the stored seat id is cleared to an empty string. An error
        // becomes an empty HttpModel and leaves the seat id untouched.
        return LiveRoomApi.leaveSeat(getContext(), lid, myUid, hostUid, type, callStatus, teacherUid, quitType)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                        if(HttpModel.dataSuccess(model))
                            SeatStateHolder.setSeatId("");
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 设置禁言
     */
    public void liveSetForbidType(String lid, LifecycleOwner owner, String myUid, String hostUid) {
        // Results and errors are discarded by the empty observer; the call is tied to owner's
        // lifecycle.
        LiveRoomApi.liveSetForbidType(getContext(), lid, myUid, hostUid)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(RxUtil.emptyObserver());
    }

    /**
     * 获取连麦用户资料
     * 获取上麦用户资料
     *
     * @param seatUpUid 通过uid 查询上麦用户
     * @return SeatUpUserProfileModel
     */
    public Observable<HttpModel<SeatUpUserProfileModel>> obtainSeatUpUserProfile(String lid, String seatUpUid) {
        // Looks up the profile by seatUpUid. It is checked, with errors mapped to an empty
        // HttpModel.
        return LiveRoomApi.getSeatUpProfile(getContext(), getClass().getName(), seatUpUid)
                .doOnNext(new Consumer<HttpModel<SeatUpUserProfileModel>>() {
                    @Override
                    public void accept(HttpModel<SeatUpUserProfileModel> seatUpUserProfileModelHttpModel) throws Exception {
                        BaseClient.checkResult(seatUpUserProfileModelHttpModel);
                    }
                }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 拒绝干广邀请
     */
    public void refuseInvitation(String roomId, LifecycleOwner owner, String connId) {
        // Success is ignored and a failure message is shown as a toast.
        LiveRoomApi.refuseInvitation(getContext(), roomId, connId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> ToastUtil.show(getContext(), e.getMessage()));
    }

    /**
     * 拒绝pk邀请
     */
    public void refusePKInvitation(String roomId, LifecycleOwner owner, String connId) {
        // Both the result and any error are ignored.
        LiveRoomApi.refusePKInvitation(getContext(), roomId, connId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> {
                });
    }

    /**
     * 移除黑名单
     */
    public Observable<HttpModel> removeBlackUser(String tag, String blackUid, String lid) {
        // The TypeToken targets raw HttpModel, so the response data is parsed without a specific
        // element type.
        Type type = new com.google.gson.reflect.TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.REMOVE_BLACK_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // Passing an empty boolean array leaves OkGo's default replace behaviour for each
        // parameter.
        params.put("black_uid", blackUid, new boolean[0]);
        params.put("lid", lid, new boolean[0]);
        // Built directly with RxRequestUtil rather than through LiveRoomApi. The response is parsed
        // as a raw HttpModel and the tag is supplied by the caller.
        return RxRequestUtil.request(getContext(), tag, method, url, type, params);
    }

    /**
     * 移除房间管理员
     */
    public Observable<HttpModel> removeRoomManager(String lid, String fromUid, String token, String toUid) {
        // Checked, but with no error fallback, so failures reach the caller's onError.
        return LiveRoomApi.removeRoomManager(getContext(), lid, fromUid, token, toUid)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                    }
                });
    }

    /**
     * The result goes only to HttpObserver's default handling; nothing here reads the response.
     */
    public void reportTarotResult(Activity activity, LifecycleOwner owner, String lid, String resultList) {
        LiveRoomApi.reportTarotResult(activity, getClass().getName(), lid, resultList)
                .compose(new com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer<>())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(new com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver<>(activity, owner));
    }

    /**
     * 请求钻石数量
     */
    public void requestIngot(String lid, LifecycleOwner owner) {
        // The user's current token from UserCenter is sent with the room id.
        com.lanvovo.dashi.pay.internal.PayApi.getUserCoin(getContext(), lid, UserCenter.getToken())
                .compose(new com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer<>())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(userCoinModelHttpModel -> {
                    UserCoinModel userCoinModel = userCoinModelHttpModel.getData();
                    // On non-null data the coin count is written to UserCenter and then pushed to
                    // listeners. Null data or an error changes nothing.
                    if (userCoinModel != null) {
                        String coinNum = userCoinModel.getCoinNum();
                        UserCenter.setCoin(coinNum);
                        shareUserCoinModelLiveData(coinNum);
                    }
                }, e -> {
                });
    }

    /**
     * 上麦
     */
    public Observable<HttpModel<IMApplySeatWrapperModel>> seatUp
            (String lid, String myUid, String index, String type) {
        // Checked, with any error mapped to an empty HttpModel.
        return LiveRoomApi.seatUp(getContext(), lid, myUid, index, type).doOnNext(new Consumer<HttpModel<IMApplySeatWrapperModel>>() {
            @Override
            public void accept(HttpModel<IMApplySeatWrapperModel> model) throws Exception {
                BaseClient.checkResult(model);
            }
        }).onErrorReturnItem(new HttpModel<>());
    }

    /**
     * 发送pk邀请
     */
    public void sendPKInvitation(String roomId, LifecycleOwner owner, String connId) {
        // Success is ignored and a failure message is shown as a toast.
        LiveRoomApi.sendPKInvitation(getContext(), roomId, connId)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> ToastUtil.show(getContext(), e.getMessage()));
    }

    /**
     * 设置用户是否关注主持人
     */
    public void setHostFollowState(boolean follow) {
        // Delegates to shareHostFollowState, so the value is stored and listeners are notified.
        shareHostFollowState(follow);
    }

    /**
     * 设置直播间初始化时数据
     */
    public void setRoomInformation(RoomInformationModel model) {
        // Stores without notifying listeners, unlike shareRoomInformation.
        mRoomInformationLiveData = model;
    }

    /**
     * 设置直播间模式
     */
    public void setRoomMode(RoomModeEnum roomMode) {
        // Stores without notifying listeners, unlike shareRoomMode.
        mRoomModeLiveData = roomMode;
    }

    public void shareApplyCallCursorState(ApplyCallCursorModel applyCallCursorModel){
        // The getters read the new cursor model before listeners are told about it.
        this.applyCallCursorModel = applyCallCursorModel;
        listenerInvoke(listener -> {
            listener.onApplyCallCursorChanged(applyCallCursorModel);
        });
    }

    /**
     * 直播间头像改变
     */
    public void shareAvatarChange() {
        // Listeners are notified through onRoomDestroyed; nothing is stored.
        listenerInvoke(listener -> {
            listener.onRoomDestroyed();
        });
    }

    /**
     * 绑定组件
     */
    public void shareComponentProvider(LiveRoomComponents componentProvider) {
        // The field is set before notifying, so listeners that call getRoomComponentProvider
        // inside the callback already see the new components.
        mComponentProviderLiveData = componentProvider;
        listenerInvoke(listener -> {
            listener.onComponentEvent(componentProvider);
        });
    }

    /**
     * 推算预计使用时长时，咨询卡使用状态改变
     */
    public void shareConsultCardUse() {
        // Notify-only: nothing is stored.
        listenerInvoke(listener -> {
            listener.onConsultCardUsed();
        });
    }

    /**
     * 返回贡献榜前三数据
     */
    public void shareContributeList(IMRewardListModel rewardListModel) {
        // Notify-only: the reward list model is passed straight to listeners without being kept.
        listenerInvoke(listener -> {
            listener.onRewardListUpdated(rewardListModel);
        });
    }

    /**
     * 设置当前用户信息
     */
    public void shareCurrentUser(IMSendUserModel currentUser) {
        //保留原始进场svg用于切换
        if (!TextUtils.isEmpty(mCurrentUserLiveData.getEnterSvgaUrl())) {
            // A non-empty entry animation URL already held overrides the incoming user's URL. For
            // example, if the held URL is A and the new user carries B, the stored user ends up
            // with A. The incoming object itself is modified.
            currentUser.setEnterSvgaUrl(mCurrentUserLiveData.getEnterSvgaUrl());
        }
        // The replacement is stored before notifying, so listeners reading getCurrentUserLiveData
        // see the new user.
        mCurrentUserLiveData = currentUser;
        listenerInvoke(listener -> {
            listener.onUserSent(currentUser);
        });
    }

    /**
     * 更新群列表信息回调
     */
    public void shareGroupLiveData() {
        // Listeners are notified through onRoomReady; nothing is stored.
        listenerInvoke(listener -> {
            listener.onRoomReady();
        });
    }

    /**
     * 是否可以使用甜心位赠送
     */
    public void shareHasCheeseGift(boolean hasCheese) {
        // Notify-only: the flag is not kept here.
        listenerInvoke(listener -> {
            listener.onHasCheeseGiftChanged(hasCheese);
        });
    }

    /**
     * 根据数据更新推荐类目
     */
    public void shareHasRecommendGoods(boolean has) {
        // Notify-only; checkRecommendGoodsResult also writes the flag to LiveRoomManager.
        listenerInvoke(listener -> {
            listener.onHasRecommendGoodsChanged(has);
        });
    }

    /**
     * 是否产生心动动画
     */
    public void shareHeartAnim(boolean anim) {
        // Only stores the flag for isHeartAnim; no listener is notified.
        mHeartAnimLiveData = anim;
    }

    /**
     * 刷新主持人关注状态
     */
    public void shareHostFollowState(boolean isFollow) {
        // Stored before notifying; listeners receive the value through onSpeakingChanged.
        mFollowHostStateLiveData = isFollow;
        listenerInvoke(listener -> {
            listener.onSpeakingChanged(isFollow);
        });
    }

    /**
     * 登录im 状态改变
     */
    public void shareIMLoginState(LoginStateModel loginState) {
        // IM login changes go to onLoginStateRefreshed, separate from shareLoginState's
        // onLoginStateChanged.
        listenerInvoke(listener -> {
            listener.onLoginStateRefreshed(loginState);
        });
    }

    /**
     * 根据登录状态进行通知
     */
    public void shareLoginState(LoginStateModel loginState) {
        // Notify-only, through onLoginStateChanged.
        listenerInvoke(listener -> {
            listener.onLoginStateChanged(loginState);
        });
    }

    /**
     * 通麦状态改变
     */
    public void shareMicState(IMControlmicModel micModel) {
        // Stored before notifying, so getMicStateLiveData agrees with what listeners receive.
        mMicStateLiveData = micModel;
        listenerInvoke(listener -> {
            listener.onControlMic(micModel);
        });
    }

    /**
     * pb投票结果刷新
     */
    public void sharePbStateLiveData(IMPbStateUpdateModel model) {
        // Stored before notifying, so getPbStateUpdateModel agrees with what listeners receive.
        mPbStateUpdateModel = model;
        listenerInvoke(listener -> {
            listener.onPbStateUpdated(model);
        });
    }

    /**
     * pb投票时间刷新
     */
    public void sharePbTimeLiveData(IMPbTimeUpdateModel model) {
        // Notify-only: the time update is not stored.
        listenerInvoke(listener -> {
            listener.onPbTimeUpdated(model);
        });
    }

    /**
     * 人气值
     */
    public void sharePopularityCount(IMRoomPopularityModel model) {
        // Stored before notifying, so getPopularityCountLiveData agrees with what listeners
        // receive.
        mPopularityCountLiveData = model;
        listenerInvoke(listener -> {
            listener.onPopularityUpdated(model);
        });
    }

    /**
     * 刷新赠送奶糖列表
     */
    public void shareRewardList(List<IMUserRewardCoinModel> list) {
        // Accepts null, which getRewardList passes on failure; the field and listeners then both
        // see null.
        mRewardCoinModels = list;
        listenerInvoke(listener -> {
            listener.onRewardCoinsUpdated(list);
        });
    }

    /**
     * 房间初始化数据
     */
    public void shareRoomInformation(RoomInformationModel roomInformationModel) {
        // Stores and notifies, unlike setRoomInformation, which only stores.
        mRoomInformationLiveData = roomInformationModel;
        listenerInvoke(listener -> {
            listener.onRoomInfoUpdated(roomInformationModel);
        });
    }

    /**
     * 房间模式
     */
    public void shareRoomMode(RoomModeEnum roomModeEnum) {
        // Stores and notifies, unlike setRoomMode, which only stores.
        mRoomModeLiveData = roomModeEnum;
        listenerInvoke(listener -> {
            listener.onRoomModeChanged(roomModeEnum);
        });
    }

    /**
     * 房间状态
     */
    public void shareRoomStateLiveData(LiveStatusEnum statusEnum) {
        // Notify-only: the live status is not kept.
        listenerInvoke(listener -> {
            listener.onLiveStatusChanged(statusEnum);
        });
    }

    /**
     * 房间内购买咨询卡、奶糖充值、爆灯等改变当前用户奶糖数量
     */
    public void shareUserCoinModelLiveData(String model) {
        // The coin count string reaches listeners through onMessageReceived; nothing is stored
        // here.
        listenerInvoke(listener -> {
            listener.onMessageReceived(model);
        });
    }

    /**
     * 房间内使用Pb倍数状态通知
     */
    public void shareUserPbNumModelLiveData(int pbNum) {
        // Notify-only, through onSeatCountChanged.
        listenerInvoke(listener -> {
            listener.onSeatCountChanged(pbNum);
        });
    }

    /**
     * 身份
     */
    public void shareUserRole(UserRoleState role) {
        // Stored before notifying, so getUserRoleLiveData agrees with listeners.
        mUserRoleLiveData = role;
        listenerInvoke(listener -> {
            listener.onUserRoleChanged(role);
        });
    }

    /**
     * 切换声音url
     */
    public void switchSound(String lid, LifecycleOwner owner, String sessionId, int url) {
        // The int value is sent as the sound selection. Results and errors are both ignored.
        LiveRoomApi.switchSound(getContext(), lid, sessionId, url)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bind(owner))
                .subscribe(o -> {
                }, e -> {
                });
    }

    /**
     * 上边设置踢排麦位
     */
    public Observable<HttpModel> takeUserKickOutSeatQueue(String lid, String hostUid, String sessionId, String token, boolean isQueue, int seatSitStatus) {
        // On a data-success response the stored seat id is cleared, as in leaveSeat. There is no
        // error fallback, so failures reach onError.
        return LiveRoomApi.takeUserKickOutSeatQueue(getContext(), lid, hostUid, sessionId, token, isQueue, seatSitStatus)
                .doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResult(model);
                        if(HttpModel.dataSuccess(model))
                            SeatStateHolder.setSeatId("");
                    }
                });
    }


    /**
     * Whether the room is a video live.
     */
    public boolean isVideoRoom() {
        // Delegates to the LiveRoomManager singleton; this view model keeps no video flag.
        return LiveRoomManager.getInstance().isVideoRoom();
    }

    /**
     * The room's model: this view model holds the room's requests and state.
     */
    public LiveRoomViewModel getLiveRoomModel() {
        // Returns this instance itself.
        return this;
    }

    /**
     * The current user's own state in the room (microphone, camera, cooling times).
     */
    public com.lanvovo.dashi.live.room.user.RoomUserViewModel getRoomUser() {
        // Comes from the LiveRoomManager singleton rather than from this view model's own fields.
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }
}
