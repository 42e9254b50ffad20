/*
 * Listens for location provider events for the nearby-community fragment and ignores location and
 * status updates. When a provider is enabled and any location permission is granted, it calls the
 * fragment's API request. When a provider is disabled, it may show a location-settings dialog,
 * guarded by the fragment's isGpsDialogShown flag. It then hides the permission, no-data and
 * shimmer views and empties the nearby user list.
 */
package com.velvemex.nkenne.fragments.main.community

import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.MessageItemUserAdapter
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.hasAnyPermission

class GpsStatusListener(private val fragment: NearbyCommunityFragment) : LocationListener{
    override fun onLocationChanged(location: Location) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}


    override fun onProviderEnabled(provider: String) {
        // Check if any location permission is granted using the permission array
        if (fragment.requireContext().hasAnyPermission(*NearbyCommunityFragment.locationPermissions)) {
            fragment.hitApi()
        }
    }

    override fun onProviderDisabled(provider: String) {
        // The flag is set before the dialog is shown, so repeated disable events cannot stack
        // dialogs. Only the dialog's second callback clears it; opening settings leaves it set.
        if (!fragment.isGpsDialogShown && fragment.requireContext().hasAnyPermission(*NearbyCommunityFragment.locationPermissions)) {
            fragment.isGpsDialogShown = true
            fragment.dialogHelper.showSimpleTitleContentDialog(
                fragment.requireContext(),
                MaterialDialogContent.locationDefault(),
                {
                    fragment.startActivity(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    )
                },
                {
                    fragment.noPermissionLL.visibility = View.VISIBLE
                    fragment.noDataLL.visibility = View.GONE
                    fragment.shimmerLayout.visibility = View.GONE
                    fragment.isGpsDialogShown = false
                }
            )
        }

        // These lines run on every disable event, whether or not a dialog was shown, right after
        // the dialog is requested.
        fragment.noPermissionLL.visibility = View.GONE
        fragment.noDataLL.visibility = View.GONE
        fragment.shimmerLayout.visibility = View.GONE
        // This step is skipped if the fragment has no view or the adapter is not a
        // MessageItemUserAdapter. Otherwise the list is emptied and fully redrawn.
        fragment.view?.findViewById<RecyclerView>(R.id.custom_user_near_you_layout_user_recycler_view)
            ?.run {
                (adapter as? MessageItemUserAdapter)?.run {
                    items = emptyList()
                    notifyDataSetChanged()
                }
            }
    }
}
