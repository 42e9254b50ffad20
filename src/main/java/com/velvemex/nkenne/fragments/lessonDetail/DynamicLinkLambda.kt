/*
 * Builds a short Firebase Dynamic Link that carries the user's id as a referral code, with
 * Android, iOS and Google Analytics parameters, and suspends until the link is ready.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.net.Uri
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.await

internal class DynamicLinkLambda(
    private val user: User
) {
    // Yields null when building or resolving the short link fails.
    suspend operator fun invoke() = try {
        val shortLinkTask = Firebase.dynamicLinks.shortLinkAsync(
            ShortDynamicLink.Suffix.SHORT
        ) {
            androidParameters("com.velvemex.nkenne"){}
            iosParameters("YOUR_IOS_BUNDLE_ID"){
                appStoreId = "YOUR_APP_STORE_ID"
            }

            googleAnalyticsParameters {
                // A null full name becomes the empty string, so the analytics source is never
                // null.
                source = user.fullname.orEmpty()
                medium = "social"
                campaign = "sharing"
            }

            domainUriPrefix = "https://links.example"
            // The user's id goes straight into the query, so an id of 42 gives referral_code=42.
            link = Uri.parse("https://app.example/?referral_code=${user.id}")

        }
        // Suspends on the Task through the imported await extension, so the try yields the
        // ShortDynamicLink itself.
        shortLinkTask.await()
    }catch (_: Throwable){
        null
    }

}
