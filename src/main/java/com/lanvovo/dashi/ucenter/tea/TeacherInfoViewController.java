/*
 * Builds the teacher header panel from two earlier request results. The constructor takes a User
 * from the first HttpModel and a TeaServiceModel list from the second, keeping each only when its
 * request succeeded. onBindView hides the whole root when no user was obtained; otherwise it looks
 * up every child view and sets up a three-column credentials grid. onViewReady then fills those
 * views from the User. It depends on bindViews having run, and both methods stop early on a null
 * user.
 */
package com.lanvovo.dashi.ucenter.tea;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.item.CredentialViewBinder;
import com.lanvovo.dashi.ucenter.model.CredentialModel;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.viewcontroller.BaseLingJIViewController;

import java.io.Serializable;
import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import mmc.image.MMCImageLoader;

/**
 * 导师顶部栏 ViewController
 */
public class TeacherInfoViewController extends BaseLingJIViewController {
    /**
     * Stays null when the first result is null, failed or holds something other than a User;
     * onBindView and onViewReady both key off this.
     */
    private User user;

    /**
     * 头像
     */
    private ImageView avatar;

    /**
     * 导师昵称
     */
    private TextView nickname;

    /**
     * 本月之星标签
     */
    private ImageView monthBadge;

    /**
     * 导师职称
     */
    private TextView jobTitle;

    /**
     * 导师 总回答数 服务次数
     */
    private TextView answerCount;

    /**
     * 口碑评级
     */
    private MaterialRatingBar ratingBar;

    /**
     * 口碑评分
     */
    private TextView scores;

    /**
     * 关注数量
     */
    private TextView follow;

    /**
     * 粉丝数量
     */
    private TextView fans;

    /**
     * 点赞数量
     */
    private TextView likeCount;

    /**
     * 擅长简介
     */
    private TextView skilled;

    /**
     * 工作年限
     */
    private TextView workYears;

    /**
     * 认证介绍（显示职称）
     */
    private TextView introAuth;

    /**
     * 导师简介
     */
    private TextView introduce;

    private RAdapter adapter;
    /**
     * Backing list handed to the adapter; onViewReady only appends to it and then notifies the
     * adapter.
     */
    private Items items;


    private ArrayList<TeaServiceModel> teaServices;

    /**
     * 导师顶部栏 ViewController
     *
     * @param listHttpModels 请求结果列表
     */
    public TeacherInfoViewController(ArrayList<HttpModel<? extends Serializable>> listHttpModels) {
        // listHttpModels must hold at least two entries, since these get calls sit outside the try
        // block and throw IndexOutOfBoundsException otherwise.
        HttpModel userModel = listHttpModels.get(0);
        HttpModel teaModel = listHttpModels.get(1);
        // A getData value of the wrong type throws ClassCastException, which is swallowed. So user
        // may still be set while teaServices stays null.
        try {
            if (userModel != null && userModel.success()) {
                user = (User) userModel.getData();
            }
            if (teaModel != null && teaModel.success()) {
                teaServices = (ArrayList<TeaServiceModel>) teaModel.getData();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_teacher_top_layout;
    }

    @Override
    public void onBindView(View viewRoot) {
        // Without a user the panel is hidden and bindViews is skipped, so every view field stays
        // null; onViewReady's matching null check keeps them from being used.
        if (user == null) {
            viewRoot.setVisibility(View.GONE);
            return;
        }
        bindViews(viewRoot);
    }

    /**
     * 绑定界面元素
     *
     * @param viewRoot 根View
     */
    private void bindViews(View viewRoot) {
        avatar = viewRoot.findViewById(R.id.uc_tea_avatar);
        nickname = viewRoot.findViewById(R.id.uc_tea_name);
        monthBadge = viewRoot.findViewById(R.id.uc_tea_month);
        jobTitle = viewRoot.findViewById(R.id.uc_tea_job_title);
        answerCount = viewRoot.findViewById(R.id.uc_tea_answer_count);
        ratingBar = viewRoot.findViewById(R.id.score_rating_bar);
        scores = viewRoot.findViewById(R.id.uc_tea_scores);
        follow = viewRoot.findViewById(R.id.uc_tea_follow);
        fans = viewRoot.findViewById(R.id.uc_tea_fans);
        likeCount = viewRoot.findViewById(R.id.uc_tea_like);
        skilled = viewRoot.findViewById(R.id.uc_tea_skilled);
        workYears = viewRoot.findViewById(R.id.uc_tea_jobs_years);
        introAuth = viewRoot.findViewById(R.id.uc_tea_intro_auth);
        introduce = viewRoot.findViewById(R.id.uc_tea_introduce);

        RecyclerView recyclerView = viewRoot.findViewById(R.id.credentials_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        items = new Items();
        adapter = new RAdapter(items);
        // getActivity() must implement LifecycleOwner, or this cast throws ClassCastException.
        adapter.register(CredentialModel.class, new CredentialViewBinder(getActivity(), (LifecycleOwner) getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), 1, 10, R.color.oms_mmc_white));
    }

    @Override
    public void onViewReady() {
        if (user == null) {
            return;
        }

        MMCImageLoader.getInstance().loadRoundImage(getActivity(), user.getBackgroundAvatar(), avatar, -1);
        nickname.setText(user.getNickname());

        monthBadge.setVisibility(user.isMonthly() ? View.VISIBLE : View.GONE);

        jobTitle.setText(user.getJobTitle());

        // The answer count is formatted into the string resource rather than shown as a bare
        // number.
        answerCount.setText(getContext().getResources().getString(R.string.ucenter_teacher_answers_desc, user.getAnswerCount()));

        // The one score value feeds both the star bar and the numeric text beside it.
        ratingBar.setRating(user.getScore());
        scores.setText(String.valueOf(user.getScore()));

        follow.setText(String.valueOf(user.getCareCount()));
        fans.setText(String.valueOf(user.getFansCount()));
        likeCount.setText(String.valueOf(user.getLikeCount()));

        // At most one academic value is wrapped into a list, so the join loop sees a single
        // element and never adds the two-space separator. For example, "A" is shown as "A". A null
        // value hides the row, while an empty string still yields a one-element list and leaves
        // the row visible with blank text.
        ArrayList<String> academic = user.getAcademic() == null ? null : new ArrayList<>(java.util.Collections.singletonList(user.getAcademic()));
        if (academic != null && !academic.isEmpty()) {
            StringBuilder skills = new StringBuilder();
            for (int i = 0; i < academic.size(); i++) {
                skills.append(academic.get(i));
                if (i != academic.size() - 1) {
                    skills.append("  ");
                }
            }
            skilled.setText(skills.toString());
        } else {
            skilled.setText("");
            skilled.setVisibility(View.GONE);
        }

        String workY = user.getWorkYear();
        workYears.setText(workY);

        // This local shadows the jobTitle field; the auth intro repeats the same job title as the
        // header.
        String jobTitle = user.getJobTitle();
        introAuth.setText(jobTitle);

        String intro = user.getIntroduce();
        // Visibility is set in both branches, and the text is set in either case.
        if (TextUtils.isEmpty(intro)) {
            this.introduce.setVisibility(View.GONE);
        } else {
            this.introduce.setVisibility(View.VISIBLE);
        }
        this.introduce.setText(intro);


        // getCredentials() must not be null or the loop throws. Each CredentialModel receives its
        // own image plus the full list. items is not cleared first, so every call appends.
        ArrayList<String> credentials = user.getCredentials();
        for (String img : credentials) {
            items.add(new CredentialModel(img, credentials));
        }
        adapter.notifyDataSetChanged();
    }
}
