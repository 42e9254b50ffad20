package com.velvemex.nkenne.activities.main

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.getNotificationManager
import com.velvemex.nkenne.helper.getDiscountDetails
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainActivityViewModel(
    private val sharedPrefHelper: SharedPreferenceHelper,
    private val eventBus: EventBus
) : BaseApplicationViewModel() {

    // The popup is shown only for an active discount whose re-show interval has passed,
    // to a user without a subscription while the discount is available.
    suspend fun shouldShowDiscountPopup(): Boolean {
        if (getDiscountDetails()?.is_active != true) return false
        // Missing discount details pass an interval of 0.0; the details are fetched again here,
        // not reused from the check above.
        if (!sharedPrefHelper.hasDiscountPopupReIntervalPassed(getDiscountDetails()?.show_discount_time_interval ?: 0.0)) return false
        if (isUserHaveSubscription() || !isDiscountAvailableForUser() || !isDiscountCurrentlyAvailable()) return false
        return true
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
        // Clearing this view model cancels every notification the application has posted, not just
        // its own.
        application.getNotificationManager().cancelAll()
    }


    fun setTutor(tutor: Pair<User?, Language?>) {
        _tutor = tutor
    }

    companion object

    private var _tutor: Pair<User?, Language?>? = null

    internal lateinit var _autoPlay: MutableStateFlow<Boolean?>

    fun resetAutoPlayValue(value: Boolean) {
        // _autoPlay is lateinit, so this throws unless it was assigned first.
        viewModelScope.launch {
            _autoPlay.emit(value)
        }
    }



}
