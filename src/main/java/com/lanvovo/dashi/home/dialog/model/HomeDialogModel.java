/*
 * Declares an empty final class; it has no state or behaviour and cannot be subclassed.
 */
package com.lanvovo.dashi.home.dialog.model;

public final class HomeDialogModel {
}
