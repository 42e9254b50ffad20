/*
 * Formats one interest as a hashtag after trimming, e.g. " art " becomes "#art".
 */
package com.velvemex.nkenne.fragments.otherUser

object InterestFormatter : Function1<String, CharSequence> {
    override fun invoke(interest: String): CharSequence {
        return "#${interest.trim()}"
    }
}
