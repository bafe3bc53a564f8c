/*
 * Records microphone audio into a file with Android's MediaRecorder and reports each stage to
 * RxJava subscribers. Call init first, then setOption, before start. start builds and configures a
 * recorder, which also picks the output path, then prepares and starts it. stop, or the
 * max-duration listener, releases the recorder, loads the file into a player to measure its
 * length, and reports the finished file. cancel releases the recorder and deletes the file. Each
 * stage is pushed to the emitters gathered by observe, and status holds the last stage sent.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.ArrayList;

/**
 * 录音实现类
 *
 */

public class MediaRecorderImpl implements IMediaRecorder {

    private MediaRecorder recorder;

    private Context context;

    private RecorderOption option;

    /**
     * Holds the emitters registered through observe(); each dispatch method pushes its event to
     * every emitter in list order.
     */
    private ArrayList<ObservableEmitter<MediaRecorderInfo>> emitters = new ArrayList<>();

    /**
     * Output file of the most recently configured recorder; stop() and cancel() read it, so it
     * names the last recording until a new recorder is built.
     */
    private String path;

    /**
     * Only the prepared, recording and finished dispatches update this; an error dispatch leaves
     * it unchanged.
     */
    private MediaRecorderStatusEnum status;

    @Override
    public void setOption(RecorderOption option) {
        this.option = option;
    }

    @Override
    public void start() {
        // setupRecorder reads the output directory, file name and max duration from option, so it
        // must be set before this point.
        if (option == null) {
            throw new NullPointerException("调用开始录制前，请调用applyMediaOption()进行相关配置");
        }
        // A recorder is built only when none exists, and releaseRecorder nulls it, so each start
        // after a stop, cancel or failure gets a new recorder and a new file path.
        MediaRecorder recorder = getRecorder();
        // Prepared is sent before prepare() runs, so subscribers see it even when prepare or start
        // then fails.
        dispatchPrepared();
        try {
            recorder.prepare();
            recorder.start();
            dispatchRecording();
        } catch (Exception ex) {
            ex.printStackTrace();
            // The recorder is released so the next start builds a new one, and the error goes out
            // as a failed info through onNext, not through onError.
            releaseRecorder();
            dispatchError(ex);
        }
    }

    @Override
    public void cancel() {
        releaseRecorder();
        deleteFile();
    }

    @Override
    public void stop() {
        // Blocks the calling thread for 400 ms before the recorder is stopped.
        SystemClock.sleep(400);
        releaseRecorder();
        try {
            DefaultMediaPlayer player = new DefaultMediaPlayer();
            player.setDataSource(path);
            player.prepare();
            // Divides by 1000 and truncates, so 1999 gives 1 and 999 gives 0, which the check
            // below raises to 1.
            int duration = player.getDuration() / 1000;
            player.release();
            if (duration <= 0) {
                duration = 1;
            }
            dispatchFinished(path, duration);
        } catch (Throwable e) {
            dispatchError(e);
        }
    }

    @Override
    public void init(Context context) {
        // The application context avoids holding an activity, and buildPath uses it to find the
        // fallback directories.
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<MediaRecorderInfo> observe() {
        // share() keeps one upstream subscription while any observer is subscribed, so only the
        // first subscriber registers an emitter and later ones reuse it.
        return Observable.create(new ObservableOnSubscribe<MediaRecorderInfo>() {
            @Override
            public void subscribe(ObservableEmitter<MediaRecorderInfo> emitter) throws Exception {
                emitters.add(emitter);
            }
        })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs when the shared upstream is disposed, which share() does once every
                        // downstream observer has disposed, and it drops all emitters.
                        emitters.clear();
                    }
                })
                .share();
    }

    @Override
    public boolean delete(String path) {
        return deleteFile(path);
    }

    /**
     * Uses the option's directory if one is set, otherwise the external cache directory, or the
     * internal files directory if that lookup throws, for example a NullPointerException when
     * getExternalCacheDir returns null.
     */
    private String buildPath(RecorderOption option) {
        String directory = option.getDirectory();
        if (TextUtils.isEmpty(directory)) {
            try {
                directory = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception ex) {
                ex.printStackTrace();
                directory = context.getFilesDir().getAbsolutePath();
            }
        }
        // The file name comes from the option's generator, fed the prefix and suffix that
        // RecorderOption defaults to "voice_" and ".aac".
        String fileName = option.getGenerator().generateFileName(option.getPrefix(), option.getSuffix());
        return new File(directory, fileName).getAbsolutePath();
    }

    private MediaRecorder getRecorder() {
        if (recorder == null) {
            recorder = new MediaRecorder();
            setupRecorder();
        }
        return recorder;
    }

    private void setupRecorder() {
        // The field is assigned before this method runs, so getRecorder returns it here instead of
        // building another recorder.
        MediaRecorder recorder = getRecorder();

        // 设置音频来源（一般为麦克风）
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置录音输出格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        // 设置音频编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
        // The path is chosen again for each new recorder, so every recording gets the name the
        // generator produces at that moment.
        this.path = buildPath(option);
        // 设置输出到文件中
        recorder.setOutputFile(this.path);
        // 设置用户录音时限
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                // On reaching the limit, the listener calls stop(), which releases the recorder
                // and dispatches finished just as a manual stop does.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    // 录音达到最大时限
                    stop();
                }
            }
        });
        // The long is narrowed to int, and setMaxDuration takes milliseconds, so the default 60000
        // means a one-minute limit.
        recorder.setMaxDuration((int) option.getMaxDuration());
    }

    /**
     * recorder.stop() can throw, for example when it is called too soon after start. The inner
     * finally still resets and releases, the outer catch swallows the error, and the field is
     * always nulled.
     */
    private void releaseRecorder() {
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    recorder.reset();
                    recorder.release();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            recorder = null;
        }
    }

    private void deleteFile() {
        deleteFile(path);
    }

    /**
     * Returns false when the file does not exist, and otherwise the result of File.delete().
     */
    private boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    private void dispatchPrepared() {
        status = MediaRecorderStatusEnum.PREPARED;
        for (ObservableEmitter<MediaRecorderInfo> emitter : emitters) {
            emitter.onNext(MediaRecorderInfo.preparedInfo());
        }
    }

    private void dispatchRecording() {
        status = MediaRecorderStatusEnum.RECORDING;
        for (ObservableEmitter<MediaRecorderInfo> emitter : emitters) {
            emitter.onNext(MediaRecorderInfo.recordingInfo());
        }
    }

    private void dispatchFinished(String path, int duration) {
        status = MediaRecorderStatusEnum.FINISH;
        for (ObservableEmitter<MediaRecorderInfo> emitter : emitters) {
            emitter.onNext(MediaRecorderInfo.finishedInfo(path, duration));
        }
    }

    /**
     * Failed infos do not update status.
     */
    private void dispatchError(Throwable throwable) {
        for (ObservableEmitter<MediaRecorderInfo> emitter : emitters) {
            emitter.onNext(MediaRecorderInfo.failedInfo(throwable));
        }
    }
}
