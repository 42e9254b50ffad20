/*
 * Performs a login through SharedWebService and reports the outcome as flows the screen collects:
 * a success signal, an error message and, through BaseViewModel, progress-bar visibility. Each
 * login call runs as its own coroutine in viewModelScope.
 */
package com.velvemex.nkenne.fragments.login

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseViewModel
import com.velvemex.nkenne.util.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginFragmentViewModel(private val sharedWebService: SharedWebService) : BaseViewModel() {

    /**
     * Being a StateFlow, it drops an emit equal to its current value, so after the first Unit a
     * later success sends collectors nothing new.
     */
    private val _navigateSuccess = MutableStateFlow<Unit?>(null)
    val navigateSuccess: Flow<Unit?> = _navigateSuccess

    private val _showHideInvalidEmailPasswordError = MutableStateFlow("")
    val showHideInvalidEmailPasswordError: Flow<String> = _showHideInvalidEmailPasswordError


    fun login(email: String, password: String) {
        viewModelScope.launch {
            // Clearing first hides an earlier rejection message while the new request runs.
            _showHideInvalidEmailPasswordError.emit("")
            _showHideProgressBar.emit(true)
            val response = sharedWebService.login(email, password)
            _showHideProgressBar.emit(false)
            if (response is Result.Success) {
                // A Success whose status is false is a rejected login; a null message becomes an
                // empty string, the same value as the cleared state.
                if (response.data.status) {
                    Constants.referralId = null
                    _navigateSuccess.emit(Unit)
                } else
                    _showHideInvalidEmailPasswordError.emit(response.data.message ?: "")
            } else {
                // Any non-Success result leads to the network error dialog rather than a message.
                sendNetworkErrorDialog()
            }
        }
    }

}
