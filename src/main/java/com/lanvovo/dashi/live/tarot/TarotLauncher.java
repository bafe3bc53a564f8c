package com.lanvovo.dashi.live.tarot;

/**
 * Starts a tarot reading: straight away when it is free, through the pay dialog otherwise.
 */
public final class TarotLauncher {

    /**
     * What a tarot entry does: run the reading at once, or show the dialog that pays for it.
     */
    public interface Action {

        void execute();

        void showDialog();
    }

    private TarotLauncher() {
    }

    public static void launch(Action action, boolean needPay) {
        if (action == null) {
            return;
        }
        if (needPay) {
            action.showDialog();
        } else {
            action.execute();
        }
    }
}
