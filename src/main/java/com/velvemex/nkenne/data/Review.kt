/*
 * Models a review decoded from serialized data, mapping keys such as count to rating and
 * createdDate to a private text field. The date stays as text and is parsed with toDate only when
 * date is read. ReviewBy wraps nullable raw reviewer fields in getters. create builds a new review
 * from a User, stamped with the current time.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.extension.toDate
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val id: Long = 0,
    val description: String?,
    @SerialName("count")
    val rating: Float,
    @SerialName("reviewDate")
    val agoBefore: String?,
    val reviewBy: ReviewBy,
    @SerialName("createdDate")
    private val tempCreatedDate: String,
) {
    val date: Date?
        get() = tempCreatedDate.toDate()

    @Serializable
    data class ReviewBy(
        val id: Long,
        val fullName: String?,
        @SerialName("imagePath")
        private val mImagePath: String?,
        @SerialName("nativeLanguages")
        private val mNativeLanguages: List<Language>?,
        val learningLanguage: Language?,
    ) {
        val reviewerImage: String?
            get() {
                // Null, empty or blank paths give null; any other path is appended to a fixed
                // image base address.
                if (mImagePath == null || mImagePath.isBlank() || mImagePath.isEmpty()) return null
                val baseUrl = "https://api.host.example/images/"
                return baseUrl + mImagePath
            }

        // A missing native language list reads as empty, so callers never handle null.
        val nativeLanguages: List<Language>
            get() = mNativeLanguages ?: emptyList()
    }

    companion object {
        fun create(description: String?, rating: Float, user: User): Review {
            val reviewBy = ReviewBy(
                user.id,
                user.fullname,
                user.mImagePath,
                user.nativeLanguages,
                user.learningLanguage
            )

            // The id keeps its default of 0, and the age label is fixed because the review has
            // only just been made.
            val currentState = System.currentTimeMillis()
            val createdDate = Date(currentState).toString()
            return Review(
                description = description,
                rating = rating,
                agoBefore = "1 min ago",
                reviewBy = reviewBy,
                tempCreatedDate = createdDate
            )
        }
    }

}
