/*
 * Moves a post's audio progress controls to a new play position. The Triple holds the position in
 * milliseconds, then the adapter position, then a shared-post flag. The row's bottom layout is
 * found through the layout manager, and its tagged counter text and slider are set from the
 * position. A row that is not laid out gives no view, so the update is silently dropped.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds

class AudioPlayPositionUpdater(
    private val recyclerView: RecyclerView,
    private val fragment: SearchPostFragment
) : ((Triple<Float, Int, Boolean>?) -> Unit) {
    override fun invoke(triple: Triple<Float, Int, Boolean>?) {
        if (triple == null) return
        // The third flag picks the shared-item bottom layout over the plain one, and both lookups
        // yield null when that position has no view.
        val postItemView =
            if (triple.third) recyclerView.layoutManager?.findViewByPosition(triple.second)
                ?.findViewById<LinearLayout>(R.id.single_forum_community_post_item_shared_item_bottom_view)
            else recyclerView.layoutManager?.findViewByPosition(triple.second)
                ?.findViewById<LinearLayout>(R.id.single_forum_community_post_item_bottom_view)

        val audioCounterTextView =
            postItemView?.findViewWithTag<MaterialTextView>(fragment.getString(R.string.post_audio_play_position_tag))
        audioCounterTextView?.text = triple.first.toLong()
            .millisecondsToFormattedSeconds

        val audioLocationSlider =
            postItemView?.findViewWithTag<Slider>(fragment.getString(R.string.post_audio_play_slider_tag))
        audioLocationSlider?.value = triple.first
    }
}
