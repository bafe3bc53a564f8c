package com.lanvovo.dashi.pay.internal.prize;

import com.lanvovo.dashi.home.core.HomeRequestBuilder;
import com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum;
import com.lanvovo.dashi.pay.internal.prize.adapter.PrizeAdapter;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

/**
 * The user's coupons in one state ("ext_data": unused, used or expired), page by page.
 */
public class PrizeListFragment extends BaseRvFragment {

    private GivenIngotEnum state;

    @Override
    protected void readArguments() {
        state = getArguments() == null ? null : (GivenIngotEnum) getArguments().getSerializable("ext_data");
        if (state == null) {
            state = GivenIngotEnum.WILL_OVER_TIME;
        }
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(PrizeModel.class, new PrizeAdapter(getHostActivity(), state));
    }

    @Override
    protected void loadData() {
        HomeRequestBuilder.getPrizeList(getHostActivity(), getClass().getSimpleName(), state.ordinal() + 1, page)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(this::onDataLoaded, e -> loadMoreHelper.loadFailed());
    }
}
