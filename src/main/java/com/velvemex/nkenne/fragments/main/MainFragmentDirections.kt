/*
 * Builds the navigation requests that the main screen hands to the AndroidX Navigation controller,
 * each pairing a navigation action ID with a Bundle of arguments. Callers use only the companion's
 * factory functions. Each one returns either a private data class whose arguments getter packs its
 * fields into a Bundle under fixed string keys, or an ActionOnlyNavDirections for actions that
 * take no arguments. The key strings must match the argument names the destination reads, since
 * the Bundle is the only thing that carries the values across. No state is shared between calls:
 * every factory call builds a new object, and every read of arguments builds a new Bundle.
 */
package com.velvemex.nkenne.fragments.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * The private constructor leaves the companion as the only entry point, and the outer class holds
 * no instances or state.
 */
class MainFragmentDirections private constructor() {
  /**
   * Like every argument-carrying class here, it is a data class, so two directions built from the
   * same values compare equal and share a hash code. It is private, so callers only ever see the
   * NavDirections type.
   */
  private data class ToFlashCardChooser(
    public val lessonIds: String
  ) : NavDirections {
    /**
     * The action ID is fixed per class and never depends on the field values; only the Bundle
     * varies between instances.
     */
    public override val actionId: Int = R.id.to_flash_card_chooser

    /**
     * A getter rather than a stored Bundle: each read creates a fresh Bundle from the fields, so a
     * receiver that mutates one Bundle cannot change what a later read returns.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lesson_ids", this.lessonIds)
        return result
      }
  }

  /**
   * The third flag defaults to false here and in the factory, so its key is always written to the
   * Bundle even when the caller omits it.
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
        result.putBoolean("is_from_follower_following_review", this.isFromFollowerFollowingReview)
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
   * This is the only class with nullable fields. When chatBoxId or otherUserImage is null,
   * putString stores a null value under the key rather than leaving the key out, so the receiver
   * finds the key present with a null value.
   */
  private data class ToChatDetail(
    public val chatBoxId: String?,
    public val otherUserName: String,
    public val otherUserId: Long,
    public val otherUserImage: String?,
    public val isFromProfile: Boolean,
    public val isSupportTeam: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_chat_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chat_box_id", this.chatBoxId)
        result.putString("other_user_name", this.otherUserName)
        // otherUserId is stored with putLong, so the destination has to read it back as a long to
        // get the value.
        result.putLong("other_user_id", this.otherUserId)
        result.putString("other_user_image", this.otherUserImage)
        result.putBoolean("is_from_profile", this.isFromProfile)
        result.putBoolean("is_support_team", this.isSupportTeam)
        return result
      }
  }

  /**
   * Example: toFollowerFollowingReview("u1") leaves initialNavigation at its default, giving a
   * Bundle with user = "u1" and initial_navigation = "followers".
   */
  private data class ToFollowerFollowingReview(
    public val user: String,
    public val initialNavigation: String = "followers"
  ) : NavDirections {
    public override val actionId: Int = R.id.to_follower_following_review

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("user", this.user)
        result.putString("initial_navigation", this.initialNavigation)
        return result
      }
  }

  private data class ToPodcastDetail(
    public val podcast: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_podcast_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("podcast", this.podcast)
        return result
      }
  }

  private data class ToBlogDetail(
    public val blog: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_blog_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("blog", this.blog)
        return result
      }
  }

  /**
   * The keys here are camelCase (userAchievements, allAchievements, performance) rather than the
   * snake_case keys used by most other classes, so the destination must look them up with exactly
   * this spelling.
   */
  private data class ToViewAllAchievement(
    public val userAchievements: String,
    public val allAchievements: String,
    public val performance: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_view_all_achievement

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userAchievements", this.userAchievements)
        result.putString("allAchievements", this.allAchievements)
        result.putString("performance", this.performance)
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
        result.putBoolean("is_user_owns_badge", this.isUserOwnsBadge)
        return result
      }
  }

  private data class ToPractice(
    public val lessons: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_practice

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lessons", this.lessons)
        return result
      }
  }

  /**
   * Both flags default to false, so toTrailFragment() with no arguments still yields a Bundle
   * holding is_from_signup = false and is_from_settings = false.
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

  private data class ToLessonSkills(
    public val lessonId: String,
    public val lessonName: String,
    public val skills: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_lesson_skills

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lesson_id", this.lessonId)
        result.putString("lesson_name", this.lessonName)
        result.putString("skills", this.skills)
        return result
      }
  }

  /**
   * Both IDs are Longs written with putLong, and neither has a default, so every caller must
   * supply both values.
   */
  private data class ToPostImagesPreview(
    public val postId: Long,
    public val sharePostId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.to_post_images_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("post_id", this.postId)
        result.putLong("share_post_id", this.sharePostId)
        return result
      }
  }

  private data class ToSharePost(
    public val postId: Long,
    public val isSharePost: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_share_post

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This class writes the post ID under postId, while ToPostImagesPreview and
        // ToPostCommentFragment write theirs under post_id, so each destination must read the key
        // that its own direction writes.
        result.putLong("postId", this.postId)
        result.putBoolean("is_share_post", this.isSharePost)
        return result
      }
  }

  /**
   * editPostId defaults to -1 here and in the factory, so a call without an argument still puts -1
   * under edit_post_id.
   */
  private data class ToCreatePostFragment(
    public val editPostId: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.to_create_post_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("edit_post_id", this.editPostId)
        return result
      }
  }

  private data class ToPostCommentFragment(
    public val postId: Long,
    public val isSharePost: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_post_comment_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("post_id", this.postId)
        result.putBoolean("is_share_post", this.isSharePost)
        return result
      }
  }

  private data class ToSoundTable(
    public val language: String,
    public val soundTables: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_sound_table

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("language", this.language)
        result.putString("sound_tables", this.soundTables)
        return result
      }
  }

  /**
   * With no arguments, toPostListing() puts 0 under both user_id and profile_id, stored as Longs.
   */
  private data class ToPostListing(
    public val userId: Long = 0,
    public val profileId: Long = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.to_post_listing

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("user_id", this.userId)
        result.putLong("profile_id", this.profileId)
        return result
      }
  }

  private data class ToSearchPost(
    public val postFlair: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.to_search_post

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("post_flair", this.postFlair)
        return result
      }
  }

  private data class ToSkillDetail(
    public val skill: String,
    public val lessonId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_skill_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("skill", this.skill)
        result.putString("lesson_id", this.lessonId)
        return result
      }
  }

  private data class ToProfilePreview(
    public val photoPath: String = ""
  ) : NavDirections {
    /**
     * This action ID is referenced as toProfilePreview, in camelCase unlike the snake_case action
     * IDs elsewhere in this class, and its argument key photoPath is camelCase as well.
     */
    public override val actionId: Int = R.id.toProfilePreview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("photoPath", this.photoPath)
        return result
      }
  }

  /**
   * Every factory passes all of its parameters straight through to the constructor, so the
   * defaults that take effect are the factory's own; each of them matches the corresponding
   * data-class default.
   */
  public companion object {
    public fun toFlashCardChooser(lessonIds: String): NavDirections =
        ToFlashCardChooser(lessonIds)

    public fun toOtherUserProfile(
      userId: String,
      isFromChat: Boolean,
      isFromFollowerFollowingReview: Boolean = false
    ): NavDirections = ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)

    /**
     * ActionOnlyNavDirections carries only the action ID and an empty arguments Bundle, so the
     * destination receives no values from this call.
     */
    public fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.to_settings)

    public fun toExpandMap(): NavDirections = ActionOnlyNavDirections(R.id.to_expand_map)

    public fun toLessonDetail(lesson: String, soundTables: String): NavDirections =
        ToLessonDetail(lesson, soundTables)

    public fun toEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.to_edit_profile)

    public fun toSearch(): NavDirections = ActionOnlyNavDirections(R.id.to_search)

    /**
     * The six parameters map one to one onto ToChatDetail and onto six Bundle keys. Example:
     * toChatDetail(null, "name", 42, null, true) yields chat_box_id = null, other_user_name =
     * "name", other_user_id = 42L, other_user_image = null, is_from_profile = true and
     * is_support_team = false.
     */
    public fun toChatDetail(
      chatBoxId: String?,
      otherUserName: String,
      otherUserId: Long,
      otherUserImage: String?,
      isFromProfile: Boolean,
      isSupportTeam: Boolean = false
    ): NavDirections = ToChatDetail(chatBoxId, otherUserName, otherUserId, otherUserImage,
        isFromProfile, isSupportTeam)

    /**
     * The "followers" default written here is the one that applies, because the factory always
     * passes initialNavigation on to the constructor.
     */
    public fun toFollowerFollowingReview(user: String, initialNavigation: String = "followers"):
        NavDirections = ToFollowerFollowingReview(user, initialNavigation)

    public fun toNkenneBlog(): NavDirections = ActionOnlyNavDirections(R.id.to_nkenne_blog)

    public fun toNkenneAfrobeat(): NavDirections =
        ActionOnlyNavDirections(R.id.to_nkenne_afrobeat)

    public fun toNkennePodcast(): NavDirections = ActionOnlyNavDirections(R.id.to_nkenne_podcast)

    public fun toPodcastDetail(podcast: String): NavDirections = ToPodcastDetail(podcast)

    public fun toBlogDetail(blog: String): NavDirections = ToBlogDetail(blog)

    public fun toAfrobeatDetail(): NavDirections = ActionOnlyNavDirections(R.id.to_afrobeat_detail)

    public fun toViewAllAchievement(
      userAchievements: String,
      allAchievements: String,
      performance: String
    ): NavDirections = ToViewAllAchievement(userAchievements, allAchievements, performance)

    public fun toViewAchievement(
      achievement: String,
      isShowAlsoHave: Boolean,
      isUserOwnsBadge: Boolean = false
    ): NavDirections = ToViewAchievement(achievement, isShowAlsoHave, isUserOwnsBadge)

    public fun toPractice(lessons: String): NavDirections = ToPractice(lessons)

    public fun toTrailFragment(isFromSignup: Boolean = false, isFromSettings: Boolean = false):
        NavDirections = ToTrailFragment(isFromSignup, isFromSettings)

    public fun toLessonSkills(
      lessonId: String,
      lessonName: String,
      skills: String
    ): NavDirections = ToLessonSkills(lessonId, lessonName, skills)

    public fun toManageSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.to_manage_subscription)

    public fun toShareLink(): NavDirections = ActionOnlyNavDirections(R.id.to_share_link)

    public fun toPostImagesPreview(postId: Long, sharePostId: Long): NavDirections =
        ToPostImagesPreview(postId, sharePostId)

    public fun toSharePost(postId: Long, isSharePost: Boolean = false): NavDirections =
        ToSharePost(postId, isSharePost)

    /**
     * The -1 default set here is what reaches the Bundle when a caller omits editPostId; the
     * constructor's own default is never used by this path.
     */
    public fun toCreatePostFragment(editPostId: Long = -1): NavDirections =
        ToCreatePostFragment(editPostId)

    public fun toSavedPostFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_saved_post_fragment)

    public fun toPostCommentFragment(postId: Long, isSharePost: Boolean = false): NavDirections =
        ToPostCommentFragment(postId, isSharePost)

    public fun toTutorLearnDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.to_tutor_learn_dialog)

    public fun toSoundTable(language: String, soundTables: String): NavDirections =
        ToSoundTable(language, soundTables)

    public fun toPostListing(userId: Long = 0, profileId: Long = 0): NavDirections =
        ToPostListing(userId, profileId)

    public fun toSearchPost(postFlair: String = ""): NavDirections = ToSearchPost(postFlair)

    public fun toSkillDetail(skill: String, lessonId: String): NavDirections =
        ToSkillDetail(skill, lessonId)

    public fun toProfilePreview(photoPath: String = ""): NavDirections =
        ToProfilePreview(photoPath)
  }
}
