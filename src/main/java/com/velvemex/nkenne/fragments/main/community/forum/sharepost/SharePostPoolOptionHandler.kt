/*
 * The option-selection getter returns one shared object whose invoke ignores the chosen option, so
 * a selection changes nothing here.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import com.velvemex.nkenne.data.MinimalPost

private object SharePostPoolOptionHandler : (MinimalPost.QuestionOption) -> Unit {
    override fun invoke(option: MinimalPost.QuestionOption) {}
}

internal val SharePostFragment.poolOptionSelected: (MinimalPost.QuestionOption) -> Unit get() = SharePostPoolOptionHandler
