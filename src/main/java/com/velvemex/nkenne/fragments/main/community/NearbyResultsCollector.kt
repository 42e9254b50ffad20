/*
 * Reacts to each nearby-results emission by working directly on the fragment's shimmerLayout,
 * locationManager and gpsStatusListener. It must only collect while the fragment is attached,
 * because requireContext throws otherwise.
 */
package com.velvemex.nkenne.fragments.main.community

import android.view.View
import com.velvemex.nkenne.extension.hasAnyPermission
import com.velvemex.nkenne.extension.isLocationProviderNotEnabled
import kotlinx.coroutines.flow.FlowCollector

// Stops location updates once results arrive; otherwise retries the request when location is usable.
private class NearbyResultsCollector(private val fragment: NearbyCommunityFragment) : FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {
        // A null list is handled the same way as an empty one.
        if (!value.isNullOrEmpty()) {
            fragment.shimmerLayout.visibility = View.GONE
            fragment.locationManager.removeUpdates(fragment.gpsStatusListener)
        } else {
            // Any single granted location permission is enough. The shimmer is left untouched on
            // this path.
            if (fragment.requireContext().hasAnyPermission(*NearbyCommunityFragment.locationPermissions) && !fragment.requireContext().isLocationProviderNotEnabled()) {
                fragment.hitApi()
            }
        }
    }
}
