package com.lanvovo.dashi.livestream.decorate;

import android.content.Context;

import com.lanvovo.dashi.livestream.cache.request.StreamExtraInfoRequest;
import com.lanvovo.dashi.livestream.cache.request.StreamVolumeRequest;
import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngine;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.RoomEvent;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.lanvovo.dashi.livestream.options.InitOptions;
import com.lanvovo.dashi.livestream.options.JoinRoomOptions;

import io.reactivex.Observable;

/**
 * Base of the engine decorators: holds the engine it subscribed to and hands every engine call on
 * to it. attach/detach, the speaker switch, the sensor switch and state changes go down the chain
 * of decorators to the innermost one.
 */
public class AudioRoomEngineDecorator implements AudioRoomEngine {

    protected AudioRoomEngine engine;

    public void subscribe(AudioRoomEngine engine) {
        this.engine = engine;
    }

    private AudioRoomEngineDecorator inner() {
        return engine instanceof AudioRoomEngineDecorator ? (AudioRoomEngineDecorator) engine : null;
    }

    public void attach(Context context) {
        if (inner() != null) {
            inner().attach(context);
        }
    }

    public void detach() {
        if (inner() != null) {
            inner().detach();
        }
    }

    public Observable<Boolean> switchSpeaker(boolean speakerOn) {
        if (inner() != null) {
            return inner().switchSpeaker(speakerOn);
        }
        return Observable.just(engine != null && engine.setBuiltInSpeakerOn(speakerOn));
    }

    public Observable<Boolean> setSensorEnabled(boolean enable) {
        if (inner() != null) {
            return inner().setSensorEnabled(enable);
        }
        return Observable.just(enable);
    }

    protected void onStateChanged(boolean on) {
        if (inner() != null) {
            inner().onStateChanged(on);
        }
    }

    @Override
    public void init(Context context, InitOptions options) {
        engine.init(context, options);
    }

    @Override
    public void start(Context context) {
        engine.start(context);
    }

    @Override
    public void release() {
        engine.release();
    }

    @Override
    public void updateUserInfo(String roomId, String userId, String userName) {
        engine.updateUserInfo(roomId, userId, userName);
    }

    @Override
    public String getUserId() {
        return engine.getUserId();
    }

    @Override
    public String getUserName() {
        return engine.getUserName();
    }

    @Override
    public Observable<ZegoSdkModel> loginRoom(JoinRoomOptions options) {
        return engine.loginRoom(options);
    }

    @Override
    public boolean leaveRoom(String roomId) {
        return engine.leaveRoom(roomId);
    }

    @Override
    public boolean logoutRoom() {
        return engine.logoutRoom();
    }

    @Override
    public Observable<Boolean> startPublish() {
        return engine.startPublish();
    }

    @Override
    public Observable<Boolean> stopPublish() {
        return engine.stopPublish();
    }

    @Override
    public Observable<Boolean> enableMicrophone(boolean enable) {
        return engine.enableMicrophone(enable);
    }

    @Override
    public Observable<Boolean> enableMicNow(boolean enable) {
        return engine.enableMicNow(enable);
    }

    @Override
    public Observable<Boolean> updateMicAndCamera(boolean enableMic, boolean enableCamera) {
        return engine.updateMicAndCamera(enableMic, enableCamera);
    }

    @Override
    public Observable<Boolean> muteSpeaker(boolean mute) {
        return engine.muteSpeaker(mute);
    }

    @Override
    public boolean setBuiltInSpeakerOn(boolean enable) {
        return engine.setBuiltInSpeakerOn(enable);
    }

    @Override
    public void pauseAudioModule() {
        engine.pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        engine.resumeAudioModule();
    }

    @Override
    public Observable<AudioRoomStatusInfo> subscribeRoomStatus() {
        return engine.subscribeRoomStatus();
    }

    @Override
    public Observable<StreamVolumeRequest> subscribeSoundLevel() {
        return engine.subscribeSoundLevel();
    }

    @Override
    public Observable<StreamExtraInfoRequest> subscribePlayerQuality() {
        return engine.subscribePlayerQuality();
    }

    @Override
    public Observable<RoomEvent> subscribeAudioRoomEvents() {
        return engine.subscribeAudioRoomEvents();
    }

    @Override
    public Observable<AudioAVEngineInfo> subscribeAudioAVEngine() {
        return engine.subscribeAudioAVEngine();
    }

    @Override
    public Observable<IMControlmicModel> subscribeMicControl() {
        return engine.subscribeMicControl();
    }
}
