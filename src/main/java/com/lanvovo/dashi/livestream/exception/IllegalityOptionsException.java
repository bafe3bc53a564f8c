package com.lanvovo.dashi.livestream.exception;

/**
 * The options handed to the engine are not of the kind it needs.
 */
public class IllegalityOptionsException extends IllegalArgumentException {

    public IllegalityOptionsException(String message) {
        super(message);
    }
}
