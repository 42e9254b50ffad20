/*
 * Runs the signup request and turns its outcome into UI state flows. signup launches a coroutine
 * that does these steps in order: it clears the existing-email error, shows a progress dialog, and
 * calls the web service with the stored referral id. It then hides the dialog and takes one of
 * three paths: it emits the full name for navigation, raises the error flag, or shows a network
 * error dialog.
 */
package com.velvemex.nkenne.fragments.signup

import androidx.lifecycle.viewModelScope

import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.gamification.ProgressEventType
import com.velvemex.nkenne.util.BaseViewModel
import com.velvemex.nkenne.util.Constants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignupFragmentViewModel(
    private val sharedWebService: SharedWebService,
    private val gamificationManager: GamificationManager
) :
    BaseViewModel() {

    /**
     * Null until a signup succeeds, then holds the full name; as a StateFlow it keeps that value
     * for later collectors.
     */
    private val _navigateSuccess = MutableStateFlow<String?>(null)
    val navigateSuccess: Flow<String?> get() = _navigateSuccess
    private val _showHideInvalidExistsError = MutableStateFlow(false)
    val showHideInvalidEmailExistsError: Flow<Boolean> get() = _showHideInvalidExistsError

    fun signup(
        fullname: String,
        email: String,
        password: String
    ) {
        viewModelScope.launch signUpScope@{
            _showHideInvalidExistsError.emit(false)
            _showHideProgressDialog.emit(
                    ProgressDialogContent(
                            R.string.signing_up
                    )
            )
            sharedWebService.signup(
                    fullname,
                    email,
                    password,
                    Constants.referralId
            ).let { result ->
                _showHideProgressDialog.emit(null)
                if (result is Result.Success) {
                    // A successful response with status false raises the error flag instead of
                    // navigating.
                    if (result.data.status) {
                        // The referral id is cleared only after a successful signup; a failed
                        // attempt keeps it for the next try.
                        Constants.referralId = null
                        gamificationManager.sendEvent(ProgressEventType.Registration)
                        _navigateSuccess.emit(fullname)
                    } else {
                        _showHideInvalidExistsError.emit(true)
                    }
                } else {
                    (result as Result.Error).exception.printStackTrace()
                    sendNetworkErrorDialog()
                }
            }
        }
    }

}
