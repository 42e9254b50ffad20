/*
 * Forwards the root view, fragment and layout to handleUnlockAllLessonLogic, leaving out any
 * fourth argument.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.view.ViewGroup
import android.widget.LinearLayout

private suspend fun updateUnlockLayout(
    mRootView: ViewGroup,
    fragment: AllLessonFragment,
    layout: LinearLayout
)  {
   handleUnlockAllLessonLogic(mRootView, fragment, layout, )
}
