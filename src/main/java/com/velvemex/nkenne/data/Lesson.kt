/*
 * Represents a lesson as a Room row in the lesson table, as a kotlinx JSON object and as an
 * Android Parcelable, with display values derived from its count strings and paths. toSerialize
 * sends the whole object through the generated serializer. writeToParcel and
 * Creator.createFromParcel move the same fields through a Parcel in one fixed order that both
 * sides must share. equals and hashCode cover the same set of fields, so equal lessons always hash
 * alike.
 */
package com.velvemex.nkenne.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvemex.nkenne.helper.S3_BUCKET_BASE
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The id is stored under the column content_id, while levelId and playTime use the JSON keys
 * levelNo and lessonPlayTime. createdAt takes the construction time only when no value is supplied
 * by the caller, the decoder or the parcel.
 */
@Entity(tableName = "lesson")
@Serializable
data class Lesson(
    @PrimaryKey @ColumnInfo(name = "content_id") val id: Long,
    val title: String,
    val description: String,
    val newWords: String,
    val phrases: String,
    val concepts: String,
    val videoPath: String?,
    val featureImagePath: String?,
    var isPremium: Boolean,
    @SerialName("levelNo")
    val levelId: Int,
    val lessonNo: Long,
    val languageId: Long,
    val skills: List<Skill>,
    val createdAt: Long = System.currentTimeMillis(),
    var size: Long = 0,
    @SerialName("lessonPlayTime")
    var playTime: PlayTime? = null,
    var audioPath: String?,
    val captionPath: String?,
    var offlineCaptions: String? = null
) : ObjectSerialization, Parcelable {
    // serialized, but not written to the parcel
    var isLessonPlayable = false

    /**
     * Room ignores this constructor and builds rows through the primary one. It fills the playTime
     * slot, between size and audioPath, with null.
     */
    @Ignore
    constructor(
        id: Long,
        title: String,
        description: String,
        newWords: String,
        phrases: String,
        concepts: String,
        videoPath: String?,
        featureImagePath: String?,
        isPremium: Boolean,
        levelId: Int,
        lessonNo: Long,
        languageId: Long,
        skills: List<Skill>,
        createdAt: Long = System.currentTimeMillis(),
        size: Long = 0,
        audioPath: String?,
        captionPath: String?,
        offlineCaptions: String? = null
    ) : this(
        id,
        title,
        description,
        newWords,
        phrases,
        concepts,
        videoPath,
        featureImagePath,
        isPremium,
        levelId,
        lessonNo,
        languageId,
        skills,
        createdAt,
        size,
        null,
        audioPath,
        captionPath,
        offlineCaptions
    )

    /**
     * Parses newWords and caps it at 100, with any non-numeric text also giving 100. For example,
     * "42" gives 42, "250" gives 100 and "abc" gives 100, while "-5" passes through as -5.
     */
    val words: Int
        get() {
            return minOf(newWords.toIntOrNull() ?: 100, 100)
        }

    /**
     * Same rule applied to phrases: "7" gives 7, and an empty string gives 100.
     */
    val phrase: Int
        get() {
            return minOf(phrases.toIntOrNull() ?: 100, 100)
        }

    /**
     * Same rule applied to concepts.
     */
    val concept: Int
        get() {
            return minOf(concepts.toIntOrNull() ?: 100, 100)
        }

    /**
     * Null when videoPath is null. Otherwise the path is appended directly to S3_BUCKET_BASE, with
     * no separator inserted between them.
     */
    val video: String?
        get() {
            return videoPath?.let {
                S3_BUCKET_BASE + videoPath
            }
        }

    /**
     * Null when featureImagePath is null. Otherwise the path is appended to a fixed image base
     * address.
     */
    val featuredImage: String?
        get() {
            return featureImagePath?.let {
                "https://api.app.example/images/" + featureImagePath
            }
        }

    /**
     * Uses the default Json settings, under which properties still at their default, such as size
     * 0, a null playTime or a false isLessonPlayable, are left out of the output.
     */
    override fun toSerialize(): String {
        return Json.encodeToString(serializer(), this)
    }

    // audioPath, captionPath and offlineCaptions are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Lesson

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (newWords != other.newWords) return false
        if (phrases != other.phrases) return false
        if (concepts != other.concepts) return false
        if (videoPath != other.videoPath) return false
        if (featureImagePath != other.featureImagePath) return false
        if (isPremium != other.isPremium) return false
        if (levelId != other.levelId) return false
        if (lessonNo != other.lessonNo) return false
        if (languageId != other.languageId) return false
        if (skills != other.skills) return false
        if (createdAt != other.createdAt) return false
        if (size != other.size) return false
        if (playTime != other.playTime) return false
        // Because the flag is not parceled, a lesson with the flag set to true differs from the
        // copy Creator rebuilds, since that copy starts at false.
        return isLessonPlayable == other.isLessonPlayable
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, with multiplier 31. Null fields contribute 0,
        // and levelId is added as its own Int value.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + newWords.hashCode()
        result = 31 * result + phrases.hashCode()
        result = 31 * result + concepts.hashCode()
        result = 31 * result + (videoPath?.hashCode() ?: 0)
        result = 31 * result + (featureImagePath?.hashCode() ?: 0)
        result = 31 * result + isPremium.hashCode()
        result = 31 * result + levelId
        result = 31 * result + lessonNo.hashCode()
        result = 31 * result + languageId.hashCode()
        result = 31 * result + skills.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (playTime?.hashCode() ?: 0)
        result = 31 * result + isLessonPlayable.hashCode()
        return result
    }

    /**
     * The write order here is the parcel format. Creator.createFromParcel reads in exactly this
     * order, so adding or moving a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(newWords)
        parcel.writeString(phrases)
        parcel.writeString(concepts)
        parcel.writeString(videoPath)
        parcel.writeString(featureImagePath)
        // Written as 1 or 0, and read back as true for any value other than 0.
        parcel.writeInt((if (isPremium) 1 else 0))
        parcel.writeInt(levelId)
        parcel.writeLong(lessonNo)
        parcel.writeLong(languageId)
        // The count comes first so the reader knows how many Skill records follow. Each skill then
        // writes itself inline.
        parcel.writeInt(skills.size)
        for (skill in skills) {
            skill.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdAt)
        parcel.writeLong(size)
        // A presence marker, 0 or 1, comes before the optional play time so the reader knows
        // whether to decode one.
        if (playTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playTime!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(audioPath)
        parcel.writeString(captionPath)
        parcel.writeString(offlineCaptions)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = Creator()
    }

    class Creator : Parcelable.Creator<Lesson> {
        /**
         * The non-null strings are asserted with !!, so a parcel holding null in one of those
         * slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Lesson {
            val id = parcel.readLong()
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val newWords = parcel.readString()!!
            val phrases = parcel.readString()!!
            val concepts = parcel.readString()!!
            val videoPath = parcel.readString()
            val featureImagePath = parcel.readString()
            val isPremium = parcel.readInt() != 0
            val levelId = parcel.readInt()
            val lessonNo = parcel.readLong()
            val languageId = parcel.readLong()
            val skillCount = parcel.readInt()
            // The list is presized from the count, and each Skill.CREATOR call consumes exactly
            // one skill's data from the parcel.
            val skills = ArrayList<Skill>(skillCount)
            for (i in 0 until skillCount) {
                skills.add(Skill.CREATOR.createFromParcel(parcel))
            }
            val createdAt = parcel.readLong()
            val size = parcel.readLong()
            // a leading 0 marks a missing play time
            val playTime = if (parcel.readInt() == 0) null else parcelableCreator<PlayTime>().createFromParcel(parcel)
            val audioPath = parcel.readString()
            val captionPath = parcel.readString()
            val offlineCaptions = parcel.readString()
            // The primary constructor is used so the parcelled playTime is kept. isLessonPlayable
            // is not restored and stays false.
            return Lesson(
                id,
                title,
                description,
                newWords,
                phrases,
                concepts,
                videoPath,
                featureImagePath,
                isPremium,
                levelId,
                lessonNo,
                languageId,
                skills,
                createdAt,
                size,
                playTime,
                audioPath,
                captionPath,
                offlineCaptions
            )
        }

        /**
         * Returns an array of nulls for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }
}
