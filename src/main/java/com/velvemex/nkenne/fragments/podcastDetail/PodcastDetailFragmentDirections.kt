/*
 * Builds the navigation action to the trail screen. toTrailFragment wraps two flags, each false by
 * default, in a private NavDirections whose actionId is R.id.to_trail_fragment.
 */
package com.velvemex.nkenne.fragments.podcastDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class PodcastDetailFragmentDirections private constructor() {
    companion object {
        fun toTrailFragment(
            isFromSignup: Boolean = false,
            isFromSettings: Boolean = false
        ):
                NavDirections =
            ToTrailFragment(
                isFromSignup,
                isFromSettings
            )
    }

    private data class ToTrailFragment(
        val isFromSignup: Boolean = false,
        val isFromSettings: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_trail_fragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and both flags are always written, so the
                // destination finds explicit false values rather than missing keys.
                val result = Bundle()
                result.putBoolean("is_from_signup", this.isFromSignup)
                result.putBoolean("is_from_settings", this.isFromSettings)
                return result
            }
    }
}
