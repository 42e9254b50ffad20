/*
 * Retry click handler for the no-internet state: it takes that view out of the centered container,
 * then asks for messages again.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.View
import android.widget.FrameLayout

internal class ChatDetailNoInternetRetry(
    private val centeredView: FrameLayout,
    private val fragment: ChatDetailFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        centeredView.removeView(fragment.noInternetView)
        fragment.viewModel.requestMessages()
    }
}
