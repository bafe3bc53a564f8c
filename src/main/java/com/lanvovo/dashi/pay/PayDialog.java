package com.lanvovo.dashi.pay;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

/**
 * 支付等待框: 支付进行中时显示
 */
public class PayDialog extends LoadingDialog {

    public PayDialog(Context context) {
        super(context);
        setMessageRes(R.string.pay_dialog_paying);
    }
}
