/*
 * No-argument callback that navigates from chat detail to the trail screen; the locked-lesson
 * dialog uses it as its action.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.extension.navigate

internal class ChatDetailOpenTrailAction(
    private val fragment: ChatDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(ChatDetailFragmentDirections.toTrailFragment())
    }
}
