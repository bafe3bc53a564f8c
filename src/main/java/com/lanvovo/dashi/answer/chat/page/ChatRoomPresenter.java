package com.lanvovo.dashi.answer.chat.page;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.VoiceRecordDialog;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.widget.VoiceRecordButton;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import java.io.File;

import me.drakeet.multitype.Items;

/**
 * The chat room page's helper for the voice key and the copy action of a row. Holding the voice
 * key records into a cache file (the live module's audio pauses meanwhile, and any voice row
 * playing in the list stops); lifting it ends the recording, the page is told at once (it shows
 * the sending row) and the file is uploaded to the room.
 */
public class ChatRoomPresenter implements VoiceRecordButton.ButtonTouchCallback {

    private static final int REQUEST_RECORD_AUDIO = 0x3A1;

    /**
     * What the page does around a recording.
     */
    public interface ChatPageCallback {
        void onStartRecord();

        /**
         * @param url the recorded file
         */
        void onRecordFinish(String url);
    }

    private final FragmentActivity activity;
    private final LiveService liveService;
    private final RAdapter adapter;
    private final Items items;
    private final String roomId;
    private final AudioSourceTypeEnum chatType;
    private final UploadClient uploadClient;
    private ChatPageCallback callback;
    private VoiceRecordDialog dialog;
    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;

    public ChatRoomPresenter(FragmentActivity activity, LiveService liveService, RAdapter adapter, Items items,
                             String roomId, AudioSourceTypeEnum chatType) {
        this.activity = activity;
        this.liveService = liveService;
        this.adapter = adapter;
        this.items = items;
        this.roomId = roomId;
        this.chatType = chatType;
        this.uploadClient = new UploadClient(activity);
    }

    public void setCallback(ChatPageCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies a row's text to the clipboard.
     */
    public void copyText(String text) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || text == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("chat", text));
        ToastUtil.show(activity, R.string.answer_chat_copy_success);
    }

    @Override
    public boolean onPermissionCheck() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        return true;
    }

    @Override
    public void onRecordStart() {
        stopPlayingVoices();
        if (liveService != null) {
            liveService.pauseAudioModule();
        }
        try {
            recordFile = new File(activity.getCacheDir(), "chat_voice_" + System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            releaseRecorder();
            getDialog().showError();
            return;
        }
        getDialog().startRecording();
        if (callback != null) {
            callback.onStartRecord();
        }
    }

    @Override
    public void onRecordCancel() {
        stopRecorder();
        deleteRecordFile();
        getDialog().stopAndDismiss();
    }

    @Override
    public void onRecordEnd() {
        boolean stopped = stopRecorder();
        getDialog().stopAndDismiss();
        if (!stopped || recordFile == null) {
            deleteRecordFile();
            return;
        }
        int seconds = (int) Math.max(1, (SystemClock.elapsedRealtime() - recordStart) / 1000L);
        String path = recordFile.getAbsolutePath();
        if (callback != null) {
            callback.onRecordFinish(path);
        }
        uploadClient.uploadAudio("ChatPage", roomId, seconds, chatType, path)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(success -> {
                    if (!success) {
                        ToastUtil.show(activity, R.string.answer_ask_send_fail);
                    }
                }, throwable -> ToastUtil.show(activity, R.string.answer_ask_send_fail));
    }

    @Override
    public void onRecordTooShort() {
        stopRecorder();
        deleteRecordFile();
        getDialog().showTooShort();
    }

    @Override
    public void onMoveToCancelArea() {
        getDialog().showFinish();
    }

    @Override
    public void onMoveToNormalArea() {
        getDialog().startRecording();
    }

    private VoiceRecordDialog getDialog() {
        if (dialog == null) {
            dialog = new VoiceRecordDialog(activity);
        }
        return dialog;
    }

    /**
     * @return whether a recording was stopped and its file is usable
     */
    private boolean stopRecorder() {
        if (liveService != null) {
            liveService.resumeAudioModule();
        }
        if (recorder == null) {
            return false;
        }
        boolean stopped;
        try {
            recorder.stop();
            stopped = true;
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        return stopped;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void deleteRecordFile() {
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
    }

    /**
     * Marks every voice row of the list as not playing.
     */
    private void stopPlayingVoices() {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof MsgListModel.ListModel && ((MsgListModel.ListModel) item).isPlayingVoice()) {
                ((MsgListModel.ListModel) item).setPlayingVoice(false);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
