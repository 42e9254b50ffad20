/*
 * Builds the navigation action from the podcast list to the podcast detail destination, carrying
 * the serialized podcast string as its only argument.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class NkennePodcastFragmentDirections private constructor() {
	private data class ToPodcastDetail(
		val podcast: String
	) : NavDirections {
		override val actionId: Int = R.id.to_podcast_detail

		/**
		 * Each read builds a new Bundle under the key "podcast".
		 */
		override val arguments: Bundle get() {
			val result = Bundle()
			result.putString("podcast", this.podcast)
			return result
		}
	}

	companion object {
		fun toPodcastDetail(podcast: String): NavDirections = ToPodcastDetail(podcast)
	}
}
