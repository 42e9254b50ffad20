/*
 * User is a kotlinx-serializable profile model whose JSON key names come from the SerialName
 * annotations, so the JSON keys differ from several property names. On construction, init resolves
 * the image path once into imagePath. Getters wrap the raw fields: nativeLanguages turns null into
 * an empty list, and date and isUserOnline parse timestamp strings. Hand-written toString, equals
 * and hashCode replace the data-class versions, and the last two cover the same fields. The Gson
 * SerializedName on goal does not change the kotlinx key, which remains the property name goal.
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.extension.toDate
import com.velvemex.nkenne.util.ObjectSerialization
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * id is the only constructor property without a default, so decoding JSON that lacks it fails with
 * a missing-field error instead of producing a User.
 */
@Serializable
data class User(
        @SerialName("fullName") var fullname: String? = null,
        val email: String? = null,
        var interested: String? = null,
        var purposeLanguage: String? = null,
        var zipcode: String? = null,
        var address: String? = null,
        val uuId: String? = null,
        val provider: String? = null,
        val isSupport: Boolean = false,
        @SerialName("imagePath") var mImagePath: String? = null,
        var phoneNumber: String? = null,
        @SerialName("nativeLanguages") var mNativeLanguages: List<Language>? = null,
        var learningLanguage: Language? = null,
        val id: Long,
        val isCreated: Boolean? = null,
        var reviews: List<Review>? = emptyList(),
        @SerialName("followingCount") var followings: Long = 0L,
        @SerialName("followerCount") var followers: Long = 0L,
        var isFollowing: Boolean = false,
        var profileProgress: Int? = 0,
        @SerialName("curretLesson") var currentLesson: String? = "",
        var latitude: Double? = null,
        var longitude: Double? = null,
        @SerialName("dateTime")
        private val mDateTime: String? = null,
        @SerialName("lastActiveTime")
        var mLastActiveTime: String? = null,
        var isUserBlockedUs: Boolean = false,
        var isWeBlockedUser: Boolean = false,

        @SerializedName("goal")
        var goal: UserGoalDataModel? = null,


        ) : BaseInsertForm(), ObjectSerialization {

    /**
     * imagePath is neither decoded nor encoded and is assigned only in init, so later assignments
     * to the var mImagePath leave it unchanged.
     */
    @Transient
    var imagePath: String? = null
        private set

    /**
     * For example, "avatar.png" becomes the images URL ending in /avatar.png, a value starting
     * with http is kept as is, and a null, empty or whitespace-only value gives null.
     */
    init {
        // Relative image paths are resolved against the image server
        imagePath =
            if (mImagePath.isNullOrBlank() || mImagePath?.isEmpty() == true) {
                null
            } else {
                if (mImagePath!!.startsWith("http", false)) {
                    mImagePath
                } else {
                    "https://api.language-app.example/images/$mImagePath"
                }
            }
    }

    /**
     * Callers get an empty list instead of null, while equals and hashCode still tell a null
     * mNativeLanguages apart from an empty one.
     */
    val nativeLanguages: List<Language>
        get() = mNativeLanguages ?: emptyList()

    /**
     * The date is parsed again on every access, so equals and hashCode call toDate each time they
     * run.
     */
    val date: Date?
        get() = mDateTime?.let {
            it.toDate()
        }

    private val lastActiveDateTime: Date?
        get() = mLastActiveTime?.toDate()

    // A user counts as online when last active within the past 15 minutes
    val isUserOnline: Boolean get() {
        // With no last-active timestamp, or one that toDate cannot turn into a Date, the user is
        // treated as offline.
        val lastActiveTime = lastActiveDateTime ?: return false

        val currentTime = System.currentTimeMillis()
        val time = lastActiveTime.time
        // Integer division truncates: a diff of 959999 ms gives 959 s, then 15 min, which counts
        // as online, and 960000 ms gives 16 min, which does not. A future timestamp gives a
        // negative diff and also counts as online.
        val diff = currentTime - time
        val seconds = diff / 1000
        val minutes = seconds / 60

        return minutes <= 15
    }


    /**
     * The transient imagePath is left out, and the default Json instance also skips properties
     * that still hold their default values.
     */
    override fun toSerialize(): String = Json.encodeToString(serializer(), this)

    /**
     * The raw mImagePath is passed on, not the resolved URL, and a null currentLesson is turned
     * into an empty string.
     */
    fun toMinimalUser(): MinimalUser {
        return MinimalUser(
                fullname = fullname,
                id = id,
                mImagePath = mImagePath,
                currentLesson = currentLesson ?: "",
                null
        )
    }

    /**
     * Only a subset of fields is printed, under the label LoginResponse. Address, reviews, counts,
     * location, timestamps and goal are left out.
     */
    override fun toString(): String {
        return "LoginResponse(" +
                "Fullname='${this.fullname}" +
                " email='${this.email}" +
                "', interested=${this.interested}" +
                ", purposeLanguage=${this.purposeLanguage}" +
                ", zipcode=${this.zipcode}" +
                ", uuId=${this.uuId}" +
                ", provider=${this.provider}" +
                ", imagePath=${this.imagePath}" +
                ", phoneNumber=${this.phoneNumber}" +
                ", nativeLanguage=${this.nativeLanguages}" +
                ", learningLanguage=${this.learningLanguage}" +
                ", id=${this.id}" +
                ")"
    }

    /**
     * goal is not compared, so two users that differ only in goal are equal. Reviews and language
     * lists are compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain User.
        if (javaClass != other?.javaClass) return false

        other as User

        if (fullname != other.fullname) return false
        if (email != other.email) return false
        if (interested != other.interested) return false
        if (purposeLanguage != other.purposeLanguage) return false
        if (zipcode != other.zipcode) return false
        if (address != other.address) return false
        if (uuId != other.uuId) return false
        if (provider != other.provider) return false
        if (mImagePath != other.mImagePath) return false
        if (phoneNumber != other.phoneNumber) return false
        if (mNativeLanguages != other.mNativeLanguages) return false
        if (learningLanguage != other.learningLanguage) return false
        if (id != other.id) return false
        if (isCreated != other.isCreated) return false
        if (reviews != other.reviews) return false
        if (followings != other.followings) return false
        if (followers != other.followers) return false
        if (isFollowing != other.isFollowing) return false
        if (profileProgress != other.profileProgress) return false
        if (currentLesson != other.currentLesson) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (mDateTime != other.mDateTime) return false
        if (isUserBlockedUs != other.isUserBlockedUs) return false
        if (isWeBlockedUser != other.isWeBlockedUser) return false
        if (nativeLanguages != other.nativeLanguages) return false
        if (date != other.date) return false
        if (mLastActiveTime != other.mLastActiveTime) return false
        if (imagePath != other.imagePath) return false

        return true
    }

    /**
     * This hashes the same fields in the same order as equals, each folded in with a multiplier of
     * 31 and null counted as 0, so equal users get equal hashes. goal is left out here as well.
     */
    override fun hashCode(): Int {
        var result = fullname?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (interested?.hashCode() ?: 0)
        result = 31 * result + (purposeLanguage?.hashCode() ?: 0)
        result = 31 * result + (zipcode?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (uuId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (mImagePath?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (mNativeLanguages?.hashCode() ?: 0)
        result = 31 * result + (learningLanguage?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (isCreated?.hashCode() ?: 0)
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + followings.hashCode()
        result = 31 * result + followers.hashCode()
        result = 31 * result + isFollowing.hashCode()
        // profileProgress contributes its own Int value, since an Int's hash is the value itself.
        result = 31 * result + (profileProgress ?: 0)
        result = 31 * result + (currentLesson?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (mDateTime?.hashCode() ?: 0)
        result = 31 * result + isUserBlockedUs.hashCode()
        result = 31 * result + isWeBlockedUser.hashCode()
        // The derived nativeLanguages and date are hashed as well, matching their checks in
        // equals.
        result = 31 * result + nativeLanguages.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (mLastActiveTime?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        return result
    }


}
