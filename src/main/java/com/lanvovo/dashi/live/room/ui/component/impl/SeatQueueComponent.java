/*
 * Keeps the room's seat-up queue and draws it on screen. A SortableSeatQueue backed by a
 * SeatListStore holds the RoomSeatModel entries, and its listener redraws the seats on every
 * change or move. Room information arriving through onRoomInfoUpdated is turned into fresh models
 * by updateSeatList, which carries each user's mic status over from the old entries, and then
 * passes through onSeatsUpdated. Any mode other than VIDEO shows a list padded to maxSeatCount
 * rows; VIDEO shows up to three avatars on the seat-up bar. After a successful login a 30-second
 * timer fetches the seat list again, and the query methods answer questions about the queue head
 * for other room parts.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.SeatQueue;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.item.RoomSeatViewBinder;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.util.SeatListStore;
import com.lanvovo.dashi.live.room.util.SeatQueueStore;
import com.lanvovo.dashi.live.room.util.SortableSeatQueue;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader;

/**
 * 排麦队列
 */
public class SeatQueueComponent extends BaseRoomComponent
        implements SeatQueue {

    /**
     * Fully qualified class name, passed as the request tag to getRoomSeatUserList; getTag returns
     * only the simple name.
     */
    private static final String TAG = "com.lanvovo.dashi.live.room.ui.component.impl.SeatQueueComponent";

    private LinearLayout teacherOnWheatContainer;
    private RecyclerView seatQueueList;
    private TextView callPriceView;
    private TextView freeVocTimeView;
    private ConstraintLayout onWheatListLayout;
    private LImageView avatar1;
    private LImageView avatar2;
    private LImageView avatar3;
    private ImageView consultView;
    private ImageView oneToOneConsultView;
    private TextView onWheatCountView;
    private TextView tipView;
    private ConstraintLayout seatUpLayout;
    private ConstraintLayout callLayout;
    private ViewGroup containerView;
    private LottieAnimationView lottieView;

    private Group normalCallGroup;
    private Group trialCallGroup;
    private Group noCallGroup;

    /**
     * Built over the seatItems list instance, so showSeatList clears and refills that same list in
     * place and then notifies the adapter.
     */
    private RAdapter adapter;
    /**
     * The queue is the source of truth; seatItems only holds the rows currently drawn from it.
     */
    private SortableSeatQueue<RoomSeatModel> seatQueue;
    private List<RoomSeatModel> seatItems;
    /**
     * Caps the number of list rows drawn and is also sent as the count in the seat-list request.
     */
    private int maxSeatCount = 3;
    private Disposable pollDisposable;
    /**
     * Stops timer ticks from starting a second request while one is running; doOnSubscribe sets it
     * and doFinally clears it.
     */
    private boolean isRequesting;

    private boolean firstLogin = true;
    private View headerView;
    private View footerView;
    private LoginService loginService;

    @Override
    protected void initView(View view) {
        // 排麦列表
        teacherOnWheatContainer = view.findViewById(R.id.ll_teacher_on_wheat_container);
        // 添加seat list
        seatQueueList = view.findViewById(R.id.seat_queue_list);
        callPriceView = view.findViewById(R.id.tv_call_price);
        freeVocTimeView = view.findViewById(R.id.tv_free_voc_time);
        // 排麦联系他
        onWheatListLayout = view.findViewById(R.id.cl_on_wheat_list);
        // 排麦中联系他 第一人头像
        avatar1 = view.findViewById(R.id.iv_avatar1);
        // 第二人头像
        avatar2 = view.findViewById(R.id.iv_avatar2);
        // 第三人头像
        avatar3 = view.findViewById(R.id.iv_avatar3);
        // 联系他
        consultView = view.findViewById(R.id.iv_consult);
        //1v1 咨询
        oneToOneConsultView = view.findViewById(R.id.iv_one_to_one_consult);
        // 多少人排麦中
        onWheatCountView = view.findViewById(R.id.tv_on_wheat_count);

        // 排麦布局
        seatUpLayout = view.findViewById(R.id.cl_seat_up_layout);
    }

    @Override
    protected void initData() {
        // The click handler subscribes with a lifecycle binding, so it is set up here rather than
        // in initView.
        bindSeatLayoutClick(onWheatListLayout);
        // The queue drives the view. Any change, a move too, redraws the seats.
        this.seatQueue = new SortableSeatQueue<>(new SeatListStore<>());
        this.seatQueue.setListener(new SortableSeatQueue.Listener<RoomSeatModel>() {
            @Override
            public void onChanged(SeatQueueStore<RoomSeatModel> store) {
                refreshSeats(store.getAll());
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                swapSeat(fromPosition, toPosition);
            }
        });
        this.seatItems = new ArrayList<>();
        this.adapter = new RAdapter(seatItems);
        // Clicks on a row are routed to onSeatClick with the row's model; the position argument is
        // not used.
        this.adapter.register(RoomSeatModel.class, new RoomSeatViewBinder(getActivity(), new RoomSeatViewBinder.OnSeatClickListener() {
            @Override
            public void onSeatClick(RoomSeatModel model, int position) {
                SeatQueueComponent.this.onSeatClick(model);
            }
        }));
        seatQueueList.setAdapter(adapter);
        seatQueueList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room model under its own class so room data changes
        // reach it.
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
        this.loginService = (LoginService) Router.navigate("/logins/main");

    }

    @Override
    public void clear() {
        this.seatQueue.clear();
    }

    @Override
    public boolean isQueueEmpty() {
        return this.seatQueue.isEmpty();
    }

    @Override
    public RoomSeatModel peekFirst() {
        return this.seatQueue.peekFirst();
    }

    @Override
    public void pollFirst() {
        this.seatQueue.pollFirst();
    }

    @Override
    public int getQueueSize() {
        return this.seatQueue.size();
    }

    @Override
    public void replaceSeats(List<RoomSeatModel> models) {
        this.seatQueue.replaceAll(models);
    }

    @Override
    public void removeSeat(RoomSeatModel item) {
        this.seatQueue.remove(item);
    }

    @Override
    public void addSeat(RoomSeatModel item) {
        this.seatQueue.add(item);
    }

    /**
     * The queue reports the move through onMoved, which redraws every seat through swapSeat.
     */
    @Override
    public void moveSeat(int fromPosition, int toPosition) {
        this.seatQueue.move(fromPosition, toPosition);
    }

    @Override
    public void onRoomInfoUpdated(RoomInformationModel model) {
        // Nothing changes, not even the layout switch, until both the room information and the IM
        // room info exist.
        if (model == null || getImRoomInfo() == null) {
            return;
        }
        // Each mode shows exactly one of the two layouts and hides the other.
        if (isSeatListMode()) {
            seatUpLayout.setVisibility(View.GONE);
            teacherOnWheatContainer.setVisibility(View.VISIBLE);
        } else {
            seatUpLayout.setVisibility(View.VISIBLE);
            teacherOnWheatContainer.setVisibility(View.GONE);
        }
        // With no seat list in the update the queue keeps its current entries; only an empty or
        // null inner list clears it in updateSeatList.
        IMSeatListModel seatList = model.getSeatList();
        if (seatList != null) {
            // 更新排麦列表
            updateSeatList(seatList);
        }
        updateConsultView();
        // The seat-up button is turned off only when the head is seated up and AppHelper reports
        // seat-up as locked; an empty queue or an unseated head turns it on.
        RoomSeatModel model1 = this.seatQueue.peekFirst();
        if (model1 != null) {
            boolean enabled = true;
            if (model1.isSeatUp() && AppHelper.isSeatUpLocked()) {
                enabled = false;
            }
            getRoomController().getBottomBar().setSeatUpEnabled(enabled);
        } else {
            getRoomController().getBottomBar().setSeatUpEnabled(true);
        }

    }

    @Override
    public Observable<HttpModel<IMSeatListModel>> requestSeatList(IMRoomInfoModel model) {
        // Fetches up to maxSeatCount (3) users for the room id and live id of the given room info.
        return getRoomRepository().getRoomSeatUserList(TAG, model.getId(), model.getLiveId(), maxSeatCount);
    }

    @Override
    public void onSeatsUpdated(List<RoomSeatModel> models) {
        // Stores the models, patches the current user's empty avatar, then rebuilds the rows from
        // the same model objects.
        this.seatQueue.setAll(models);
        fillSelfAvatar();
        refreshSeats(models);
    }

    @Override
    public void onUserSent(IMSendUserModel model) {
        if (this.seatQueue != null) {
            // Null-checked because this callback can arrive before initData creates the queue.
            this.seatQueue.refresh();
        }
    }

    private void fillSelfAvatar() {
        // Only the first row and the first raw entry matching the current user get the default
        // avatar, and only when their avatar is empty.
        String avatar = AppHelper.getDefaultAvatar();
        for (RoomSeatModel roomSeatModel : seatItems) {
            if (roomSeatModel.getUserId() != null && roomSeatModel.getUserId().equals(getCurrentUser().getUid())
                    && TextUtils.isEmpty(roomSeatModel.getAvatar())) {
                roomSeatModel.setAvatar(avatar);
                adapter.notifyItemChanged(seatItems.indexOf(roomSeatModel));
                break;
            }
        }
        // Skipped while the room information, its seat list or that list's entries are missing.
        RoomInformationModel info = getRoomInformation();
        IMSeatListModel list = info == null ? null : info.getSeatList();
        IMSendUserModel user = getCurrentUser();
        if (list != null && list.getList() != null && user != null) {
            // The raw entry in the room information is patched as well, because updateSeatList
            // copies avatars from these entries and would otherwise bring back the empty one.
            for (IMOutSitModel imOutSit : list.getList()) {
                if (imOutSit.getUid() != null && imOutSit.getUid().equals(user.getUid())
                        && TextUtils.isEmpty(imOutSit.getAvatar())) {
                    imOutSit.setAvatar(avatar);
                    break;
                }
            }
        }
        if (seatQueue != null) {
            seatQueue.refresh();
        }
        // A full redraw follows the single-item notify, because refresh and the raw patch can
        // affect other rows.
        adapter.notifyDataSetChanged();
    }

    private void updateSeatList(final IMSeatListModel data) {
        // Read before the rebuild so each user's mic status can be carried into the new model;
        // without it a refresh would reset the head's PLAYING state.
        List<RoomSeatModel> oldSeatModels = this.seatQueue.getAll();

        List<RoomSeatModel> items = new ArrayList<>();
        List<IMOutSitModel> sitUsers = data.getSitUserList();
        List<IMOutSitModel> outSitList = data.getList();
        // A null or empty list clears the queue instead of building models.
        if (outSitList != null && outSitList.size() > 0) {
            for (int i = 0; i < data.getList().size(); i++) {
                // Ranking follows the server order and starts at 1, so the third entry gets
                // ranking 3.
                int ranking = i + 1;
                IMOutSitModel userInfo = data.getList().get(i);
                RoomSeatModel roomSeatModel = new RoomSeatModel();
                roomSeatModel.setRanking(ranking);
                roomSeatModel.setAvatar(userInfo.getAvatar());
                roomSeatModel.setAvatarWear(userInfo.getFrameImage());
                roomSeatModel.setUserId(userInfo.getUid());
                roomSeatModel.setSitUser(userInfo);
                roomSeatModel.setIsMysteryCard(userInfo.getIsMysteryCard());
                // A user is marked seated up when their uid also appears in the sit-user list.
                if (sitUsers != null) {
                    for (IMOutSitModel sitUser : sitUsers) {
                        if (sitUser.getUid().equals(userInfo.getUid())) {
                            roomSeatModel.setSeatUp(true);
                        }
                    }
                }
                for (RoomSeatModel oldSeat : oldSeatModels) {
                    if (oldSeat.getUserId().equals(userInfo.getUid())) {
                        roomSeatModel.setMicStatusEnum(oldSeat.getMicStatusEnum());
                    }
                }
                items.add(roomSeatModel);
            }
            // Goes through onSeatsUpdated so the avatar patch and redraw run as they do for any
            // other update.
            onSeatsUpdated(items);
        } else {
            clear();
        }
    }

    private void onSeatClick(RoomSeatModel data) {
        // A secret profile is blocked only when the viewer is not an admin, not the host, and not
        // the clicked user.
        if (!getCurrentUser().isAdminRole() && !getCurrentUser().isHostRole() && !getCurrentUser().getUid().equals(data.getUserId()) && data.isSecret()) {
            ToastUtil.show(getActivity(), getActivity().getString(R.string.live_room_can_not_view_info));
            return;
        }
        getCurrentUser().getUid();
        // An empty user id marks a placeholder row from addEmptySeats, so clicking it opens the
        // seat-up entry when a seat-up manager exists.
        if (TextUtils.isEmpty(data.getUserId()) && getRoomController().getSeatUpManager() != null) {
            getRoomController().getSeatUpManager().showEntry();
        } else {
            // A real user's click queries that user's status, bound to this component's lifecycle
            // until destroy.
            getRoomController().getUserService().queryUserStatus(data.getUserId(), false)
                    .as(RxLifecycleUtil.bindUntilDestroy(getLifecycleOwner()))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean sameRoomType) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            throwable.getMessage();
                        }
                    });
        }
    }

    @Override
    public void onRoomDestroyed() {
        fillSelfAvatar();
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {

    }

    @Override
    public void onLoginStateChanged(LoginStateModel loginState) {
        // Null states and relogins are ignored; only a fresh successful login starts the timer.
        if (loginState == null) {
            return;
        }
        if (loginState.isRelogin()) {
            return;
        }
        if (loginState.isLoginSuccess()) {
            if (seatQueueList.getVisibility()!= View.VISIBLE) {
                seatQueueList.setVisibility(View.VISIBLE);
            }
            // Disposes the earlier timer subscription so logins don't stack timers, and clears the
            // flag so the new timer is not blocked.
            if (this.pollDisposable != null && !this.pollDisposable.isDisposed()) {
                pollDisposable.dispose();
                isRequesting = false;
            }
            // The timer emits on the main thread and is bound to the lifecycle, so it stops when
            // the owner is destroyed.
            pollDisposable = RxUtil.timer(30L, TimeUnit.SECONDS)
                    .compose(RxSchedulerUtil.mainThread())
                    .as(RxLifecycleUtil.bindUntilDestroy(getLifecycleOwner()))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // A tick is skipped while a request is still running, and also while
                            // room information or IM room info is missing.
                            if (!isRequesting) {
                                if (getRoomInformation() == null) {
                                    return;
                                }
                                if (getImRoomInfo() == null) {
                                    return;
                                }
                                requestSeatList(getImRoomInfo())
                                        .flatMap(new Function<HttpModel<IMSeatListModel>, ObservableSource<IMSeatListModel>>() {
                                            @Override
                                            public ObservableSource<IMSeatListModel> apply(HttpModel<IMSeatListModel> httpModel) throws Exception {
                                                // Only a successful response with data passes on;
                                                // anything else becomes an error that retryWhen
                                                // handles.
                                                if (httpModel != null && httpModel.success() && httpModel.getData() != null) {
                                                    return Observable.just(httpModel.getData());
                                                }
                                                return Observable.error(new RuntimeException("定时拉取排麦列表失败"));
                                            }
                                        })
                                        .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                                            @Override
                                            public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                                                // Each failure waits on RxUtil.delay(5 s) and then
                                                // resubscribes. No retry count is kept here.
                                                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                                                    @Override
                                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                                        return RxUtil.delay(5, TimeUnit.SECONDS);
                                                    }
                                                });
                                            }
                                        })
                                        .doOnSubscribe(new Consumer<Disposable>() {
                                            @Override
                                            public void accept(Disposable disposable) throws Exception {
                                                isRequesting = true;
                                            }
                                        })
                                        .doFinally(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                isRequesting = false;
                                            }
                                        })
                                        .compose(RxSchedulerUtil.mainThread())
                                        .as(RxLifecycleUtil.bindUntilDestroy(getLifecycleOwner()))
                                        .subscribe(new Consumer<IMSeatListModel>() {
                                            @Override
                                            public void accept(IMSeatListModel data) throws Exception {
                                                // 更新seat列表
                                                RoomInformationModel info = getRoomInformation();
                                                if (info != null) {
                                                    info.setSeatList(data);
                                                }
                                                getRoomRepository().shareRoomInformation(info);
                                            }
                                        });
                            }
                        }
                    });
            firstLogin = false;
        }
    }

    /**
     * 初始化所有排麦的用户头像
     */
    private void showQueueAvatars(List<RoomSeatModel> models) {
        // An empty queue hides the avatar bar entirely.
        if (models.isEmpty()) {
            onWheatListLayout.setVisibility(View.GONE);
        } else {
            // Counts only entries that are not seated up; the first three fill avatar1 to avatar3
            // and the rest are only counted. For [seated A, B, C, D, E], B, C and D get avatars
            // and len is 4.
            int len = 0;
            for (int i = 0; i < models.size(); i++) {
                if (!models.get(i).isSeatUp()) {
                    len++;
                    // 显示头像
                    if (len == 1) {
                        // Setting the first avatar hides the other two, and the second hides the
                        // third, so avatars left over from a longer earlier queue are cleared.
                        avatar1.setVisibility(View.VISIBLE);
                        avatar2.setVisibility(View.GONE);
                        avatar3.setVisibility(View.GONE);
                        // 显示头像
                        ImageLoader.getInstance().load(getActivity(), models.get(i).getAvatar(), avatar1, -1);
                    }
                    if (len == 2) {
                        avatar2.setVisibility(View.VISIBLE);
                        avatar3.setVisibility(View.GONE);
                        ImageLoader.getInstance().load(getActivity(), models.get(i).getAvatar(), avatar2, -1);
                    }
                    if (len == 3) {
                        avatar3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(getActivity(), models.get(i).getAvatar(), avatar3, -1);
                    }
                }
            }
            // If every entry is seated up, len stays 0 and the bar is hidden even though the queue
            // is not empty.
            if (len > 0) {
                onWheatListLayout.setVisibility(View.VISIBLE);
                onWheatCountView.setText(getActivity().getResources().getString(R.string.live_be_queuing_count, len));
            } else {
                onWheatListLayout.setVisibility(View.GONE);
            }
        }
        //重新排序
        updateRanking();
    }

    /**
     * 初始化seat 列表
     */
    private void showSeatList(List<RoomSeatModel> models) {
        // Cleared first because the rows are rebuilt from scratch on every redraw.
        this.seatItems.clear();
        if (models.isEmpty()) {
            // An empty queue still draws maxSeatCount placeholder rows, ranked 1 to 3.
            addEmptySeats(maxSeatCount, 0);
            adapter.notifyDataSetChanged();
            return;
        }
        for (RoomSeatModel model : models) {
            // Seated-up users are left out of the list, and filling stops once maxSeatCount rows
            // are taken.
            if (model.isSeatUp()) {
                continue;
            }
            this.seatItems.add(model);
            if (seatItems.size() == maxSeatCount) {
                break;
            }
        }
        // For one queued user, emptyCount is 2 and seatCount is 0, so the placeholders start at
        // ranking 1; updateRanking then renumbers all rows as 1, 2, 3.
        int emptyCount = maxSeatCount - seatItems.size();
        // Clamped at 0 so an all-seated-up queue with no rows does not start placeholders from -1.
        int seatCount = Math.max(0, seatItems.size() - 1);
        if (emptyCount > 0) {
            // 增加空的座位
            addEmptySeats(emptyCount, seatCount);
        }
        //重新排序
        updateRanking();
        adapter.notifyDataSetChanged();
    }

    /**
     * Ranking is incremented before it is set, so a start value r gives the placeholders r+1 to
     * r+count.
     */
    private void addEmptySeats(int count, int ranking) {
        for (int i = 0; i < count; i++) {
            RoomSeatModel model = new RoomSeatModel(true);
            model.setEmptySeat(true);
            ranking++;
            model.setRanking(ranking);
            seatItems.add(model);
        }
    }

    private void swapSeat(int fromPosition, int toPosition) {
        // Queue positions don't map to seatItems rows (seated-up users are skipped and only
        // maxSeatCount rows are shown), so the seats are redrawn from the queue.
        refreshSeats(this.seatQueue.getAll());
    }

    private void updateRanking() {
        // Ranking is the 1-based row position, overwriting the server order carried by each model.
        for (int i = 0; i < seatItems.size(); i++) {
            RoomSeatModel seat = seatItems.get(i);
            seat.setRanking(i + 1);
        }
    }

    /**
     * Returns without change until both the IM room info and the current user exist.
     */
    private void updateConsultView() {
        if (getImRoomInfo() == null || getCurrentUser() == null) {
            return;
        }
        int vocFreeTime = getImRoomInfo().getVocFreeTime();
        // A user already in the queue sees the down-mic icon, and 1v1 consult is hidden.
        if (isInQueue(getCurrentUser().getUid())) {
            // 切换下麦图标
            consultView.setImageResource(R.drawable.live_down_wheat_icon);
            // 隐藏1v1
            oneToOneConsultView.setVisibility(View.GONE);
        } else {
            // 1v1 is shown for any nonzero voc status and left as it was when there is no voc
            // info.
            if (getImRoomInfo().getVoc() != null) {
                oneToOneConsultView.setVisibility(getImRoomInfo().getVoc().getVocStatus() != 0 ? View.VISIBLE : View.GONE);
            }
            // The free icon needs a paid call and vocFreeTime above 60: 90 shows it, and exactly
            // 60 shows the regular icon.
            if (getImRoomInfo().isPaidCall() && vocFreeTime > 60) {
                consultView.setImageResource(R.drawable.live_free_consult_icon);
            } else {
                consultView.setImageResource(R.drawable.live_on_wheat_consult_icon);
            }
        }
    }

    /**
     * The voice room lists the seats under the teacher; the video room shows the queue's avatars
     * on the seat-up bar instead.
     */
    private boolean isSeatListMode() {
        // Every mode except VIDEO counts as list mode.
        return getRoomMode() != RoomModeEnum.VIDEO;
    }

    private void refreshSeats(List<RoomSeatModel> models) {
        // Every redraw from the queue, its listener and onSeatsUpdated alike, comes through here.
        if (isSeatListMode()) {
            showSeatList(models);
        } else {
            showQueueAvatars(models);
        }

    }

    /**
     * 点击排麦布局
     */
    private void bindSeatLayoutClick(View btn) {
        // Click events are bound to the lifecycle so the subscription ends when the owner is
        // destroyed.
        RxUtil.clicks(btn)
                .as(RxLifecycleUtil.bindUntilDestroy(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RoomInformationModel mode = getRoomInformation();
                        // The tap does nothing until room information with room info exists;
                        // otherwise it logs the event and opens the seat-up user list.
                        if (mode != null && mode.getRoomInfo() != null) {
                            EventTracker.onEvent("liveroom_line_upsit","直播间_排麦");
                            IMRoomInfoModel roomInfo = mode.getRoomInfo();
                            LiveNavigator.showRoomUser(getActivity(), roomInfo, UserManagerTypeEnum.SEAT_UP_USER);
                        }
                    }
                });
    }

    @Override
    public boolean isFirstMicPlaying() {
        // True only when the queue has a head and that head's mic status is PLAYING.
        RoomSeatModel model = peekFirst();
        if (model == null) {
            return false;
        }
        return SeatUpMicStatusEnum.PLAYING == model.getMicStatusEnum();
    }

    @Override
    public void setFirstMicStatus(SeatUpMicStatusEnum micStatus) {
        // 只保存第一个人的mic 状态
        RoomSeatModel model = peekFirst();
        // The status lives on the head model itself; updateSeatList copies it into the rebuilt
        // model for the same user.
        if (model != null) {
            model.setMicStatusEnum(micStatus);
        }
    }

    @Override
    public boolean hasSeatedUpFirst() {
        // An empty queue gives false; otherwise the head is checked by its own user id, which only
        // tells whether the head is seated up.
        if (peekFirst() == null) {
            return false;
        }
        return isSeatedUpFirst(peekFirst().getUserId());
    }

    @Override
    public boolean isFirstInQueue(String uid) {
        // Compares with the head's user id; an empty queue gives false.
        if (peekFirst() != null) {
            return uid.equals(peekFirst().getUserId());
        }
        return false;
    }

    @Override
    public boolean isInQueue(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        for (RoomSeatModel item : this.seatQueue.getAll()) {
            if (uid.equals(item.getUserId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSeatedUpFirst(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        RoomSeatModel seat = this.seatQueue.peekFirst();
        if (seat == null) {
            return false;
        }
        return uid.equals(seat.getUserId()) && seat.isSeatUp();
    }

    @Override
    public boolean isSecondInQueue(String uid) {
        // Index 1 is the second entry; a queue with fewer than two entries, or a null uid, raises
        // an exception here, which is caught and turned into false.
        try {
            int next = 1;
            RoomSeatModel seat = this.seatQueue.getAll().get(next);
            return uid.equals(seat.getUserId());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isQueueHead(String uid) {
        // Unlike isFirstInQueue, an empty uid returns false before the head is read.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        if (this.seatQueue.peekFirst() == null) {
            return false;
        }
        return uid.equals(this.seatQueue.peekFirst().getUserId());
    }

    @Override
    public String getTag() {
        // Simple class name, unlike the fully qualified TAG used for requests.
        return this.getClass().getSimpleName();
    }

}
