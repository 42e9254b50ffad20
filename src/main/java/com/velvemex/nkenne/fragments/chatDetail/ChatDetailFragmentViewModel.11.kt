package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel(
    application : Application,
    internal val sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper
): BaseApplicationViewModel(application){

    // Each flow carries a list once and is then reset to null, so observers treat it as a one-shot event.
    private val _userFollowings = MutableStateFlow<List<MinimalUser>?>(null)
    private val _languageMinimalLessons = MutableStateFlow<List<MinimalLesson>?>(null)
    private val _userAchievements = MutableStateFlow<List<Badge>?>(null)

    private val _allUserFollowing = mutableListOf<MinimalUser>()
    private val _allMinimalLessons = mutableListOf<MinimalLesson>()
    private val _allUserAchievements = mutableListOf<Badge>()


    fun requestAllUserFollowing() = viewModelScope.launch{
        val following : List<MinimalUser> = when{
            // An empty cache means either no fetch yet or an earlier fetch that returned nothing,
            // so an empty successful result is fetched again on every call.
            _allUserFollowing.isEmpty() -> {
                // Without a stored user this ends quietly, with no dialog, toast or emission.
                val loggedInUser = sharedPrefHelper.user() ?: return@launch
                val loggedInUserId = loggedInUser.id
                _showHideProgressDialog
                    .emit(ProgressDialogContent(R.string.fetching_following_people))
                val allFollowingResponse = sharedWebService.allFollowingPeoples(loggedInUserId)
                // The dialog is hidden before the result is checked, so it closes on both success
                // and failure.
                _showHideProgressDialog.emit(null)
                if(allFollowingResponse is Result.Success){
                    val followings = allFollowingResponse.data
                    // Two calls launched together can both see an empty cache and both fetch, so
                    // clearing first keeps the list from holding entries twice.
                    _allUserFollowing.clear()
                    _allUserFollowing.addAll(followings)
                    followings
                }else{
                    getApplication<Application>().toast(getApplication<Application>().getString(R.string.sorry_nkenne_could_not_connect_to_the_internet))
                    return@launch
                }
            }
            else -> _allUserFollowing
        }
        _userFollowings.emit(following)
        // Observers get 200 ms to read the list before it is withdrawn.
        customDelay(200L)
        // Resetting to null matters because StateFlow skips a value equal to the current one, so a
        // repeat request for the same list would otherwise never reach observers.
        _userFollowings.emit(null)
    }

    fun requestAllMinimalLessons(languageId : Long) = viewModelScope.launch {

        val lessons : List<MinimalLesson> = when{
            _allMinimalLessons.isEmpty() ->{
                _showHideProgressDialog
                    .emit(ProgressDialogContent(R.string.fetching_language_lessons))
                val response = sharedWebService.languageMinimalLessons(languageId)
                _showHideProgressDialog.emit(null)
                if(response is Result.Success){
                    _allMinimalLessons.clear()
                    _allMinimalLessons.addAll(response.data)
                    response.data
                }else{
                    getApplication<Application>().toast(getApplication<Application>().getString(R.string.sorry_nkenne_could_not_connect_to_the_internet))
                    return@launch
                }
            }
            else -> _allMinimalLessons
        }

        _languageMinimalLessons.emit(lessons)

        customDelay(200L)
        _languageMinimalLessons.emit(null)
    }

    fun requestAllUserAchievements() = viewModelScope.launch {
        val achievements : List<Badge> = when{
            _allUserAchievements.isEmpty() ->{
                _showHideProgressDialog.emit(ProgressDialogContent(R.string.fetching_your_achievements))
                val response = sharedWebService.userAchievements()
                _showHideProgressDialog.emit(null)
                if(response is Result.Success){
                    val myAchievements = response.data.myAchievements
                    // An empty achievement list is not cached and shows its own toast, so the next
                    // request asks the server again.
                    if(myAchievements.isEmpty()) {
                        getApplication<Application>().toast(getApplication<Application>().resources
                            .getString(R.string.you_did_not_have_any_achievement_to_send))
                        return@launch
                    }
                    _allUserAchievements.clear()
                    _allUserAchievements.addAll(myAchievements)
                    myAchievements
                }else{
                    getApplication<Application>().toast(getApplication<Application>().getString(R.string.sorry_nkenne_could_not_connect_to_the_internet))
                    return@launch
                }
            }
            else -> _allUserAchievements
        }
        _userAchievements.emit(achievements)
        customDelay(200L)
        _userAchievements.emit(null)
    }

}
