/*
 * Gets the device's current position through the fused location client, publishes it as a Mapbox
 * Point on a state flow, and reverse-geocodes it into a "city, country" label.
 * requestCurrentLocation drives both steps, each in its own coroutine, so either result may arrive
 * first. getLocation and getLocationName read the latest results, and setLocationName can replace
 * the label directly.
 */
package com.velvemex.nkenne.fragments.sendLocation

import android.annotation.SuppressLint
import android.app.Application
import android.location.Geocoder

import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.mapbox.geojson.Point
import com.velvemex.nkenne.util.BaseApplicationViewModel

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendLocationFragmentViewModel(application: Application) :
    BaseApplicationViewModel(application) {

    private val cancellationTokenSource = CancellationTokenSource()

    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    private val _currentLocation = MutableStateFlow<Point?>(null)
    /**
     * Read-only view of the same flow; it starts at null and gets a value only after a fix is
     * emitted.
     */
    val currentLocation = _currentLocation as Flow<Point?>

    private val geocoder = Geocoder(application, Locale.getDefault())

    /**
     * The missing-permission lint check is suppressed, so location permission must already be
     * granted when this is called.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // After a point has been published, later calls do nothing, so the position is not
        // requested again.
        if (_currentLocation.value != null) return

        fusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token
        ).addOnSuccessListener { location ->
            if (location == null) return@addOnSuccessListener

            viewModelScope.launch {
                // Point.fromLngLat takes longitude first, then latitude, then altitude.
                _currentLocation.emit(
                    Point.fromLngLat(
                        location.longitude,
                        location.latitude,
                        location.altitude
                    )
                )
            }

            viewModelScope.launch {
            // The Geocoder lookup blocks, so it runs on the IO dispatcher; any exception becomes
            // null, and the stored label is then left unchanged.
            val addresses = withContext(Dispatchers.IO) {
                runCatching {
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                }.getOrNull()
            }

            if (addresses == null) {
                return@launch
            }

            // Only one result is requested, so in practice these take the locality and the country
            // from that one address when they are set.
            val city = addresses.find { it.locality != null }?.locality
            val country = addresses.find { it.countryName != null }?.countryName

            // For example, Paris and France give "Paris, France"; with no country the label is
            // "Paris, ", and with neither it is an empty string.
            val locationName = StringBuilder()
            if (city != null && city != "null") {
                locationName.append("$city, ")
            }
            if (country != null && country != "null") {
                locationName.append(country)
            }
            // Even an empty label is stored and replaces any earlier value.
            setLocationName(locationName.toString())
            }
        }
    }

    /**
     * Holds the label from geocoding or from setLocationName; it is null until either one runs.
     */
    private var locationName: String? = null

    fun setLocationName(locationName: String?) {
        this.locationName = locationName
    }

    fun getLocationName() = locationName

    /**
     * Reads the flow's current value directly, so it is null until the first fix has been emitted.
     */
    fun getLocation() = _currentLocation.value

}
