/*
 * Sends goal create and update requests and a reminder delete request through the shared web
 * service, and reports each outcome to the UI through state flows. Each call launches a coroutine
 * in viewModelScope and turns the inherited progress bar flow on and off around the request. On a
 * successful status, the result is written into the user held by the preference helper.
 * isGoalCreated works as a pulse that goes true and drops back to false 200 ms later. Error
 * results show the default dialog for 500 ms and then a toast.
 */
package com.velvemex.nkenne.fragments.personalGoals

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.CreateGoalResponseModel
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SetGoalsViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper
) :
    BaseApplicationViewModel(application) {

    /**
     * Null until the first create or update response with data arrives; afterwards it holds the
     * latest one, including responses whose status is false.
     */
    private val _createGoalResponse = MutableStateFlow<CreateGoalResponseModel?>(null)
    val createGoalResponse: Flow<CreateGoalResponseModel?>
        get() = _createGoalResponse

    private val _isGoalCreated = MutableStateFlow(false)
    val isGoalCreated: Flow<Boolean>
        get() = _isGoalCreated
    /**
     * Only deleteReminder writes this flow, and it only ever sets true.
     */
    private val _isReminderDeleted = MutableStateFlow(false)
    val isReminderDeleted: Flow<Boolean>
        get() = _isReminderDeleted

    fun setGoals(body: CreateGoalRequestBody): Job = viewModelScope.launch {
        _showHideProgressBar.emit(true)
        val response = sharedWebService.createGoal(body)
        _showHideProgressBar.emit(false)
        // Sets the flag to false before the result is read, so a true from an earlier call is not
        // still showing while this one is handled.
        _isGoalCreated.emit(false)
        when (response) {
            is Result.Success -> {

                // A success with no body ends the coroutine silently: the progress bar is already
                // hidden and no flow changes.
                if (response.data == null) return@launch
                // A false status is a server-side rejection; the response is still emitted so the
                // UI can read it, but the stored user is left untouched.
                if (response.data.status.not()) {
                    _createGoalResponse.emit(response.data)

                    delay(200)
                    _isGoalCreated.emit(false)

                    return@launch
                }
                // If no user is stored, the goal is not saved locally, yet the success signals
                // below are still sent.
                val user: User? = sharedPrefHelper.user()
                if (user != null) {
                    user.goal = response.data.data
                    sharedPrefHelper.insertUser(user)
                }


                // The flag is set before the response is emitted, so a collector of both sees true
                // first.
                _isGoalCreated.emit(true)
                _createGoalResponse.emit(response.data)

                // Drops back to false so a later success can raise true again, because a state
                // flow does not re-deliver an equal value.
                delay(200)
                _isGoalCreated.emit(false)

            }
            is Result.Error -> {
                // The dialog is shown, held for 500 ms and cleared before the toast, and the stack
                // trace is only printed.
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
                customDelay(500L)
                _showHideMaterialDialog.emit(null)
                getApplication<Application>().toast("Error")
                response.exception.printStackTrace()
            }
        }
    }

    /**
     * Follows the same steps and signals as setGoals; only the web service endpoint differs.
     */
    fun updateGoal(body: CreateGoalRequestBody): Job = viewModelScope.launch {
        _showHideProgressBar.emit(true)
        val response = sharedWebService.updateGoal(body)
        _showHideProgressBar.emit(false)
        _isGoalCreated.emit(false)
        when (response) {
            is Result.Success -> {

                if (response.data == null) return@launch
                if (response.data.status.not()) {
                    _createGoalResponse.emit(response.data)

                    delay(200)
                    _isGoalCreated.emit(false)

                    return@launch
                }
                val user: User? = sharedPrefHelper.user()
                if (user != null) {
                    user.goal = response.data.data
                    sharedPrefHelper.insertUser(user)
                }


                _isGoalCreated.emit(true)
                _createGoalResponse.emit(response.data)

                delay(200)
                _isGoalCreated.emit(false)

            }
            is Result.Error -> {
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
                customDelay(500L)
                _showHideMaterialDialog.emit(null)
                getApplication<Application>().toast("Error")
                response.exception.printStackTrace()
            }
        }
    }


    /**
     * Does not touch createGoalResponse; a rejected status only resets isGoalCreated.
     */
    fun deleteReminder(): Job = viewModelScope.launch {
        _showHideProgressBar.emit(true)
        val response = sharedWebService.deleteReminders()
        _showHideProgressBar.emit(false)
        when (response) {
            is Result.Success -> {

                if (response.data == null) return@launch
                if (response.data.status.not()) {
                    delay(200)
                    _isGoalCreated.emit(false)

                    return@launch
                }
                val user: User? = sharedPrefHelper.user()
                if (user != null) {
                    // Clear the stored reminder times of the current goal
                    user.goal?.userGoalTimelines = emptyList()
                    // If the stored user has no goal, both safe calls are skipped and the user is
                    // saved again unchanged.
                    user.goal?.isSameTime = false
                    sharedPrefHelper.insertUser(user)
                }

                delay(200)
                // Emitted 200 ms after the local save, then isGoalCreated is reset another 200 ms
                // later.
                _isReminderDeleted.emit(true)
                delay(200)
                _isGoalCreated.emit(false)

            }
            is Result.Error -> {
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
                customDelay(500L)
                _showHideMaterialDialog.emit(null)
                getApplication<Application>().toast("Error")
                response.exception.printStackTrace()
            }
        }
    }
}
