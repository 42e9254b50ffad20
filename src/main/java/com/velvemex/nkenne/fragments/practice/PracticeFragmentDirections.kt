/*
 * Builds the navigation request from the practice screen to the flash-card chooser. The private
 * constructor leaves the companion factory as the only entry point, and the lesson IDs string
 * travels under the "lesson_ids" key.
 */
package com.velvemex.nkenne.fragments.practice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

@Suppress("unused")
class PracticeFragmentDirections private constructor() {
    companion object {
        fun toFlashCardChooser(lessonIds: String): NavDirections = ToFlashCardChooser(lessonIds)
    }

    private data class ToFlashCardChooser(val lessonIds: String) : NavDirections {
        override val actionId: Int = R.id.to_flash_card_chooser

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lesson_ids", lessonIds)
                return result
            }
    }
}
