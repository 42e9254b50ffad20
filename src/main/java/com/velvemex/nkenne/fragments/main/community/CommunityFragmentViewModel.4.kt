package com.velvemex.nkenne.fragments.main.community

import android.annotation.SuppressLint
import android.app.Application
import android.location.Geocoder
import android.os.Build
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.mapbox.geojson.Point
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ListEndedInfoCard
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.getWorkManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.getInternetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

// Requests the device's current location and loads, paginates and refreshes nearby users.
class CommunityFragmentViewModel (app:Application) : BaseApplicationViewModel(app){

    companion object


    //Last item shown at the end of the nearby users list
    private var atomicNearByLastItem = AtomicReference<Any>()


    //Keep Track Of Obtain Near Users Response
    private var lastKnownLatitude : Double? = null
    private var lastKnownLongitude : Double? = null
    private var isLoadingNearbyUsers = false


    //Shared WebService To Obtain Data ot Show Data In Near Your Are Tab
    internal lateinit var sharedWebService : SharedWebService
    internal lateinit var _currentLocation : MutableStateFlow< Pair<Point , String>? >
    internal lateinit var userCollection : UserCollection
    

    //Checking Network Configuration
    private lateinit var networkHelper: NetworkHelper
    
    //Fused Location Client To Handle Location
    private lateinit var geocoder: Geocoder
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private lateinit var cancellationTokenSource: com.google.android.gms.tasks.CancellationTokenSource

    //Request Add In Background After Internet Is Back
    private lateinit var internetWorkerObserverForNearbyUser : Observer<WorkInfo?>
    private lateinit var _hideNearbyUserRefreshLayout : MutableStateFlow<Unit?>


    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(isFromSwipe:Boolean = false){
        if (_currentLocation.value != null) return //don't retrieve current location once it has being retrieved before
        fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY , cancellationTokenSource.token)
            .addOnSuccessListener {location->
                if (location != null) {
                    // Nearby users are requested before geocoding, so the list loads even when the
                    // address lookup fails or is slow.
                    requestNearestUsers(location.latitude , location.longitude , isFromSwipe)
                    // Below API 33 the blocking Geocoder call is used; API 33 and up use the
                    // listener form, which needs at least that API level.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                        val addresses = try { geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) }catch (e : Throwable) {null}
                        if (addresses != null) {
                            val locality = addresses.find { address -> address.locality != null }?.locality
                            val country = addresses.find { address -> address.countryName != null }?.countryName
                            val addressString = buildString {
                                // A missing locality or the literal text "null" is skipped. For
                                // example, "Lagos" and "Nigeria" give "Lagos, Nigeria", while a
                                // locality alone gives "Lagos, ".
                                if (locality != null && locality != "null"){
                                    append("$locality, ")
                                }
                                if (country != null && country != "null"){
                                    append(country)
                                }
                            }

                            // The success listener is not a coroutine, so the emit runs in
                            // viewModelScope.
                            viewModelScope.launch {
                                _currentLocation.emit(location.run {
                                    Point.fromLngLat(longitude,latitude) to addressString
                                })
                            }
                        }
                    }
                    else {
                        // Here the result is always emitted, even an empty list, which gives an
                        // empty address string.
                        geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) { addresses ->
                            val locality = addresses.find { address -> address.locality != null }?.locality
                            val country = addresses.find { address -> address.countryName != null }?.countryName
                            val addressString = buildString {
                                if (locality != null && locality != "null"){
                                    append("$locality, ")
                                }
                                if (country != null && country != "null"){
                                    append(country)
                                }
                            }
                            viewModelScope.launch {
                                _currentLocation.emit(location.run {
                                    Point.fromLngLat(longitude,latitude) to addressString
                                })
                            }
                        }
                    }
                }
        }
    }

    fun requestNearestUsers(latitude: Double, longitude: Double, isFromSwipe:Boolean = false) {
        viewModelScope.launch {
            _showHideNoInternetView.emit(null)
            if (!isFromSwipe) {
                // A swipe shows its own refresh indicator, so the progress bar is used only for
                // non-swipe loads.
                _showHideProgressBar.emit(true)
            }
            val requestNearestUser = sharedWebService.nearestUsers(latitude,longitude,0)
            // On failure the existing nearby list and coordinates stay as they were, and the
            // no-internet view appears only when offline.
            if (requestNearestUser !is Result.Success) {
                atomicNearByLastItem.set(ListEndedInfoCard)
                if (!networkHelper.isInternetConnected())
                    _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                if (!isFromSwipe) {
                    _showHideProgressBar.emit(false)
                }
                return@launch
            }
            // Coordinates are saved only after a successful first page; pagination needs them.
            lastKnownLatitude = latitude
            lastKnownLongitude = longitude
            // Cleared first so that a refresh replaces the list instead of appending to it.
            userCollection.clear(InsertForm.Nearby)
            userCollection.insert(requestNearestUser.data,InsertForm.Nearby)
            // A full page of 10 means more may follow; a shorter page ends the list.
            if (requestNearestUser.data.size == 10){
                atomicNearByLastItem.set(ProgressInfoCard)
            }else{
                atomicNearByLastItem.set(ListEndedInfoCard)
            }
            handleOnViewCreated()
            // Unit hides the swipe indicator, then null resets the flow after 400 ms so the next
            // Unit counts as a new value; a StateFlow ignores a value equal to the current one.
            if (!isFromSwipe) return@launch
            _hideNearbyUserRefreshLayout.emit(Unit)
            customDelay(400)
            _hideNearbyUserRefreshLayout.emit(null)
        }
    }

    fun requestPaginationNearbyUsers(){
        // No paging happens before a first page has loaded successfully.
        val latest = lastKnownLatitude?:return
        val longest = lastKnownLongitude?:return
        if (isLoadingNearbyUsers) return
        viewModelScope.launch {
            // The offset is the number of nearby users already held.
            val newSize = userCollection.get(InsertForm.Nearby).size
            isLoadingNearbyUsers = true
            val requestNearestUser = sharedWebService.nearestUsers(latest, longest, newSize)
            // The flag is cleared before the result is checked, so a retry is not blocked.
            isLoadingNearbyUsers = false
            if (requestNearestUser !is Result.Success) {
                // When offline, a worker constrained to internet access runs once the network
                // returns, and the observer sees its state.
                if (!networkHelper.isInternetConnected()){
                    //make a worker to handle this
                    val networkConnectionCheck =
                        OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
                            .setConstraints(getInternetWorkerConstraints())
                            .build()
                    val workerArrived =
                        getApplication<Application>().getWorkManager()
                            .enqueue(networkConnectionCheck)
                            .run { networkConnectionCheck.id }
                    getWorkManager().getWorkInfoByIdLiveData(workerArrived)
                        .observeForever(internetWorkerObserverForNearbyUser)
                }else{
                    requestPaginationNearbyUsers()
                }
                return@launch
            }
            // Pages are appended without clearing the list.
            userCollection.insert(requestNearestUser.data,InsertForm.Nearby)
            if (requestNearestUser.data.size == 10){
                atomicNearByLastItem.set(ProgressInfoCard)
            }else{
                atomicNearByLastItem.set(ListEndedInfoCard)
            }
            handleOnViewCreated()
        }
    }

}
