/*
 * Base view model that exposes UI state to screens as flows: progress indicators, dialogs, a
 * no-internet view and a snackbar. Each MutableStateFlow is read through a Flow getter. One-shot
 * events emit a value, wait 200 ms on the dispatcher, then emit null. Because a StateFlow drops a
 * value equal to its current one, the reset lets the same content fire again later.
 */
package com.velvemex.nkenne.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.SnackbarMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseApplicationViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Dispatcher that customDelay switches to for its waits.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Starts false; the getter below exposes it typed as a plain Flow.
     */
    val _showHideProgressBar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showHideProgressBar: Flow<Boolean>
        get() = _showHideProgressBar


    protected val _showAfroBeatHideProgressBar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showAfroBeatHideProgressBar: Flow<Boolean>
        get() = _showAfroBeatHideProgressBar


    val _showHideProgressDialog: MutableStateFlow<ProgressDialogContent?> =
        MutableStateFlow(null)
    val showHideProgressDialog: Flow<ProgressDialogContent?>
        get() = _showHideProgressDialog


    protected val _showHideMaterialDialog: MutableStateFlow<MaterialDialogContent?> =
        MutableStateFlow(null)
    val showHideMaterialDialog: Flow<MaterialDialogContent?>
        get() = _showHideMaterialDialog

    val _showHideNoInternetView: MutableStateFlow<NoInternetContent?> =
        MutableStateFlow(null)
    val showHideNoInternetView: Flow<NoInternetContent?>
        get() = _showHideNoInternetView


    private val _showSnackbar: MutableStateFlow<SnackbarMessage?> =
        MutableStateFlow(null)
    val showSnackbar: Flow<SnackbarMessage?>
        get() = _showSnackbar




    /**
     * Collectors see the default internet dialog content for 200 ms before it is cleared, so a
     * repeat call emits again.
     */
    protected suspend fun sendNetworkErrorDialog() {
        _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
        customDelay(200L)
        _showHideMaterialDialog.emit(null)
    }

    /**
     * Launches in viewModelScope and returns the Job at once, so callers can cancel or join it.
     * The message stays set for 200 ms, then goes back to null.
     */
    suspend fun showSnackbar(snackbarMessage: SnackbarMessage): Job {
        return viewModelScope.launch {
            _showSnackbar.emit(snackbarMessage)
            customDelay(200L)
            _showSnackbar.emit(null)

        }
    }

    /**
     * Suspends the caller for millis on the dispatcher; a zero or negative value returns without
     * waiting.
     */
    suspend fun customDelay(millis: Long) = withContext(dispatcher){
        delay(millis)
    }
}
