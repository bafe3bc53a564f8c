/*
 * Base page for picking one option from a list: subclasses supply the options, the current value,
 * the top bar and the callback for a new choice. onBindView runs initData and then builds the
 * list. refreshData fills the shared items list with a leading Space and each option followed by a
 * SmallSpace, then calls observeSelection to mark the option whose data is the current value. A
 * tap updates selectedPosition, resets every option's select flag and notifies the subclass. The
 * status view shows content or error depending on how the marking stream ends, and retry reruns
 * only the marking.
 */
package com.lanvovo.dashi.login.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.item.SingleSelectOptionViewBinder;
import com.lanvovo.dashi.login.model.SingleSelectOptionModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpace;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * <p>
 * 描述：基础的单项选择页
 * </p>
 */
public abstract class BaseSingleOptionFragment extends BaseLingJiStackFragment {
    private StatusView statusView;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Shared by the adapter, the tap handler, refreshData and observeSelection; it is created in
     * setupRecyclerView, so refreshData depends on onBindView having run first.
     */
    private Items items;

    private RAdapter adapter;

    /**
     * Compared with indexes into items, which include spacer rows; it starts at 0, the leading
     * Space, so the first tap on any option passes the equality check. observeSelection does not
     * update it.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View view) {
        // initData runs first so subclass state exists before this class reads it, and bindViews
        // must precede setupRecyclerView, which uses the found views.
        initData();
        bindViews(view);
        setupRecyclerView();
    }

    /**
     * 初始化初始数据
     */
    public abstract void initData();

    /**
     * 初始化顶部导航栏
     *
     * @param topBar 导航栏
     */
    public abstract void initTopBar(TopBar topBar);

    /**
     * 获取当前选中的值
     *
     * @return 值
     */
    public abstract Object getSelectedValue();


    /**
     * 获取可选择的列表数据
     *
     * @return 选择数据
     */
    public abstract List<SingleSelectOptionModel> getOptions();

    /**
     * 某项被选择
     *
     * @param optionModel 被选择数据
     */
    public abstract void onOptionSelected(SingleSelectOptionModel optionModel);

    private void bindViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        TopBar topBar = view.findViewById(R.id.top_bar);
        initTopBar(topBar);
    }

    private void setupRecyclerView() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns only the selection marking over rows already in items; refreshData
                // is not called, so the option list is not rebuilt.
                statusView.showLoading();
                observeSelection();
            }
        });
        // Pull-to-refresh and load-more are both turned off; the layout only hosts the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(SingleSelectOptionModel.class,
                new SingleSelectOptionViewBinder(this,
                        new SingleSelectOptionViewBinder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                // Tapping the row at selectedPosition does nothing, so
                                // onOptionSelected fires only when that position changes.
                                if (pos == selectedPosition) {
                                    return;
                                }
                                selectedPosition = pos;
                                // Walks every row and skips spacers; with rows Space, A,
                                // SmallSpace, B, SmallSpace and pos 3, B is marked and reported
                                // while A is cleared.
                                for (int i = 0; i < items.size(); i++) {
                                    Object o = items.get(i);
                                    if (o instanceof SingleSelectOptionModel) {
                                        SingleSelectOptionModel optionModel = (SingleSelectOptionModel) o;
                                        if (i == pos) {
                                            optionModel.setSelect(true);
                                            onOptionSelected(optionModel);
                                        } else {
                                            optionModel.setSelect(false);
                                        }
                                    }
                                }
                                // Full rebind, since both the old and the new selected rows have
                                // changed flags.
                                adapter.notifyDataSetChanged();
                            }
                        }));
        adapter.register(Space.class, new SpaceViewBinder());
        adapter.register(SmallSpace.class, new SmallSpaceViewBinder());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        // Returns early when the fragment has no context. Rows are appended, not replaced, so a
        // second call adds them again after the existing ones.
        if (getContext() == null) {
            return;
        }
        // For two options the list becomes Space, A, SmallSpace, B, SmallSpace, placing the
        // options at indexes 1 and 3.
        items.add(new Space());
        List<SingleSelectOptionModel> optionModels = getOptions();
        for (SingleSelectOptionModel optionModel : optionModels) {
            items.add(optionModel);
            items.add(new SmallSpace());
        }
        adapter.notifyDataSetChanged();
        observeSelection();
    }

    /**
     * Marks the option whose item data is the current selected value, clears the rest, then
     * refreshes the list and shows its content.
     */
    private void observeSelection() {
        Object selectedValue = getSelectedValue();
        Observable.fromIterable(items)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return o instanceof SingleSelectOptionModel;
                    }
                }).cast(SingleSelectOptionModel.class)
                .map(new Function<SingleSelectOptionModel, SingleSelectOptionModel>() {
                    @Override
                    public SingleSelectOptionModel apply(SingleSelectOptionModel singleSelectOptionModel) throws Exception {
                        // Uses == rather than equals, so only the identical object returned by
                        // getSelectedValue counts as selected; a null value matches options whose
                        // item data is null.
                        if (singleSelectOptionModel.getItemData() == selectedValue) {
                            singleSelectOptionModel.setSelect(true);
                        } else {
                            singleSelectOptionModel.setSelect(false);
                        }
                        return singleSelectOptionModel;
                    }
                }).all(new Predicate<SingleSelectOptionModel>() {
            @Override
            public boolean test(SingleSelectOptionModel singleSelectOptionModel) throws Exception {
                return singleSelectOptionModel != null;
            }
        }).as(RxLifecycleUtil.<Boolean>bindToLifecycle(BaseSingleOptionFragment.this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            adapter.notifyDataSetChanged();
                            statusView.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error while marking, such as an exception from getItemData, shows
                        // the error view, whose retry button runs this method again.
                        statusView.showError();
                    }
                });
    }
}
