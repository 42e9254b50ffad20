/*
 * Builds the navigation actions that a chat detail screen can fire toward media previews, a user
 * profile, location, achievement, lesson and trail screens. Each private data class pairs one
 * fixed action id from the generated R class with a Bundle whose string keys carry its fields. The
 * companion functions are the only way to get these objects, because both the classes and the
 * outer constructor are private. Callers hand the returned NavDirections to navigation code, which
 * reads actionId and arguments.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * The private constructor means no instance of the outer class is ever made; it only holds the
 * nested classes and the companion factories.
 */
class ChatDetailFragmentDirections private constructor() {
  private data class ToImagePreview(
    public val imagePath: String,
    public val otherUserName: String
  ) : NavDirections {
    /**
     * The action id is fixed per class and is the same for every instance; only the Bundle varies
     * with the fields.
     */
    public override val actionId: Int = R.id.to_image_preview

    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on every read, so changes to one returned Bundle do not
        // affect the instance or later reads.
        val result = Bundle()
        // These key strings must match the argument names the destination reads; a mismatch leaves
        // that argument missing on arrival.
        result.putString("image_path", this.imagePath)
        result.putString("other_user_name", this.otherUserName)
        return result
      }
  }

  /**
   * Differs from ToImagePreview by carrying a Long timestamp and userName instead of
   * otherUserName, and by using its own action id.
   */
  private data class ToChatImagePreview(
    public val imagePath: String,
    public val dateTime: Long,
    public val userName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_chat_image_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image_path", this.imagePath)
        // Stored with putLong, so the receiving side has to read this key as a long value, not an
        // int or string.
        result.putLong("date_time", this.dateTime)
        result.putString("user_name", this.userName)
        return result
      }
  }

  private data class ToVideoPreview(
    public val videoPath: String,
    public val otherUserName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_video_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("video_path", this.videoPath)
        result.putString("other_user_name", this.otherUserName)
        return result
      }
  }

  private data class ToChatVideoPreview(
    public val videoPath: String,
    public val dateTime: Long,
    public val userName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_chat_video_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("video_path", this.videoPath)
        result.putLong("date_time", this.dateTime)
        result.putString("user_name", this.userName)
        return result
      }
  }

  /**
   * This is the only preview action with four arguments; duration is the extra Long next to the
   * timestamp.
   */
  private data class ToChatAudioPreview(
    public val audioPath: String,
    public val dateTime: Long,
    public val userName: String,
    public val duration: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.to_chat_audio_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("audio_path", this.audioPath)
        result.putLong("date_time", this.dateTime)
        result.putString("user_name", this.userName)
        // Duration is written as a long, like date_time.
        result.putLong("duration", this.duration)
        return result
      }
  }

  /**
   * Being a data class, two actions with equal userId and flags compare equal and have the same
   * hash.
   */
  private data class ToOtherUserProfile(
    public val userId: String,
    public val isFromChat: Boolean,
    public val isFromFollowerFollowingReview: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_other_user_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("user_id", this.userId)
        result.putBoolean("is_from_chat", this.isFromChat)
        // The flag is always written, so when the caller omits it the destination still receives
        // an explicit false.
        result.putBoolean("is_from_follower_following_review", this.isFromFollowerFollowingReview)
        return result
      }
  }

  /**
   * Latitude and longitude are nullable strings, so either coordinate may be absent.
   */
  private data class ToSendShowLocation(
    public val latitude: String?,
    public val longitude: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.to_send_show_location

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so the key is still present in the Bundle but holds null when no
        // coordinate is given.
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        return result
      }
  }

  private data class ToViewAchievement(
    public val achievement: String,
    public val isShowAlsoHave: Boolean,
    public val isUserOwnsBadge: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_view_achievement

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("achievement", this.achievement)
        result.putBoolean("is_show_also_have", this.isShowAlsoHave)
        // Written even when left at its false default, so the key is always present.
        result.putBoolean("is_user_owns_badge", this.isUserOwnsBadge)
        return result
      }
  }

  private data class ToLessonDetail(
    public val lesson: String,
    public val soundTables: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_lesson_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lesson", this.lesson)
        result.putString("sound_tables", this.soundTables)
        return result
      }
  }

  /**
   * Both flags default to false, so toTrailFragment() with no arguments sends two false values.
   */
  private data class ToTrailFragment(
    public val isFromSignup: Boolean = false,
    public val isFromSettings: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_trail_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_signup", this.isFromSignup)
        result.putBoolean("is_from_settings", this.isFromSettings)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, hiding the private class behind it.
   */
  public companion object {
    public fun toImagePreview(imagePath: String, otherUserName: String): NavDirections =
        ToImagePreview(imagePath, otherUserName)

    public fun toChatImagePreview(
      imagePath: String,
      dateTime: Long,
      userName: String
    ): NavDirections = ToChatImagePreview(imagePath, dateTime, userName)

    public fun toVideoPreview(videoPath: String, otherUserName: String): NavDirections =
        ToVideoPreview(videoPath, otherUserName)

    public fun toChatVideoPreview(
      videoPath: String,
      dateTime: Long,
      userName: String
    ): NavDirections = ToChatVideoPreview(videoPath, dateTime, userName)

    public fun toChatAudioPreview(
      audioPath: String,
      dateTime: Long,
      userName: String,
      duration: Long
    ): NavDirections = ToChatAudioPreview(audioPath, dateTime, userName, duration)

    /**
     * The default here matches the class default, so omitting the last argument yields false
     * either way.
     */
    public fun toOtherUserProfile(
      userId: String,
      isFromChat: Boolean,
      isFromFollowerFollowingReview: Boolean = false
    ): NavDirections = ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)

    /**
     * Null for either coordinate passes straight through to the Bundle.
     */
    public fun toSendShowLocation(latitude: String?, longitude: String?): NavDirections =
        ToSendShowLocation(latitude, longitude)

    public fun toViewAchievement(
      achievement: String,
      isShowAlsoHave: Boolean,
      isUserOwnsBadge: Boolean = false
    ): NavDirections = ToViewAchievement(achievement, isShowAlsoHave, isUserOwnsBadge)

    public fun toLessonDetail(lesson: String, soundTables: String): NavDirections =
        ToLessonDetail(lesson, soundTables)

    /**
     * Named arguments let a caller set just one flag, for example isFromSettings = true with
     * isFromSignup left false.
     */
    public fun toTrailFragment(isFromSignup: Boolean = false, isFromSettings: Boolean = false):
        NavDirections = ToTrailFragment(isFromSignup, isFromSettings)
  }
}
