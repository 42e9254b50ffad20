/*
 * Backs a reset-password screen: sendEmail asks the web service to send a reset email and reports
 * the outcome through state flows that the UI collects. A success with a true status marks the
 * email as sent, disables the button and starts a per-second countdown on its own scope. When the
 * countdown reaches zero, the button is re-enabled and the sent flag and timer are reset, so a
 * later request can start a fresh countdown.
 */
package com.velvemex.nkenne.fragments.resetPassword

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.util.BaseViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ResetPasswordFragmentViewModel(
    private val sharedWebService: SharedWebService
): BaseViewModel() {

    companion object {
        /**
         * Countdown length in one-second ticks, so 120 keeps the button disabled for about two
         * minutes.
         */
        private const val TOTAL_WAIT_TIME = 120
    }

    /**
     * Runs only the ticker job; its children are cancelled when the countdown reaches zero, and
     * the whole scope is cancelled in onCleared.
     */
    private val emailTimerCoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Null means there is no pending signal; sendEmailError sets a value and then resets it to
     * null.
     */
    private val _emailError = MutableStateFlow<Boolean?>(null)
    private val _emailSent = MutableStateFlow<Unit?>(null)
    private val _enableDisableButton = MutableStateFlow(true)
    private val _emailSentTimer = MutableStateFlow(TOTAL_WAIT_TIME)

    val emailError: Flow<Boolean?>
        get() = _emailError

    val emailSent: Flow<Unit?>
        get() = _emailSent

    val enableDisableButton: Flow<Boolean>
        get() = _enableDisableButton

    val emailSentTimer: Flow<Int>
        get() = _emailSentTimer

    fun sendEmail(email: String) {
        viewModelScope.launch{
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.resetting_password))
            sendEmailError(false)
            // Any result other than Success hides the dialog and shows the network error dialog,
            // not only network failures.
            when(val response = sharedWebService.resetPassword(email)) {
                is Result.Success -> {
                    _showHideProgressDialog.emit(null)
                    when(response.data.status) {
                        true -> {
                            _emailSent.emit(Unit)
                            _enableDisableButton.emit(false)
                            startEmailTimer()
                        }
                        false -> {
                            sendEmailError(true)
                        }
                    }
                }
                else -> {
                    _showHideProgressDialog.emit(null)
                    sendNetworkErrorDialog()
                }
            }
        }
    }

    // Counts down once per second; at zero the button is re-enabled and the timer is reset.
    private fun startEmailTimer(): Job = tickerFlow(1.toDuration(DurationUnit.SECONDS))
        .onEach {
            // The current value is read on each tick: 120 becomes 119 on the first tick, so zero
            // is reached on the 120th.
            val remainingSeconds = _emailSentTimer.value - 1
            viewModelScope.launch {
                _emailSentTimer.emit(remainingSeconds)
                when (remainingSeconds) {
                    0 -> {
                        _enableDisableButton.emit(true)
                        _emailSent.emit(null)
                        _emailSentTimer.emit(TOTAL_WAIT_TIME)
                    }
                }
            }
            when(remainingSeconds) {
                // cancelChildren stops the ticker but leaves the scope usable for the next
                // startEmailTimer call, unlike the cancel in onCleared.
                0 -> emailTimerCoroutineScope.coroutineContext.cancelChildren()
            }
        }.launchIn(emailTimerCoroutineScope)


    /**
     * Emits the flag, then clears it to null after customDelay(300), so a repeated true still
     * reaches collectors, since a StateFlow skips a value equal to its current one.
     */
    private suspend fun sendEmailError(error: Boolean) {
        _emailError.emit(error)
        customDelay(300)
        _emailError.emit(null)
    }

    override fun onCleared() {
        emailTimerCoroutineScope.cancel()
        super.onCleared()
    }
}
