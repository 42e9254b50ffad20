/*
 * A frame layout that shows a message with an optional icon, fades it in, and fades it out after a
 * short or long delay. show fills the text and icon, starts the fade-in and posts a dismiss timer;
 * each call cancels the earlier timer, so only the latest message's timeout runs. dismiss fades
 * out only a visible, fully opaque bar and then hides it.
 */
package com.velvemex.nkenne.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.extension.visible

class FadingSnackBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val message = LayoutInflater.from(context).inflate(R.layout.fading_snack_bar, this, true)
            .findViewById<TextView>(R.id.snackbar_text)

    private val action = findViewById<ImageView>(R.id.snackbar_action)

    // The timer of the message shown last; a new message cancels it.
    private var pendingDismiss: Runnable? = null

    fun dismiss() {
        // A bar that is still fading in, with alpha below 1, is not faded out by this call.
        if (visibility == View.VISIBLE && alpha == 1f) {
            animate().alpha(0f).withEndAction {
                visibility = View.GONE
            }.setDuration(EXIT_DURATION)
        }
    }

    fun show(
            snackbarMessage: SnackbarMessage,
            dismissListener: () -> Unit = {}
    ) {


        // Literal content takes priority over the string resource; if both are null, the previous
        // text stays on screen.
        if (snackbarMessage.content != null) {
            message.text = snackbarMessage.content
        } else {
            snackbarMessage.contentRes?.let { message.setText(it) }
        }
        action.visible(snackbarMessage.icon != null)
        snackbarMessage.icon?.let { action.setImageResource(it) }

        val longDuration = snackbarMessage.longDuration

        alpha = 0f
        visible()

        animate().alpha(1f).setDuration(ENTER_DURATION)
        fun dismissSnackbar() {
            dismiss()
            dismissListener()
        }
        val duration = if (longDuration) LONG_DURATION else SHORT_DURATION
        // the visible time starts once the fade-in has finished
        removeCallbacks(pendingDismiss)
        pendingDismiss = Runnable { dismissSnackbar() }
        // Example: a long message is dismissed 300 + 2750 = 3050 ms after show, and a short one
        // after 2300 ms.
        postDelayed(pendingDismiss, ENTER_DURATION + duration)
    }

    companion object {
        private const val ENTER_DURATION = 300L // ms
        private const val EXIT_DURATION = 200L // ms
        private const val SHORT_DURATION = 2000L // ms
        private const val LONG_DURATION = 2750L // ms
    }
}
