package com.lanvovo.dashi.livestream.options;

/**
 * Options an audio room engine is initialised with; each engine takes its own kind.
 */
public interface InitOptions {
}
