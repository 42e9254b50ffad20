/*
 * Holds one quick match challenge decoded with kotlinx.serialization, mapping JSON keys like
 * questionAudio and quickMatchAnswers onto renamed properties. Audio fields keep only endpoints,
 * and getters prefix S3_BUCKET_BASE on every read.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.helper.S3_BUCKET_BASE
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Quick match challenge: a question with its translation, audio and answer options.
 * */
@Serializable
data class QuickMatch(
    val question: String, val id: Long,
    @SerialName("questionAudio") val questionAudioEndPoint: String,
    val translation: String,
    @SerialName("translationAudio") val translationAudioEndPoint: String,
    @SerialName("difficultyLanguage") val languageDifficulty: String,
    val skillId: Long,
    @SerialName("quickMatchAnswers") val answers: List<Option>,
    val lessonId: Long

) {
    /**
     * This is rebuilt on each access and has no backing field, so it is never serialized.
     */
    val translationAudio get() = S3_BUCKET_BASE + translationAudioEndPoint
    val questionAudio get() = S3_BUCKET_BASE + questionAudioEndPoint

    @Serializable
    data class Option(
        val id: Long,
        val answer: String,
        @SerialName("answerAudio") val translationAudioEndPoint: String,
        private val correctAnswer: Int

    ) {
        /**
         * Only the value 1 counts as correct; 0, 2 or any other integer gives false.
         */
        val isCorrect get() = correctAnswer == 1
        val translationAudio get() = S3_BUCKET_BASE + translationAudioEndPoint
    }
}
