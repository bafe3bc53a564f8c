package com.lanvovo.dashi.home.dialog.handle;

/**
 * The page that hosts a chain of popup handlers (DialogHandler.setGuard); the handlers keep it but
 * ask nothing of it yet.
 */
public interface DialogHost {
}
