/*
 * Looks up the device position once and publishes it, with a place name, through a state flow that
 * the map screen can collect. A fresh high-accuracy fix is tried first, then the last known
 * location. The coordinates are reverse-geocoded on the IO dispatcher before the pair is emitted.
 */
package com.velvemex.nkenne.fragments.expandMap

import android.annotation.SuppressLint
import android.app.Application
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.extension.localityAndCountryName
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("MissingPermission")
class ExpandMapFragmentViewModel(application: Application) : BaseApplicationViewModel(application) {

    private val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)
    /**
     * Stays null until the first successful lookup, and is never reset afterwards.
     */
    private val _currentLocation = MutableStateFlow<Pair<LatLng, String>?>(null)
    val currentLocation: Flow<Pair<LatLng, String>?> = _currentLocation
    private val geocoder = Geocoder(application, Locale.getDefault())
    private val cancellationTokenSource = CancellationTokenSource()


    /**
     * Copies the stored coordinates into a new LatLng, or gives null before any location has been
     * published.
     */
    val myCurrentLocation: LatLng?
        get() = _currentLocation.value?.let { (latLng, _) ->
            LatLng(latLng.latitude, latLng.longitude)
        }

    fun requestCurrentLocation() = viewModelScope.launch {
        // Once a value is stored, later calls return at once, so the location is never refreshed.
        _currentLocation.value?.let {
            return@launch
        }
        // Fall back to the last known location when a fresh fix is unavailable.
        val location = withContext(Dispatchers.IO) {
            // runCatching turns a failed await into null so the fallback can run; if both lookups
            // give null, nothing is emitted.
            runCatching { fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token).await() }
        }.getOrNull() ?: withContext(Dispatchers.IO) {
            runCatching { fusedLocationProviderClient.lastLocation.await() }.getOrNull()
        } ?: return@launch

        val locationName = withContext(Dispatchers.IO) {
            geocoder.localityAndCountryName(location.latitude, location.longitude)
        }

        // A missing geocoder result becomes an empty name, so the pair is still published.
        _currentLocation.emit(
            LatLng(location.latitude, location.longitude) to (locationName ?: "")
        )
    }

}
