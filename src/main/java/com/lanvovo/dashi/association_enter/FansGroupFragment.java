package com.lanvovo.dashi.association_enter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import mmc.image.ImageLoader;

/**
 * 加入粉丝团：团名、活动图，"加入"经打赏主播入团，关闭回到直播间。
 */
public class FansGroupFragment extends DialogFragment {

    public interface Callback {
        void onClose();

        /**
         * Joining goes through a reward; null rewards the host with the default gift.
         */
        void onReward(IMUserRewardCoinModel userCoinModel);

        void onAction(ActionModel action);
    }

    private Callback callback;
    private GroupInfo group;
    private String activityImage;
    private String dokitId;
    private FansGroupSource source;

    public void init(Callback callback, GroupInfo group, String activityImage, String dokitId, FansGroupSource source) {
        this.callback = callback;
        this.group = group;
        this.activityImage = activityImage;
        this.dokitId = dokitId;
        this.source = source;
    }

    public void show(FragmentManager manager) {
        show(manager, FansGroupFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setText(group != null && !TextUtils.isEmpty(group.getName()) ? group.getName() : getString(R.string.live_fans_group_title));
        title.setTextSize(17);
        root.addView(title);

        if (!TextUtils.isEmpty(activityImage)) {
            ImageView image = new ImageView(inflater.getContext());
            image.setAdjustViewBounds(true);
            ImageLoader.getInstance().load(inflater.getContext(), activityImage, image, 0);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView join = new TextView(inflater.getContext());
        join.setText(R.string.live_fans_group_join);
        join.setGravity(Gravity.CENTER);
        join.setPadding(padding, padding / 2, padding, padding / 2);
        join.setOnClickListener(v -> {
            if (callback != null) {
                callback.onReward(null);
            }
        });
        root.addView(join);

        TextView close = new TextView(inflater.getContext());
        close.setText(R.string.live_fans_group_close);
        close.setGravity(Gravity.CENTER);
        close.setPadding(padding, padding / 2, padding, padding / 2);
        close.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClose();
            } else {
                dismiss();
            }
        });
        root.addView(close);
        return root;
    }
}
