package com.velvemex.nkenne.activities.main

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.helper.FirebaseDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin

class MainActivityViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper
) : BaseApplicationViewModel(application) {

    companion object

    private val _navigateToProfile = MutableStateFlow<Unit?>(null)

    private val _navigateToCommunity = MutableStateFlow<Unit?>(null)

    private val _navigateToOtherUserProfile = MutableStateFlow<User?>(null)

    private val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance()

    /**
     * Function to update FCMToken in realtime Database
     */
    fun updateFirebaseToken() = viewModelScope.launch {
        try {
            // No token or no stored user id leaves the database unchanged, and failures are only
            // printed.
            val token = firebaseMessaging.token.await() ?: return@launch
            sharedPrefHelper.user()?.id?.let { user ->
                FirebaseDatabaseHelper.instance(sharedPrefHelper)
                    .updateTokenToRealTimeDatabase(token, user.toString())

            }
        } catch (e: Exception) {
            println("FirebaseMessaging Exception..." + e.localizedMessage)
        }
    }

    /**
     * Function to get FCMToken of a specific user
     */
    fun getUserFcmToken(userId: String = "57243") {
        try {
            FirebaseDatabaseHelper.instance(sharedPrefHelper)
                .getUser(userId) { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToProfile() = viewModelScope.launch {
        // The flag is reset to null after the delay because a StateFlow ignores a value equal to
        // its current one, so a second Unit would never reach collectors.
        _navigateToProfile.emit(Unit)
        customDelay(300L)
        _navigateToProfile.emit(null)
    }

    fun navigateToCommunity() = viewModelScope.launch {
        _navigateToCommunity.emit(Unit)
        customDelay(300L)
        _navigateToCommunity.emit(null)
    }

    suspend fun getShortDynamicLink(user: User): Uri =
        withContext(Dispatchers.IO) {
            Uri.Builder()
                .scheme("https")
                .authority("links.example")
                .appendQueryParameter("userId", user.id.toString())
                .build()
        }

    suspend fun getShareableLink(
        itemKey: String,
        itemValue: String
    ): Uri = withContext(
        Dispatchers.IO
    ) {
        Uri.Builder()
            .scheme("https")
            .authority("links.example")
            .appendQueryParameter(itemKey, itemValue)
            .build()
    }

    fun requestOtherUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_user_profile))
        val koin = getApplication<Application>().getKoin()
        val user: User? = koin.getOrNull<UserCollection>()?.get(userId)
        // A user already held in UserCollection is shown without a network request.
        if (user != null) {
            // The dialog is hidden before navigating so it does not stay over the profile screen.
            _showHideProgressDialog.emit(null)
            _navigateToOtherUserProfile.emit(user)
            customDelay(200L)
            // Reset to null so a later request for the same user emits again.
            _navigateToOtherUserProfile.emit(null)
            return@launch
        }

        val result = sharedWebService.getUser(userId)
        _showHideProgressDialog.emit(null)
        when (result) {
            is Result.Success -> {
                // A success without a user ends here with the dialog hidden and no navigation.
                val user = (result.data as AuthenticationResponse).user ?: return@launch
                // Cached so the next request for this id skips the network.
                koin.getOrNull<UserCollection>()?.insert(user, InsertForm.Other)
                _navigateToOtherUserProfile.emit(user)
                customDelay(200L)
                _navigateToOtherUserProfile.emit(null)
            }

            else -> return@launch
        }
    }

}
