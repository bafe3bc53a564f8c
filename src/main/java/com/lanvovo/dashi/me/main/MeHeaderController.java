/*
 * Wires the "me" page header. bindViews takes a RecyclerView and two ConstraintLayouts, pads both
 * below the status bar, routes the edit and setting icons to their pages, and posts a task that
 * attaches a scroll listener. That listener shows the top layout once the first visible item is
 * past position 0. setUser stores the user and writes its nickname into the name view found in the
 * top layout; before bindViews runs only the field is set.
 */
package com.lanvovo.dashi.me.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.MeTracker;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.listener.BaseClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import oms.mmc.util.DensityUtils;

/**
 * 我的页面头部控制器
 *
 */
public class MeHeaderController {

    private FragmentActivity activity;
    private User user;
    private RecyclerView recyclerView;

    private ImageView editIcon;
    private ImageView settingIcon;

    private TextView nameView;

    // 滑动后显示的吸顶布局
    private ConstraintLayout topLayout;
    // 带编辑和设置按钮的头部布局
    private ConstraintLayout bottomLayout;

    /**
     * The activity is used later for status bar height, dp conversion and click tracking, so it
     * must be non-null by the time bindViews runs.
     */
    public MeHeaderController(FragmentActivity activity) {
        this.activity = activity;
    }

    public void bindViews(final RecyclerView recyclerView,
                          final ConstraintLayout topConstraintLayout,
                          final ConstraintLayout bottomConstraintLayout) {
        this.recyclerView = recyclerView;
        this.topLayout = topConstraintLayout;
        this.bottomLayout = bottomConstraintLayout;
        // The name view is looked up in the top layout and both icons in the bottom layout; if an
        // id is absent, findViewById returns null and the listener setup below throws.
        nameView = topConstraintLayout.findViewById(R.id.me_header_name);
        editIcon = bottomConstraintLayout.findViewById(R.id.me_header_edit);
        settingIcon = bottomConstraintLayout.findViewById(R.id.me_header_setting);
        //给状态栏留padding
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        //上padding多13
        int topPadding = DensityUtils.dipToPx(activity, 13.0F) + statusBarHeight;
        // Only the top padding is replaced, so calling bindViews again does not stack padding. At
        // density 3 with a 72px status bar: 72 + 39 = 111px.
        topConstraintLayout.setPadding(topConstraintLayout.getPaddingLeft(), topPadding, topConstraintLayout.getPaddingRight(), topConstraintLayout.getPaddingBottom());
        //另一布局的上padding多7
        int topPadding2 = statusBarHeight + DensityUtils.dipToPx(activity, 7.0F);
        // With the same numbers this gives 72 + 21 = 93px.
        bottomConstraintLayout.setPadding(bottomConstraintLayout.getPaddingLeft(), topPadding2, bottomConstraintLayout.getPaddingRight(), bottomConstraintLayout.getPaddingBottom());

        // 点击编辑资料
        editIcon.setOnClickListener(new BaseClickListener() {
            @Override
            public void onClickView(View v) {
                RouterUtils.navigate("/login/user/information/edit");
            }
        });
        // 点击设置按钮
        settingIcon.setOnClickListener(new BaseClickListener() {
            @Override
            public void onClickView(View v) {
                MeTracker.trackSettingClick(activity);
                // The tracking event is recorded before navigation starts.
                RouterUtils.navigate("/mine/setting");
            }
        });

        // 监听RecyclerView的滚动，当第一个可视项不再为0时，显示吸顶布局
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The field topLayout is the same object passed to bindViews as
                // topConstraintLayout.
                addScrollListener(recyclerView, topLayout);
            }
        });
    }

    private void addScrollListener(final RecyclerView recyclerView,
                                   final ConstraintLayout topConstraintLayout) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Other layout managers leave the top layout's visibility unchanged.
                if (layoutManager instanceof LinearLayoutManager) {
                    // An empty list yields NO_POSITION (-1), which takes the GONE branch.
                    // Visibility only changes on scroll, so before the first scroll it keeps the
                    // value set in the layout.
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 1) {
                        topConstraintLayout.setVisibility(View.VISIBLE);
                    } else {
                        topConstraintLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * A null user throws here once nameView has been bound.
     */
    public void setUser(User user) {
        this.user = user;
        if (nameView != null) {
            nameView.setText(user.getNickname());
        }
    }

}
