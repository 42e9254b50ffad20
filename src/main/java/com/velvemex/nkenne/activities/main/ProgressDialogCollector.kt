/*
 * Reacts to each progress-dialog emission: null dismisses the dialog held in the shared reference,
 * while any content shows a new dialog through the helper and stores it there.
 */
package com.velvemex.nkenne.activities.main

import com.afollestad.materialdialogs.MaterialDialog
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ProgressDialogCollector(
    private val dialog: Ref.ObjectRef<MaterialDialog>,
    private val activity: MainActivity
) : FlowCollector<ProgressDialogContent?> {
    override suspend fun emit(value: ProgressDialogContent?) {
        if (value == null)
            dialog.element?.dismiss()
        else {
            // With no registered helper the emission is dropped and the reference keeps its
            // previous dialog.
            val dialogHelper =
                activity.koin.scopeRegistry.rootScope.getOrNull<MaterialDialogHelper>()
                    ?: return

            dialog.element =
                dialogHelper.showProgressDialog(activity, value)
        }
    }
}
