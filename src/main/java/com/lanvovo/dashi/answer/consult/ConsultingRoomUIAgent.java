/*
 * Connects a chat screen's footer bar, expandable bottom panel and message list, and turns footer
 * events into text sends and voice recordings. init stores the views, then binds the list and
 * tool-button listeners, then fetches the view models, then sets up the footer. The three setters
 * store callbacks that are read only when an event fires, so they can be set before or after init,
 * and a null callback is skipped. The recording callbacks share the recorder manager and a voice
 * dialog that is created on first use.
 */
package com.lanvovo.dashi.answer.consult;

import android.annotation.SuppressLint;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.AskTeacherStorage;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.dialog.VoiceRecordDialog;
import com.lanvovo.dashi.answer.consult.viewmodel.ChatPanelViewModel;
import com.lanvovo.dashi.answer.enums.ChatPanelPageTypeEnum;
import com.lanvovo.dashi.answer.viewmodel.SoftKeyBoardViewModel;
import com.lanvovo.dashi.answer.widget.ChatFooterBar;
import com.lanvovo.dashi.answer.widget.ChatPanelToolBoxPage;
import com.lanvovo.dashi.answer.widget.ChatPanelView;
import com.lanvovo.dashi.answer.widget.ChatRadioButton;
import com.lanvovo.dashi.answer.widget.VoiceRecordButton;
import com.lanvovo.dashi.mediaplayer.MediaRecorderObserver;
import com.lanvovo.dashi.mediaplayer.RecorderOption;
import com.lanvovo.dashi.mediaplayer.RxMediaRecorder;
import com.lanvovo.dashi.mediaplayer.RxMediaRecorderManager;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.VibratorHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import oms.mmc.permissionsutil.PermissionUtil;
import oms.mmc.permissionsutil.callback.AbsDeniedCallback;
import oms.mmc.permissionsutil.entity.DescriptionWrapper;
import oms.mmc.util.L;

/**
 * desc   : 咨询聊天窗中关于操作UI交互的帮助类
 */
public class ConsultingRoomUIAgent {

    private FragmentActivity activity;
    private RecyclerView recyclerView;
    private ChatPanelView chatPanelView;
    private ChatFooterBar chatFooterBar;
    private ChatPanelViewModel chatPanelViewModel;
    private LifecycleOwner lifecycleOwner;
    /**
     * Stays null until a recording event or a recorder error first calls ensureVoiceRecordDialog.
     */
    private VoiceRecordDialog voiceRecordDialog;
    /**
     * Assigned in initChatFooter, so it is null before init; checkRecordFile tests for this.
     */
    private RxMediaRecorderManager recorderManager;


    private OnFinishRecordAudioCallback finishRecordCallback;
    private OnClickSendTextCallback sendTextCallback;
    private ChatPanelToolBoxPage.OnClickPanelToolButtonCallback toolButtonCallback;


    /**
     * The returned Observable's value decides the outcome: true clears the input and broadcasts
     * the text, false shows the send-failure toast.
     */
    public interface OnClickSendTextCallback {
        Observable<Boolean> onSendText(String textContent);
    }


    /**
     * The lifecycleOwner must be a FragmentActivity or a Fragment, because initViewModels only
     * handles those two and initChatFooter calls chatPanelViewModel directly. init must also run
     * before setInputText, which uses chatFooterBar without a null check.
     */
    public void init(FragmentActivity activity, LifecycleOwner lifecycleOwner, final RecyclerView recyclerView, ChatFooterBar chatFooterBar,
                     ChatPanelView chatPanelView) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.recyclerView = recyclerView;
        this.chatFooterBar = chatFooterBar;
        this.chatPanelView = chatPanelView;

        // bindPanelListeners can run before initViewModels because its touch listener reads
        // chatPanelViewModel only when a touch arrives. initChatFooter must come after
        // initViewModels because it calls observePanelStatus at once.
        bindPanelListeners();
        initViewModels();
        initChatFooter();
    }


    public void setFinishRecordAudioCallback(OnFinishRecordAudioCallback callback) {
        this.finishRecordCallback = callback;
    }

    public void setSendTextCallback(OnClickSendTextCallback callback) {
        this.sendTextCallback = callback;
    }

    public void setToolButtonCallback(ChatPanelToolBoxPage.OnClickPanelToolButtonCallback callback) {
        this.toolButtonCallback = callback;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void bindPanelListeners() {

        adjustPanelHeight();

        // Any touch on the list hides the keyboard and collapses the panel through the view model.
        // Returning false leaves the event to the RecyclerView, so scrolling is not blocked.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chatFooterBar.hideKeyboard();
                if (chatPanelViewModel.isPanelVisible()) {
                    chatPanelViewModel.setPanelVisible(false);
                }
                return false;
            }
        });

        // Each of the four tool buttons reads toolButtonCallback at click time, so a callback set
        // after init still receives clicks.
        chatPanelView.setOnClickPanelToolButtonCallback(new ChatPanelToolBoxPage.OnClickPanelToolButtonCallback() {
            @Override
            public void onChooseGallery() {
                if (toolButtonCallback != null) {
                    toolButtonCallback.onChooseGallery();
                }
            }

            @Override
            public void onTakePicture() {
                if (toolButtonCallback != null) {
                    toolButtonCallback.onTakePicture();
                }
            }

            @Override
            public void onOpenMingpan() {
                if (toolButtonCallback != null) {
                    toolButtonCallback.onOpenMingpan();
                }
            }

            @Override
            public void onReward() {
                if (toolButtonCallback != null) {
                    toolButtonCallback.onReward();
                }
            }
        });
    }

    /**
     * If the layout height is 600 and the stored keyboard height is 800, the height becomes 800
     * and the params are applied again. When the two values are equal, setLayoutParams is not
     * called at all.
     */
    private void adjustPanelHeight() {
        final ViewGroup.LayoutParams layoutParams = chatPanelView.getLayoutParams();
        int originHeight = layoutParams.height;
        int safeParamHeight = AskTeacherStorage.getChatSoftKeyboardHeight();
        if (originHeight != safeParamHeight) {
            layoutParams.height = safeParamHeight;
            chatPanelView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Both view models come from the owner's ViewModelProviders scope, so other code using the
     * same owner gets the same instances. For any other kind of owner, keyboard observation is
     * skipped and chatPanelViewModel stays null.
     */
    private void initViewModels() {

        // 软键盘观测者
        SoftKeyBoardViewModel softKeyBoardModel = null;
        if (lifecycleOwner instanceof FragmentActivity) {
            softKeyBoardModel = ViewModelProviders.of((FragmentActivity) lifecycleOwner).get(SoftKeyBoardViewModel.class);
        } else if (lifecycleOwner instanceof Fragment) {
            softKeyBoardModel = ViewModelProviders.of((Fragment) lifecycleOwner).get(SoftKeyBoardViewModel.class);
        }

        if (softKeyBoardModel != null) {
            softKeyBoardModel.observeKeyboardStatus(lifecycleOwner, new SoftKeyBoardViewModel.OnSoftKeyBoardStatusChangeListener() {
                @Override
                public void onSoftKeyBoardStatusChanged(boolean isOpen, int softKeyBoardHeight) {
                    // 软键盘展开，则隐藏底部菜单容器
                    if (isOpen) {
                        // The stored height is read again on every keyboard open, so a height
                        // saved after init still reaches the panel. A close event changes nothing.
                        adjustPanelHeight();
                        chatPanelView.setExpandPanel(false);
                    }
                }
            });
        }

        // 底部弹窗观测者
        if (lifecycleOwner instanceof FragmentActivity) {
            chatPanelViewModel = ViewModelProviders.of((FragmentActivity) lifecycleOwner).get(ChatPanelViewModel.class);
        } else if (lifecycleOwner instanceof Fragment) {
            chatPanelViewModel = ViewModelProviders.of((Fragment) lifecycleOwner).get(ChatPanelViewModel.class);
        }
    }

    private void initChatFooter() {
        // The application context from ContextProvider, not the activity, is used for toasts and
        // for the recorder.
        final Context context = ContextProvider.getInstance().getContext();

        // 聊天底部菜单点击按钮点击状态回调
        chatFooterBar.setChatRadioButtonOnCheckedStatusChangeListener(new ChatRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(ChatRadioButton button, boolean isChecked) {
                // Unchecked events are ignored.
                if (chatFooterBar.isEmojiButton(button) && isChecked) {
                    // A checked button only switches which page the panel shows. Whether the panel
                    // is expanded is decided through chatPanelViewModel.
                    chatPanelView.setCurrentPage(ChatPanelPageTypeEnum.EMOJI.getIndex());
                } else if (chatFooterBar.isToolBoxButton(button) && isChecked) {
                    chatPanelView.setCurrentPage(ChatPanelPageTypeEnum.TOOL_BOX.getIndex());
                }
            }
        });


        // Every visibility change posted to the view model is copied onto the view. The keyboard
        // handler and collapsePanelIfVisible set the view directly and do not go through this
        // path.
        chatPanelViewModel.observePanelStatus(lifecycleOwner, new ChatPanelViewModel.OnChatPanelStatusChangeListener() {
            @Override
            public void onPanelStatusChanged(boolean isVisible) {
                chatPanelView.setExpandPanel(isVisible);
            }
        });

        //发送文本消息
        chatFooterBar.setOnClickSendCallback(new ChatFooterBar.OnClickSendCallback() {
            @Override
            public void onSend(String textContent) {
                // With "" the user sees the empty-content toast and the text is dropped. With "  "
                // there is no toast, but the trim check drops it silently. With " hi " the text
                // passes and is sent untrimmed.
                Observable.just(textContent).filter(new Predicate<String>() {
                    @Override
                    public boolean test(String str) throws Exception {
                        // This check runs first, so a missing sender drops the text without
                        // showing the empty-content toast.
                        return sendTextCallback != null;
                    }
                }).map(new Function<String, String>() {
                    @Override
                    public String apply(String str) throws Exception {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtil.showToast(context, R.string.answer_ask_send_not_content_tip);
                        }
                        return str;
                    }
                }).filter(new Predicate<String>() {
                    @Override
                    public boolean test(String str) throws Exception {
                        return !TextUtils.isEmpty(str.trim());
                    }
                }).flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String text) throws Exception {
                        // The sender receives the untrimmed string; only the emptiness check used
                        // trim().
                        return sendTextCallback.onSendText(text);
                    }
                }).compose(RxLifecycleUtil.<Boolean>bindUntilDestroy(lifecycleOwner)).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            // The broadcast text is read again from the input box when the result
                            // arrives and then trimmed. If the user typed after pressing send, it
                            // can differ from the text that was sent.
                            String text = chatFooterBar.getInputText().trim();
                            chatFooterBar.clearInputText();

                            Intent data = new Intent();
                            data.putExtra("extra_text_content", text);
                            // Listeners elsewhere receive the sent text under the extra key
                            // extra_text_content.
                            AppBroadcastManager.sendBroadcast2("action_send_text_msg_success", data);
                        } else {
                            ToastUtil.showToast(context, R.string.answer_ask_send_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error shows the same failure toast as a false result and is logged as
                        // well.
                        throwable.printStackTrace();

                        ToastUtil.showToast(context, R.string.answer_ask_send_fail);
                        L.d("发送失败：" + throwable.getMessage());
                    }
                });
            }
        });


        // 初始化录音器
        recorderManager = RxMediaRecorder.getInstance(context);
        // Each recording is capped at 60000 ms, which is 60 seconds.
        RecorderOption option = new RecorderOption.Builder().setMaxDuration(60000L).build();
        recorderManager.setOption(option);
        // The recorder events are bound to the owner's destroy, just like the send pipeline.
        recorderManager.getRecorderInfo().compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner)).subscribe(new MediaRecorderObserver() {
            @Override
            public void onPrepared() {
                super.onPrepared();
                L.d("RxMediaRecorderManager 准备录制");
            }

            @Override
            public void onRecording() {
                super.onRecording();
                L.d("RxMediaRecorderManager 正在录制...");
            }

            @Override
            public void onFinished(String audioFilePath, int duration) {
                super.onFinished(audioFilePath, duration);
                L.d("RxMediaRecorderManager 结束录制 文件录制: " + audioFilePath + " 时长: " + duration);

                // 录制完毕
                if (finishRecordCallback != null) {
                    // The caller is notified before the dialog closes. The dialog is dismissed
                    // only if it exists and is still showing, so an earlier dismissal in
                    // onRecordEnd is not repeated.
                    finishRecordCallback.onFinished(audioFilePath, duration);
                }

                if (voiceRecordDialog != null && voiceRecordDialog.isShowing()) {
                    voiceRecordDialog.dismissDialog();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                // An error can arrive before any recording event has created the dialog, so it is
                // created here first.
                ensureVoiceRecordDialog();

                voiceRecordDialog.showError();
            }
        });

        // 长按录制按钮回调
        chatFooterBar.setButtonTouchCallback(new VoiceRecordButton.ButtonTouchCallback() {
            @Override
            public boolean onPermissionCheck() {
                // Returns true when RECORD_AUDIO is missing, after starting a permission request.
                // The result of the request does not change this return value. onGranted is empty,
                // so granting does not start a recording here.
                final DescriptionWrapper[] descriptionWrappers = new DescriptionWrapper[]{
                        new DescriptionWrapper(activity, R.string.base_permission_record_audio_tip, R.string.base_permission_record_audio_denied_tip)};
                final boolean notGranted = !PermissionUtil.hasPermission(context, "android.permission.RECORD_AUDIO");
                if (notGranted) {
                    PermissionUtil.requestPermissions(activity, new AbsDeniedCallback(activity, descriptionWrappers) {
                        @Override
                        public void onFinalDenied(List<String> deniedPermissions) {
                            ToastUtil.showToast(context, R.string.base_permission_record_audio_denied_tip);
                        }

                        @Override
                        public void onGranted() {
                        }
                    }, new String[]{"android.permission.RECORD_AUDIO"});
                }

                return notGranted;
            }

            @Override
            public void onRecordStart() {
                VibratorHelper.vibrate2();

                L.d("TouchCallback 录制开始...");
                // The dialog shows the finish state before the recorder starts; onMoveToNormalArea
                // returns the dialog to this same state.
                ensureVoiceRecordDialog();

                voiceRecordDialog.showFinish();
                recorderManager.start();
            }

            @Override
            public void onRecordCancel() {
                L.d("TouchCallback 录制取消...");

                ensureVoiceRecordDialog();
                voiceRecordDialog.finishAndDismiss();

                // Cancelling and a too-short press both call release(), while a normal end calls
                // stop().
                recorderManager.release();
            }

            @Override
            public void onRecordEnd() {
                L.d("TouchCallback 录制结束...");

                ensureVoiceRecordDialog();
                voiceRecordDialog.dismissDialog();

                // The dialog is dismissed before stop(). The later onFinished callback then finds
                // it not showing and skips its own dismissal.
                recorderManager.stop();

            }

            @Override
            public void onRecordTooShort() {
                L.d("TouchCallback 录制时间太短...");

                ensureVoiceRecordDialog();
                voiceRecordDialog.showIntervalTooShort();

                recorderManager.release();
            }

            @Override
            public void onMoveToCancelArea() {
                L.d("TouchCallback 手指移动到取消区域...");

                ensureVoiceRecordDialog();
                voiceRecordDialog.showCancel();
            }

            @Override
            public void onMoveToNormalArea() {
                L.d("TouchCallback 手指移动到正常区域...");

                ensureVoiceRecordDialog();
                voiceRecordDialog.showFinish();
            }
        });
    }

    /**
     * Returns false before init has created the manager; after that, the result comes from the
     * recorder manager.
     */
    public boolean checkRecordFile(String filePath) {
        if (recorderManager == null) {
            return false;
        }

        return recorderManager.checkRecordFile(filePath);
    }

    /**
     * The dialog is built with the activity stored by init and is reused for every later state
     * change.
     */
    private void ensureVoiceRecordDialog() {
        if (voiceRecordDialog == null) {
            voiceRecordDialog = new VoiceRecordDialog(activity);
        }
    }

    public void setInputText(String text) {
        chatFooterBar.setInputText(text);
    }

    /**
     * Returns true only when an expanded panel was actually collapsed, so the caller can tell
     * whether the call had any effect. It works on the view directly and does not touch
     * chatPanelViewModel.
     */
    public boolean collapsePanelIfVisible() {
        if (chatPanelView != null) {
            if (chatPanelView.isExpandPanel()) {
                chatPanelView.setExpandPanel(false);
                return true;
            }
        }

        return false;
    }


    /**
     * Receives the file path and duration reported by the recorder's onFinished. It is called
     * before the voice dialog is dismissed.
     */
    public interface OnFinishRecordAudioCallback {
        void onFinished(String audioFilePath, int duration);
    }
}
