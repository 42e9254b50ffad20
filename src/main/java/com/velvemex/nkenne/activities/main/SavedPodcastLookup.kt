/*
 * Looks up the stored record for one podcast by its id through the view model's DAO.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.data.Podcast

class SavedPodcastLookup (
    private val viewModel: MainActivityViewModel,
    private val podcast: Podcast
){
    suspend fun savedPodcast(): Podcast? {
        return viewModel.podcastDao.get(podcast.id)
    }
}
