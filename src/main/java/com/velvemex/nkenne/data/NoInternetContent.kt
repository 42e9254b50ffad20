/*
 * Bundles Android string resource IDs for a limited-internet message, plus an optional literal
 * contentText, and offers a preset built from the app's own resources.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.R

data class NoInternetContent(
    val positiveText: Int,
    val content: Int? = null,
    val title: Int,
    val contentText: String? = null
) {
    companion object {
        /**
         * Leaves contentText null, so only the resource-based content is set.
         */
        fun internetDefault(): NoInternetContent {
            return NoInternetContent(
                positiveText = R.string.try_again,
                content = R.string.internet_not_working,
                title = R.string.limited_internet_connection
            )
        }
    }
}
