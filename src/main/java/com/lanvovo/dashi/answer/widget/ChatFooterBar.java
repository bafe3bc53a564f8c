/*
 * Builds the chat input footer: a text field, a hold-to-talk voice button, a radio group with
 * voice, emoji and toolbox buttons, and a send button. After construction, bindViewModels must be
 * called to wire it to the keyboard and panel view models of a lifecycle owner. Until then the
 * panel view model is null, and applyFocusState depends on it. The keyboard observer records
 * whether the keyboard is shown, and radio checks read that to choose between the keyboard and the
 * panel. Typing swaps the toolbox button for send, and a send click hands the trimmed text to the
 * callback.
 */
package com.lanvovo.dashi.answer.widget;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.viewmodel.ChatPanelViewModel;
import com.lanvovo.dashi.answer.viewmodel.SoftKeyBoardViewModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardUtil;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelHelper;

import io.reactivex.functions.Consumer;

/**
 * 文件描述：装载了聊天界面会用到的输入等。
 */
public class ChatFooterBar extends FrameLayout {
    /**
     * Root of the inflated bar; only its enabled flag is changed, in setEnableFooterBar.
     */
    private ViewGroup barRootLayout;

    private VoiceRecordButton voiceTouchButton;
    private EditText inputEditText;
    private ChatRadioGroup radioGroup;
    private ChatRadioButton voiceRadioButton;
    private ChatRadioButton emojiRadioButton;
    private ChatRadioButton toolBoxRadioButton;
    /**
     * External listener that receives emoji and toolbox check changes; it may stay null, and then
     * those changes are dropped.
     */
    private ChatRadioButton.OnCheckedStatusChangeListener chatRadioButtonListener;
    private TextView sendButton;
    private ImageView voiceToggle;

    private OnClickSendCallback sendCallback;

    /**
     * Null until bindViewModels runs; every call to setPanelVisible goes through it.
     */
    private ChatPanelViewModel chatPanelViewModel;

    /**
     * Written only by the keyboard observer; read by applyFocusState and hideKeyboard to decide
     * whether the keyboard needs hiding.
     */
    private boolean keyboardShowing = false;
    /**
     * While false, onInterceptTouchEvent swallows every touch on the bar.
     */
    private boolean footerEnabled = true;


    public ChatFooterBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatFooterBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatFooterBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors; the layout is attached to this view, so the findViewById
     * lookups below search its children.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.answer_ask_chat_foot_bar_view, this, true);


        barRootLayout = findViewById(R.id.bar_root_layout);
        voiceTouchButton = findViewById(R.id.voice_touch_tv);
        inputEditText = findViewById(R.id.input_edit_text);

        radioGroup = findViewById(R.id.chat_radio_group);
        voiceRadioButton = findViewById(R.id.voice_radio_btn);
        emojiRadioButton = findViewById(R.id.emoji_radio_btn);
        toolBoxRadioButton = findViewById(R.id.tool_box_radio_btn);

        sendButton = findViewById(R.id.send);
        voiceToggle = findViewById(R.id.voice_toggle);

        // The voice button starts visible and the emoji button hidden, so the emoji branches below
        // apply only if it is shown elsewhere.
        voiceRadioButton.setVisibility(View.VISIBLE);
        emojiRadioButton.setVisibility(View.GONE);
    }

    /**
     * Returning true intercepts each event, so the text field and buttons receive no touches while
     * the footer is disabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!footerEnabled) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void bindViewModels(LifecycleOwner lifecycleOwner) {
        SoftKeyBoardViewModel softKeyboardViewModel = ViewModelHelper.getViewModelProvider(lifecycleOwner).get(SoftKeyBoardViewModel.class);
        chatPanelViewModel = ViewModelHelper.getViewModelProvider(lifecycleOwner).get(ChatPanelViewModel.class);

        // 软键盘状态改变的监听
        softKeyboardViewModel.observeKeyboardStatus(lifecycleOwner, new SoftKeyBoardViewModel.OnSoftKeyBoardStatusChangeListener() {
            @Override
            public void onSoftKeyBoardStatusChanged(boolean show, int height) {
                // Keyboard state is recorded before the branches so later radio clicks see it.
                keyboardShowing = show;

                // Opening the keyboard unchecks all three buttons; unchecking voice brings the
                // text field back through the voice listener.
                if (show) {
                    voiceRadioButton.setChecked(false);
                    emojiRadioButton.setChecked(false);
                    toolBoxRadioButton.setChecked(false);
                } else {
                    // 这里软键盘要隐藏的时，判断是否需要弹出面板
                    if (emojiRadioButton.isChecked() || toolBoxRadioButton.isChecked()) {
                        chatPanelViewModel.setPanelVisible(true);
                    }
                }
            }

        });

        chatPanelViewModel.observePanelStatus(lifecycleOwner, new ChatPanelViewModel.OnChatPanelStatusChangeListener() {
            @Override
            public void onPanelStatusChanged(boolean show) {
                // Showing the panel takes focus from the input; hiding it returns focus and
                // unchecks emoji and toolbox.
                if (show) {
                    inputEditText.clearFocus();
                } else {
                    inputEditText.requestFocus();
                    emojiRadioButton.setChecked(false);
                    toolBoxRadioButton.setChecked(false);
                }
            }
        });

        radioGroup.setOnPrepareCheckListener(new ChatRadioGroup.OnPrepareCheckListener() {
            @Override
            public boolean onPrepareCheck(ChatRadioGroup group, ChatRadioButton checkedID) {
                return false;
            }
        });

        radioGroup.setOnDoubleCheckListener(new ChatRadioGroup.OnDoubleCheckListener() {
            @Override
            public boolean onDoubleCheck(ChatRadioGroup group, ChatRadioButton checkedId) {
                return true;
            }

            @Override
            public void onDoubleCheckChanged(ChatRadioGroup group, ChatRadioButton checkedId, boolean cancelCheck) {
                // cancelCheck is passed as enable: false focuses the input and shows the keyboard,
                // while true runs the non-voice branch, hiding the keyboard or opening the panel.
                applyFocusState(cancelCheck, false);
            }
        });

        radioGroup.setOnCheckedChangeListener(new ChatRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(ChatRadioGroup group, ChatRadioButton checkedId, ChatRadioButton oldCheckedId) {
                // For example, tapping toolbox with the keyboard up calls applyFocusState(true,
                // false), which only hides the keyboard; the keyboard observer then opens the
                // panel because toolbox is checked.
                if (checkedId == voiceRadioButton) {
                    applyFocusState(true, true);
                } else if (checkedId == emojiRadioButton) {
                    applyFocusState(true, false);
                } else if (checkedId == toolBoxRadioButton) {
                    applyFocusState(true, false);
                }
            }
        });

        voiceRadioButton.setOnCheckedStatusChangeListener(new ChatRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(ChatRadioButton button, boolean checked) {
                // Checking voice replaces the text field with the hold-to-talk button, hides the
                // keyboard and switches the toggle icon to the keyboard image; unchecking reverses
                // this.
                if (checked) {
                    voiceTouchButton.setVisibility(View.VISIBLE);
                    inputEditText.setVisibility(View.GONE);

                    SoftKeyBoardUtil.hideKeyboard(inputEditText);

                    voiceToggle.setImageResource(R.drawable.answer_ask_toggle_keyboard);
                } else {
                    voiceTouchButton.setVisibility(View.GONE);
                    inputEditText.setVisibility(View.VISIBLE);

                    voiceToggle.setImageResource(R.drawable.answer_ask_toggle_voice);
                }

            }
        });

        emojiRadioButton.setOnCheckedStatusChangeListener(new ChatRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(ChatRadioButton button, boolean checked) {
                // Emoji changes are only forwarded, and nothing happens if no listener is set.
                if (chatRadioButtonListener != null) {
                    chatRadioButtonListener.onCheckedStatusChanged(button, checked);
                }
            }
        });

        toolBoxRadioButton.setOnCheckedStatusChangeListener(new ChatRadioButton.OnCheckedStatusChangeListener() {
            @Override
            public void onCheckedStatusChanged(ChatRadioButton button, boolean checked) {
                // Same forwarding as emoji, so the listener tells the two apart with isEmojiButton
                // and isToolBoxButton.
                if (chatRadioButtonListener != null) {
                    chatRadioButtonListener.onCheckedStatusChanged(button, checked);
                }
            }
        });


        // 有输入内容时用发送按钮替换工具箱按钮
        RxTextView.textChanges(inputEditText)
                .compose(RxLifecycleUtil.<CharSequence>bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Typing "a" hides toolbox and shows send, and clearing back to ""
                        // reverses it. Text of only spaces counts as non-empty here, so send shows
                        // even though getInputText would return "".
                        if (TextUtils.isEmpty(charSequence)) {
                            toolBoxRadioButton.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.GONE);
                        } else {
                            toolBoxRadioButton.setVisibility(View.GONE);
                            sendButton.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // The subscription ends when the owner is destroyed; clicks with no callback set are
        // ignored.
        RxUtil.clicks(sendButton)
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (sendCallback != null) {
                            sendCallback.onSend(getInputText());
                        }
                    }
                });
    }

    /**
     * With enable true and the keyboard up, it clears focus and hides the keyboard, and voice also
     * closes the panel. With the keyboard down, voice closes the panel and the other buttons open
     * it. With enable false, it focuses the input and shows the keyboard. It throws if
     * bindViewModels has not run.
     */
    private void applyFocusState(boolean enable, boolean isVoiceButton) {
        if (enable) {
            if (keyboardShowing) {
                // 处于键盘显示中
                inputEditText.clearFocus();
                SoftKeyBoardUtil.hideKeyboard(inputEditText);

                if (isVoiceButton) {
                    chatPanelViewModel.setPanelVisible(false);
                }
            } else {
                if (isVoiceButton) {
                    chatPanelViewModel.setPanelVisible(false);
                } else {
                    chatPanelViewModel.setPanelVisible(true);
                }
            }
        } else {
            inputEditText.requestFocus();
            SoftKeyBoardUtil.showKeyboard(inputEditText);
        }
    }

    /**
     * Surrounding whitespace is removed, so "  hi " becomes "hi".
     */
    public String getInputText() {
        return inputEditText.getText().toString().trim();
    }

    /**
     * The cursor moves to the end of the new text; a null argument throws NullPointerException at
     * length().
     */
    public void setInputText(String text) {
        inputEditText.setText(text);
        inputEditText.setSelection(text.length());
    }

    public void clearInputText() {
        inputEditText.setText("");
    }

    /**
     * Focus is cleared only if held, and the keyboard is hidden only when the observer last
     * reported it shown.
     */
    public void hideKeyboard() {
        if (inputEditText.hasFocus()) {
            inputEditText.clearFocus();
        }

        if (keyboardShowing) {
            SoftKeyBoardUtil.hideKeyboard(inputEditText);
        }
    }

    public void setOnClickSendCallback(OnClickSendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    public void setChatRadioButtonOnCheckedStatusChangeListener(ChatRadioButton.OnCheckedStatusChangeListener chatRadioButtonListener) {
        this.chatRadioButtonListener = chatRadioButtonListener;
    }

    public boolean isEmojiButton(ChatRadioButton button) {
        return button == emojiRadioButton;
    }

    public boolean isToolBoxButton(ChatRadioButton button) {
        return button == toolBoxRadioButton;
    }

    /**
     * Touch callbacks are passed straight to the voice record button.
     */
    public void setButtonTouchCallback(VoiceRecordButton.ButtonTouchCallback callback) {
        voiceTouchButton.setButtonTouchCallback(callback);
    }

    /**
     * Besides the hint and background, this flag controls touch interception. Enabling also
     * requests focus for the input, and disabling clears it.
     */
    public void setEnableFooterBar(boolean enable) {
        footerEnabled = enable;
        barRootLayout.setEnabled(enable);
        if (footerEnabled) {
            inputEditText.setHint(R.string.answer_ask_room_input_tip);
            inputEditText.setBackgroundResource(R.drawable.answer_ask_bg_room_input);
            inputEditText.requestFocus();
        } else {
            inputEditText.setHint(R.string.answer_ask_room_input_disable_tip);
            inputEditText.setBackgroundResource(R.drawable.answer_ask_bg_room_input_disable);
            inputEditText.clearFocus();
        }
    }

    /**
     * Receives the trimmed input text, which may be empty when only spaces were typed.
     */
    public interface OnClickSendCallback {
        void onSend(String msg);
    }


}
