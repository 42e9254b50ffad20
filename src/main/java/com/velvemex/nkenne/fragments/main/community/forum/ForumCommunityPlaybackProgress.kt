/*
 * Writes an audio playback position straight into the matching visible row of the forum list. The
 * event triple carries the position as a Float, the row's adapter position, and a flag that
 * chooses the shared-post or regular bottom container. The row's duration text and slider are then
 * found by tag and updated in place.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds

class ForumCommunityPlaybackProgress(
    private val recyclerView: RecyclerView,
    private val fragment: ForumCommunityFragment
) : (Triple<Float, Int, Boolean>?) -> Unit {
    override fun invoke(event: Triple<Float, Int, Boolean>?){
        // A null event is ignored.
        event?: return
        // Shared and regular posts keep their audio controls under different bottom views.
        val bottomView:LinearLayout? =
            if (event.third) {

                 recyclerView.layoutManager?.findViewByPosition(event.second)
                    ?.findViewById(R.id.single_forum_community_post_item_shared_item_bottom_view)

            }else{

                recyclerView.layoutManager?.findViewByPosition(event.second)
                    ?.findViewById(R.id.single_forum_community_post_item_bottom_view)
            }

        // If the row is off screen, findViewByPosition returns null, and both updates below are
        // skipped.
        val duration =
            bottomView?.findViewWithTag<MaterialTextView?>(fragment.getString(R.string.post_audio_play_position_tag))
        val slider =
            bottomView?.findViewWithTag<Slider>(fragment.getString(R.string.post_audio_play_slider_tag))

        // For the text, the Float is cut down to a Long (12345.7 becomes 12345) before formatting,
        // while the slider gets the raw Float.
        duration?.text = event.first.toLong().millisecondsToFormattedSeconds
        slider?.value=event.first

    }

}
