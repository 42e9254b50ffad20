// Stand-in for Google Play services' fused location provider (play-services-location): its client asks
// the Google Play services app, which these machines lack. This one answers from the device's own
// LocationManager: the last known fix of the GPS, else the network provider, null when there is none.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) =
        FusedLocationProviderClient(context.applicationContext)
}

class FusedLocationProviderClient internal constructor(private val context: Context) {

    val lastLocation: Task<Location>
        get() = Tasks.forResult<Location>(lastKnownFix())

    /** The device's latest fix, whatever the [priority]. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> =
        Tasks.forResult<Location>(lastKnownFix())

    private fun lastKnownFix(): Location? {
        val locationManager = context.getSystemService(LocationManager::class.java)
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}

class LocationRequest private constructor() {
    companion object {
        const val PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY
    }
}
