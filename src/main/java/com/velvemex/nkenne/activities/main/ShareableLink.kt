/*
 * Builds a short Firebase Dynamic Link for sharing one item, using the stored user's id together
 * with the item key and value passed to ShareableLinkBuilderAction; returns null when no user is
 * saved or the link request fails.
 */
package com.velvemex.nkenne.activities.main

import android.net.Uri

import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.velvemex.nkenne.extension.await

import timber.log.Timber

suspend fun shareableLink(itemValue: String, model: MainActivityViewModel, itemKey: String): Uri? {
    val urlStr = itemValue
    Timber.e("ItemValue --> $urlStr")
    // Without a saved user no link is requested at all.
    val user = model.sharedPrefHelper.user() ?: return null
    val userId = user.id
    var url: Uri?
    try {
        val shortLink = Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            ShareableLinkBuilderAction(itemKey, urlStr, userId)(this)
        }.await()
        url = shortLink.shortLink
        Timber.e("Preview Link --> ${shortLink.previewLink}")
        Timber.e("Short Link --> ${shortLink.shortLink}")
    } catch (e: Exception) {
        url = null
    }
    return url
}
