/*
 * Hosts an audio live room and uses the injected live info to choose what to show. A room info
 * restored from saved state is shown straight away. A third-party room is handed to the live SDK
 * and this activity closes. Otherwise a Zego stream id is requested, and a room that is still
 * waiting to start has its room info loaded behind a loading dialog before the preview or room
 * fragment is chosen by status. The room info is kept across recreation under "extra_room_info",
 * and while the room fragment is current, stopping and restarting the activity reports and then
 * clears the current live on the home service.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRequestApi;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.fragment.AudioLiveRoomFragment;
import com.lanvovo.dashi.live.room.ui.fragment.LiveForeshowFragment;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.livestream.business.LiveStreamStatus;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.talvavan.lingjidashi.base.lib.ZegoStreamRequest;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.model.ZegoStreamModel;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;
import com.melterio.livesdk.LiveSdk;

import io.reactivex.functions.Consumer;

import oms.mmc.util.ActivityUtil;

@Route(path = "/live/audio_room")
public class AudioLiveRoomActivity extends BaseLingJiActivity {
    @Autowired(name = "extra_live_info")
    LiveInfoModel liveInfo;
    @Autowired(name = "/homes/main")
    HomeService homeService;

    private static final String className = AudioLiveRoomActivity.class.getName();

    private IMRoomInfoModel roomInfo;

    private LiveRoomViewModel liveRoomViewModel;

    private LoadingDialog loadingDialog;

    /**
     * Stores the returned stream id as the live engine's session id. A null model, a failed result
     * or null data leaves the session id as it was.
     */
    private static void onZegoStreamLoaded(HttpModel<ZegoStreamModel> model) throws Exception {
        if (model != null && model.success() && model.getData() != null) {
            String streamId = model.getData().getStreamId();
            new StringBuilder().append("getZegoStreamId streamId = ").append( streamId);
            LiveEngine.getInstance().setSessionId(streamId);
        }
    }

    private void requestZegoStream() {
        // The request runs off the main thread, delivers on the main thread and is bound to the
        // lifecycle owner through RxLifecycleUtil. Errors go to the default error consumer, and
        // initData carries on without waiting for the result.
        ZegoStreamRequest.getZegoStreamId(this, className, liveInfo.getId(), "live")
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> onZegoStreamLoaded(model), RxUtil.defaultErrorConsumer());
        overridePendingTransition( android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_audioliveroom_layout;
    }

    @Override
    public void onBindView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(getActivity());
        }
        // The dialog is cancelable and closes on an outside tap, so the loading state shown in
        // initData can end before the request does.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        LiveRequestApi.setInLiveRoom(true);
    }

    @Override
    public void initData() {
        // 1000 marks the audio live room
        LiveStreamStatus.getInstance().setRoomType(1000);
        // The view model comes from the shared LiveRoomManager, and onStop later reads room
        // information from this same instance.
        liveRoomViewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        // roomInfo is only set when saved state held a room, so after recreation the stored room
        // is shown again without a new request.
        if (roomInfo != null) {
            showRoomFragment(roomInfo);
        } else {
            // Without live info nothing can be loaded, so a toast is shown and the activity
            // closes, unless it is already finishing.
            if (liveInfo == null) {
                if (!ActivityUtil.isActivityFinished(getActivity())) {
                    ToastUtil.showToast(getActivity(), R.string.livestream_fail);
                    getActivity().finish();
                }
                return;
            }else {
                // third-party rooms are opened by the live SDK instead
                if (liveInfo.getThirdParty() == 1) {
                    if (LiveStatusEnum.WAIT.getCode() == liveInfo.getStatus()) {
                        LiveSdk.INSTANCE.startPreview(this, liveInfo.getId());
                    } else {
                        LiveSdk.INSTANCE.startLiveOver(this, liveInfo.getId());
                    }
                    // The SDK screen takes over, so the stream and room-info requests below never
                    // run for third-party rooms.
                    finish();
                    return;
                }
            }
            // Both remaining paths need the stream id, so it is requested before the status
            // branch.
            requestZegoStream();

            // A room in WAIT status needs its room info loaded before the preview fragment can be
            // chosen. Any other status opens the room fragment directly from the intent extras,
            // without "extra_room_info".
            if (LiveStatusEnum.WAIT.getCode() == liveInfo.getStatus()) {
                loadingDialog.show();
                EventTracker.onEvent("melterio_preview_live_page", "预告直播页");
                liveRoomViewModel.getLiveRoomInfo(getActivity(), className, liveInfo.getId())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        })
                        .compose(RxSchedulerUtil.ioToMain())
                        .as(RxLifecycleUtil.bindLifecycle(this))
                        .subscribe(new Consumer<HttpModel<IMRoomInfoModel>>() {
                            @Override
                            public void accept(HttpModel<IMRoomInfoModel> resultModel) throws Exception {
                                // Hides rather than dismisses here, and dismissDialog below
                                // dismisses it 300 ms later, after the fragment has been placed.
                                if (loadingDialog != null) {
                                    loadingDialog.hide();
                                }
                                IMRoomInfoModel data = resultModel.getData();
                                // Copies the resume-live and camera flags from the launching live
                                // info onto the loaded room, so the room handed to the fragment
                                // carries them.
                                data.setResumeLive(liveInfo.isResumeLive());
                                data.setEnableCamera(liveInfo.isEnableCamera());
                                // Kept in the field so onSaveInstanceState can store it.
                                roomInfo = data;
                                showRoomFragment(roomInfo);
                                if (!ActivityUtil.isActivityFinished(getActivity()))
                                    dismissDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A failed room-info load leaves nothing to show, so the screen
                                // closes.
                                if (!ActivityUtil.isActivityFinished(getActivity())) {
                                    getActivity().finish();
                                }
                            }
                        });
            } else {
                // Skipped when an AudioLiveRoomFragment is already present, so an existing one is
                // not replaced.
                if (findFragment(AudioLiveRoomFragment.class) == null) {
                    Bundle bundle = getIntent().getExtras();
                    EventTracker.onEvent("melterio_live", "直播间");
                    replaceFragment(R.id.base_container, AudioLiveRoomFragment.newInstance(bundle));
                }

            }
        }
    }

    public void dismissDialog() {
        // Posting on the container with a 300 ms delay makes the dismiss run after the fragment
        // replace instead of at once.
        findViewById(R.id.base_container).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 300);
    }

    /**
     * The room's own status picks the fragment: WAIT gives the preview fragment and any other
     * status gives the room fragment. Both get the intent extras plus the room under
     * "extra_room_info".
     */
    private void showRoomFragment(IMRoomInfoModel roomInfo) {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so a new bundle is made to
        // hold the room.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (roomInfo.getStatus() == LiveStatusEnum.WAIT.getCode()) {// 预告页
            // Skipped when that fragment is already present, so repeated calls do not stack a
            // second copy.
            if (findFragment(LiveForeshowFragment.class) == null) {
                bundle.putSerializable("extra_room_info", roomInfo);
                replaceFragment(R.id.base_container, LiveForeshowFragment.newInstance(bundle));
            }
        } else {
            if (findFragment(AudioLiveRoomFragment.class) == null) {
                bundle.putSerializable("extra_room_info", roomInfo);
                replaceFragment(R.id.base_container, AudioLiveRoomFragment.newInstance(bundle));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the saved room before super.onCreate, so roomInfo is already set during anything
        // the base class does while creating the activity.
        if (savedInstanceState != null) {
            roomInfo = (IMRoomInfoModel) savedInstanceState.getSerializable("extra_room_info");
        }
        super.onCreate(savedInstanceState);
        // Stream status starts as idle on creation and is set to stopped on every onResume.
        LiveStreamStatus.getInstance().setStatus(LiveStreamStatus.STATUS_IDLE);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the saved room again, and it may be null if no room had been loaded before saving.
        roomInfo = (IMRoomInfoModel) savedInstanceState.getSerializable("extra_room_info");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null, for example while a WAIT room is still loading.
        outState.putSerializable("extra_room_info", roomInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveStreamStatus.getInstance().setStatus(LiveStreamStatus.STATUS_STOPPED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While the audio room fragment is current and the room type is 1000, stopping the screen
        // hands a summary of the room to the home service, and onRestart clears it with null.
        if (findCurrentFragment() instanceof AudioLiveRoomFragment && homeService != null) {
            if (LiveStreamStatus.getInstance().getRoomType() == 1000) {
                RoomInformationModel roomInformationModel = liveRoomViewModel.getRoomInformationLiveData();
                // Returns without reporting when there is no room information or the room has no
                // host info, because the summary needs the host's uid, nickname and avatar.
                if (roomInformationModel == null){
                    return;
                }
                // This local shadows the field and comes from the view model, not from saved
                // state.
                IMRoomInfoModel roomInfo = roomInformationModel.getRoomInfo();
                if (roomInfo == null || roomInfo.getHostInfo() == null) {
                    return;
                }
                LiveCurrentModel liveCurrentModel = new LiveCurrentModel();
                liveCurrentModel.setId(roomInfo.getId());
                liveCurrentModel.setTitle(roomInfo.getTitle());
                liveCurrentModel.setLiveId(roomInfo.getLiveId());
                liveCurrentModel.setImGroupId(roomInfo.getImGroupId());
                liveCurrentModel.setUid(roomInfo.getHostInfo().getUid());
                liveCurrentModel.setUsername(roomInfo.getHostInfo().getNickname());
                liveCurrentModel.setAvatar(roomInfo.getHostInfo().getAvatar());
                liveCurrentModel.setCover(roomInfo.getCover());
                homeService.currentLive(liveCurrentModel);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (findCurrentFragment() instanceof AudioLiveRoomFragment && homeService != null) {
            if (LiveStreamStatus.getInstance().getRoomType() == 1000) {
                // Clears what onStop reported, since the room is on screen again.
                homeService.currentLive(null);
            }
        }
    }
}
