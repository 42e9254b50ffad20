/*
 * Loads the language list from the shared web service into a state flow for the screen, emitting
 * progress and no-internet signals around each request. Construction starts the first load, and
 * requestLanguages can be called again later to retry.
 */
package com.velvemex.nkenne.fragments.accountSetup.languageSelection

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountSetupLanguageSelectionFragmentViewModel(private val sharedWebService: SharedWebService) :
    BaseViewModel() {

    /**
     * Null means no list has loaded yet, and a failed request leaves the previous value unchanged.
     */
    private val _languages = MutableStateFlow<List<Language>?>(null)

    val languages: Flow<List<Language>?>
        get() = _languages

    init {
        requestLanguages()
    }

    fun requestLanguages() {
        viewModelScope.launch {
            _showHideProgressBar.emit(true)
            // Clears any earlier no-internet view before a retry, so a stale error does not stay
            // shown.
            _showHideNoInternetView.emit(null)
            val result = sharedWebService.languages()
            _showHideProgressBar.emit(false)
            if (result is Result.Success) {
                val data = result.data
                _languages.emit(data)
            } else {
                (result as Result.Error).exception.printStackTrace()
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            }
        }
    }
}
