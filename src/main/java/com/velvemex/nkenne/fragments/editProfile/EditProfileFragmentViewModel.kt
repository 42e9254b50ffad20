/*
 * Holds the profile editor's state as state flows that the screen collects: native languages,
 * learning language, picture and a "locality, country" place name, all seeded from the stored user
 * when the view model is built. Picker and camera callbacks replace the picture. A single location
 * fix is turned into place text through Geocoder. updateProfile reads every current value and
 * sends them in one web call. The camera flow needs getCaptureImageUri to run before
 * imageCaptureActionDone, so that a pending file exists. The progress and network error dialogs
 * use members inherited from BaseApplicationViewModel.
 */
package com.velvemex.nkenne.fragments.editProfile

import android.annotation.SuppressLint
import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class EditProfileFragmentViewModel(
    val sharedPrefHelper: SharedPreferenceHelper,
    private val sharedWebService: SharedWebService,
    application: Application,
) : BaseApplicationViewModel(application) {
    /**
     * Null until the stored user is loaded, or for good if there is none; updateProfile treats
     * null as an empty list.
     */
    private val _userNativeLanguages: MutableStateFlow<List<Language>?> = MutableStateFlow(null)
    private val _learningLanguage: MutableStateFlow<Language?> = MutableStateFlow(null)
    /**
     * Holds the stored user's imagePath at start, a File after picking or capture, and null after
     * removeProfile.
     */
    private val _image: MutableStateFlow<Any?> = MutableStateFlow(null) // to handle updated image
    private val _lastLocation: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Because StateFlow drops equal values, a second successful update emits Unit again without
     * notifying collectors.
     */
    private val _profileUpdateSuccess: MutableStateFlow<Unit?> = MutableStateFlow(null)

    val userNativeLanguages: Flow<List<Language>?> get() = _userNativeLanguages
    val learningLanguage: Flow<Language?> get() = _learningLanguage
    val image: Flow<Any?> get() = _image
    val lastLocation: Flow<String?> get() = _lastLocation
    val profileUpdateSuccess: Flow<Unit?> get() = _profileUpdateSuccess
    /**
     * Set to true only by removeProfile and passed to updateProfile as the image removal flag.
     */
    private var _isImageRemoved: Boolean = false


    /**
     * The file that updateProfile uploads; null means no new picture is sent.
     */
    private var _lastImageFile: File? = null
    /**
     * The file created by getCaptureImageUri, kept until imageCaptureActionDone claims it.
     */
    private var _pendingCaptureFile: File? = null
    /**
     * The raw fix whose latitude and longitude go with the update, even when geocoding yields no
     * place name.
     */
    private var _lastTempLocation: Location? = null

    private val geocoder: Geocoder
    private val cancellationTokenSource: CancellationTokenSource
    private val fusedLocationProviderClient: FusedLocationProviderClient

    init {
        geocoder = Geocoder(application.applicationContext, Locale.getDefault())
        cancellationTokenSource = CancellationTokenSource()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            application.applicationContext,
        )
        // If user() gives null, every flow keeps its null start value.
        viewModelScope.launch {
            sharedPrefHelper.user()?.let {
                // load user preferences into current state
                _image.emit(it.imagePath)
                _userNativeLanguages.emit(it.nativeLanguages)
                _learningLanguage.emit(it.learningLanguage)
            }
        }
    }

    fun handleUserNativeLanguages(nativeLanguageSerialization: String?) {
        if (nativeLanguageSerialization == null) return
        val userNativeLanguage =
            Json.decodeFromString(
                ListSerializer(Language.serializer()),
                nativeLanguageSerialization,
            )
        // Incoming languages come first, then existing ones, and duplicates are removed by
        // Language equality; for example, incoming [A, B] and existing [B, C] give [A, B, C].
        val updatedNativeLanguages = (userNativeLanguage + (_userNativeLanguages.value ?: emptyList())).toSet()
        viewModelScope.launch {
            _userNativeLanguages.emit(updatedNativeLanguages.toList())
        }
    }

    fun removeNativeLanguage(language: Language) {
        // Does nothing before the list is loaded.
        val nativeLanguages = _userNativeLanguages.value ?: return
        val updatedNativeLanguages = nativeLanguages - language
        viewModelScope.launch {
            _userNativeLanguages.emit(updatedNativeLanguages)
        }
    }

    fun imageSelectionDone(path: String) {
        val imageFile = File(path)
        _lastImageFile = imageFile
        viewModelScope.launch {
            _image.emit(imageFile)
        }
    }

    fun imageCaptureActionDone() {
        // Prefers a just-captured file and otherwise re-emits the last chosen one; with neither,
        // nothing happens. Clearing the pending file makes a repeated call fall back to
        // _lastImageFile.
        val imageFile = _pendingCaptureFile ?: _lastImageFile ?: return // return if previous selection was empty
        _pendingCaptureFile = null
        _lastImageFile = imageFile
        viewModelScope.launch {
            _image.emit(imageFile)
        }
    }

    fun getCaptureImageUri(): Uri? {
        // The returned content URI is for the camera app to write into; the file is recorded as
        // pending first so the capture result can find it.
        val context = getApplication<Application>().applicationContext ?: return null
        val imageFile = ImageUtils.createImageFile(context)
        _pendingCaptureFile = imageFile
        return FileProvider.getUriForFile(
            context,
            "com.velvemex.nkenne.fileprovider",
            imageFile,
        )
    }

    // request the current device location
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // already have last location
        if (_lastLocation.value != null) return
        // Requests one high-accuracy fix; the early return above means no new request is made once
        // a place name exists.
        val currentLocationTaskTask: Task<Location> =
            fusedLocationProviderClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token,
            )

        // handle when location is obtained
        currentLocationTaskTask.addOnSuccessListener { location ->
            if (location == null) return@addOnSuccessListener
            // Stored before geocoding so the coordinates are still sent if no place name is found.
            _lastTempLocation = location

            // API 33 and newer use the asynchronous callback overload of Geocoder; older versions
            // use the blocking call on the IO dispatcher below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(location.latitude, location.longitude, 1) { addressList ->
                    val locality =
                        addressList.firstOrNull { address -> address.locality != null }?.locality
                    val countryName = addressList.firstOrNull { address ->
                        address.countryName != null
                    }?.countryName

                    // do not emit null values
                    if (locality == null || countryName == null) {
                        return@getFromLocation
                    }
                    // The literal text "null" counts as missing too.
                    if (locality == "null" || countryName == "null") {
                        // Do not send locality update if it is not valid
                        return@getFromLocation
                    }
                    // emit location changes
                    _lastLocation.let {
                        viewModelScope.launch {
                            // For example, locality "Paris" and country "France" are emitted as
                            // "Paris, France".
                            it.emit("$locality, $countryName")
                        }
                    }
                }
            } else {
                viewModelScope.launch {
                try {
                    // The blocking lookup runs off the main thread; it may return null, and any
                    // exception is swallowed by the empty catch, so the place name stays unset.
                    val addressList = withContext(Dispatchers.IO) {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    }

                    val locality =
                        addressList?.firstOrNull { address -> address.locality != null }?.locality
                    val countryName = addressList?.firstOrNull { address ->
                        address.countryName != null
                    }?.countryName

                    // do not emit null values
                    if (locality == null || countryName == null) {
                        return@launch
                    }
                    if (locality == "null" || countryName == "null") {
                        // Do not send locality update if it is not valid
                        return@launch
                    }
                    // emit location changes
                    _lastLocation.let {
                        viewModelScope.launch {
                            it.emit("$locality, $countryName")
                        }
                    }
                } catch (e: Exception) {
                }
                }
            }
        }
    }

    /**
     * Clears the upload file and marks the picture as removed, so updateProfile sends no image
     * plus the removal flag.
     */
    fun removeProfile() {
        _isImageRemoved = true
        _lastImageFile = null
        viewModelScope.launch {
            _image.emit(null)
        }
    }
    
    /**
     * Returns the Job so a caller can wait for the emit.
     */
    fun handleLearningLanguage(language: Language?): Job = viewModelScope.launch { _learningLanguage.emit(language) }

     /**
      * Sends the fields and current state in one call, shows a progress dialog for its duration,
      * and reports success through profileUpdateSuccess.
      */
     fun updateProfile(
        fullname: String,
        address: String,
        interest: String,
        learningPurpose: String,
    ) {
        val profileImage = _lastImageFile
        val talkAbout = interest
        viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.updating_profile))
            // Example: languages with ids 3 and 7 give "3,7"; an empty list gives null rather than
            // an empty string.
            val nativeLanguageId =
                (_userNativeLanguages.value ?: emptyList()).joinToString(",") { item ->
                    item.id.toString()
                }.takeIf { it.isNotEmpty() }
            val learnLanguageId = _learningLanguage.value?.id?.toString()

            val response =
                sharedWebService.updateProfile(
                    profileImage,
                    nativeLanguageId,
                    talkAbout,
                    learningPurpose,
                    address,
                    learnLanguageId,
                    fullname,
                    _isImageRemoved, _lastTempLocation?.latitude, _lastTempLocation?.longitude
                )
            // Hides the progress dialog before handling either result.
            _showHideProgressDialog.emit(null)
            when (response) {
                is Result.Success -> {
                    // A successful response whose status is false emits nothing and shows no
                    // error.
                    if (response.data.status) {
                        _profileUpdateSuccess.emit(Unit)
                    }
                }

                is Result.Error -> {
                    // Any Error result shows the generic network error dialog, whatever its cause.
                    response.exception.printStackTrace()
                    sendNetworkErrorDialog()
                }
            }
        }
    }
}
