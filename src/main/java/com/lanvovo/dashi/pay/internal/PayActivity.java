package com.lanvovo.dashi.pay.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONObject;

/**
 * Checkout for one order (PayParams.startPay): lists the pay channels, creates the charge for the
 * chosen one and pays it (Alipay, or the charge page), then returns a PayResultInfo under
 * PayParams.RESULT_PARAMS. Leaving without paying returns a cancel.
 */
public class PayActivity extends BaseLingJiActivity implements PayWayAdapter.OnPayWayListener, InnerPayCallback {

    private static final String TAG = "PayActivity";

    private PayParams params;
    private String orderId;
    private final List<PayWayModel> payWays = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private PayWayAdapter payWayAdapter;
    private int selectedPosition = 0;
    private final PayHelper payHelper = new PayHelper();
    /**
     * Set while the charge page of the browser is open; the result is asked for on return.
     */
    private boolean waitingChargePage;
    private boolean finished;

    @Override
    public int getLayoutId() {
        return R.layout.pay_activity;
    }

    @Override
    public void initArguments() {
        params = (PayParams) getIntent().getSerializableExtra(PayParams.PAY_PARAMS);
        orderId = params == null ? null : params.getOrderId();
    }

    @Override
    public void onBindView(View rootView) {
        RecyclerView list = findViewById(R.id.pay_way_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        payWayAdapter = new PayWayAdapter(this, this, new SvipChecker() {
            @Override
            public boolean isSvip() {
                return UserCenter.isVip();
            }
        });
        adapter = new MultiTypeAdapter(payWays);
        adapter.register(PayWayModel.class, payWayAdapter);
        list.setAdapter(adapter);
        findViewById(R.id.pay_close).setOnClickListener(v -> finishWith(PayResultInfo.createCancel(orderId)));
        TextView confirm = findViewById(R.id.pay_confirm);
        confirm.setOnClickListener(v -> pay());
        // An order of the consult services carries what is paid for (a service card, a question, a
        // gift), which the page shows above the pay channels.
        if (params instanceof com.lanvovo.dashi.consultservice.code.PayParams) {
            new PayInfoBinder(this).bind((com.lanvovo.dashi.consultservice.code.PayParams) params);
        }
    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(orderId)) {
            finishWith(PayResultInfo.createFail(orderId));
            return;
        }
        PayRequestManager.getPayWays(this, TAG)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(model -> {
                    payWays.clear();
                    if (model != null && model.getList() != null) {
                        payWays.addAll(model.getList());
                    }
                    adapter.notifyDataSetChanged();
                }, e -> ToastUtil.showToast(this, getString(R.string.pay_ways_load_fail)));
    }

    private void pay() {
        if (selectedPosition < 0 || selectedPosition >= payWays.size()) {
            ToastUtil.showToast(this, getString(R.string.pay_way_choose_tip));
            return;
        }
        PayWayModel payWay = payWays.get(selectedPosition);
        PayRequestManager.createCharge(this, TAG, orderId, payWay.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(json -> {
                    // The charge answers with a page to open (charge_url) or with Alipay's
                    // parameters.
                    if (new JSONObject(json).has("charge_url")) {
                        waitingChargePage = true;
                        payHelper.openChargeUrl(this, json, this);
                    } else {
                        payHelper.startAliPay(this, json, this);
                    }
                }, e -> onFail());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (waitingChargePage) {
            waitingChargePage = false;
            PayRequestManager.queryChargeResult(this, TAG, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtil.bindUntilDestroy(this))
                    .subscribe(json -> {
                        // Paid only when the charge result says so.
                        if ("paid".equals(new JSONObject(json).optString("status"))) {
                            onSuccess();
                        } else {
                            onFail();
                        }
                    }, e -> onFail());
        }
    }

    @Override
    public void onItemClick(int position, PayWayModel payWayModel) {
        selectedPosition = position;
        payWayAdapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRechargeClick() {
        RouterUtils.navigate("/pay/ingot_recharge");
    }

    @Override
    public String getPayAmount() {
        // The order id alone does not carry the amount.
        return null;
    }

    @Override
    public void onSuccess() {
        finishWith(PayResultInfo.createSuccess(orderId));
    }

    @Override
    public void onFail() {
        finishWith(PayResultInfo.createFail(orderId));
    }

    @Override
    public void onCancel() {
        finishWith(PayResultInfo.createCancel(orderId));
    }

    @Override
    public void onBackPressedSupport() {
        finishWith(PayResultInfo.createCancel(orderId));
    }

    private void finishWith(PayResultInfo result) {
        if (finished) {
            return;
        }
        finished = true;
        Intent data = new Intent();
        data.putExtra(PayParams.RESULT_PARAMS, result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
