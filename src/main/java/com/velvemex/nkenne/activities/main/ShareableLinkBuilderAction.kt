/*
 * Callable object that fills in a Firebase Dynamic Link builder for sharing one item. It sets the
 * Android and iOS parameters and the domain prefix, then attaches a deep link that carries the
 * item's key-value pair and the user id as a referral code.
 */
package com.velvemex.nkenne.activities.main

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

internal class ShareableLinkBuilderAction(
    private val itemKey: String,
    private val itemValue: String,
    private val userId: Long
) : (DynamicLink.Builder) -> Unit {
    override fun invoke(shortLinkAsync: DynamicLink.Builder) {
        shortLinkAsync.androidParameters("com.example.android") {}
        shortLinkAsync.iosParameters("com.example.ios") {
            appStoreId = "YOUR_APP_STORE_ID"
        }
        shortLinkAsync.domainUriPrefix = "https://links.example"
        val shareableLink =
            "https://share.example/?$itemKey=$itemValue&referral_code=$userId"
        shortLinkAsync.setLink(Uri.parse(shareableLink))
    }
}
