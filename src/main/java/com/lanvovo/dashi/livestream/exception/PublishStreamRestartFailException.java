package com.lanvovo.dashi.livestream.exception;

/**
 * Publishing the stream again failed; the retry logic tries once more.
 */
public class PublishStreamRestartFailException extends RuntimeException {
}
