/*
 * Models a serializable flash card for one lesson, with audio stored as endpoint paths that the
 * computed getters turn into full addresses.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.helper.S3_BUCKET_BASE
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlashCard(
    val englishWord: String,
    @SerialName("englishWordAudio")
    val englishWordAudioEndPoint: String,
    val englishTranslation: String,
    @SerialName("englishTranslationAudio")
    val englishTranslationAudioEndPoint: String,
    val id: Long,
    val lessonId: Long
) {
    /**
     * Has no backing field, so serialization skips it and it is rebuilt on each read.
     */
    val englishAudio: String
        get() = S3_BUCKET_BASE + englishWordAudioEndPoint

    val translationAudio: String
        get() = S3_BUCKET_BASE + englishTranslationAudioEndPoint
}
