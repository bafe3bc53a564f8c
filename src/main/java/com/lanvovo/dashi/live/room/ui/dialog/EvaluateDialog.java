package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import mmc.image.ImageLoader;

/**
 * 连麦结束后给老师的评价：星级和评论，提交时交给回调（由回调在请求成功后关闭对话框）。
 */
public class EvaluateDialog extends BaseDialog {

    public interface OnEvaluateListener {
        void onEvaluate(String comment, String star, String label);
    }

    private final String applyId;

    private final OnEvaluateListener listener;

    private String avatar;

    private ImageView avatarView;

    public EvaluateDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, String applyId, OnEvaluateListener listener) {
        super(context, lifecycleOwner);
        this.applyId = applyId;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_room_evaluate_dialog;
    }

    @Override
    protected int[] getLayoutSize(int width, int height) {
        return new int[]{width * 4 / 5, -2};
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        avatarView = view.findViewById(R.id.live_room_evaluate_avatar);
        final RatingBar ratingBar = view.findViewById(R.id.live_room_evaluate_rating);
        final EditText commentView = view.findViewById(R.id.live_room_evaluate_comment);
        TextView submitView = view.findViewById(R.id.live_room_evaluate_submit);
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().load(getContext(), avatar, avatarView, -1);
        }
        submitView.setOnClickListener(v -> {
            int star = Math.round(ratingBar.getRating());
            // 至少一星才能提交
            if (star <= 0) {
                return;
            }
            if (listener != null) {
                listener.onEvaluate(commentView.getText().toString().trim(), String.valueOf(star), "");
            }
        });
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        if (avatarView != null && !TextUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().load(getContext(), avatar, avatarView, -1);
        }
    }
}
