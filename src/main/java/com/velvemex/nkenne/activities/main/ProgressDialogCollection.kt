/*
 * Collects the view model's progress-dialog flow with one shared dialog reference, so each
 * emission can show or dismiss the same dialog.
 */
package com.velvemex.nkenne.activities.main

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref

class ProgressDialogCollection(
    private val activity: MainActivity
) {
    suspend fun execute(){
        val dialog = Ref.ObjectRef<MaterialDialog>()

        activity.viewModel.showHideProgressDialog.collect(ProgressDialogCollector(dialog,activity))
    }
}
