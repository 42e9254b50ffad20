/*
 * Opens the system app-details settings screen for the package com.velvemex.nkenne, started from
 * the given ChatDetailFragment each time this function object is invoked.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class AppSettingsLauncher(
    private val fragment: ChatDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.velvemex.nkenne"))
        )
    }
}
