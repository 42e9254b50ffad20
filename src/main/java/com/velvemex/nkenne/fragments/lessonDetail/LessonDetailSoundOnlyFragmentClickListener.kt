/*
 * Forwards every click to handleClick, together with the fragment, root view, two texts, two
 * layouts and container captured when the listener is built.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView

internal class LessonDetailSoundOnlyFragmentClickListener(
    private val fragment: LessonDetailSoundOnlyFragment,
    private val view : View,
    private val firstText : MaterialTextView,
    private val secondText : MaterialTextView,
    private val firstLayout : LinearLayout,
    private val secondLayout : LinearLayout,
    private val container : ConstraintLayout,

): View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view is passed last and may be null.
        handleClick(fragment,view, firstText, secondText, firstLayout, secondLayout,container, v)
    }
}
