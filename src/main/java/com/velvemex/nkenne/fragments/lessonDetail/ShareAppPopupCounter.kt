/*
 * Counts calls in a shared Ref.IntRef. When the count reaches 7, it cancels the view model's
 * share-app timer, shows the share popup briefly and disables the popup in preferences.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class ShareAppPopupCounter(
    private val count: Ref.IntRef,
    private val viewModel: LessonDetailFragmentViewModel,
    private val sharedPrefHelper: SharedPreferenceHelper,
) {
    suspend operator fun invoke() {
        // Starting from 0, the eighth call triggers this branch, and the count then stays at 7.
        if (count.element == 7){
            viewModel.apply {
                shareAppTimerCoroutineScope.coroutineContext.cancelChildren()
                viewModelScope.launch {
                    sharedPrefHelper.user().let {
                        _showShareAppPopup.emit(it)
                        customDelay(100)
                        _showShareAppPopup.emit(null)
                    }
                }
                // This runs at once, without waiting for the launched emissions.
                sharedPrefHelper.disableAppSharePopup()
            }
        }else{
            count.element += 1
        }

    }
}
