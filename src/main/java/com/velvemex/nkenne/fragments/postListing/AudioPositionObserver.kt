/*
 * Updates the audio progress shown inside one list row. It takes a playback position, an adapter
 * position and a shared-post flag, finds that row's bottom area, and sets both its time label and
 * its slider. A null input, a missing layout manager or a row that is not currently laid out ends
 * the update silently.
 */
package com.velvemex.nkenne.fragments.postListing

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds

internal class AudioPositionObserver(
    private val recyclerView: RecyclerView,
    private val fragment: PostListingFragment,
) :
    (Triple<Float, Int, Boolean>?) -> Unit {
    override fun invoke(trip: Triple<Float, Int, Boolean>?) {
        val triple = trip ?: return

        val layoutManager = recyclerView.layoutManager ?: return
        val findViewByPosition =
            layoutManager.findViewByPosition(triple.second) ?: return

        // The third value picks the shared-post bottom layout instead of the regular one.
        val bottomView =
            if (triple.third) findViewByPosition.findViewById<LinearLayout>(R.id.single_forum_community_post_item_shared_item_bottom_view)
            else findViewByPosition.findViewById<LinearLayout>(R.id.single_forum_community_post_item_bottom_view)


        val timeTextView =
            bottomView?.findViewWithTag<MaterialTextView>(fragment.getString(R.string.post_audio_play_position_tag))
        // The Float position is truncated to Long milliseconds before formatting.
        timeTextView?.text =
            triple.first.toLong().millisecondsToFormattedSeconds

        val playSliderView =
            bottomView?.findViewWithTag<Slider>(fragment.getString(R.string.post_audio_play_slider_tag))
        playSliderView?.value = triple.first.run { this }
    }

}
