/*
 * Drives a floating font-tool panel for a rich text editor web view, turning bold, italic,
 * strike-through and H1–H5 choices into editor commands and syncing the check boxes when the
 * cursor reports new formatting. The panel starts hidden, and toggle fades it in or out over 300
 * ms. Alpha and visibility changes go to the inner root_layout view that getView finds once and
 * then caches.
 */
package com.lanvovo.dashi.topic.answer.viewcontroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.viewcontroller.BaseLingJIViewController;
import com.talvavan.richeditor.TalvavanRichEditorWebView;
import com.talvavan.richeditor.TitleSizeEnum;
import com.talvavan.richeditor.widget.RichEditorCheckBox;
import com.talvavan.richeditor.widget.RichEditorRadioButton;
import com.talvavan.richeditor.widget.RichEditorRadioGroup;

import oms.mmc.util.L;

/**
 * 描述：富文本编辑字体工具浮窗
 */
public class RichEditorFloatWindowController extends BaseLingJIViewController {

    /**
     * Kept between toggles so a later show or hide can end or cancel an animation that is still
     * running.
     */
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    /**
     * 浮窗是否显示
     */
    private boolean visible;

    /**
     * Every formatting command and the cursor listener go through this view's getEditor().
     */
    private TalvavanRichEditorWebView editorWebView;

    private RichEditorCheckBox boldCheckBox;
    private RichEditorCheckBox italicCheckBox;
    private RichEditorCheckBox deleteLineCheckBox;
    private RichEditorRadioGroup hRadioGroup;

    /**
     * 根视图
     */
    private View rootView;

    public RichEditorFloatWindowController(TalvavanRichEditorWebView editorWebView) {
        this.editorWebView = editorWebView;
    }

    public static RichEditorFloatWindowController newInstance(TalvavanRichEditorWebView editorWebView) {
        return new RichEditorFloatWindowController(editorWebView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_rich_editor_font_tool_float_window_view;
    }

    @Override
    public void onBindView(View view) {
        // Views must be bound before listeners are set, since setListeners calls methods on the
        // bound boxes and group.
        bindViews(view);
        setListeners();
    }

    private void bindViews(View view) {
        boldCheckBox = view.findViewById(R.id.bold_check_box);
        italicCheckBox = view.findViewById(R.id.italic_check_box);
        deleteLineCheckBox = view.findViewById(R.id.delete_line_check_box);
        hRadioGroup = view.findViewById(R.id.h_radio_group);
    }

    private void setListeners() {
        boldCheckBox.setOnCheckChangeListener(this::onBoldChanged);
        italicCheckBox.setOnCheckChangeListener(this::onItalicChanged);
        deleteLineCheckBox.setOnCheckChangeListener(this::onDeleteLineChanged);
        hRadioGroup.setOnCheckedChangeListener(this::onHeadingChanged);
        editorWebView.getEditor().setOnCursorMoveListener(this::onCursorMoved);
        // Starts the panel hidden, which matches visible being false, so the first toggle shows
        // it.
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewReady() {

    }

    private void onBoldChanged(boolean checked) {
        // The checked flag is ignored; the editor flips its own state, so box and editor stay in
        // step only while each click makes exactly one toggle.
        editorWebView.getEditor().toggleBold();
    }

    private void onItalicChanged(boolean checked) {
        editorWebView.getEditor().toggleItalic();
    }

    private void onDeleteLineChanged(boolean checked) {
        editorWebView.getEditor().toggleStrikeThrough();
    }

    private void onHeadingChanged(RichEditorRadioGroup group, @Nullable RichEditorRadioButton checkedButton, @Nullable RichEditorRadioButton checkedSelectedButton) {
        // A null button means nothing is checked, so no heading command is sent; ids other than
        // the five heading buttons also send nothing.
        if (checkedButton == null) {
            return;
        }
        if (checkedButton.getId() == R.id.h1_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H1);
        } else if (checkedButton.getId() == R.id.h2_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H2);
        } else if (checkedButton.getId() == R.id.h3_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H3);
        } else if (checkedButton.getId() == R.id.h4_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H4);
        } else if (checkedButton.getId() == R.id.h5_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H5);
        }
    }

    /**
     * The check boxes follow the formatting reported at the new cursor position. Underline and the
     * font name are only logged, because the panel has no controls for them.
     */
    private void onCursorMoved(boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrikeThrough, String currentFontName) {
        L.debug("是粗体：" + isBold + "是斜体：" + isItalic + "是下划线：" + isUnderline + "是删除线：" + isStrikeThrough + "是当前Font：" + currentFontName);
        boldCheckBox.setChecked(isBold);
        italicCheckBox.setChecked(isItalic);
        deleteLineCheckBox.setChecked(isStrikeThrough);
    }

    public void toggle() {
        if (visible) {
            hideWithAnimation();
        } else {
            showWithAnimation();
        }
        // The flag flips as soon as the animation starts, so it holds the target state rather than
        // the state that is visible now.
        visible = !visible;
    }

    private void showWithAnimation() {
        if (showAnimator != null && showAnimator.isRunning()) {
            // Ending jumps a running fade-in to alpha 1 before a fresh one starts from 0.
            showAnimator.end();
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            // Cancelling a running fade-out still fires its onAnimationEnd, setting GONE, but that
            // runs before the new animator's start sets VISIBLE again.
            hideAnimator.cancel();
        }
        showAnimator = ValueAnimator.ofFloat(0, 1);
        showAnimator.setDuration(300);
        // With the default factor the interpolated fraction is t squared, so at 150 ms of the 300
        // the alpha is 0.25.
        showAnimator.setInterpolator(new AccelerateInterpolator());
        showAnimator.addUpdateListener(this::updateShowAlpha);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getView() != null) {
                    // Visibility is set at the start so the view can be seen while alpha rises
                    // from 0.
                    getView().setVisibility(View.VISIBLE);
                }
            }
        });
        showAnimator.start();
    }

    private void updateShowAlpha(ValueAnimator valueAnimator) {
        Float alpha = (Float) valueAnimator.getAnimatedValue();
        if (getView() != null) {
            getView().setAlpha(alpha);
        }
    }

    private void hideWithAnimation() {
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.end();
        }
        hideAnimator = ValueAnimator.ofFloat(1, 0);
        hideAnimator.setDuration(300);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        hideAnimator.addUpdateListener(this::updateHideAlpha);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getView() != null) {
                    // GONE is set only at the end, so the fade to alpha 0 stays visible and the
                    // hidden panel takes no layout space.
                    getView().setVisibility(View.GONE);
                }
            }
        });
        hideAnimator.start();
    }

    private void updateHideAlpha(ValueAnimator valueAnimator) {
        Float alpha = (Float) valueAnimator.getAnimatedValue();
        if (getView() != null) {
            getView().setAlpha(alpha);
        }
    }

    @Nullable
    @Override
    public View getView() {
        // The first non-null lookup is cached and never refreshed, so a rebuilt base view would
        // still map to the old root_layout.
        if (rootView != null) {
            return rootView;
        }
        if (super.getView() == null) {
            // No result is cached while the base view is missing, so a later call tries the lookup
            // again.
            return null;
        }
        rootView = super.getView().findViewById(R.id.root_layout);
        return rootView;
    }
}
