package com.lanvovo.dashi.answer.toplistdetail;

import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.toplistdetail.adapter.TopListTeacherAdapter;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 老师榜单：extra_type 的排序（evaluation 好评、popularity 人气、speediness 回复速度，或 famous 名师、
 * new 新人）在 extra_range（day、week、month）内的老师，按页加载。
 */
public class TopListFragment extends BaseRvFragment {

    private String range;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    protected void readArguments() {
        range = getArguments() == null ? null : getArguments().getString("extra_range");
        type = getArguments() == null ? null : getArguments().getString("extra_type");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.setTitle("famous".equals(type) ? R.string.answer_top_list_famous
                : "new".equals(type) ? R.string.answer_top_list_new : R.string.answer_top_list);
        topBar.getBackButton().setOnClickListener(v -> getHostActivity().finish());
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(NormalModel.class, new TopListTeacherAdapter(getHostActivity()));
    }

    @Override
    protected void loadData() {
        AnswerApi.getTopList(getHostActivity(), getClass().getName(), range, type, page)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    // A row shows the count of the list's own sort unless it names another.
                    if (model != null && model.getData() != null && model.getData().getList() != null) {
                        for (NormalModel row : model.getData().getList()) {
                            if (TextUtils.isEmpty(row.getSortType())) {
                                row.setSortType(type);
                            }
                        }
                    }
                    onDataLoaded(model);
                }, e -> onDataLoaded(null));
    }
}
