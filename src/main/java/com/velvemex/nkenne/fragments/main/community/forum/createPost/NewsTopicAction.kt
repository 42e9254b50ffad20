/*
 * Binds the news topic string resource to the shared topic-selection callback.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.R

internal class NewsTopicAction(private val onTopSelection: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onTopSelection.invoke(R.string.news)
    }
}
