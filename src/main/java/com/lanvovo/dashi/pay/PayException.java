package com.lanvovo.dashi.pay;

/**
 * A payment step that failed, with the message to show for it.
 */
public class PayException extends Exception {

    public PayException(String message) {
        super(message);
    }
}
