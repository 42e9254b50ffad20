/*
 * Enumerates seventeen fixed navigation kinds, ending with None, as plain constants with no data
 * or behavior attached.
 */
package com.velvemex.nkenne.data

enum class NavigationType {
    LessonReminder,
    AppReminder,
    ChatMessage,
    NewFollower,
    NewReview,
    NewLesson,
    AppSharing,
    BlogDetail,
    ProfileDetail,
    LessonSharing,
    AchievementDetail,
    Blocked,
    SubscriptionScreen,
    GoalFailed,
    GoalReminder,
    PodcastDetail,
    None
}
