/*
 * Waits one second, dismisses the dialog, then runs the closure; it must be invoked from a
 * coroutine.
 */
package com.velvemex.nkenne.helper

import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay

private class LanguagePracticingDismissJob(private val dialog: MaterialDialog, val closure: () -> Unit) {

    suspend operator fun invoke() {
        delay(1000)
        dialog.dismiss()
        closure()
    }

}
