/*
 * Shows the layout only when a pair is given and the stored user exists and is not a support
 * account; otherwise visible gets false.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.widget.LinearLayout

import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.visible

internal suspend fun updateTutorLanguageVisibility(
    fragment: AllLessonFragment,
    layout: LinearLayout,
    pair: Pair<User, Language>?,
) {
    val user = fragment.viewModel.sharedPrefHelper.user()
    layout.visible(pair != null && user != null && !user.isSupport)
}
