// Stand-in for com.dravilor.appcompat:socialview (not served): a TextView keeping the mention,
// hashtag and hyperlink flags; with hyperlinks on, URLs in its text are drawn in the hyperlink colour
// and a tap on one goes to the hyperlink click listener.
package com.dravilor.appcompat.socialview.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SocialTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun interface OnHyperlinkClickListener {
        fun onClick(view: SocialTextView, text: CharSequence)
    }

    private var mentionEnabled = true
    private var hashtagEnabled = true
    private var hyperlinkEnabled = true
    private var hyperlinkColor: Int? = null
    private var hyperlinkClickListener: OnHyperlinkClickListener? = null

    private inner class HyperlinkSpan(private val url: CharSequence) : ClickableSpan() {
        override fun onClick(widget: View) {
            hyperlinkClickListener?.onClick(this@SocialTextView, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            hyperlinkColor?.let { ds.color = it }
        }
    }

    fun setMentionEnabled(enabled: Boolean) {
        mentionEnabled = enabled
    }

    /**
     * The flag is only stored and nothing in this stub reads it, so #hashtags are never marked,
     * unlike the library's SocialTextView, which highlights them while the flag is on.
     */
    fun setHashtagEnabled(enabled: Boolean) {
        hashtagEnabled = enabled
    }

    fun setHyperlinkEnabled(enabled: Boolean) {
        hyperlinkEnabled = enabled
        setText(text, BufferType.SPANNABLE)
    }

    fun setHyperlinkColor(color: Int) {
        hyperlinkColor = color
        invalidate()
    }

    fun setOnHyperlinkClickListener(listener: OnHyperlinkClickListener?) {
        hyperlinkClickListener = listener
        setText(text, BufferType.SPANNABLE)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Also called by the TextView constructor, before this class's fields are set.
        val linkify = hyperlinkEnabled && hyperlinkClickListener != null
        val hasLinks = text is Spanned && text.getSpans(0, text.length, HyperlinkSpan::class.java).isNotEmpty()
        if (text == null || (!linkify && !hasLinks)) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        spannable.getSpans(0, spannable.length, HyperlinkSpan::class.java).forEach { spannable.removeSpan(it) }
        if (linkify) {
            val matcher = Patterns.WEB_URL.matcher(spannable)
            while (matcher.find()) {
                spannable.setSpan(
                    HyperlinkSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
