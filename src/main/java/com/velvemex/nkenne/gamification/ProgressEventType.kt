/*
 * Kinds of progress event the app reports to the backend, serializable with kotlinx.serialization.
 */
package com.velvemex.nkenne.gamification

import kotlinx.serialization.Serializable

@Serializable
enum class ProgressEventType {
    Registration,
    Login,
    QuickMatchStarted,
    QuickMatchFinished,
    LessonStarted,
    LessonFinished,
    FlashCardFinished,
    Connector
}
