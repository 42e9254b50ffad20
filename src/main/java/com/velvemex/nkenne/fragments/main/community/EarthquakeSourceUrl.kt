/*
 * Configures a GeoJSON source builder to load its data from a fixed user-locations URL.
 */
package com.velvemex.nkenne.fragments.main.community

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal object EarthquakeSourceUrl : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.url("http://userlocations.example:81/api/Account/GetUserLocations")
    }
}
