/*
 * A vertical linear layout that inflates a title, content text and try-again text into itself and
 * passes clicks on the try-again text to a callback set later. setViewsData fills the texts from a
 * NoInternetContent, and setButtonClickListener stores the callback; clicks made before it is set
 * do nothing.
 */
package com.velvemex.nkenne.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.NoInternetContent

class NoInternetView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,defStyleAttr:Int = 0, defStyleRes:Int = 0) : LinearLayout(context, attr,defStyleAttr,defStyleRes) {

    private val noInternetTitleTextView: TextView
    private val noInternetContentTextView: TextView
    private val noInternetTryAgainTextView: TextView
    private var closure: ((View) -> Unit)? = null

    init {
        orientation = VERTICAL
        val view = View.inflate(context, R.layout.no_internet_title_content, this)
        noInternetTitleTextView = view.findViewById(R.id.no_internet_title_text_view)
        noInternetContentTextView = view.findViewById(R.id.no_internet_content_text_view)
        noInternetTryAgainTextView = view.findViewById(R.id.no_internet_try_again_text_view)
        noInternetTryAgainTextView.setOnClickListener {
            // The callback receives this whole view, not the try-again text view that was clicked.
            closure?.invoke(this)
        }

    }

    fun setViewsData(content: NoInternetContent) {
        noInternetTitleTextView.setText(content.title)
        noInternetTryAgainTextView.setText(content.positiveText)
        content.content?.let {
            noInternetContentTextView.setText(it)
        }
        // When both content and contentText are set, contentText is applied last and is the one
        // shown; when neither is set, the old text remains.
        content.contentText?.let {
            noInternetContentTextView.text = it
        }
    }

    fun setButtonClickListener(closure: (View) -> Unit) {
        this.closure = closure

    }
}
