package com.lanvovo.dashi.livestream.exception;

/**
 * Publishing the stream again was given up after too many failed tries.
 */
public class PublishStreamRestartAbandonException extends RuntimeException {
}
