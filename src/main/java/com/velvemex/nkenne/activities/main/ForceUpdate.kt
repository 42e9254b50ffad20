/*
 * Collects the view model's force-update flag and, on each true emission, shows an update-required
 * dialog whose positive button opens the app's store listing.
 */
package com.velvemex.nkenne.activities.main

import android.content.Intent
import android.net.Uri
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlinx.coroutines.flow.collect

internal suspend fun MainActivity.collectForceUpdate() {
    // collect suspends for as long as the flow stays active, so the calling coroutine is busy
    // here; false emissions are skipped.
    viewModel.isShowForceUpdate.collect { isShow ->
        if (!isShow) return@collect
        // If Koin cannot resolve a MaterialDialogHelper, that emission is dropped and no dialog
        // appears.
        val materialDialogHelper = koin.getOrNull<MaterialDialogHelper>() ?: return@collect

        // The dialog is never cancelable, so back or an outside tap cannot dismiss it. The update
        // button opens the store listing through ACTION_VIEW.
        materialDialogHelper.showSimpleTitleContentDialog(
            callingClassContext = this,
            dialogContent = MaterialDialogContent(
                titleTextRes = R.string.update_required,
                contentTextRes = R.string.an_update_of_nkenne_available_please_go_to_play_store_and_update_it,
                positiveText = R.string.update
            ),
            positiveClickClosure = {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.velvemex.nkenne")
                )
                startActivity(intent)
            }
        )
    }
}
