/*
 * Requests a short Firebase Dynamic Link for the given user, configured by ShortLinkBuilder, and
 * suspends until it resolves, logging the preview and short URLs.
 */
package com.velvemex.nkenne.activities.main

import android.net.Uri

import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.await

import timber.log.Timber

suspend fun fetchShortLink(user: User): Uri? = try {
    val shortLink = Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT, ShortLinkBuilder(user)).await()
    Timber.e("Preview Link --> ${shortLink.previewLink}")
    Timber.e("Short Link --> ${shortLink.shortLink}")
    shortLink.shortLink
} catch (e: Exception) {
    // Any failure while building or awaiting the link yields null.
    null
}
