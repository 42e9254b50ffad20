/*
 * Builds the to_questionnaire navigation request with three arguments. The constructor and the
 * data class are private, so callers can only get a NavDirections through toQuestionnaire.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class FlashCardChooserFragmentDirections private constructor() {
  private data class ToQuestionnaire(
    val isEnglishToLanguage: Boolean,
    val lessonIds: String,
    val language: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_questionnaire

    /**
     * A new Bundle is built on every read. The three keys must match the argument names the
     * destination expects.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("is_english_to_language", this.isEnglishToLanguage)
      result.putString("lesson_ids", this.lessonIds)
      result.putString("language", this.language)
      return result
    }
  }

  companion object {
    fun toQuestionnaire(
      isEnglishToLanguage: Boolean,
      lessonIds: String,
      language: String
    ): NavDirections = ToQuestionnaire(isEnglishToLanguage, lessonIds, language)
  }
}
