/*
 * Delegates to handleUnlockAllLessonLogic and also passes showTranslation as the fourth argument,
 * so the caller sets that flag.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.view.ViewGroup
import android.widget.LinearLayout

private suspend fun updateUnlockLayoutWithFlag(
    mRootView: ViewGroup,
    fragment: AllLessonFragment,
    layout: LinearLayout,
    showTranslation: Boolean
)  {
   handleUnlockAllLessonLogic(mRootView, fragment, layout,  showTranslation)
}
