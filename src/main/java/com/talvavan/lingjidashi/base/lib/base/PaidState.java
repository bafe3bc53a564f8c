package com.talvavan.lingjidashi.base.lib.base;

/**
 * 当前这次上座是不是付费连麦（申请上座成功时记下，离座时清掉）
 */
public final class PaidState {

    private static volatile boolean paid;

    private PaidState() {
    }

    public static boolean isPaid() {
        return paid;
    }

    public static void setPaid(boolean paid) {
        PaidState.paid = paid;
    }
}
