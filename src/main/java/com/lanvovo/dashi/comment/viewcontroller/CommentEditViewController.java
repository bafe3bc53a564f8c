/*
 * Drives a detail-page bottom bar that swaps between an info row (like and comment counts, share,
 * and a tap target for starting a comment) and a text input row, depending on whether the soft
 * keyboard is showing. init creates a SoftKeyBoardHelper that reports keyboard changes back to
 * this class and fetches the InputMethodManager; onBindView then finds the views and routes their
 * clicks to onClick. setModel writes into those views, so it must come after binding, and until it
 * is called onClick ignores every tap. Like, share and submit actions go to an ICommentEditEvent
 * listener set by the host; without one they do nothing beyond hiding the keyboard.
 */
package com.lanvovo.dashi.comment.viewcontroller;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentInputBarModel;
import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.viewcontroller.BaseLingJIViewController;

/**
 * 详情页面聊天输入框
 */
public class CommentEditViewController extends BaseLingJIViewController implements View.OnClickListener, SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
    /**
     * 点赞icon
     */
    private ImageView likeIcon;
    private ImageView commentIcon;
    private ImageView shareIcon;
    private TextView likeCountText;
    private TextView commentCountText;
    private TextView publishText;
    private TextView commentText;
    private LinearLayout bottomInputLayout;
    private LinearLayout bottomInfoLayout;
    private EditText commentEditText;
    /**
     * {@link com.lanvovo.dashi.comment.viewcontroller.CommentEditViewController.ICommentEditEvent}
     */
    private ICommentEditEvent commentEditEvent;
    /**
     * Assigned only in init, so showSoftInput and hideSoftInput need init to have run first.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Null until setModel; onClick uses it as the gate that drops all clicks before data is bound.
     */
    private CommentInputBarModel inputBarModel;

    public static CommentEditViewController newInstance() {
        return new CommentEditViewController();
    }

    /**
     * May be null or replaced at any time; every call site checks for null before forwarding.
     */
    public void setCommentEditEvent(ICommentEditEvent commentEditEvent) {
        this.commentEditEvent = commentEditEvent;
    }

    @Override
    public void init() {
        super.init();
        // The helper calls back onKeyboardShow and onKeyboardHide, which are what actually swap
        // the input row and the info row.
        SoftKeyBoardHelper softKeyBoardHelper = new SoftKeyBoardHelper(getActivity());
        softKeyBoardHelper.setOnSoftKeyBoardChangeListener(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_bottom_bar_view;
    }

    private void initViews(View itemView) {
        // The same accent tint goes on both the like and comment icons; it stays on the ImageView
        // even after updateLikeState swaps the drawable.
        int accentColor = getActivity().getResources().getColor(R.color.BaseColorAccent);
        bottomInputLayout = itemView.findViewById(R.id.comment_bottom_input);
        commentEditText = itemView.findViewById(R.id.comment_comment_input);
        publishText = itemView.findViewById(R.id.comment_comment_pub);
        publishText.setOnClickListener(this);
        bottomInfoLayout = itemView.findViewById(R.id.comment_bottom_info);
        commentText = itemView.findViewById(R.id.comment_comment_text);
        commentText.setOnClickListener(this);
        likeIcon = itemView.findViewById(R.id.comment_comment_like);
        likeIcon.setColorFilter(accentColor);
        likeCountText = itemView.findViewById(R.id.comment_comment_like_count);
        // The like icon and its count share one click branch, so tapping either number or icon
        // counts as a like.
        likeIcon.setOnClickListener(this);
        likeCountText.setOnClickListener(this);
        commentIcon = itemView.findViewById(R.id.comment_comment_comment);
        commentIcon.setColorFilter(accentColor);
        commentCountText = itemView.findViewById(R.id.comment_comment_comment_count);
        commentIcon.setOnClickListener(this);
        commentCountText.setOnClickListener(this);
        shareIcon = itemView.findViewById(R.id.comment_comment_share);
        shareIcon.setOnClickListener(this);
    }

    @Override
    public void onBindView(View itemView) {
        initViews(itemView);
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Clears any unsent draft first, so rebinding the bar to new data discards what the user
     * typed. Counts are shown as plain integers, e.g. a like count of 12 becomes "12".
     */
    public void setModel(CommentInputBarModel commentDetailPageInfo) {
        commentEditText.setText("");
        inputBarModel = commentDetailPageInfo;
        if (inputBarModel.isCurrentReply()) {
            this.shareIcon.setVisibility(View.GONE);
        } else {
            this.shareIcon.setVisibility(View.VISIBLE);
        }
        this.shareIcon.setVisibility(View.GONE);
        updateLikeState(inputBarModel.isLiked());
        this.likeCountText.setText(String.valueOf(inputBarModel.getLikeCount()));
        this.commentCountText.setText(String.valueOf(inputBarModel.getCommentCount()));
    }

    /**
     * Chooses the pressed or normal drawable and the accent or hint text colour from one flag, so
     * icon and count always change together.
     */
    private void updateLikeState(boolean isLiked) {
        this.likeIcon.setImageResource(isLiked ? R.drawable.comment_article_like_pressed : R.drawable.comment_article_like_normal);
        Resources resources = getActivity().getResources();
        this.likeCountText.setTextColor(isLiked ? resources.getColor(R.color.base_color_accent) : resources
                .getColor(R.color.base_txt_color_hint));
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before setModel are ignored, which also keeps the listener from firing
        // for a bar with no data.
        if (inputBarModel == null) {
            return;
        }

        if (v == commentText) {
            showSoftInput();
        } else if (v == publishText) {
            // Trimming means whitespace-only input such as "   " becomes empty and shows the
            // empty-content tip instead of being submitted.
            String content = commentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(getActivity(), R.string.comment_content_empty_tip);
                return;
            }
            // The draft text is not cleared here; it stays in the field until the next setModel
            // call.
            sendComment(content);

        } else if (v == likeIcon || v == likeCountText) {

            if (commentEditEvent != null) {
                commentEditEvent.onLikeClick();
            }

        } else if (v == shareIcon) {
            if (commentEditEvent != null) {
                commentEditEvent.onShareClick();
            }
        }
    }

    /**
     * Hides the keyboard before notifying the listener; the hide then reaches onKeyboardHide and
     * restores the info row.
     */
    private void sendComment(String content) {
        hideSoftInput();
        if (commentEditEvent != null) {
            commentEditEvent.onCommentSubmit(content);
        }
    }

    /**
     * Focus is requested before asking for the keyboard so the input method attaches to this
     * field; flag 0 adds no extra show flags. The keyboard appearing then triggers onKeyboardShow,
     * which reveals the input row.
     */
    public void showSoftInput() {
        this.commentEditText.requestFocus();
        this.inputMethodManager.showSoftInput(this.commentEditText, 0);
    }

    /**
     * Uses the edit text's window token to identify which window's keyboard to close; flag 0 adds
     * no extra hide flags.
     */
    public void hideSoftInput() {
        commentEditText.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(),0);
    }

    @Override
    public void onKeyboardHide(int height) {
        // Dropping focus keeps the hidden field from holding input focus once the info row is
        // back.
        this.commentEditText.clearFocus();
        this.bottomInputLayout.setVisibility(View.GONE);
        this.bottomInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardShow(int height) {
        this.bottomInputLayout.setVisibility(View.VISIBLE);
        this.bottomInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Callbacks the host implements to handle share, like and comment submission; submitted
     * content is already trimmed and non-empty.
     */
    public interface ICommentEditEvent {

        void onShareClick();

        void onLikeClick();

        void onCommentSubmit(String content);
    }
}
