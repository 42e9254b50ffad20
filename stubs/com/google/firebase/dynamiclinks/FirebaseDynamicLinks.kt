// Stand-in for com.google.firebase:firebase-dynamic-links (not served): links are built locally.
// The "short" link is the full link (domainUriPrefix?link=<link>&apn=..&ibi=..&isi=..&utm_...),
// since no shortening service is reachable; getDynamicLink reads such a link back.
package com.google.firebase.dynamiclinks

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink() = DynamicLink.Builder()

    /** Null data when [dynamicLink] carries no `link` parameter. */
    fun getDynamicLink(dynamicLink: Uri): Task<PendingDynamicLinkData?> {
        val link = dynamicLink.takeIf { it.isHierarchical }?.getQueryParameter("link")
            ?: return Tasks.forResult(null)
        val utm = Bundle()
        for (key in listOf("utm_source", "utm_medium", "utm_campaign")) {
            dynamicLink.getQueryParameter(key)?.let { utm.putString(key, it) }
        }
        return Tasks.forResult(PendingDynamicLinkData(Uri.parse(link), utm, Bundle()))
    }

    companion object {
        private val shared by lazy { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = shared
    }
}

class DynamicLink private constructor() {

    class Builder internal constructor() {
        var link: Uri? = null
            @JvmName("assignLink") set
        var domainUriPrefix: String? = null
            @JvmName("assignDomainUriPrefix") set
        internal var androidParameters: AndroidParameters? = null
        internal var iosParameters: IosParameters? = null
        internal var googleAnalyticsParameters: GoogleAnalyticsParameters? = null

        fun setLink(link: Uri): Builder = apply { this.link = link }

        fun setDomainUriPrefix(domainUriPrefix: String): Builder = apply { this.domainUriPrefix = domainUriPrefix }

        /** Fails when the link or the domain prefix is missing. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val target = link ?: return Tasks.forException(IllegalArgumentException("Link must be set"))
            val prefix = domainUriPrefix ?: return Tasks.forException(IllegalArgumentException("Missing domain URI prefix"))
            val builder = Uri.parse(prefix).buildUpon().appendQueryParameter("link", target.toString())
            androidParameters?.let { builder.appendQueryParameter("apn", it.packageName) }
            iosParameters?.let { ios ->
                builder.appendQueryParameter("ibi", ios.bundleId)
                ios.appStoreId?.let { builder.appendQueryParameter("isi", it) }
            }
            googleAnalyticsParameters?.let { ga ->
                ga.source?.let { builder.appendQueryParameter("utm_source", it) }
                ga.medium?.let { builder.appendQueryParameter("utm_medium", it) }
                ga.campaign?.let { builder.appendQueryParameter("utm_campaign", it) }
            }
            val shortLink = builder.build()
            // Firebase's preview link comes back from its shortening service, but here it is the
            // same long link with d=1 added.
            return Tasks.forResult(
                ShortDynamicLink(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build())
            )
        }
    }

    class AndroidParameters internal constructor(internal val packageName: String) {
        class Builder(private val packageName: String) {
            fun build() = AndroidParameters(packageName)
        }
    }

    class IosParameters internal constructor(internal val bundleId: String, internal val appStoreId: String?) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null

            fun build() = IosParameters(bundleId, appStoreId)
        }
    }

    class GoogleAnalyticsParameters internal constructor(
        internal val source: String?,
        internal val medium: String?,
        internal val campaign: String?,
    ) {
        class Builder {
            var source: String? = null
            var medium: String? = null
            var campaign: String? = null

            fun build() = GoogleAnalyticsParameters(source, medium, campaign)
        }
    }
}

class ShortDynamicLink internal constructor(val shortLink: Uri?, val previewLink: Uri?) {
    object Suffix {
        const val SHORT = 2
    }
}

class PendingDynamicLinkData internal constructor(
    val link: Uri?,
    val utmParameters: Bundle,
    val extensions: Bundle?,
)
