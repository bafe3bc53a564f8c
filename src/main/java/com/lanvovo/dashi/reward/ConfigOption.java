package com.lanvovo.dashi.reward;

/**
 * 打赏抽屉的配置：礼物是否只显示一个标签页、是否需要 PB、是否需要免费连麦
 */
public class ConfigOption {

    private boolean giftSingleTab;
    private boolean needPb;
    private boolean needFreeConntect;

    public ConfigOption setGiftSingleTab(boolean giftSingleTab) {
        this.giftSingleTab = giftSingleTab;
        return this;
    }

    public ConfigOption setNeedPb(boolean needPb) {
        this.needPb = needPb;
        return this;
    }

    public ConfigOption setNeedFreeConntect(boolean needFreeConntect) {
        this.needFreeConntect = needFreeConntect;
        return this;
    }

    public boolean isGiftSingleTab() {
        return giftSingleTab;
    }

    public boolean isNeedPb() {
        return needPb;
    }

    public boolean isNeedFreeConntect() {
        return needFreeConntect;
    }
}
