package com.lanvovo.dashi.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import mmc.image.ImageLoader;

/**
 * The star-teacher badge of a teacher (picture and rank text), loaded from the server for the
 * teacher's uid. The view stays hidden while the teacher has no badge; a tap hands the badge's
 * action to the listener, or to the home module's action handler when there is none.
 */
public class AdvStartTeacherView extends LinearLayout {

    /**
     * A tap on the badge: its action and the action's content.
     */
    public interface OnAdvClickListener {
        void onAdvClick(String action, String content);
    }

    private final ImageView coverView;
    private final TextView rankView;
    private AdvStartTeacherModel data;
    private OnAdvClickListener listener;
    private int type;

    public AdvStartTeacherView(@NonNull Context context) {
        this(context, null);
    }

    public AdvStartTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        coverView = new ImageView(context);
        int size = (int) (20 * density);
        addView(coverView, new LayoutParams(size, size));
        rankView = new TextView(context);
        rankView.setTextSize(12);
        rankView.setPadding((int) (4 * density), 0, 0, 0);
        addView(rankView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        setOnClickListener(v -> onBadgeClick());
    }

    /**
     * Loads and shows the badge of the teacher; taps go to the listener (may be null).
     */
    public void bindTeacher(String teacherUid, FragmentActivity activity, OnAdvClickListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(teacherUid) || activity == null) {
            return;
        }
        TeacherAdvApi.getAdvStartTeacher(activity, getClass().getName(), teacherUid)
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(this::showData, throwable -> showData(null));
    }

    /**
     * Same as {@link #bindTeacher}: the badge of the room's teacher.
     */
    public void setRoomId(String teacherUid, FragmentActivity activity, OnAdvClickListener listener) {
        bindTeacher(teacherUid, activity, listener);
    }

    /**
     * The place the badge is shown in (a chat room, a teacher page); kept with the view.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Whether the teacher has a badge to show.
     */
    public boolean hasData() {
        return data != null && (!TextUtils.isEmpty(data.getCover()) || !TextUtils.isEmpty(data.getRank()));
    }

    private void showData(HttpModel<AdvStartTeacherModel> httpModel) {
        data = httpModel == null || !HttpModel.dataSuccess(httpModel) ? null : httpModel.getData();
        if (!hasData()) {
            setVisibility(GONE);
            return;
        }
        ImageLoader.getInstance().loadImage(getContext(), data.getCover(), coverView, 0);
        rankView.setText(data.getRank());
        setVisibility(VISIBLE);
    }

    private void onBadgeClick() {
        if (data == null || TextUtils.isEmpty(data.getAction())) {
            return;
        }
        if (listener != null) {
            listener.onAdvClick(data.getAction(), data.getActioncontent());
            return;
        }
        Object service = RouterUtils.navigate("/homes/main");
        if (service instanceof HomeService) {
            ((HomeService) service).msgHandle(data.getAction(), data.getActioncontent());
        }
    }
}
