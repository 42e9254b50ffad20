/*
 * Switches between the restricted notice and the message-input layout, depending on whether the
 * user is blocked.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.View
import android.view.ViewGroup
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.visible

internal class ChatDetailRestrictedVisibility(
    private val rootView: ViewGroup
) : (Boolean?) -> Unit {

    override fun invoke(isUserBlocked: Boolean?) {
        // A null value changes neither layout.
        isUserBlocked ?: return

        // The two layouts always get opposite flags, so blocking hides the input and unblocking
        // shows it again.
        rootView.findViewById<View>(R.id.fragment_chat_detail_restricted_layout).visible(isUserBlocked)
        rootView.findViewById<View>(R.id.fragment_chat_detail_send_message_layout).visible(!isUserBlocked)
    }
}
