/*
 * Turns a string array from an incoming navigation request into an in-app destination. The first
 * entry names a NavigationType, and later entries carry that type's payload, such as an id, a
 * JSON-encoded Lesson or User, or a sender's name and image. Each branch parses its payload, then
 * navigates through the activity's navController or asks the activity's view model to navigate.
 * Several branches first run a per-type task on Dispatchers.Default and wait for it. A payload
 * that fails to parse ends execute quietly with no navigation.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.NavigationType
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserNavigationHandler(
    private val userNavigationData: Array<String>,
    private val activity: MainActivity
) {
    suspend fun execute() {

        // An empty array makes first() throw, and an unknown name makes valueOf throw; both are
        // caught, so for example [] or ["Foo"] fall back to None and nothing happens.
        val type = kotlin.runCatching {
            NavigationType.valueOf(userNavigationData.first())
        }.getOrDefault(NavigationType.None)

        when (type) {
            NavigationType.ChatMessage -> {
                // Expects [type, senderId, senderUsername, senderImage]; all three payload entries
                // are read before the id check, so the array must hold four entries even when the
                // id later fails to parse.
                val senderUsername = userNavigationData[2]
                val senderImage = userNavigationData[3]
                // A non-numeric id such as "abc" gives null and returns before the task or
                // navigation.
                val senderId = userNavigationData[1].toLongOrNull() ?: return
                // A blank image string, even "  ", is passed on as null.
                val profileImage = if (senderImage.isBlank()) null else senderImage

                // withContext suspends execute until the task finishes, so navigation only happens
                // after it; the other branches that run a task keep the same order.
                withContext(Dispatchers.Default) {
                    chatMessageTask()
                }

                activity.navController.navigate(
                    MainFragmentDirections.toChatDetail(
                        null,
                        senderUsername,
                        senderId,
                        profileImage,
                        false
                    )
                )


            }
            NavigationType.LessonReminder -> {

                val lessonString = userNavigationData[1]
                // A malformed lesson JSON string returns here, so no navigation
                // takes place.
                val lesson = kotlin.runCatching {
                    activity.json.decodeFromString<Lesson>(lessonString)
                }.getOrNull() ?: return

                withContext(Dispatchers.Default) {
                    lessonReminderTask()
                }

                activity.navController.navigate(
                    MainFragmentDirections.toLessonDetail(
                        lesson.toSerialize(),
                        ""
                    )
                )


            }
            NavigationType.NewReview -> {
                // Navigation is left to the view model here rather than the navController, and the
                // same holds for AppReminder.
                activity.viewModel.navigateToProfile()
            }


            NavigationType.NewFollower -> {

                val userString = userNavigationData[1]
                // A malformed follower JSON string returns here, so no navigation takes place.
                val user = kotlin.runCatching {
                    activity.json.decodeFromString<User>(userString)
                }.getOrNull() ?: return

                // The decoded follower is stored through insertFavourite before the profile opens,
                // and the numeric id is passed to the destination as a string.
                withContext(Dispatchers.Default) {
                    activity.insertFavourite(user)
                }

                val action = MainFragmentDirections.toOtherUserProfile(
                    user.id.toString(),
                    false
                )
                activity.navController.navigate(action)

            }

            NavigationType.AppSharing -> {

                // If there is no helper or no stored user, or if the link request throws or yields
                // null, the branch ends without a dialog.
                val sp = activity.koin.scopeRegistry.rootScope.getOrNull<SharedPreferenceHelper>()
                    ?: return
                val user = sp.user() ?: return


                val shortLink =
                    kotlin.runCatching { activity.viewModel.getShortDynamicLink(user) }.getOrNull()
                        ?: return

                // Without a registered dialog helper the ?. call skips the dialog; otherwise the
                // link is only shared from the dialog's callback.
                activity.koin.scopeRegistry.rootScope.getOrNull<MaterialDialogHelper>()
                    ?.showShareAppDialog(activity) {
                        activity.shareShortUri(shortLink)
                    }

            }

            NavigationType.AppReminder -> {
                activity.viewModel.navigateToCommunity()
            }

            NavigationType.BlogDetail -> {
                // The blog id is not validated, and whatever the second entry holds is passed to
                // the destination.
                val blogId = userNavigationData[1]

                withContext(Dispatchers.Default) {
                    blogDetailTask()
                }

                activity.navController.navigate(
                    MainFragmentDirections.toBlogDetail(
                        blogId
                    )
                )
            }

            NavigationType.ProfileDetail -> {
                val userId = userNavigationData[1].toLongOrNull() ?: return

                withContext(Dispatchers.Default) {
                    profileDetailTask()
                }

                // Opens the own profile when the id belongs to the signed-in user
                val userMain = activity.koin.scopeRegistry.rootScope.getOrNull<SharedPreferenceHelper>()
                    ?.user()
                // With no helper or no stored user, uId is null and the payload id counts as
                // another user's. For example, with stored id 7, payload "7" opens the own
                // profile, while payload "8" requests user 8's profile.
                val uId = userMain?.id

                if (uId == null || uId != userId) {
                    activity.viewModel.requestOtherUserProfile(userId)

                } else
                    activity.viewModel.navigateToProfile()
            }

            NavigationType.LessonSharing -> {
                // Only the id is parsed here, and loading the lesson is left to the view model's
                // requestLessonDetail.
                val lessonId = userNavigationData[1].toLongOrNull() ?: return

                withContext(Dispatchers.Default) {
                    lessonSharingTask()
                }

                activity.viewModel.requestLessonDetail(lessonId)
            }

            NavigationType.SubscriptionScreen -> {

                // Subscription state comes only from whether a base plan id is stored; any
                // non-null id counts as subscribed.
                val isSubscribed = SharedPreferenceHelper.instance(
                    activity.applicationContext
                ).getGetBasePlanId() != null

                val action = MainFragmentDirections.toTrailFragment(
                    false,
                    isSubscribed
                )
                activity.navController.navigate(action)
            }

            NavigationType.AchievementDetail -> {
                // The achievement string is forwarded without parsing, as is the podcast id below.
                val achievementString =  userNavigationData[1]

                    withContext(Dispatchers.Default){
                        achievementDetailTask()
                    }

                    val action = MainFragmentDirections.toViewAchievement(
                        achievementString,
                        false
                    )
                activity.navController.navigate(action)
            }

            NavigationType.PodcastDetail -> {
                val podcastId = userNavigationData[1]
                withContext(Dispatchers.Default) {
                    podcastDetailTask()
                }
                    activity.navController.navigate(
                        MainFragmentDirections.toPodcastDetail(
                            podcastId
                        )
                    )
            }

            // Unknown or unreadable type names end up here and take no action.
            NavigationType.None -> {
            }

            else -> {}
        }

    }
}
