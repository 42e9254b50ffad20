/*
 * Defers asking the fragment's view model to create a dynamic link for the captured user.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.User

class CreateDynamicLinkAction(private val fragment: LessonDetailFragment, private val user: User) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.createDynamicLink(user)
    }
}
