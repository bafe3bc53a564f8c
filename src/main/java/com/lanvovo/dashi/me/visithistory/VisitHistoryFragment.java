/*
 * Shows the visit history list in a refresh layout with a top bar, and lets the user clear it.
 * onBindView sets up the bar: the back button finishes the host activity, and the right text item
 * opens a confirm dialog. Confirming sends a clear request and, on success, empties the inherited
 * items list, refreshes the adapter and shows the empty state. loadData asks for page 1 once, and
 * onLoadSuccess appends the rows or shows the empty state. Both requests share the same scheduler
 * composition and are bound to the fragment's lifecycle owner.
 */
package com.lanvovo.dashi.me.visithistory;

import oms.mmc.listener.SingleClickListener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.main.item.VisitViewBinder;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import java.util.List;

public class VisitHistoryFragment extends BaseRvFragment {
    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        findView(R.id.base_state_container).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_text_color_primary));
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.setTitle(R.string.me_my_my_history);
        topBar.getBackButton().setOnClickListener(v -> onBackClick(v));
        // Tapping clear only opens the dialog; no request is sent until onConfirm runs.
        topBar.addRightTextItem(R.string.me_my_my_history_clear, R.id.topbar_item_right_more).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getHostActivity(), getLifecycleOwner());
                confirmDialog2.setTitleText(getHostActivity().getResources().getString(R.string.me_my_my_history_clear_title));
                confirmDialog2.setContentText(getHostActivity().getResources().getString(R.string.me_my_my_history_clear_content));
                confirmDialog2.setOnButtonClickListener(new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        // The subscription is bound to the lifecycle owner, so the callbacks are
                        // tied to the fragment's lifecycle rather than the request's.
                        MeApi.clearVisitHistory(getHostActivity(), "DEL")
                                .compose(RxSchedulerUtil.applySchedulers())
                                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                                .subscribe(model -> {
                                            // Only a successful response clears the rows; a failed
                                            // response or an error, which is swallowed below,
                                            // leaves the list and state as they were.
                                            if (HttpUtils.isSuccess(model)) {
                                                items.clear();
                                                adapter.notifyDataSetChanged();
                                                stateLayout.showEmpty();
                                            }
                                        },
                                        e -> {
                                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                confirmDialog2.show();
            }
        });
        // Paging is off because loadData always requests page 1; a refresh calls loadData again
        // and appends to the existing items.
        refreshLayout.setEnableLoadMore(false);
    }

    private void onBackClick(View v) {
        getHostActivity().finish();
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(VisitHistoryModel.class, new VisitViewBinder((BaseLingJiActivity) getHostActivity()));
    }

    @Override
    protected void loadData() {
        MeApi.loadVisitHistory(getHostActivity(), "TAG", 1)
                .compose(RxSchedulerUtil.applySchedulers())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> onLoadSuccess(model),
                        e -> onLoadError(e));
    }

    private void onLoadSuccess(HttpModel<List<VisitHistoryModel>> model) throws Exception {
        // When dataSuccess is false, nothing is changed, so the state layout keeps whatever it
        // showed before.
        if (HttpModel.dataSuccess(model)) {
            // A null list and an empty list are treated alike and both show the empty state.
            if (model.getData() == null || model.getData().size() <= 0) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
                // New rows are appended to items, not swapped in.
                items.addAll(model.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Any load error shows the empty state even if rows from an earlier load are still in
        // items.
        stateLayout.showEmpty();
    }
}
