/*
 * Emits a Mapbox Point (longitude, latitude, altitude order) paired with its city-country name to
 * the current-location flow.
 */
package com.velvemex.nkenne.fragments.main.community

import android.location.Location
import com.mapbox.geojson.Point

private suspend fun CommunityFragmentViewModel.publishCurrentLocation(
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
