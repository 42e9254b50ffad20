/*
 * Sends a Mapbox Point built from the location's longitude, latitude and altitude, paired with the
 * given city and country name, to _currentLocation.
 */
package com.velvemex.nkenne.fragments.main.community

import android.location.Location
import com.mapbox.geojson.Point

private suspend fun CommunityFragmentViewModel.publishCurrentLocationAlt(
    location: Location,
    cityCountryName: String
) {
    _currentLocation.emit(
        Point.fromLngLat(
            location.longitude,
            location.latitude,
            location.altitude
        ) to cityCountryName
    )
}
