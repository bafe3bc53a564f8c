/*
 * Shows the detail page of one of the user's own asked questions as a list of typed rows, loaded
 * through AskTeacherClient with this fragment as the result callback. Subclasses supply the top
 * bar and the row list through buildItems, and must call setQuestionInfo before onBindView, since
 * the reply flag and question id are read there and in each request. onBindView builds the
 * multi-type adapter and shows loading. loadData creates the client and sends the first request.
 * onDetailSuccess and onDetailError then fill mItems or switch the status view. A
 * follow-up-published broadcast, registered from onCreate to onDestroy, triggers a fresh request.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.mine.item.AskPressQuestionViewBinder;
import com.lanvovo.dashi.answer.mine.item.MineAskQuestionEvaluateViewBinder;
import com.lanvovo.dashi.answer.mine.item.MineAskQuestionInfoViewBinder;
import com.lanvovo.dashi.answer.mine.item.MineAskReserveTipViewBinder;
import com.lanvovo.dashi.answer.mine.item.PressQuestionTipViewBinder;
import com.lanvovo.dashi.answer.mine.item.QuestionRecommendTeacherListViewBinder;
import com.lanvovo.dashi.answer.mine.model.AskQuestionInfoModel;
import com.lanvovo.dashi.answer.mine.model.AskReserveTipModel;
import com.lanvovo.dashi.answer.mine.model.PressQuestionTipModel;
import com.lanvovo.dashi.answer.mine.model.QuestionDetailModel;
import com.lanvovo.dashi.answer.mine.model.QuestionEvaluateModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

import oms.mmc.util.L;

/**
 * <p>
 * 我的问道问题详 - 基类
 * </p>
 */

public abstract class BaseMineAskQuestionDetailFragment extends BaseLingJiStackFragment implements AskTeacherClient.AskMineQuestionDetail {

    private StatusView mStatusView;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private Items mItems;
    private RAdapter mAdapter;
    private AskTeacherClient mAskTeacherClient;


    /**
     * Sent with every detail request; stays 0 until setQuestionInfo assigns it.
     */
    private int mQuestionId;


    private QuestionTypeEnum mQuestionType;
    /**
     * Used as the request tag; being the base class name, it is the same for every subclass
     * instance.
     */
    private static final String fragmentTag = BaseMineAskQuestionDetailFragment.class.getName();
    /**
     * Copied into MineAskQuestionInfoViewBinder when onBindView registers it, so a later
     * setQuestionInfo call does not reach that binder.
     */
    private boolean mNeedReply;


    /**
     * 接收追问发布成功事件
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only when the broadcast carries an extra question id, with -1 marking its
            // absence. The id is not compared with mQuestionId, so a follow-up published for any
            // question reloads this page.
            if (intent != null && intent.getExtras() != null) {
                int questionId = intent.getExtras().getInt("extra_question_id", -1);
                if (questionId != -1) {
                    reload();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the receiver lives exactly as long as the
        // fragment instance.
        AppBroadcastManager.registerActions(mReceiver, "action_publish_press_question_success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBroadcastManager.unregister(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the subclass hook each time the fragment resumes, including the first time it is
        // shown.
        onFragmentVisible();
    }

    /**
     * Each time the page comes on screen.
     */
    public void onFragmentVisible() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }


    private void initViews(View view) {
        mStatusView = view.findViewById(R.id.base_state_container);
        mRefreshLayout = view.findViewById(R.id.base_refresh_layout);
        mRecyclerView = view.findViewById(R.id.base_refresh_list);
    }

    /**
     * 初始化topBar
     */
    protected abstract void initTopBar(TopBar topBar);

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        TopBar topBar = view.findViewById(R.id.top_bar);
        initTopBar(topBar);

    }

    @Override
    public void onBindView(View view) {

        initViews(view);

        // Retry switches back to the loading view and sends the same request again; the outcome
        // arrives in onDetailSuccess or onDetailError.
        mStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusView.showLoading();
                requestData();
            }
        });

        // Pull-to-refresh and load-more are both disabled, so reloads only come from retry or the
        // broadcast.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mItems = new Items();
        mAdapter = new RAdapter(mItems);
        BaseLingJiActivity activity = (BaseLingJiActivity) getActivity();

        // Each row model class maps to its own binder; the three binders given this fragment can
        // call back into it.
        mAdapter.register(AskQuestionInfoModel.class, new MineAskQuestionInfoViewBinder(activity,this,mNeedReply));
        mAdapter.register(QuestionDetailModel.AskPressModel.class, new AskPressQuestionViewBinder(activity,this));
        mAdapter.register(PressQuestionTipModel.class, new PressQuestionTipViewBinder());
        mAdapter.register(AskReserveTipModel.class, new MineAskReserveTipViewBinder());
        mAdapter.register(QuestionEvaluateModel.class, new MineAskQuestionEvaluateViewBinder(this));

        //推荐老师列表，只显示在最后一项
        mAdapter.register(QuestionDetailModel.class).to(
                new QuestionRecommendTeacherListViewBinder(activity, this, mItems)
        ).withClassLinker(new ClassLinker<QuestionDetailModel>() {
            @NonNull
            @Override
            public Class<? extends ItemViewBinder<QuestionDetailModel, ?>> index(int position, @NonNull QuestionDetailModel questionDetailModel) {
                // Recommended teachers bind only on the final row. For example, with 5 items only
                // position 4 returns the recommend binder, and any other position returns null.
                if (position == mItems.size() - 1) {
                    return QuestionRecommendTeacherListViewBinder.class;
                }
                return null;
            }
        });
        // Subclasses receive the adapter after the built-in registrations but before it is
        // attached to the list, so they can add their own binders.
        onAdapterCreated(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.base_list_divider_shape));
        // Loading stays visible until the first response sets content, empty or error.
        mStatusView.showLoading();
    }

    @Override
    public void loadData() {
        mAskTeacherClient = new AskTeacherClient(this);
        // The callback is set before reload so the first response reaches onDetailSuccess or
        // onDetailError.
        mAskTeacherClient.setMineQuestionDetailCallback(this);
        reload();
        // Called after the first request is already sent.
        onClientCreated(mAskTeacherClient);
    }

    protected void onClientCreated(AskTeacherClient client) {
    }

    protected void setQuestionInfo(int questionId, QuestionTypeEnum questionType, boolean needReply) {
        this.mQuestionId = questionId;
        this.mQuestionType = questionType;
        this.mNeedReply = needReply;
    }


    protected void onAdapterCreated(RAdapter adapter) {
    }

    private void reload() {
        requestData();
    }

    private void requestData() {
        mAskTeacherClient.requestMineQuestionDetail(fragmentTag, mQuestionId);
    }

    protected RAdapter getAdapter() {
        return mAdapter;
    }

    protected Items getItems() {
        return mItems;
    }

    protected abstract List<Object> buildItems(@NonNull QuestionDetailModel entity);

    /**
     * 是否用户可以回复
     */
    protected boolean needsAnswer(QuestionDetailModel model) {
        // Returns true only when the ask status equals the HAVE_TO_ANSWER code; a null model or
        // ask, WAIT_ANSWER, EXPIRED and any other status all give false.
        if (model == null) {
            return false;
        }

        if (model.getAsk() == null) {
            return false;
        }

        if (model.getAsk().getStatus() != QuestionStatusEnum.WAIT_ANSWER.getCode()) {
            if (model.getAsk().getStatus() == QuestionStatusEnum.HAVE_TO_ANSWER.getCode()) {
                return true;
            } else if (model.getAsk().getStatus() == QuestionStatusEnum.EXPIRED.getCode()) {
                // 已过期，不可回复
            }
        }

        return false;
    }

    @Override
    public void onDetailSuccess(HttpModel<QuestionDetailModel> model) {
        int error = 0;
        // Any of a null response, a non-success flag or missing data counts as one failure case.
        if (model == null || !model.success() || model.getData() == null) {
            error = 1;
        }
        // The refresh state is ended before branching, so both failure and success leave the
        // layout idle.
        mRefreshLayout.finishRefresh();
        if (error == 1) {
            // The full-page error view appears only when no rows are shown yet; otherwise the old
            // rows stay and a toast reports the failure.
            if (mItems.size() <= 0) {
                mStatusView.showError();
            } else {
                ToastUtil.showToast(ContextProvider.getInstance().getContext(), R.string.base_request_error_tip_msg);
            }
            return;
        } else {
            List<Object> objects = buildItems(model.getData());
            // Old rows are cleared before the new ones are added, so the list shows one response
            // at a time.
            mItems.clear();

            if (objects != null && !objects.isEmpty()) {
                mItems.addAll(objects);
            } else {
                // A null or empty build result leaves mItems empty, so the later showContent check
                // is skipped and the empty view stays.
                mStatusView.showEmpty();
            }
            mAdapter.notifyDataSetChanged();
        }

        // Content is shown only when at least one row was added.
        if (!mItems.isEmpty()) {
            mStatusView.showContent();
        }
    }

    @Override
    public void onDetailError(Throwable error) {
        // Same rule as a failed response: the error view replaces the page only when nothing is
        // listed, and the toast is shown in both cases.
        if (mItems.size() == 0) {
            mStatusView.showError();
        }
        L.e("请求出错" + error.getMessage());
        ToastUtil.showToast(ContextProvider.getInstance().getContext(), R.string.base_request_error_tip_msg);
    }
}
