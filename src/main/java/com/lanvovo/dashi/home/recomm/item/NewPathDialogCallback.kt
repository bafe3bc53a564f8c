/*
 * Singleton callback given to NewPathDialog.show; invoking it does nothing.
 */
package com.lanvovo.dashi.home.recomm.item

object NewPathDialogCallback : () -> Unit {
    override fun invoke() {

    }
}
