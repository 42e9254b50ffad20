/*
 * Fills a Dynamic Link builder for a user referral: Android and iOS app parameters, analytics
 * tags, the short-link domain prefix, and a deep link whose referral_code query parameter is the
 * user's id; fetchShortLink passes an instance to shortLinkAsync.
 */
package com.velvemex.nkenne.activities.main

import android.net.Uri

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.velvemex.nkenne.data.User

internal class ShortLinkBuilder(private val user: User) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        // referral link carrying the sharing user's id
        builder.androidParameters(packageName = "com.velvemex.nkenne") {}
        builder.iosParameters(bundleId = "com.esm.nkenne") {
            appStoreId = "YOUR_APP_STORE_ID"
        }
        builder.googleAnalyticsParameters {
            // A null full name becomes an empty analytics source.
            source = user.fullname ?: ""
            medium = "social"
            campaign = "sharing"
        }
        builder.domainUriPrefix = "https://links.example"
        builder.link = Uri.parse("https://site.example/?referral_code=${user.id}")
    }

}
