/*
 * Adapts the ZegoExpressEngine audio SDK to the AudioRoomEngine interface. init creates or reuses
 * one engine, updateUserInfo records the local user and starts an empty joined-room list, and the
 * login, publish and logout methods drive that engine against those fields. SDK callbacks reach
 * callers as RxJava Observables, and most of them do their work only on subscription. Room-status
 * listeners go through roomEvents, while the sound-level, player-quality and engine-state streams
 * each install their own engine event handler, and the caches turn raw callback data into the
 * emitted objects. Expected order is init, then updateUserInfo, then loginRoom, since the engine
 * and the room list come from the first two.
 */
package com.lanvovo.dashi.livestream.engine.impl;

import com.lanvovo.dashi.livestream.cache.request.StreamExtraInfoRequest;
import com.lanvovo.dashi.livestream.cache.request.StreamVolumeRequest;
import com.lanvovo.dashi.livestream.event.RoomEvent;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.livestream.cache.AudioRoomStatusCache;
import com.lanvovo.dashi.livestream.cache.StreamExtraInfoCache;
import com.lanvovo.dashi.livestream.cache.StreamVolumeCache;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.exception.IllegalityOptionsException;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.lanvovo.dashi.livestream.options.ZegoAudioInitOptions;
import com.lanvovo.dashi.livestream.options.ZegoJoinRoomOptions;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.lanvovo.dashi.livestream.options.InitOptions;
import com.lanvovo.dashi.livestream.options.JoinRoomOptions;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oms.mmc.util.LogUtils;

import org.json.JSONObject;

public class AudioRoomEngineImplByZego implements AudioRoomEngine {
    /**
     * Local user identity; set by updateUserInfo and read when logging in, when notifying the mic
     * listener and when building player-quality items.
     */
    String userId;

    String userName;

    /**
     * Default room; set by updateUserInfo and overwritten by every loginRoom call, and used by
     * startPublish when no joined rooms are recorded.
     */
    String roomId;

    /**
     * Holds at most one listener; subscribeMicControl replaces it, and both updateMicState
     * overloads notify it after a successful change.
     */
    private MicChangeListener publisherListener;

    /**
     * Created by the first init and reused by later ones; the other methods dereference it, so
     * init must run before them.
     */
    ZegoExpressEngine engine;

    /**
     * One config shared by every loginRoom call; init turns on user status notification in it.
     */
    private ZegoRoomConfig roomConfig = new ZegoRoomConfig();

    /**
     * Rooms joined through loginRoom, in login order. Null until updateUserInfo creates a fresh
     * empty list, which also forgets earlier rooms; leaveRoom removes one entry and logoutRoom
     * clears it.
     */
    List<String> loggedInRooms = null;

    /**
     * Holds the listeners registered by subscribeRoomStatus subscriptions; release clears it.
     */
    private RoomEventSubject roomEvents;

    final RoomEventFactory eventFactory = new RoomEventFactory();

    private RoomCallback roomCallback;

    /**
     * Builders for emitted items: this one for sound levels, extraInfoCache for player state and
     * quality, statusCache for room, user and stream changes.
     */
    private StreamVolumeCache volumeCache;

    StreamExtraInfoCache extraInfoCache;

    private AudioRoomStatusCache statusCache;

    io.reactivex.disposables.Disposable disposable;

    /**
     * Set by start and reset by release; release does nothing while it is false.
     */
    private boolean started;

    /**
     * Caches and the event subject exist from construction, but the engine does not exist until
     * init runs.
     */
    public AudioRoomEngineImplByZego() {
        initCaches();
        roomEvents = new RoomEventSubject();
    }

    private void initCaches() {
        volumeCache = new StreamVolumeCache();
        statusCache = new AudioRoomStatusCache();
        extraInfoCache = new StreamExtraInfoCache();
    }

    private void setPublisherListener(MicChangeListener l) {
        publisherListener = l;
    }

    /**
     * Builds one listener that forwards room callbacks as AudioRoomStatusInfo items to emitter,
     * then adds it both to this subscription's callbacks list and to roomEvents, so the dispose
     * action can unregister exactly this subscription's listeners.
     */
    private void registerRoomListeners(List callbacks, final ObservableEmitter<AudioRoomStatusInfo> emitter) throws Exception {
        RoomStatusListener dslistener = new RoomStatusListener() {
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
                // One item per stream, carrying the stream owner and its raw extra info string; an
                // empty list emits nothing.
                for (ZegoStream stream : streamList) {
                    // Only ADD counts as an addition; any other update type is treated as a
                    // removal.
                    if (updateType == ZegoUpdateType.ADD) {
                        emitter.onNext(statusCache.buildAddStream(stream.streamID, stream.user.userID, stream.user.userName, stream.extraInfo));
                    } else {
                        emitter.onNext(statusCache.buildRemoveStream(stream.streamID, stream.user.userID, stream.user.userName, stream.extraInfo));
                    }
                }
            }

            /**
             * 房间内用户变更回调。
             *
             * 创建并登陆房间后，SDK会通过此回调通知房间内的用户增减情况。包含新添加和已删除的用户列表。
             *
             * @param roomID 房间ID
             * @param updateType 列表变化类型
             * @param userList 变更用户列表
             */
            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                for (ZegoUser user : userList) {
                    String userId = user.userID;
                    String userName = user.userName;
                    if (updateType == ZegoUpdateType.ADD) {
                        // Added users are built with null as the third argument of buildAddUser.
                        emitter.onNext(statusCache.buildAddUser(userId, userName, null));
                    } else {
                        emitter.onNext(statusCache.buildRemoveUser(userId, userName));
                    }
                }
            }

            @Override
            public void onRoomOnlineUserCountUpdate(String roomID, int count) {
                emitter.onNext(statusCache.buildOnlineCount(roomID, count));
            }

            /**
             * 房间额外信息更新回调。
             *
             * @param roomID 房间ID
             * @param roomExtraInfoList 房间额外信息
             */
            @Override
            public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {

                // One item per extra-info entry, carrying the user who made the update and the raw
                // value string.
                for (ZegoRoomExtraInfo info : roomExtraInfoList) {
                    emitter.onNext(statusCache.buildUpdateStreamInfo(roomID, info.updateUser.userID, info.updateUser.userName, info.value));
                }
            }


            /**
             * 用户登录/重连/踢出房间状态通知回调
             * @param roomID         房间ID
             * @param state          房间状态
             * @param errorCode      错误码
             * @param extendedData   扩展信息
             */
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                // Only these two error codes produce an item: the first maps to buildDisconnect
                // and the second to buildKickOut. Every other state and code, including a
                // successful login, is dropped.
                if (errorCode == 1002052) {
                    emitter.onNext(statusCache.buildDisconnect(roomID));
                } else if (errorCode == 1002050) {
                    emitter.onNext(statusCache.buildKickOut(roomID));
                }
            }
        };
        callbacks.add(dslistener);
        roomEvents.register(dslistener);
    }

    @Override
    public Observable<Boolean> enableMicrophone(boolean enable) {
        // Same as enableMicNow, so only the microphone flag is written into the stream extra info,
        // not the camera flag.
        return enableMicNow(enable);
    }

    @Override
    public boolean leaveRoom(String roomId) {
        // Needs the list created by updateUserInfo. Only the first matching entry is logged out
        // and removed; a room never joined through loginRoom returns false without calling the
        // engine.
        Iterator<String> iterator = loggedInRooms.iterator();
        boolean success = false;
        while (iterator.hasNext()) {
            String rId = iterator.next();
            if (rId.equals(roomId)) {
                engine.logoutRoom(rId);
                iterator.remove();
                success = true;
                break;
            }
        }
        return success;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public Observable<Boolean> updateMicAndCamera(final boolean enableMic, final boolean enableCamera) {
        // The work runs on each subscription, so subscribing twice mutes and publishes the extra
        // info twice; each subscription emits one boolean.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(updateMicState(enableMic, enableCamera));
            }
        });
    }

    /**
     * 房间、流的状态管理回调
     */
    @Override
    public Observable<AudioRoomStatusInfo> subscribeRoomStatus() {
        // Each subscription to the returned Observable gets its own list. The action passed
        // to Llllllll unregisters that subscription's listeners and empties its list.
        return Observable.defer(() -> {
        List callbacks = new ArrayList();
        return Observable.create(new ObservableOnSubscribe<AudioRoomStatusInfo>() {
            @Override
            public void subscribe(ObservableEmitter<AudioRoomStatusInfo> emitter) throws Exception {
                registerRoomListeners(callbacks, emitter);
            }
        }).doOnDispose(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                roomEvents.unregister(callbacks);
                callbacks.clear();
            }
        });
        });
    }

    @Override
    public void init(Context context, InitOptions options) {
        // 验证参数
        if (!(options instanceof ZegoAudioInitOptions)) {
            throw new IllegalityOptionsException("AudioRoomEngineImplByZego init 请求参数类型必须为ZegoAudioInitOptions");
        }
        // 初始化SDK
        ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM);
        ZegoAudioInitOptions options1 = (ZegoAudioInitOptions) options;
        // Multi-room mode was set just above, before any engine is created, which is what lets
        // loggedInRooms hold several rooms at once. A second init keeps the existing engine, so a
        // different app id or sign in later options has no effect, while the settings below are
        // reapplied.
        if (engine == null) {
            // context is cast to Application, so passing any other Context subtype throws
            // ClassCastException.
            engine = ZegoExpressEngine.createEngine(options1.getAppId(),
                    options1.getAppSign(),
                    options1.getDebug(), ZegoScenario.LIVE, (Application) context, null);
        }
        engine.setDebugVerbose(options1.getDebug(), ZegoLanguage.CHINESE);
        engine.enableHardwareEncoder(true);
        engine.enableHardwareDecoder(true);
        // Turns on user status notification for every later loginRoom that uses roomConfig, which
        // feeds onRoomUserUpdate in registerRoomListeners.
        roomConfig.isUserStatusNotify = true;
        ZegoAudioConfig config = new ZegoAudioConfig();
        config.codecID = ZegoAudioCodecID.NORMAL2;
        engine.setAudioConfig(config);
        // Hands the engine to the LiveEngine singleton so other code reaches the same instance.
        LiveEngine.getInstance().setEngine(engine);

    }

    @Override
    public Observable<ZegoSdkModel> loginRoom(JoinRoomOptions options) {
        // The type check runs when loginRoom is called, not on subscription, so a wrong options
        // type throws immediately.
        if (!(options instanceof ZegoJoinRoomOptions)) {
            throw new IllegalityOptionsException("AudioRoomEngineImplByZego loginRoom 请求参数类型必须为ZegoJoinRoomOptions");
        }

        final ZegoJoinRoomOptions liveStreamOptions = (ZegoJoinRoomOptions) options;

        // The roomId field is assigned when loginRoom is called, and subscribe joins the room
        // captured here, so a later loginRoom call does not change which room is joined.
        roomId = liveStreamOptions.getRoomId();
        final String loginRoomId = roomId;

        // Each subscription repeats the joined-room check and, if needed, the login, then emits
        // one ZegoSdkModel.
        return Observable.create(new ObservableOnSubscribe<ZegoSdkModel>() {
            @Override
            public void subscribe(ObservableEmitter<ZegoSdkModel> emitter) throws Exception {
                // Stays 0 unless the try block throws, in which case it becomes 404 and the
                // emitted model reports failure.
                int code = 0;
                new StringBuilder().append("loginRoom userId = ").append(userId).append(" userName = ").append(userName).append(" isLogin = ").append(LiveEngine.getInstance().isEnabled()).append(" isEnableMic = ").append(liveStreamOptions.getAudioEnabled());
                // Already in this room: a successful ZegoSdkModel is emitted without logging in
                // again.
                if (loggedInRooms != null && loggedInRooms.contains(loginRoomId)) {
                    ZegoSdkModel sdkModel = new ZegoSdkModel(code);
                    sdkModel.setSuccess(true);
                    emitter.onNext(sdkModel);
                    return;
                }
                try {
                    ZegoUser user = new ZegoUser(userId, userName);
                    engine.loginRoom(loginRoomId, user, roomConfig);
                    // The null check means a login made before updateUserInfo is not recorded, so
                    // leaveRoom and startPublish will not see that room.
                    if (loggedInRooms != null && !loggedInRooms.contains(loginRoomId)) {
                        loggedInRooms.add(loginRoomId);
                    }
                    // LiveEngine state is updated only after engine.loginRoom returns without
                    // throwing.
                    LiveEngine.getInstance().setEnabled(true);
                    LiveEngine.getInstance().setRoomId(loginRoomId);
                    engine.setBuiltInSpeakerOn(liveStreamOptions.getBuiltInSpeakerOn()); //扬声器
                    engine.enableAEC(true);
                    engine.enableHeadphoneAEC(true);
                    // The speaker is muted when the options disable it, independent of the
                    // built-in speaker choice above.
                    engine.muteSpeaker(!liveStreamOptions.getSpeakerEnabled());
                    engine.enableAudioMixing(false);
                    // Applies the options' mic and camera flags, which also writes them into the
                    // stream extra info and notifies the mic listener; its boolean result is not
                    // checked here.
                    updateMicState(liveStreamOptions.getAudioEnabled(), liveStreamOptions.getVideoEnabled());
                } catch (Exception e) {
                    // Any exception above, including one thrown after loginRoom succeeded, reports
                    // failure and marks LiveEngine disabled, while the room may stay in
                    // loggedInRooms.
                    e.printStackTrace();
                    LiveEngine.getInstance().setEnabled(false);
                    code = 404;
                }
                ZegoSdkModel sdkModel = new ZegoSdkModel(code);
                sdkModel.setSuccess(code == 0);
                emitter.onNext(sdkModel);
            }
        });
    }

    @Override
    public Observable<StreamVolumeRequest> subscribeSoundLevel() {
        return Observable.create(new ObservableOnSubscribe<StreamVolumeRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<StreamVolumeRequest> emitter) throws Exception {
                // Clears and replaces the engine's event handler, so this subscription takes over
                // from a handler installed by subscribePlayerQuality or subscribeAudioAVEngine,
                // and they take over from it in turn.
                engine.setEventHandler(null);
                engine.setEventHandler(new IZegoEventHandler() {
                    /**
                     * 推流音浪更新回调，对应接口 ZegoExpressEngine.startSoundLevelMonitor 。
                     * @param soundLevel 音浪
                     */
                    @Override
                    public void onCapturedSoundLevelUpdate(float soundLevel) {
                        super.onCapturedSoundLevelUpdate(soundLevel);
                    }

                    @Override
                    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
                        super.onRemoteSoundLevelUpdate(soundLevels);
                        // One StreamVolumeRequest per stream id in each callback; the locally
                        // captured level is not emitted.
                        for (Map.Entry<String, Float> entry : soundLevels.entrySet()) {
                            emitter.onNext(volumeCache.buildWithVolume(entry.getKey(), entry.getValue()));
                        }
                    }

                });
                // Monitoring starts after the handler is installed; the dispose action stops it
                // again.
                engine.startSoundLevelMonitor(100);
            }
        }).doOnDispose(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                engine.stopSoundLevelMonitor();
            }
        });
    }

    /**
     * Always emits exactly one value from the finally block: true when muteSpeaker returned, false
     * when it threw.
     */
    private void muteSpeakerAndEmit(boolean mute, ObservableEmitter<Boolean> emitter) throws Exception {
        boolean success = true;
        try {
            engine.muteSpeaker(mute);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            emitter.onNext(success);
        }
    }

    @Override
    public Observable<Boolean> muteSpeaker(final boolean mute) {
        return Observable.create(emitter -> muteSpeakerAndEmit(mute, emitter));
    }

    @Override
    public boolean setBuiltInSpeakerOn(boolean enable) {
        // Returns the requested value on success, so a false result cannot tell a speaker turned
        // off from a thrown exception.
        try {
            engine.setBuiltInSpeakerOn(enable);
            return enable;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean logoutRoom() {
        boolean success;
        try {
            // The session id names a played stream; it is stopped and cleared first, and an empty
            // id skips that step.
            String sessionId = LiveEngine.getInstance().getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                engine.stopPlayingStream(sessionId);
                LiveEngine.getInstance().setSessionId("");
            }
            engine.muteSpeaker(true);
            engine.stopPublishingStream();
            // Logs out of every room, unlike leaveRoom, so the whole joined-room list is cleared.
            engine.logoutRoom();
            loggedInRooms.clear();

            success = true;

            // If any step above throws, the remaining steps are skipped and LiveEngine keeps its
            // enabled flag and room id.
            LiveEngine.getInstance().setEnabled(false);
            LiveEngine.getInstance().setRoomId("");
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            new StringBuilder().append("logoutRoom exception = ").append(e.getMessage());
        }
        return success;
    }

    @Override
    public Observable<Boolean> enableMicNow(final boolean enable) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Emits the result of the single-flag updateMicState, which does not set the
                // camera field of the extra info.
                emitter.onNext(updateMicState(enable));
            }
        });
    }

    /**
     * Mutes the microphone with the inverted flag, serializes a StreamExtraInfoModel holding both
     * flags to JSON, sets it as the stream extra info, then notifies the listener. Example: enable
     * true and enableCamera false unmutes the mic and publishes mic on, camera off. Any thrown
     * step returns false and skips the listener.
     */
    private boolean updateMicState(boolean enable, boolean enableCamera) {
        new StringBuilder().append("enableMicNow isEnable = ").append(enable).append(" isEnableCamera = ").append(enableCamera);
        boolean flag;
        try {
            engine.muteMicrophone(!enable);
            StreamExtraInfoModel infoModel = new StreamExtraInfoModel();
            infoModel.setEnableMic(enable);
            infoModel.setEnableCamera(enableCamera);
            String extraInfo = GsonUtil.toJson(infoModel);
            engine.setStreamExtraInfo(extraInfo, null);


            if (null != publisherListener) {
                publisherListener.onChange(getUserId(), enable);
            }
            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Same steps without setting the camera flag, so the serialized model keeps whatever default
     * StreamExtraInfoModel has for it.
     */
    private boolean updateMicState(boolean enable) {
        new StringBuilder().append("enableMicNow isEnable = ").append(enable);
        boolean flag;
        try {
            engine.muteMicrophone(!enable);
            StreamExtraInfoModel infoModel = new StreamExtraInfoModel();
            infoModel.setEnableMic(enable);
            String extraInfo = GsonUtil.toJson(infoModel);
            engine.setStreamExtraInfo(extraInfo, null);


            if (null != publisherListener) {
                publisherListener.onChange(getUserId(), enable);
            }
            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public Observable<RoomEvent> subscribeAudioRoomEvents() {
        // Subscription work is handed to a PublisherEventRegistrar built with this engine; the
        // dispose action does nothing.
        return Observable.create(new PublisherEventRegistrar(this))
                .doOnDispose(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public String getUserName() {
        return userName;
    }


    @Override
    public void updateUserInfo(String roomId, String userId, String userName) {
        // Replaces the identity and default room and starts a new empty joined-room list, so rooms
        // joined before this call are no longer seen by leaveRoom, logoutRoom or startPublish.
        this.userId = userId;
        this.userName = userName;
        this.roomId = roomId;
        loggedInRooms = new ArrayList<>();
        new StringBuilder().append("updateUserInfo roomId = ").append(roomId).append(" userId = ").append(userId).append(" userName = ").append(userName);
    }

    @Override
    public Observable<StreamExtraInfoRequest> subscribePlayerQuality() {
        return Observable.create(new ObservableOnSubscribe<StreamExtraInfoRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<StreamExtraInfoRequest> emitter) throws Exception {
                engine.setEventHandler(null);
                engine.setEventHandler(new IZegoEventHandler() {
                    /**
                     * 拉流质量更新回调，可通过此回调获取当前拉流质量状态、音视频帧率、码率等信息。
                     *
                     * @param streamID        流 ID
                     * @param streamQuality   拉流质量
                     */
                    @Override
                    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
                        // The loss rate becomes a level through toPacketLossLevel, and the item
                        // carries rtt; userId and userName here are this engine's local user
                        // fields, not the stream owner's.
                        int level = toPacketLossLevel(streamQuality.packetLostRate);
                        emitter.onNext(extraInfoCache.buildWithPage(streamID, userId, userName, streamQuality.rtt, level));
                    }

                    /**
                     * 拉流状态更新的回调，可通过此回调获取当前拉流状态、拉流成功/失败的错误码。
                     *
                     * @param streamID       流ID
                     * @param state          拉流状态
                     * @param errorCode      错误码
                     * @param extendedData   扩展信息
                     */
                    @Override
                    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                        // NO_PLAY with an error emits buildFlagged; this check is independent of
                        // the chain below, which handles PLAY_REQUESTING and PLAYING.
                        if (state == ZegoPlayerState.NO_PLAY && errorCode != 0) {
                            emitter.onNext(extraInfoCache.buildFlagged(streamID));
                        }
                        // A failed request emits a disconnect item; states not matched here or
                        // above, such as NO_PLAY without an error, emit nothing.
                        if (state == ZegoPlayerState.PLAY_REQUESTING && errorCode != 0) {
                            emitter.onNext(extraInfoCache.buildDisconnect(streamID));
                        } else if (state == ZegoPlayerState.PLAYING) {
                            if (errorCode == 0) {
                                // A successful PLAYING state emits buildTagged first and then the
                                // parsed extra info, in that order.
                                emitter.onNext(extraInfoCache.buildTagged(streamID));

                                // 解析扩展信息中的麦克风、摄像头状态
                                StreamExtraInfoModel infoModel = null;
                                try {
                                    // A null extendedData or unparsable JSON lands in the catch,
                                    // so buildWithExtraInfo then receives a null model.
                                    infoModel = GsonUtil.fromJson(extendedData.toString(), StreamExtraInfoModel.class);
                                } catch (Exception e) {
                                    LogUtils.log(e.getMessage(), e);
                                }
                                emitter.onNext(extraInfoCache.buildWithExtraInfo(streamID, userId, userName, infoModel));
                            } else {
                                // PLAYING with a nonzero error code is handled the same way as a
                                // failed request.
                                emitter.onNext(extraInfoCache.buildDisconnect(streamID));
                            }
                        }
                    }
                });
            }
        }).doOnDispose(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                engine.setEventHandler(null);
            }
        });
    }

    @Override
    public Observable<AudioAVEngineInfo> subscribeAudioAVEngine() {
        return Observable.create(new ObservableOnSubscribe<AudioAVEngineInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<AudioAVEngineInfo> emitter) throws Exception {
                engine.setEventHandler(null);
                engine.setEventHandler(new IZegoEventHandler() {

                    /**
                     * 引擎状态更新回调，可通过此回调获取当前引擎最新状态。
                     *
                     * @param state 引擎状态
                     */
                    @Override
                    public void onEngineStateUpdate(ZegoEngineState state) {
                        // Only STOP produces an item; every other engine state is ignored.
                        if (state == ZegoEngineState.STOP) {
                            AudioAVEngineInfo avEngineInfo = new AudioAVEngineInfo();
                            avEngineInfo.setAvEngineStop(true);
                            emitter.onNext(avEngineInfo);
                        }
                    }
                });
            }
        }).doOnDispose(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                engine.setEventHandler(null);
            }
        });
    }

    @Override
    public Observable<IMControlmicModel> subscribeMicControl() {
        return Observable.create(new ObservableOnSubscribe<IMControlmicModel>() {
            @Override
            public void subscribe(final ObservableEmitter<IMControlmicModel> emitter) throws Exception {
                // Each subscription replaces the previous listener, so only the most recent
                // subscriber receives mic changes; there is no dispose action, so the listener
                // stays set after disposal.
                setPublisherListener(new MicChangeListener() {
                    @Override
                    public void onChange(String uid, boolean isEnableMic) {
                        new StringBuilder().append("onChange uid = ").append(uid).append(" isEnableMic = ").append(isEnableMic);
                        IMControlmicModel micControlmicModel = new IMControlmicModel();
                        micControlmicModel.setUid(uid);

                        // Maps the flag to the event string: true gives "on", false gives "off".
                        String event = "off";
                        if (isEnableMic) {
                            event = "on";
                        }
                        micControlmicModel.setEvent(event);

                        emitter.onNext(micControlmicModel);
                    }
                });
            }
        });
    }

    private interface MicChangeListener {
        void onChange(String uid, boolean isEnableMic);
    }

    @Override
    public Observable<Boolean> startPublish() {
        String id = LiveEngine.getInstance().getPublishStreamId();
        boolean success;
        // An empty publish stream id returns false without touching the engine.
        if (TextUtils.isEmpty(id)) {
            success = false;
            return Observable.just(false);
        }
        // The work runs when startPublish is called, not on subscription; the returned Observable
        // only carries the result.
        try {
            engine.enableCamera(false);
            new StringBuilder().append("startPublish---streamId = ").append(id);
            engine.enableAGC(true);

            // 发布流
            if (!ListUtils.isEmpty(loggedInRooms)) {
                // Publishes the same stream id once per joined room, each with its own roomID in
                // the config. Example: rooms a and b lead to two startPublishingStream calls, one
                // for a and one for b.
                for (String isLoginRoom : loggedInRooms) {
                    new StringBuilder().append("startPublish--isLoginRoom = ").append(isLoginRoom).append(" streamId = ").append(id);
                    // configuration
                    ZegoPublisherConfig config = new ZegoPublisherConfig();
                    config.roomID = isLoginRoom;
                    //启动推流
                    engine.startPublishingStream(id, config, ZegoPublishChannel.MAIN);
                }
            } else {
                // With no recorded rooms, the stream goes to the roomId field, the room of the
                // latest loginRoom or updateUserInfo call.
                ZegoPublisherConfig config = new ZegoPublisherConfig();
                config.roomID = roomId;
                //启动推流
                engine.startPublishingStream(id, config, ZegoPublishChannel.MAIN);
            }
            // Starts sound level monitoring with 300 as its interval argument, unlike the 100
            // passed by subscribeSoundLevel.
            engine.startSoundLevelMonitor(300);
            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return Observable.just(success);
    }

    @Override
    public void release() {
        // Without a prior start call, release is a no-op.
        if (!started) {
            return;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (roomEvents != null) {
            // Drops the listeners registered by room-status subscriptions.
            roomEvents.clear();
        }
        started = false;
    }

    @Override
    public void start(Context context) {
        // Only sets the flag that release checks.
        started = true;


    }

    //统一传入的包 丢失率越高 得到的丢包等级也就越大
    final int toPacketLossLevel(double rate) {
        // Truncating division by 2.6, so each further 2.6 of loss rate raises the level by one.
        // Example: a rate of 10.0 gives 3.85 and level 3, while 2.5 gives 0.96 and level 0.
        int level = (int) (rate / 2.6);
        return level;
    }

    @Override
    public Observable<Boolean> stopPublish() {
        boolean flag = false;
        new StringBuilder().append("stopPublish--isLoginRoom = ").append(LiveEngine.getInstance().isEnabled());

        try {
            // Stops publishing and the sound level monitor as soon as stopPublish is called; the
            // returned Observable only carries the result.
            engine.stopPublishingStream();
            engine.stopSoundLevelMonitor();
            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return Observable.just(flag);
    }

    @Override
    public void pauseAudioModule() {
        // Mutes outgoing audio and, when a session id is set, the played session stream's audio
        // and video; resumeAudioModule undoes the same three calls.
        engine.mutePublishStreamAudio(true);
        String sessionId = LiveEngine.getInstance().getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            engine.mutePlayStreamAudio(sessionId, true);
            engine.mutePlayStreamVideo(sessionId, true);
        }
    }

    @Override
    public void resumeAudioModule() {
        engine.mutePublishStreamAudio(false);
        String sessionId = LiveEngine.getInstance().getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            engine.mutePlayStreamAudio(sessionId, false);
            engine.mutePlayStreamVideo(sessionId, false);
        }
    }
}
