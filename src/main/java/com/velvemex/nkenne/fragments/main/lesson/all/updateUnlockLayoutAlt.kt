/*
 * Passes its three arguments unchanged to handleUnlockAllLessonLogic and adds no logic of its own.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.view.ViewGroup
import android.widget.LinearLayout

private suspend fun updateUnlockLayoutAlt(
    mRootView: ViewGroup,
    fragment: AllLessonFragment,
    layout: LinearLayout
)  {
   handleUnlockAllLessonLogic(mRootView, fragment, layout, )
}
