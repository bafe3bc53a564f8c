package com.talvavan.lingjidashi.base.lib.core;

/**
 * 咨询状态: 老师忙碌(暂不接单)时不能下单支付; 状态由收到老师状态的页面更新
 */
public class ConsultStatusChecker {

    private static volatile boolean busy;

    public static boolean isBusy() {
        return busy;
    }

    public static void setBusy(boolean isBusy) {
        busy = isBusy;
    }
}
