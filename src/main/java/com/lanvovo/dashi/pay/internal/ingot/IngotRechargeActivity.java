package com.lanvovo.dashi.pay.internal.ingot;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.RechargeModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet (/pay/ingot_recharge): the ingot balance, the ingot packages to recharge, and the ways
 * to the ingot records and the coupons. A package is ordered and then paid at the checkout
 * (PayParams); a paid recharge refreshes the balance and answers RESULT_OK to the page that opened
 * the wallet.
 */
@Route(path = "/pay/ingot_recharge")
public class IngotRechargeActivity extends BaseLingJiActivity {

    private static final String TAG = "IngotRechargeActivity";

    private final List<Object> packages = new ArrayList<>();
    private RAdapter adapter;
    private TextView balanceView;
    /**
     * The order of the recharge being paid.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.pay_ingot_recharge_activity;
    }

    @Override
    public void onBindView(View rootView) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(R.string.pay_wallet_title);
        topBar.addRightText(R.string.pay_ingot_record, R.id.pay_ingot_record)
                .setOnClickListener(v -> RouterUtils.navigate("/pay/ingot_record"));
        balanceView = findViewById(R.id.pay_ingot_balance);
        findViewById(R.id.pay_ingot_coupon).setOnClickListener(v -> RouterUtils.navigate("/pay/user_prize"));
        RecyclerView list = findViewById(R.id.pay_ingot_recharge_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RAdapter(packages);
        adapter.register(RechargeModel.class, new RechargeViewBinder(this::recharge));
        list.setAdapter(adapter);
        showBalance();
    }

    @Override
    public void loadData() {
        loadBalance();
        PayApi.getRechargeList(this, TAG)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    packages.clear();
                    if (BaseClient.isSuccess(model) && model.getData() != null && model.getData().getList() != null) {
                        packages.addAll(model.getData().getList());
                    } else {
                        BaseClient.showMessage(model.getMsg());
                    }
                    adapter.notifyDataSetChanged();
                }, e -> BaseClient.showNetworkError());
    }

    private void loadBalance() {
        PayApi.getUserCoin(this, TAG, LoginPrefs.getUid())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model) && model.getData() != null) {
                        UserCenter.setCoin(model.getData().getCoinNum());
                        showBalance();
                    }
                }, e -> BaseClient.showNetworkError());
    }

    private void showBalance() {
        balanceView.setText(getString(R.string.base_ingot_unit, UserCenter.getUserIngot()));
    }

    private void recharge(RechargeModel item) {
        PayApi.createRecharge(this, TAG, item.getId())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model) && model.getData() != null) {
                        orderId = model.getData().getThirdOrderId();
                        PayParams.startPay(this, PayParams.genPayParams(orderId));
                    } else {
                        ToastUtil.showToast(this, R.string.base_pay_fail);
                    }
                }, e -> BaseClient.showNetworkError());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PayParams.PAY_REQ_CODE) {
            return;
        }
        PayParams.handleResult(requestCode, resultCode, data, result -> {
            if (result != null && result.getResult() == PayResultInfo.SUCCESS && result.getOrderId().equals(orderId)) {
                ToastUtil.showToast(this, R.string.base_pay_success);
                setResult(RESULT_OK);
                loadBalance();
            } else {
                ToastUtil.showToast(this, R.string.base_pay_fail);
            }
        });
    }
}
