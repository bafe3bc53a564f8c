// Stand-in for the price formatter MoneyTextFormatter (com.price.text.format, not served by Maven):
// shows an amount of money in a text view.
package com.price.text.format;

import android.content.Context;
import android.widget.TextView;

public class MoneyTextFormatter {

    private MoneyTextFormatter() {
    }

    /**
     * Shows the amount as it came (an empty amount shows nothing).
     */
    public static void setMoneyText(Context context, String money, TextView view) {
        if (view != null) {
            view.setText(money == null ? "" : money);
        }
    }
}
