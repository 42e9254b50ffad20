/*
 * Fetches referral and achievement data through SharedWebService and exposes each result as a
 * nullable StateFlow for the UI to collect. Each flow is set to a value and then reset to null
 * after customDelay(600L), so collectors treat it as a one-shot event. The referral count request
 * starts as soon as the view model is built. The badge claim and the achievement request run only
 * when called, with a progress dialog shown and hidden around the network call through the base
 * class flows.
 */
package com.velvemex.nkenne.fragments.shareLink

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.AchievementResponse
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.ReferralCodeResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.gamification.ProgressEventType
import com.velvemex.nkenne.util.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ShareLinkFragmentViewModel(
    private val sharedWebService: SharedWebService,
) : BaseViewModel() {

    private val _referralCode: MutableStateFlow<ReferralCodeResponse?> = MutableStateFlow(null)
    val referralCode: Flow<ReferralCodeResponse?> = _referralCode

    /**
     * Carries only a signal: Unit means the badge was granted, and null means nothing is pending.
     */
    private val _showReferralBadge: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val showReferralBadge: Flow<Unit?> = _showReferralBadge

    private val _achievements: MutableStateFlow<AchievementResponse?> = MutableStateFlow(null)
    val achievements: Flow<AchievementResponse?> = _achievements

    private val _achievementError: MutableStateFlow<MaterialDialogContent?> = MutableStateFlow(null)
    val achievementError: Flow<MaterialDialogContent?> = _achievementError

    init {
        initializeReferral()
    }

    private fun initializeReferral() = viewModelScope.launch {
        val result = sharedWebService.myReferralCount()
        // Only a success is published; any other result leaves the flow at null.
        if (result is Result.Success) {
            _referralCode.emit(result.data)
            customDelay(600L)
            // A StateFlow does not re-emit a value equal to its current one, so resetting to null
            // lets an identical later result reach collectors again.
            _referralCode.emit(null)
        }
    }

    fun giveReferralBadge() = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.claiming_reward))
        val result = sharedWebService.sendProgressEvent(ProgressEventType.Connector, null)
        // The dialog is hidden before branching, so it closes on both success and failure.
        _showHideProgressDialog.emit(null)
        when (result) {
            is Result.Success -> {
                _showReferralBadge.emit(Unit)
                customDelay(600L)
                _showReferralBadge.emit(null)
            }
            else -> {
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
            }
        }

    }

    fun requestAllAchievements() = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.requesting_achievements
            )
        )
        val result = sharedWebService.userAchievements()
        _showHideProgressDialog.emit(null)
        when (result) {
            is Result.Success -> {
                _achievements.emit(result.data)
                customDelay(600L)
                _achievements.emit(null)
            }
            else -> {
                // Achievement failures go to their own flow, not the base material dialog flow,
                // and are cleared the same way as successes.
                _achievementError.emit(MaterialDialogContent.internetDefault())
                customDelay(600L)
                _achievementError.emit(null)
            }
        }
    }
}
