package com.lanvovo.dashi.livestream.engine.impl;

import android.content.Context;

import com.lanvovo.dashi.livestream.cache.request.StreamExtraInfoRequest;
import com.lanvovo.dashi.livestream.cache.request.StreamVolumeRequest;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.RoomEvent;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.lanvovo.dashi.livestream.options.InitOptions;
import com.lanvovo.dashi.livestream.options.JoinRoomOptions;

import io.reactivex.Observable;

/**
 * The audio room engine: joins and leaves rooms, publishes the own stream, switches mic and
 * speaker, and reports room, stream, sound level and publisher events as streams.
 */
public interface AudioRoomEngine {

    void init(Context context, InitOptions options);

    void start(Context context);

    void release();

    void updateUserInfo(String roomId, String userId, String userName);

    String getUserId();

    String getUserName();

    Observable<ZegoSdkModel> loginRoom(JoinRoomOptions options);

    boolean leaveRoom(String roomId);

    boolean logoutRoom();

    Observable<Boolean> startPublish();

    Observable<Boolean> stopPublish();

    Observable<Boolean> enableMicrophone(boolean enable);

    Observable<Boolean> enableMicNow(boolean enable);

    Observable<Boolean> updateMicAndCamera(boolean enableMic, boolean enableCamera);

    Observable<Boolean> muteSpeaker(boolean mute);

    boolean setBuiltInSpeakerOn(boolean enable);

    void pauseAudioModule();

    void resumeAudioModule();

    Observable<AudioRoomStatusInfo> subscribeRoomStatus();

    Observable<StreamVolumeRequest> subscribeSoundLevel();

    Observable<StreamExtraInfoRequest> subscribePlayerQuality();

    Observable<RoomEvent> subscribeAudioRoomEvents();

    Observable<AudioAVEngineInfo> subscribeAudioAVEngine();

    Observable<IMControlmicModel> subscribeMicControl();
}
