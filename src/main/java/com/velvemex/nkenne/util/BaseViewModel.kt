/*
 * Holds one-shot UI state for a screen in MutableStateFlows, each exposed as a read-only Flow the
 * screen collects: a progress bar flag, a progress dialog, a material dialog, a no-internet view
 * and a snackbar. The dialog and snackbar helpers emit a value, wait 200 ms through customDelay,
 * then emit null.
 */
package com.velvemex.nkenne.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.SnackbarMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The same screen state as BaseApplicationViewModel for view models that need no Application.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * customDelay waits on this dispatcher.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    val _showHideProgressBar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showHideProgressBar: Flow<Boolean>
        get() = _showHideProgressBar

    val _showHideProgressDialog: MutableStateFlow<ProgressDialogContent?> =
        MutableStateFlow(null)
    val showHideProgressDialog: Flow<ProgressDialogContent?>
        get() = _showHideProgressDialog

    /**
     * Protected, unlike the other settable flows: only subclasses set it, sendNetworkErrorDialog
     * among them.
     */
    protected val _showHideMaterialDialog: MutableStateFlow<MaterialDialogContent?> =
        MutableStateFlow(null)
    val showHideMaterialDialog: Flow<MaterialDialogContent?>
        get() = _showHideMaterialDialog

    val _showHideNoInternetView: MutableStateFlow<NoInternetContent?> =
        MutableStateFlow(null)
    val showHideNoInternetView: Flow<NoInternetContent?>
        get() = _showHideNoInternetView

    /**
     * Private: showSnackbar is its only writer.
     */
    private val _showSnackbar: MutableStateFlow<SnackbarMessage?> = MutableStateFlow(null)
    val showSnackbar: Flow<SnackbarMessage?>
        get() = _showSnackbar

    /**
     * Emits the dialog, then resets to null after 200 ms so the same dialog can show again.
     */
    protected suspend fun sendNetworkErrorDialog() {
        _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
        customDelay(200L)
        _showHideMaterialDialog.emit(null)
    }

    /**
     * Shows the message once: it is cleared to null after 200 ms.
     */
    suspend fun showSnackbar(snackbarMessage: SnackbarMessage): Job {
        // Launched in viewModelScope, so it returns the Job without waiting out the 200 ms, and
        // the work is cancelled with the view model.
        return viewModelScope.launch {
            _showSnackbar.emit(snackbarMessage)
            customDelay(200L)
            // A StateFlow drops a value equal to its current one, so without this reset a repeated
            // message would never reach collectors.
            _showSnackbar.emit(null)
        }
    }

    suspend fun customDelay(millis: Long) = withContext(dispatcher) {
        delay(millis)
    }
}
