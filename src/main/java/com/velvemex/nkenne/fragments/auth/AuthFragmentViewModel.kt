/*
 * Signs users in with Google or Facebook, turns each provider's result into a Firebase credential,
 * signs in to Firebase on the IO dispatcher, then registers the Firebase user with the app backend
 * through sharedWebService.socialSignIn. The screen starts Google sign-in with the intent from
 * googleSignIn() and passes the returned intent to handleGoogleSignInResult, while Facebook
 * results reach mFacebookCallback through mCallbackManager. Outcomes are published as pulses on
 * error, onAuthenticationCancel, authCollisionException and success, mostly keyed by a provider
 * id, alongside the progress dialog flow and two LiveData loading flags. Failure paths hide the
 * progress dialog before emitting their dialog content.
 */
package com.velvemex.nkenne.fragments.auth

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.gamification.ProgressEventType
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.Constants
import com.velvemex.nkenne.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class AuthFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val gamificationManager: GamificationManager

) : BaseApplicationViewModel(application) {
    /**
     * Firebase singleton used only by signInWithCredential.
     */
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * Assigned in init; it must be set before mGoogleSignClient is first read.
     */
    private val gso: GoogleSignInOptions
    /**
     * Lazy, so the client is built on the first googleSignIn() call, after init has assigned gso.
     */
    private val mGoogleSignClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(application.applicationContext, gso)
    }
    /**
     * Registered with loginManager in init, so it only fires for Facebook results routed through
     * mCallbackManager.
     */
    private val mFacebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            Timber.e("Sasas -> ${result.accessToken}")
            // Only the access token string is needed to build the Firebase credential.
            val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
            handleFacebookCredential(credential)
        }

        // A cancel clears the Facebook loading flag and hides the progress dialog, then pulses the
        // cancel dialog keyed by Facebook's provider id.
        override fun onCancel() {
            setFbLoadingStatus(false)
            Timber.e("Cancel ")
            viewModelScope.launch {
                _showHideProgressDialog.emit(null)
                _onAuthenticationCancel.emit(
                    Pair(
                        FacebookAuthProvider.PROVIDER_ID,
                        MaterialDialogContent(
                            R.string.try_again,
                            R.string.operation_cancelled_content,
                            R.string.operation_cancelled,
                            R.string.cancel
                        )
                    )
                )
                // The value is reset to null after a short delay because a StateFlow ignores a
                // value equal to its current one; without the reset, a second identical cancel
                // would not reach collectors.
                customDelay(500)
                _onAuthenticationCancel.emit(null)
            }
        }

        // Only the loading flag and progress dialog are cleared here; no error dialog is emitted
        // for a Facebook SDK error.
        override fun onError(error: FacebookException) {
            error.printStackTrace()
            setFbLoadingStatus(false)
            viewModelScope.launch {
                _showHideProgressDialog.emit(null)
            }
        }

    }
    /**
     * First element is the provider id the failure belongs to; the flow holds null except during a
     * brief pulse.
     */
    private val _error = MutableStateFlow<Pair<String, MaterialDialogContent>?>(null)
    val error: Flow<Pair<String, MaterialDialogContent>?> = _error


    private val _onAuthenticationCancel = MutableStateFlow<Pair<String, MaterialDialogContent>?>(null)
    val onAuthenticationCancel: Flow<Pair<String, MaterialDialogContent>?> = _onAuthenticationCancel

    /**
     * First element is false when the backend just created the account and true for an existing
     * one; the second is the user's full name or an empty string.
     */
    private val _success = MutableStateFlow<Pair<Boolean,String>?>(null)
    val success: Flow<Pair<Boolean, String>?> = _success


    /**
     * LiveData flags, set through postValue so callers on any thread can update them.
     */
    private val _googleLoginLoadingStatus = MutableLiveData(false)
    val googleLoginLoadingStatus = _googleLoginLoadingStatus

    private val _fbLoginLoadingStatus = MutableLiveData(false)
    val fbLoginLoadingStatus = _fbLoginLoadingStatus


    /**
     * Pulsed when Firebase reports that the account's email already exists under another sign-in
     * method.
     */
    private val _authCollisionException = MutableStateFlow<Pair<String, MaterialDialogContent>?>(null)
    val authCollisionException: Flow<Pair<String, MaterialDialogContent>?> = _authCollisionException


    private fun handleFacebookCredential(authCredential: AuthCredential) {
        viewModelScope.launch {
            // The button loading flag is cleared immediately because the modal progress dialog
            // takes over from here.
            setFbLoadingStatus(false)
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.signing_in))

            // Sign in with credential
            when (val authResultState = safeApiCall { Result.Success(signInWithCredential(authCredential)) }) {
                is Result.Success -> authResultState.data.user?.run {
                    // performNetworkLogin starts its own coroutine, so this one ends at once
                    // without waiting for the backend call.
                    performNetworkLogin(this, FacebookAuthProvider.PROVIDER_ID)
                    return@launch
                }
                is Result.Error -> {
                    _showHideProgressDialog.emit(null)
                    // The collision dialog is keyed with Google's provider id, not Facebook's, and
                    // its message names Google, pointing the user to that button.
                    if (authResultState.exception is FirebaseAuthUserCollisionException) {
                        Timber.e("Email --> ${authResultState.exception.email}")
                        _authCollisionException.emit(
                            Pair(
                                GoogleAuthProvider.PROVIDER_ID,
                                MaterialDialogContent(
                                    R.string.use_google,
                                    titleTextRes = R.string.user_collision,
                                    negativeText = R.string.cancel,
                                    contentText = getApplication<Application>().getString(
                                        R.string.auth_user_collision_message,
                                        "Google"
                                    )
                                )
                            )
                        )

                        customDelay(500)
                        _authCollisionException.emit(null)
                    } else {
                        // Any other Firebase failure shows the default connection dialog for
                        // Facebook.
                        _error.emit(Pair(FacebookAuthProvider.PROVIDER_ID, MaterialDialogContent.internetDefault()))

                        customDelay(500)
                        _error.emit(null)
                    }
                }
            }

        }
    }

    /**
     * Public so the screen can route Facebook login results into it; mFacebookCallback is only
     * reached through this manager.
     */
    val mCallbackManager = CallbackManager.Factory.create()
    val loginManager = LoginManager.getInstance()

    /**
     * Runs after the property initializers above, so mCallbackManager, loginManager and
     * mFacebookCallback already exist when the callback is registered.
     */
    init {
        gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(GOOGLE_PRIVATE_CLIENT_ID)
            .requestEmail()
            .build()
        loginManager.registerCallback(mCallbackManager, mFacebookCallback)
    }

    companion object {
        /**
         * Passed to requestIdToken so the signed-in Google account carries the idToken that
         * handleGoogleSignInResult turns into a Firebase credential.
         */
        private const val GOOGLE_PRIVATE_CLIENT_ID =
            "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"

    }

    /**
     * The screen launches this intent and hands the result back to handleGoogleSignInResult.
     */
    fun googleSignIn(): Intent {
        return mGoogleSignClient.signInIntent

    }

    /**
     * The Firebase task is awaited on Dispatchers.IO; a failure propagates to the caller's
     * safeApiCall, which reports it as Result.Error.
     */
    private suspend fun signInWithCredential(authCredential: AuthCredential): AuthResult {
        return withContext(Dispatchers.IO){
            firebaseAuth.signInWithCredential(authCredential).await()
        }
    }

    /**
     * Reading the account, building the credential and the Firebase sign-in all run inside one
     * safeApiCall, so a failure in any step lands in the Result.Error branch.
     */
    fun handleGoogleSignInResult(data: Intent?) {
        viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.signing_in))
            when (val googleAuthState = safeApiCall {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                val account = task.await()
                // Only the Google ID token is used; the access token argument is null.
                val authCredential = GoogleAuthProvider.getCredential(account.idToken, null)
                Result.Success(signInWithCredential(authCredential))
            }) {

                is Result.Success -> {
                    // A Firebase result without a user falls through to the connection error
                    // below.
                    googleAuthState.data.user?.run {
                        performNetworkLogin(this, GoogleAuthProvider.PROVIDER_ID)
                        return@launch
                    }
                    // A successful result without a user is handled as an error result
                    _showHideProgressDialog.emit(null)
                    _error.emit(Pair(GoogleAuthProvider.PROVIDER_ID, MaterialDialogContent.internetDefault()))
                    customDelay(500)
                    _error.emit(null)
                }

                is Result.Error -> {
                    val googleSignInException = googleAuthState.exception
                    if (googleSignInException is ApiException) {
                        googleSignInException.printStackTrace()

                        _showHideProgressDialog.emit(null)

                        // A user cancelling the Google picker gets the same cancel dialog content
                        // as Facebook, keyed by Google's provider id; every other ApiException
                        // status shows the connection dialog.
                        if (googleSignInException.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                            _onAuthenticationCancel.emit(
                                Pair(
                                    GoogleAuthProvider.PROVIDER_ID,
                                    MaterialDialogContent(
                                        R.string.try_again,
                                        R.string.operation_cancelled_content,
                                        R.string.operation_cancelled,
                                        R.string.cancel
                                    )
                                )
                            )

                            customDelay(500)
                            _onAuthenticationCancel.emit(null)
                        } else {
                            _error.emit(Pair(GoogleAuthProvider.PROVIDER_ID, MaterialDialogContent.internetDefault()))

                            customDelay(500)
                            _error.emit(null)

                        }
                    } else {
                        // Non-API failures, such as Firebase sign-in errors, also end in the
                        // default connection dialog.
                        googleAuthState.exception.printStackTrace()
                        _showHideProgressDialog.emit(null)
                        _error.emit(Pair(GoogleAuthProvider.PROVIDER_ID, MaterialDialogContent.internetDefault()))

                        customDelay(500)
                        _error.emit(null)
                    }
                }
            }

        }

    }

    /**
     * Sends the Firebase profile to the backend, using the provider id both as the sign-in type
     * and as the key of any error pulse; "${user.photoUrl}" turns a null photo URL into the text
     * "null".
     */
    private fun performNetworkLogin(user: FirebaseUser, type: String) = viewModelScope.launch {
            when (val socialSignInState = sharedWebService.socialSignIn(
                user.displayName,
                type,
                user.email,
                user.uid,
                "${user.photoUrl}",
                Constants.referralId
            )
            ) {
                is Result.Success -> socialSignInState.data.run {
                    _showHideProgressDialog.emit(null)

                    val responseUser = this.user
                    // Success needs both a true status and a user object; either missing is
                    // treated as a failure.
                    if (status && responseUser != null) {
                        // The pending referral id is cleared once a login succeeds, so it is sent
                        // only with the first successful sign-in.
                        Constants.referralId = null
                        // A null isCreated counts as an existing account, so only a confirmed new
                        // account sends the Registration event and emits false.
                        if (responseUser.isCreated == true) {
                            gamificationManager.sendEvent(ProgressEventType.Registration)
                            _success.emit(Pair(false, responseUser.fullname ?: ""))
                            return@launch
                        }
                        _success.emit(Pair(true, responseUser.fullname ?:""))


                    } else {
                        // A rejected response shows the default connection dialog under the
                        // provider that was used.
                        _error.emit(Pair(type, MaterialDialogContent.internetDefault()))

                        customDelay(500)
                        _error.emit(null)
                    }

                }
                is Result.Error -> {
                    _showHideProgressDialog.emit(null)
                    _error.emit(Pair(type, MaterialDialogContent.internetDefault()))

                    customDelay(500)
                    _error.emit(null)
                }
            }


        }

    fun setGoogleLoadingStatus(isLoading: Boolean) {
        _googleLoginLoadingStatus.postValue(isLoading)
    }

    /**
     * Also called from mFacebookCallback and handleFacebookCredential to clear the Facebook
     * button's loading state.
     */
    fun setFbLoadingStatus(isLoading: Boolean) {
        _fbLoginLoadingStatus.postValue(isLoading)
    }

}
