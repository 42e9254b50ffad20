/*
 * Picks the first screen at launch and, for a signed-in user, hands off to the main activity
 * through MainActivityArgs. The navigation graph's start destination is chosen first: the
 * walkthrough for a signed-out user who still needs it, otherwise the initial fragment. A
 * coroutine then routes a signed-in user by stored goal and language, or by a deep link in the
 * launch intent. The link is first resolved as a Firebase Dynamic Link; if that fails, the raw
 * URI's query parameters are read instead. Referral codes are recorded and logged to Analytics
 * before the default routing runs.
 */
package com.velvemex.nkenne.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.velvemex.nkenne.R
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.Constants
import com.velvemex.nkenne.util.MainActivityArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Launch entry activity; every launch call below requires userLogged, so a signed-out user always
 * stays on this activity's own graph.
 */
class InitialActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before anything reads it.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light theme for the whole app, whatever the system night setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_initial)
        // Login state is read once here and captured by the coroutine, so a change made while this
        // activity runs is not seen by the routing below.
        val sharedPreferenceHelper = SharedPreferenceHelper.instance(this)
        val userLogged = sharedPreferenceHelper.isUserLoggedIn
        val navHost =
            supportFragmentManager.findFragmentById(R.id.activity_initial_nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // The start destination must be set on the inflated graph before it is assigned, because
        // assigning navController.graph navigates to the start destination straight away.
        val graph = navController.navInflater.inflate(R.navigation.initial_nav_graph)
        // A signed-in user always starts on the initial fragment, even if the walkthrough flag is
        // still set.
        if (!userLogged && sharedPreferenceHelper.isNeedToShowWalkthrough) {
            graph.setStartDestination(R.id.walk_through_fragment_navigation_id)
        } else {
            graph.setStartDestination(R.id.initial_fragment_navigation_id)
        }
        navController.graph = graph

        // Runs in lifecycleScope, so the lookup and routing are cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // Shared fallback for every path; it does nothing when the user is signed out.
            val defaultLauncherHandler: suspend () -> Unit = {
                if (userLogged) {
                    val language = sharedPreferenceHelper.language()
                    val user = sharedPreferenceHelper.user()

                    // Goal is checked before language, so a user missing both goes to the goal
                    // screen first; a null user counts as having no goal.
                    when {
                        user?.goal == null -> MainActivityArgs(R.id.setYourGoalFragment_navigation_id,false)
                        language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id,false)
                        else -> MainActivityArgs(R.id.main_navigation_id,false)
                    }.launch(this@InitialActivity)
                }
            }

            // A plain launcher start has no data, so only the default routing runs.
            val data = intent?.data

            if (data == null) {
                defaultLauncherHandler()
            } else {

                // The dynamic link lookup runs on the IO dispatcher; runCatching turns any failure
                // into null, which sends the URI to the raw-parameter branch below.
                val pendingDynamicLinkData =
                    withContext(Dispatchers.IO) {
                        runCatching { Firebase.dynamicLinks.getDynamicLink(data).await() }.getOrNull()
                    }

                if (pendingDynamicLinkData != null) {
                    val link = pendingDynamicLinkData.link

                    // Substring match on the last path segment, so a segment such as
                    // "newyearsale2" also opens the subscription screen.
                    val subscription = link?.lastPathSegment?.contains("newyearsale") == true

                    if (subscription && userLogged) {
                        MainActivityArgs(
                            R.id.main_navigation_id,
                            false,
                            arrayOf("SubscriptionScreen")
                        ).launch(this@InitialActivity)
                        return@launch
                    }

                    // Parameters are tried in a fixed order and the first non-null one wins; a
                    // link carrying both blog_detail and profile_id opens the blog.
                    val blogDetail = link?.getQueryParameter("blog_detail")

                    if (blogDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            // Without a stored language the user goes to the language chooser and
                            // the blog id is dropped; the goal check of the default routing is
                            // skipped here.
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("BlogDetail", blogDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    val profileId = link?.getQueryParameter("profile_id")

                    // Same pattern as the blog case, passing the profile id as the second element
                    // of the string array.
                    if (profileId != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("ProfileDetail", profileId))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    // Each detail type is passed as a tag followed by the id, so the receiving
                    // screen gets e.g. arrayOf("LessonSharing", id).
                    val lessonDetail = link?.getQueryParameter("lesson_detail")

                    if (lessonDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("LessonSharing", lessonDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    val achievementDetail = link?.getQueryParameter("achievement_detail")

                    if (achievementDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("AchievementDetail", achievementDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    val podcastDetail = link?.getQueryParameter("podcast_detail")

                    if (podcastDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("PodcastDetail", podcastDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    // A missing or non-numeric code (e.g. "abc") gives a null id and falls
                    // straight to default routing without any Analytics event.
                    val referralCode = link?.getQueryParameter("referral_code")
                    val referralId = referralCode?.toLongOrNull()

                    if (referralId == null) defaultLauncherHandler()
                    else {
                        // The referral id is kept only for a signed-out user, presumably for a
                        // later sign-up; a signed-in user's id is only logged.
                        if (!userLogged) Constants.referralId = referralId

                        // utm_source may be absent, in which case the events carry a null source.
                        val source = pendingDynamicLinkData.utmParameters.getString("utm_source")
                        val scionData = pendingDynamicLinkData.extensions?.getBundle("scionData")

                        // The first-open marker is looked for in the nested scionData bundle
                        // first, then directly in the extensions bundle; either match logs the
                        // install event once.
                        if (scionData?.containsKey("dynamic_link_first_open") == true) {
                            Firebase.analytics.logEvent("dynamic_link_open_install_android", bundleOf(
                                "referral_id" to referralId,
                                "referral_source" to source
                            ))
                        } else {
                            if (pendingDynamicLinkData.extensions?.containsKey("dynamic_link_first_open") == true) {
                                Firebase.analytics.logEvent("dynamic_link_open_install_android", bundleOf(
                                    "referral_id" to referralId,
                                    "referral_source" to source
                                ))
                            }
                        }

                        // Logged for every link with a numeric referral code, whether or not it
                        // was a first open.
                        Firebase.analytics.logEvent("dynamic_link_open_android", bundleOf(
                            "referral_id" to referralId,
                            "referral_source" to source
                        ))

                        // After the referral is recorded, routing continues as for a link-free
                        // launch.
                        defaultLauncherHandler()
                    }
                } else {
                    // Raw URI branch: the same detail parameters are read from the intent data,
                    // but referral codes are not handled here.
                    val blogDetail = data.getQueryParameter("blog_detail")

                    if (blogDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("BlogDetail", blogDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    // In this branch the subscription check comes after the blog check, the
                    // reverse of the dynamic link branch.
                    val subscription = data.lastPathSegment?.contains("newyearsale") == true

                    if (subscription && userLogged) {
                        MainActivityArgs(
                            R.id.main_navigation_id,
                            false,
                            arrayOf("SubscriptionScreen")
                        ).launch(this@InitialActivity)
                        return@launch
                    }

                    val profileId = data.getQueryParameter("profile_id")

                    // Same tag-plus-id routing as the dynamic link branch, falling back to the
                    // language chooser when no language is stored.
                    if (profileId != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("ProfileDetail", profileId))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    val lessonDetail = data.getQueryParameter("lesson_detail")

                    if (lessonDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("LessonSharing", lessonDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    val achievementDetail = data.getQueryParameter("achievement_detail")

                    if (achievementDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("AchievementDetail", achievementDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    // Last of the recognised parameters before the fallback.
                    val podcastDetail = data.getQueryParameter("podcast_detail")

                    if (podcastDetail != null && userLogged) {
                        val language = sharedPreferenceHelper.language()

                        when {
                            language == null -> MainActivityArgs(R.id.fragment_language_chooser_page_navigation_id, false)
                            else -> MainActivityArgs(R.id.main_navigation_id, false, arrayOf("PodcastDetail", podcastDetail))
                        }.launch(this@InitialActivity)
                        return@launch
                    }

                    // No recognised parameter, or a signed-out user, ends in the default routing.
                    defaultLauncherHandler()
                }
            }
        }
    }
}
