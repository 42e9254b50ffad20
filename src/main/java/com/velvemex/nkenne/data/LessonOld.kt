/*
 * LessonOld holds one lesson's metadata and moves it two ways: as JSON through kotlinx
 * serialization in toSerialize, and between Android components as a Parcelable. The getters below
 * turn the raw text counts into capped numbers and the stored media paths into full URLs. The
 * parcel layout is kept by hand: createFromParcel must read every field in exactly the order
 * writeToParcel writes it, or each later field gets the wrong data.
 */
package com.velvemex.nkenne.data

import android.os.Parcel
import android.os.Parcelable
import com.velvemex.nkenne.helper.S3_BUCKET_BASE
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * SerialName maps the JSON keys levelNo and lessonPlayTime onto levelId and playTime; createdAt
 * takes the current time when the JSON has no value for it.
 */
@Serializable
data class LessonOld(
    val id: Long,
    val title: String,
    val description: String,
    val newWords: String,
    val phrases: String,
    val concepts: String,

  val videoPath:String?,
  val featureImagePath:String?,


    var isPremium: Boolean,
    @SerialName("levelNo")
    val levelId: Int,
    val lessonNo: Long,
    val languageId: Long,
    val skills: List<Skill>,
    val createdAt: Long =   System.currentTimeMillis(),
    var size: Long = 0,
    @SerialName("lessonPlayTime")
    var playTime: PlayTime? = null
) : ObjectSerialization, Parcelable {

    /**
     * Takes every field but playTime and passes null for it to the primary constructor.
     */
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
        size: Long = 0
    ) : this(
        id, title, description, newWords, phrases, concepts, videoPath, featureImagePath, isPremium, levelId,
        lessonNo, languageId, skills, createdAt, size, null
    )

    /**
     * This flag sits outside the constructor, so data-class copy and toString leave it out.
     * writeToParcel never writes it, so a copy read back from a parcel starts as false.
     */
    var isLessonPlayable: Boolean = false

    /**
     * Elvis binds tighter than >, so a non-numeric newWords counts as 100 and any value above 100
     * is capped. For example, "250" gives 100, "abc" gives 100, "40" gives 40 and "-5" gives -5.
     */
    val words
        get() = if (newWords.toIntOrNull() ?: 100 > 100) 100 else newWords.toIntOrNull() ?: 100

    /**
     * Same rule as words, applied to phrases.
     */
    val phrase
        get() = if (phrases.toIntOrNull() ?: 100 > 100) 100 else phrases.toIntOrNull() ?: 100

    /**
     * Same rule as words, applied to concepts.
     */
    val concept
        get() = if (concepts.toIntOrNull() ?: 100 > 100) 100 else concepts.toIntOrNull() ?: 100

    /**
     * A null path stays null; any other path gets the S3_BUCKET_BASE prefix with no separator
     * added.
     */
    val video
        get() = if(videoPath == null) null else "${S3_BUCKET_BASE}"+videoPath

    /**
     * A null path stays null; any other path is put after a fixed image base URL.
     */
    val featuredImage
        get() = if(featureImagePath == null) null else "https://api.lessons.example/images/"+featureImagePath

    override fun toSerialize(): String {
        // Uses the serializer generated by the Serializable annotation, so the SerialName keys
        // apply.
        return Json.encodeToString(serializer(),this)
    }

    /**
     * Compares every constructor field plus isLessonPlayable, so two lessons that differ only in
     * that flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LessonOld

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
        // unequal when either the play time or the size differs
        if (playTime != other.playTime || size != other.size) return false
        return isLessonPlayable == other.isLessonPlayable
    }

    /**
     * Folds the same fields as equals, with a multiplier of 31, so equal lessons hash alike; a
     * null path or playTime adds 0.
     */
    override fun hashCode(): Int {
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The numbered writes set the layout that Creator.createFromParcel reads back.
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
        // The Boolean is written as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(levelId)
        parcel.writeLong(lessonNo)
        parcel.writeLong(languageId)
        // The skill count goes first so the reader knows how many skills follow.
        parcel.writeInt(skills.size)
        skills.forEach {parcelable ->
            parcelable.writeToParcel(parcel,flags)
        }
        parcel.writeLong(createdAt)
        parcel.writeLong(size)
        // A 0 or 1 marker comes before playTime, so the reader can tell null from a PlayTime that
        // follows.
        if (playTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playTime!!.writeToParcel(parcel,flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LessonOld> = Creator()
    }

    class Creator : Parcelable.Creator<LessonOld> {
        override fun createFromParcel(parcel: Parcel): LessonOld {
            // The !! calls fail if any of the five required strings comes back null.
            return LessonOld(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                ArrayList<Skill>().also { list ->
                    repeat(parcel.readInt()){
                        // Each skill is read inline with Skill.CREATOR, mirroring the
                        // writeToParcel call for each skill.
                        list.add(Skill.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcelableCreator<PlayTime>().createFromParcel(parcel),

            )
        }

        /**
         * Returns an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<LessonOld?> {
            return arrayOfNulls(size)
        }
    }
}
