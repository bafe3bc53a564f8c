/*
 * Drives the status view of a paid consulting room from room-info messages: it retitles the page,
 * adds a countdown fragment for the counterpart user, and enables the chat footer only when the
 * room has a positive time limit. It then fetches the room status once and reduces it to a flag
 * that is true when the room awaits evaluation. Untimed rooms turn that flag straight into a
 * finish or tip item. Timed rooms feed it into a per-second countdown that appends a one-time time
 * tip and, at the end, a finish item. All streams are bound to the lifecycle owner until destroy,
 * and errors are ignored.
 */
package com.lanvovo.dashi.answer.consult.page;

import androidx.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.ConsultingRoomUICallback;
import com.lanvovo.dashi.answer.consult.enums.ConsultingRoomStatus;
import com.lanvovo.dashi.answer.consult.fragment.ConsultingRoomCountdownFragment;
import com.lanvovo.dashi.answer.consult.model.ConsultRoomStatusModel;
import com.lanvovo.dashi.answer.consult.model.ConsultTimeTipModel;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.ServerInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.enums.OnlineStatusEnum;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class RecommendPayConsultingRoomStatusPage extends BaseConsultingRoomStatusPage {
    /**
     * Passed as the caller tag when fetching the room status.
     */
    private static final String CLASS_NAME = RecommendPayConsultingRoomStatusPage.class.getName();

    /**
     * Counterpart user from the latest room-info message; stays null until one carries a user, and
     * the status and countdown work is skipped while it is null.
     */
    private RoomUserModel toUser;
    private ConsultingRoomUICallback uiCallback;
    private ServerInfoModel serverInfo;
    /**
     * Never reset, so the time tip is added at most once for the page's lifetime, even if several
     * room-info messages start several countdowns.
     */
    private boolean tipSent;
    private LifecycleOwner lifecycleOwner;
    private String roomId;

    public RecommendPayConsultingRoomStatusPage(@NonNull ConsultingRoomUICallback uiCallback, @NonNull LifecycleOwner lifecycleOwner, @NonNull String roomId, @NonNull String userType, Bundle bundle, MineService service, LoginService loginService, UCenterService uCenterService) {
        super(uiCallback, lifecycleOwner, roomId, userType, bundle, service, loginService, uCenterService);
        this.uiCallback = uiCallback;
        this.lifecycleOwner = lifecycleOwner;
        this.roomId = userType;
    }

    @Override
    protected void handleRoomInfo(@NonNull final WssResponseModel<RoomInfoModel> message) {
        if (message != null && message.getData() != null) {
            toUser = message.getData().getToUser();
            serverInfo = message.getData().getServerInfoModel();
            // The title update is wrapped in an observable only so that it goes through the
            // lifecycle binding; no scheduler is applied, so it runs on the subscribing thread.
            Observable.just(true)
                    .map(new Function<Boolean, WssResponseModel<RoomInfoModel>>() {
                        @Override
                        public WssResponseModel<RoomInfoModel> apply(Boolean aBoolean) throws Exception {
                            return message;
                        }
                    })
                    .as(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                    .subscribe(new Consumer<WssResponseModel<RoomInfoModel>>() {
                        @Override
                        public void accept(WssResponseModel<RoomInfoModel> message) throws Exception {
                            updateTitle(message);
                        }
                    });

            final int overTime = message.getData().getOverTime();

            // 订阅回复时间Fragment
            if (toUser != null && uiCallback.createFragment(ConsultingRoomCountdownFragment.class.getName()) == null) {
                final ConsultingRoomCountdownFragment countdownFragment = ConsultingRoomCountdownFragment.newInstance(toUser.getId(),
                        OnlineStatusEnum.isOnline(toUser.getIsOnline()),
                        overTime);
                uiCallback.addFragment(R.id.top_layout, countdownFragment);
            }

            if (toUser == null) {
                return;
            }

            final boolean noneCount = overTime <= 0;   // 小于或等于0表示不计时


            // Typing is allowed only in timed rooms; an overTime of 0 or less leaves the footer
            // disabled.
            getChatFooterBar().setEnableFooterBar(!noneCount);


            // If the request fails or exceeds the 2000 ms timeout, nothing is emitted downstream
            // and the error consumer swallows it, so neither the evaluation item nor the countdown
            // starts. The filter keeps later steps from reading a null body.
            Observable<HttpModel<ConsultRoomStatusModel>> statusObservable = getViewModel()
                    .fetchRoomStatus(
                            getActivity(),
                            CLASS_NAME,
                            roomId)
                    .timeout(2000, TimeUnit.MILLISECONDS)
                    .filter(new Predicate<HttpModel<ConsultRoomStatusModel>>() {
                        @Override
                        public boolean test(HttpModel<ConsultRoomStatusModel> httpModel) throws Exception {
                            return httpModel != null && httpModel.getData() != null;
                        }
                    });

            // Gives true only when the status code equals the WAIT_EVALUATION code; any other
            // status, including unknown codes, gives false.
            Function<HttpModel<ConsultRoomStatusModel>, Boolean> transformBoolean = new Function<HttpModel<ConsultRoomStatusModel>, Boolean>() {
                @Override
                public Boolean apply(HttpModel<ConsultRoomStatusModel> httpModel) throws Exception {
                    int status = httpModel.getData().getStatus();
                    return ConsultingRoomStatus.WAIT_EVALUATION.getCode() == status;
                }
            };

            // Untimed path: a single status result goes straight to handleEvaluation, with no
            // countdown.
            if (noneCount) {
                statusObservable.compose(RxSchedulerUtil.<HttpModel<ConsultRoomStatusModel>>ioMainScheduler())
                        .map(transformBoolean)
                        .as(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                handleEvaluation(b);
                            }
                        }, RxUtil.ignoreErrorConsumer());
            }


            if (!noneCount) {
                // 倒计时
                statusObservable.map(transformBoolean)
                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(@NonNull final Boolean b) throws Exception {

                                // The evaluation flag b is captured once, before the countdown
                                // starts, so a status change during the countdown does not change
                                // the finish item built at the end.
                                return RxUtil.countdown(0, 1, overTime, TimeUnit.SECONDS)
                                        .compose(RxSchedulerUtil.ioMainScheduler())
                                        .map(new Function<Integer, Boolean>() {
                                            @Override
                                            public Boolean apply(Integer i) throws Exception {
                                                boolean refresh = true;

                                                // Worked case with overTime 900: values above 600
                                                // add nothing. The first value at or below 600 adds
                                                // the ten-minute tip, since 600 seconds is the 10
                                                // passed to the tip model. A value of 0 or less adds
                                                // the finish item and locks the footer.
                                                if (i <= 0) {
                                                    addItem(new FinishConsultModel(toUser,
                                                            roomId,
                                                            b,
                                                            serverInfo));
                                                    // Disabling the footer here stops input after time
                                                    // runs out, matching the untimed state.
                                                    getChatFooterBar().setEnableFooterBar(false);
                                                } else if (i <= 600 && !tipSent) {
                                                    addItem(new ConsultTimeTipModel(false, 10));
                                                    tipSent = true;
                                                } else {
                                                    // Ticks that add no item return false so the adapter
                                                    // is not redrawn every second.
                                                    refresh = false;
                                                }
                                                return refresh;
                                            }
                                        });
                            }
                        })
                        .compose(RxSchedulerUtil.<Boolean>ioMainScheduler())
                        .as(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Only ticks that added an item trigger the full list refresh.
                                if (aBoolean) {
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        }, RxUtil.ignoreErrorConsumer());
            }
        }
    }

    /**
     * Prefers the server info's name over the message's service name. A non-null name such as "A"
     * becomes the prefix "A-"; a null name gives an empty prefix, and the prefix is formatted into
     * the title string.
     */
    private void updateTitle(WssResponseModel<RoomInfoModel> message) {
        Resources resources = getActivity().getResources();
        String serviceName;
        if (serverInfo == null) {
            serviceName = message.getData().getServiceName();
        } else {
            serviceName = serverInfo.getName();
        }
        String prefix = serviceName == null ? "" : serviceName + "-";
        getOnlineIndicator().setTitle(resources.getString(R.string.answer_ask_teacher_chat_advanced_consulting_room, prefix));
    }

    /**
     * A true flag adds a finish item carrying the flag and server info. A false flag adds a time
     * tip built with true, since it passes !b. Either way the list is refreshed because one item
     * was appended.
     */
    private void handleEvaluation(boolean b) {
        // 显示评价
        if (b) {
            // 状态为待评价
            FinishConsultModel model = new FinishConsultModel(toUser,
                    roomId,
                    b,
                    serverInfo);
            addItem(model);
        } else {
            addItem(new ConsultTimeTipModel(!b));
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected RoomUserModel getRoomUser() {
        return toUser;
    }

    @Override
    public ConsultRoomTypeEnum getRoomType() {
        return ConsultRoomTypeEnum.PAY;
    }

    /**
     * The start, status-change and service-stop hooks all report the same event through
     * trackPayConsultEvent.
     */
    @Override
    protected void onConsultStarted() {
        trackPayConsultEvent();
    }

    @Override
    protected void onConsultStatusChanged() {
        trackPayConsultEvent();
    }

    @Override
    protected void onServiceStopped() {
        trackPayConsultEvent();
    }

    /**
     * The event name is a fixed string sent through the UI callback; no room or user data is
     * attached.
     */
    private void trackPayConsultEvent() {
        uiCallback.onEvent("V100_consult_payconsult");
    }

    /**
     * Activity results are ignored by this page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
