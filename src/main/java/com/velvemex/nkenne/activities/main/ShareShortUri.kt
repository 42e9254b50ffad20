/*
 * Converts the short URI to its string form and passes it to shareApp.
 */
package com.velvemex.nkenne.activities.main

import android.net.Uri
import com.velvemex.nkenne.extension.shareApp

internal fun MainActivity.shareShortUri(shortUri: Uri) {
    shareApp(shortUri.toString())
}
