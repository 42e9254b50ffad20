/*
 * Bundles string resource IDs and optional literal strings for a dialog's buttons, title and
 * content, with preset factories for internet and location prompts.
 */
package com.velvemex.nkenne.data

import androidx.annotation.StringRes
import com.velvemex.nkenne.R

data class MaterialDialogContent(
    @StringRes val positiveText: Int,
    @StringRes val contentTextRes: Int? = null,
    @StringRes val titleTextRes: Int? = null,
    @StringRes val negativeText: Int? = null,
    val contentText: String? = null,
    val titleText: String? = null
) {
    companion object {
        /**
         * Arguments map by position: try_again is the positive button, internet_not_working the
         * content, limited_internet_connection the title, cancel the negative button.
         */
        fun internetDefault(): MaterialDialogContent {
            return MaterialDialogContent(
                R.string.try_again,
                R.string.internet_not_working,
                R.string.limited_internet_connection,
                R.string.cancel
            )
        }

        fun locationDefault(): MaterialDialogContent {
            return MaterialDialogContent(
                R.string.turn_on,
                R.string.request_location_content,
                R.string.enable_gps,
                R.string.cancel
            )
        }
    }
}
