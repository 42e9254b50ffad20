/*
 * Gets one high-accuracy device location, turns it into "locality, country" text published through
 * lastLocation, and keeps the raw coordinates for the profile update. requestCurrentLocation has
 * to deliver a fix before updateProfile runs for latitude and longitude to be sent; until then
 * both go as null. updateProfile shows a progress dialog, calls the web service, clears the
 * dialog, then either emits navigateSuccess or calls sendNetworkErrorDialog.
 */
package com.velvemex.nkenne.fragments.accountSetup.zipcode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSetupZipcodeFragmentViewModel(
    context: Context,
    private val sharedWebService: SharedWebService
) : BaseViewModel() {

    /**
     * Stored on every non-null fix, even when geocoding yields no text, and read by updateProfile.
     */
    private var lastTempLocation: Location? = null

    private val geocoder = Geocoder(context, Locale.getDefault())
    private val cancellationTokenSource = CancellationTokenSource()
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Null means no place text yet; once it holds a value, requestCurrentLocation returns at once.
     */
    private val _lastLocation = MutableStateFlow<String?>(null)
    /**
     * As a StateFlow it keeps Unit after the first success, so later collectors still see it, and
     * a second equal Unit is not delivered again.
     */
    private val _navigateSuccess = MutableStateFlow<Unit?>(null)

    val lastLocation: Flow<String?> = _lastLocation

    val navigateSuccess: Flow<Unit?> = _navigateSuccess

    fun requestCurrentLocation() {

        // Only a published place string stops new requests, so after a geocoding failure a repeat
        // call asks for a location again.
        if (_lastLocation.value != null) return

        val currentLocation =
            fusedLocationProviderClient.getCurrentLocation(
                PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )

        currentLocation.addOnSuccessListener {
            // The fused provider can deliver a null location when no fix is available; then
            // nothing is stored or emitted.
            it ?: return@addOnSuccessListener

            lastTempLocation = it

            // API 33 and up use the listener overload of getFromLocation; older levels use the
            // blocking call, run on the IO dispatcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // At most one address is requested, so the find calls search a list of zero or one
                // entries.
                geocoder.getFromLocation(it.latitude, it.longitude, 1) { address ->
                    val locality =
                        address.find { addressTemp -> addressTemp.locality != null }?.locality
                    val countryName =
                        address.find { addressTemp -> addressTemp.countryName != null }?.countryName

                    // Both a null reference and the literal text "null" are rejected; locality
                    // "Paris" with country "France" emits "Paris, France".
                    if (locality != null &&
                        locality != "null" &&
                        countryName != "null" &&
                        countryName != null
                    )
                        // The geocoder callback is not a coroutine, and emit is a suspend
                        // function, so a coroutine is launched for it.
                        viewModelScope.launch {
                            _lastLocation.emit("$locality, $countryName")
                        }
                }
            } else {
                viewModelScope.launch {
                try {
                    // This overload may return null, hence the nullable list and the safe calls
                    // below.
                    val address: List<Address>? = withContext(Dispatchers.IO) {
                        geocoder.getFromLocation(it.latitude, it.longitude, 1)
                    }
                    val locality = address?.find { addressTemp -> addressTemp.locality != null }?.locality
                    val countryName =
                        address?.find { addressTemp -> addressTemp.countryName != null }?.countryName

                    if (locality != null &&
                        locality != "null" &&
                        countryName != "null" &&
                        countryName != null
                    ) viewModelScope.launch {
                        _lastLocation.emit("$locality, $countryName")
                    }
                } catch (exception: Exception) {
                    // Geocoding failures are ignored; the location text simply stays unset
                }
                }
            }
        }
    }

    fun updateProfile(
        nativeLanguage: String,
        interest: String,
        learningPurpose: String,
        address: String,
        learningLanguage: String
    ) {

        viewModelScope.launch {

            // The dialog is cleared with null after the call whatever the result.
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.updating_profile))

            val result = sharedWebService.updateProfile(
                nativeLanguage,
                interest,
                learningPurpose,
                address,
                learningLanguage,
                lastTempLocation?.latitude,
                lastTempLocation?.longitude
            )

            _showHideProgressDialog.emit(null)

            // Navigation needs both a Success result and a true status; a failed call or a false
            // status both lead to sendNetworkErrorDialog.
            if (result is Result.Success) {
                if (result.data.status)
                    _navigateSuccess.emit(Unit)
                else
                    sendNetworkErrorDialog()
            } else sendNetworkErrorDialog()
        }
    }
}
