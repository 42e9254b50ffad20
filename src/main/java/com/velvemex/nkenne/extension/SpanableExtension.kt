package com.velvemex.nkenne.extension

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velvemex.nkenne.R

/**
 * This will make a certain string "Clickable"
 * @param context
 * @param clickablePart This is the string part that needs to have "Click" behaviour
 * @param onClickListener
 */
fun SpannableString.withClickableSpan(
    context: Context,
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = onClickListener.invoke()
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
    this.indexOf(clickablePart).apply {
        setSpan(clickableSpan, this, this + clickablePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_on_surface)),
            this,
            this + clickablePart.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return this
}
