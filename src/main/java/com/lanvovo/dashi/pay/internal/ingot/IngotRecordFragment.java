package com.lanvovo.dashi.pay.internal.ingot;

import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.CoinRecordModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

/**
 * One kind of the user's ingot records ("ext_data"), page by page.
 */
public class IngotRecordFragment extends BaseRvFragment {

    private CoinRecordEnum kind;

    @Override
    protected void readArguments() {
        kind = getArguments() == null ? null : (CoinRecordEnum) getArguments().getSerializable("ext_data");
        if (kind == null) {
            kind = CoinRecordEnum.RECHARGE;
        }
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(CoinRecordModel.class, new CoinRecordViewBinder());
    }

    @Override
    protected void loadData() {
        PayApi.getCoinRecords(getHostActivity(), getClass().getSimpleName(), kind, page)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(this::onDataLoaded, e -> loadMoreHelper.loadFailed());
    }
}
