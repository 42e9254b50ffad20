/*
 * Wraps a single Int, progressContent, for a progress dialog.
 */
package com.velvemex.nkenne.data

data class ProgressDialogContent(
    val progressContent: Int,
)
