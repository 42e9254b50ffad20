/*
 * Reads a podcast by id from the view model's podcast DAO.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.data.Podcast

suspend fun loadPodcast(model: MainActivityViewModel, podcastId: String): Podcast? = model.podcastDao.get(podcastId)
