/*
 * Advances the profile progress indicator by one per call, cancelling the fragment's ticker scope
 * once it reaches 40.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.google.android.material.progressindicator.CircularProgressIndicator

import kotlinx.coroutines.cancel

internal fun tickProgressBar(progressBar: CircularProgressIndicator, fragment: OtherUserProfileFragment) {
    if (progressBar.progress == 40) {
        fragment.profileProgressBarScope.cancel()
        return
    }
    progressBar.progress += 1
}
