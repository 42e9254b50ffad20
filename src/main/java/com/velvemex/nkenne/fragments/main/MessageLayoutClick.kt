/*
 * Turns a non-null Unit event into a programmatic click on the message layout frame.
 */
package com.velvemex.nkenne.fragments.main

import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvemex.nkenne.R

internal class MessageLayoutClick(private val rootView: ViewGroup) : Function1<Unit?, Unit> {
    override fun invoke(event: Unit?) {
        // A null event means there is nothing to act on, so no click is performed.
        if (event == null) {
            return
        }
        rootView.findViewById<FrameLayout>(R.id.fragment_main_message_layout).performClick()
    }
}
