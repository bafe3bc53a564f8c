/*
 * Records voice clips for one chat room, uploads finished clips, and keeps message rows in step
 * with clip playback. The constructor wires up both parts at once: it subscribes to the shared
 * audio session for playback events and to the recorder for record events, and binds both
 * subscriptions to the activity lifecycle. Gestures from VoiceRecordButton start, stop or cancel
 * recording and drive a single lazily created VoiceRecordDialog. A completed recording flows from
 * onComplete into sendVoice and the upload chain. The live service's audio module is paused while
 * a clip prepares, plays or records, and resumed when playback stops, recording fails or the
 * upload ends.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.VoiceRecordDialog;
import com.lanvovo.dashi.answer.widget.VoiceRecordButton;
import com.lanvovo.dashi.mediaplayer.AudioManager;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerFactory;
import com.lanvovo.dashi.mediaplayer.AudioRecordObserver;
import com.lanvovo.dashi.mediaplayer.AudioSession;
import com.lanvovo.dashi.mediaplayer.PlayerObserver;
import com.lanvovo.dashi.mediaplayer.RecordConfig;
import com.lanvovo.dashi.mediaplayer.VoicePlayer;
import com.lanvovo.dashi.mediaplayer.VoiceTask;
import com.lanvovo.dashi.service.IndexedItem;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.base.UploadVoiceResult;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ThreadUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import oms.mmc.config.Flags;
import oms.mmc.permissionsutil.Permission;
import oms.mmc.permissionsutil.PermissionHelper;
import oms.mmc.permissionsutil.PermissionRequest;

/**
 * Receives the record button's gestures through RecordListener. Callers set a VoiceChatView with
 * setCallback to get list refreshes and errors; until then those calls are skipped.
 */
public class VoiceChatPresenter implements VoiceRecordButton.RecordListener {
    private FragmentActivity activity;
    /**
     * May stay null; every use checks it first.
     */
    private VoiceChatView callback;
    /**
     * Positions found by scanning items are passed to notifyItemChanged here, so the adapter must
     * show items in the same order.
     */
    private RAdapter adapter;
    private WaitLoadingController loadingController;

    private UploadClient uploadClient;
    /**
     * May be null; every pause or resume call is guarded.
     */
    private LiveService liveService;
    private Items items;
    /**
     * Keys the record observation and each start, stop and cancel call, so all of them act on the
     * same recording.
     */
    private String roomId;

    /**
     * Chooses the upload source type: true gives FREE_CHAT_ROOM, false gives PAY_CHAT_ROOM.
     */
    private boolean isFree;
    private AudioPlayer audioPlayer;
    /**
     * Read once in the constructor and never refreshed. While non-null, checkRecordPermission
     * blocks recording.
     */
    private LiveCurrentModel currentLive;

    /**
     * Created on first need by ensureDialog, then reused for every recording state.
     */
    private VoiceRecordDialog dialog;
    /**
     * Wraps the shared audio session. Its voice manager maps playback tasks back to sources and
     * also plays auto messages.
     */
    private VoicePlayer player;

    public VoiceChatPresenter(FragmentActivity activity,
                              LiveService liveService,
                              RAdapter adapter,
                              Items items,
                              String roomId,
                              boolean isFree) {
        this.activity = activity;
        this.liveService = liveService;
        this.adapter = adapter;
        this.items = items;
        this.roomId = roomId;
        this.isFree = isFree;

        // If the router finds no service, currentLive stays null and a live room never blocks
        // recording.
        HomeService service = (HomeService) RouterUtils.navigate("/homes/main");
        if (service != null) {
            currentLive = service.getCurrentLive();
        }

        uploadClient = new UploadClient(activity);
        loadingController = new WaitLoadingController(activity, activity);
        // Both subscriptions start during construction, so events can arrive as soon as the
        // presenter exists.
        observePlayback();
        startRecording();

    }

    private void observePlayback() {
        AudioSession audioSession = AudioManager.getInstance(activity);
        player = new VoicePlayer(audioSession);
        // Events are moved to the main thread because the handlers change items and notify the
        // adapter.
        audioSession.observe()
                .observeOn(RxSchedulerUtil.main())
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new PlayerObserver() {
                    // Updates the loading / playing state of the list item that holds the task's voice
                    private void setItemState(VoiceTask task, boolean prepare, boolean play) {

                        // The task's source string is matched against each voice message's media
                        // src. If nothing matches, no row changes.
                        String message = player.getVoiceManager().getSource(task);
                        IndexedItem<MsgListModel.MsgItem> msgItem = findVoiceMessage(message);
                        if (msgItem != null) {
                            int position = msgItem.getPosition();
                            MsgListModel.MsgItem item = msgItem.getItem();
                            item.setLoading(prepare);
                            item.setPlayingVoice(play);
                            // Only the matching row is rebound, so its loading and playing flags
                            // show the new state.
                            adapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onStart(VoiceTask task) {
                        // A task start clears both flags and resumes live audio; pausing waits for
                        // onPrepare or onPlaying.
                        super.onStart(task);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        setItemState(task, false, false);
                    }

                    @Override
                    public void onPrepare(VoiceTask task) {
                        // While preparing, the row shows loading and not playing, and live audio
                        // is paused so the two do not overlap.
                        super.onPrepare(task);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        setItemState(task, true, false);
                    }

                    @Override
                    public void onPlaying(VoiceTask task) {
                        // Playing clears loading, sets the playing flag and keeps live audio
                        // paused.
                        super.onPlaying(task);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        setItemState(task, false, true);
                    }

                    @Override
                    public void onStop(VoiceTask task) {
                        // Stop and completion both reset the row and resume live audio that
                        // prepare or play paused.
                        super.onStop(task);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        setItemState(task, false, false);
                    }

                    @Override
                    public void onCompletion(VoiceTask task) {
                        super.onCompletion(task);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        setItemState(task, false, false);
                    }
                });
    }

    private void startRecording() {
        audioPlayer = AudioPlayerFactory.get(activity);
        // Caps a recording at 60L * 1000L = 60000 ms, which is 60 seconds.
        audioPlayer.record(new RecordConfig.Builder()
                .maxDuration(60L * 1000L)
                .source(Flags.IS_TEST)
                .build());
        audioPlayer.observeRecord(roomId)
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new AudioRecordObserver() {
                    @Override
                    public void onPrepare() {
                        AudioSession audioSession = AudioManager.getInstance(activity);
                        if (audioSession.isPlaying()) {
                            audioSession.stop();
                        }
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onComplete(String mimeType, String path, int duration, boolean isCancel) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissIfShowing();
                        }
                        sendVoice(path, duration, isCancel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ensureDialog();
                        dialog.showError();
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                    }
                });


    }

    @Override
    public void onRecordStart() {
        ensureDialog();
        dialog.startRecording();
    }

    @Override
    public void onCancel() {
        // stopAndDismiss runs in doOnSubscribe, so the dialog closes as soon as the cancel starts,
        // before the recorder confirms. Errors go to RxUtil's error consumer.
        audioPlayer.cancel(roomId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        final String text = "TouchCallback 当前线程名：" + Thread.currentThread().getName();
                        ensureDialog();
                        dialog.stopAndDismiss();

                    }
                }).compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(RxUtil.ignore(), RxUtil.errorConsumer());
    }

    @Override
    public void onRecordCancel() {
        ensureDialog();
        dialog.hide();
    }

    @Override
    public void onRecordFinish() {
        // Cancels the recording like onCancel, but resets the dialog instead of dismissing it, so
        // the dialog can be shown again.
        audioPlayer.cancel(roomId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ensureDialog();
                        dialog.reset();
                    }
                })
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(RxUtil.ignore(), RxUtil.errorConsumer());
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed at subscription, right away. The 400 ms delay only pushes back
        // the stop result's emission; by default in RxJava 2, delay does not hold back errors.
        audioPlayer.stop(roomId)
                .delay(400, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ensureDialog();
                        dialog.dismissIfShowing();
                    }
                })
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(RxUtil.ignore(), RxUtil.errorConsumer());
    }

    @Override
    public void onStart() {
        audioPlayer.start(roomId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs on whichever thread subscribes, so the dialog work is
                        // posted to the UI thread. The 20 ms sleep there blocks that thread before
                        // the recording state is shown.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ThreadUtils.sleep(20L);
                                ensureDialog();
                                dialog.showRecording();
                            }
                        });
                    }
                })
                .observeOn(RxSchedulerUtil.main())
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(RxUtil.ignore(), RxUtil.errorConsumer());
    }

    @Override
    public boolean checkRecordPermission() {
        if (currentLive != null) {
            // An FM live model picks the exit-FM message; any other live model picks the exit-room
            // message.
            int text = currentLive instanceof FMLiveCurrentModel
                    ? R.string.answer_ask_exit_fm_live_first
                    : R.string.answer_ask_exit_room_first;
            ToastUtil.showToast(activity, text);
            return true;
        }
        Permission.Item[] items = new Permission.Item[]{
                new Permission.Item(activity, R.string.base_permission_record_audio_tip, R.string.base_permission_record_audio_denied_tip)
        };
        boolean hasPermission = PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
        // When the permission is missing, the request is started and true is returned at once.
        // onGranted does nothing, so recording starts only on a later gesture.
        if (!hasPermission) {
            PermissionHelper.requestPermission(activity, new PermissionRequest.Callback(activity, items) {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.showToast(activity, R.string.base_permission_record_audio_denied_tip);
                }
            }, new String[]{Manifest.permission.RECORD_AUDIO});
        }
        return !hasPermission;
    }

    @Override
    public void onMessageSent() {
        ensureDialog();
        dialog.showFinish();
    }

    /**
     * Scans items linearly and returns the first voice message whose media src equals path, paired
     * with its index. For example, a match at index 3 yields position 3 for notifyItemChanged. It
     * returns null if nothing matches; rows that are not messages, and non-voice messages, are
     * skipped.
     */
    private IndexedItem<MsgListModel.MsgItem> findVoiceMessage(String path) {
        Object item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (!(item instanceof MsgListModel.MsgItem)) {
                continue;
            }
            MsgListModel.MsgItem msgItem = (MsgListModel.MsgItem) item;
            if (msgItem.getMsgType() == MsgType.VOICE.getCode()) {

                VoiceMsg voice = msgItem.getMedia();
                // The nested VoiceMsg's src is preferred; the item's own media src is used only
                // when media is null.
                String mediaSrc = voice == null
                        ? msgItem.getMediaSrc()
                        : voice.getMediaSrc();
                // An empty src never matches, and equals(null) is false, so a null path always
                // gives null.
                if (!TextUtils.isEmpty(mediaSrc) && mediaSrc.equals(path)) {
                    return new IndexedItem<>(msgItem, i);
                }
            }

        }
        return null;
    }

    void sendAutoMessages(String msg) {
        // Plays msg through the voice manager; its playback events reach the row updates in
        // observePlayback.
        player.getVoiceManager().play(activity, msg)
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(RxUtil.ignore(), RxUtil.errorConsumer());
    }

    /**
     * Treats a missing recorder as not playing rather than failing.
     */
    private boolean isPlaying(String path) {
        if (audioPlayer == null) {
            return false;
        } else {
            return audioPlayer.isPlaying(path);
        }
    }

    /**
     * Every dialog call goes through here first, so the dialog exists in whichever callback fires
     * first.
     */
    private void ensureDialog() {
        if (dialog == null) {
            dialog = new VoiceRecordDialog(activity);
        }
    }


    public void setCallback(VoiceChatPresenter.VoiceChatView callback) {
        this.callback = callback;
    }

    private void showError(String path) {
        if (callback != null) {
            callback.showError(path);
        }
    }

    private void sendVoice(String path, int duration, boolean isCancel) {
        // A cancelled recording skips the upload but still resumes live audio, which onPrepare
        // paused.
        if (isCancel) {
            if (liveService != null) {
                liveService.resumeAudioModule();
            }
            return;
        }
        if (null != callback) {
            // The view refreshes its list before the upload begins.
            callback.refreshList();
        }
        Observable.just(isFree)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loader appears at subscription; both the success and error consumers
                        // dismiss it.
                        loadingController.show();
                    }
                })
                .map(new Function<Boolean, AudioSourceTypeEnum>() {
                    @Override
                    public AudioSourceTypeEnum apply(Boolean aBoolean) throws Exception {
                        return aBoolean
                                ? AudioSourceTypeEnum.FREE_CHAT_ROOM
                                : AudioSourceTypeEnum.PAY_CHAT_ROOM;
                    }
                })
                .flatMap(new Function<AudioSourceTypeEnum, ObservableSource<UploadVoiceResult>>() {
                    @Override
                    public ObservableSource<UploadVoiceResult> apply(AudioSourceTypeEnum aste) throws Exception {
                        // The upload runs on the io scheduler and passes the view interface's
                        // simple class name, the room, the duration, the source type and the file
                        // path.
                        return uploadClient.uploadVoice(VoiceChatView.class.getSimpleName(), roomId, duration, aste, path)
                                .subscribeOn(Schedulers.io())
                                .map(model -> {
                                    // A failed response with a message shows a toast, but its data
                                    // still goes on down the chain.
                                    if (!model.success() && !TextUtils.isEmpty(model.getMsg())) {
                                        ToastUtil.showToast(activity, model.getMsg());
                                    }
                                    // RxJava 2 map rejects null, so null data turns into an error
                                    // and ends in the send-fail toast.
                                    return model.getData();
                                });
                    }
                })
                .flatMap(new Function<UploadVoiceResult, ObservableSource<UploadVoiceResult>>() {
                    @Override
                    public ObservableSource<UploadVoiceResult> apply(UploadVoiceResult model) throws Exception {
                        // Every branch emits the same model unchanged, so this step does not
                        // change what reaches the subscriber.
                        if (!TextUtils.isEmpty(model.getId())) {
                            if (Flags.IS_TEST) {
                                return Observable.just(model);
                            } else {
                                isPlaying(path);
                                return Observable.just(model);
                            }
                        } else {
                            return Observable.just(model);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(new Consumer<UploadVoiceResult>() {
                    @Override
                    public void accept(UploadVoiceResult uploadVoiceResult) throws Exception {
                        // Runs on the main thread because of observeOn, so the loader and view
                        // calls touch the UI safely.
                        loadingController.dismiss();
                        // Only a non-empty result id is passed to the view's showError.
                        if (!TextUtils.isEmpty(uploadVoiceResult.getId())) {
                            showError(uploadVoiceResult.getId());
                        }
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Upload failures, including null data, dismiss the loader, show the
                        // generic send-fail toast and resume live audio.
                        loadingController.dismiss();
                        ToastUtil.showToast(activity, R.string.answer_ask_teacher_chat_room_send_fail_tip);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                    }
                });


    }

    /**
     * Implemented by the hosting screen: refreshList runs before each upload, and showError
     * receives a result id.
     */
    public interface VoiceChatView {

        void refreshList();

        void showError(String path);
    }
}
