/*
 * Loads the blog and podcast RSS feeds and a music listing for the media screen, and exposes them
 * with loading, offline and download-size signals as flows. Construction starts both loads;
 * requestNkenneBlogs fetches the two feeds concurrently, parses them in parallel, stores the full
 * lists in the collections and emits at most ten items of each. Podcasts already in the local
 * database are merged by id so they keep their audio file path.
 */
package com.velvemex.nkenne.fragments.main.media

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.BlogCollection
import com.velvemex.nkenne.collection.PodcastCollection
import com.velvemex.nkenne.data.AllAfrobeatsMusicsResponse
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.deleteOfflineMedia
import com.velvemex.nkenne.extension.formatAsFileSize
import com.velvemex.nkenne.helper.BlogParserHelper
import com.velvemex.nkenne.helper.PodcastParserHelper
import com.velvemex.nkenne.room.PodcastDao
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class MediaFragmentViewModel(
    private val sharedWebService: SharedWebService,
    private val blogCollection: BlogCollection,
    private val podcastCollection: PodcastCollection,
    private val podcastDao: PodcastDao,
    application: Application
) : BaseApplicationViewModel(application) {

    private val rssFeedParserHelper = BlogParserHelper()
    private val podcastParserHelper = PodcastParserHelper()

    /**
     * Each flow starts at null. One-shot signals are set and then reset to null, because a
     * StateFlow ignores a value equal to its current one, so the reset lets the same list or Unit
     * be delivered again on the next load.
     */
    private val _blogs = MutableStateFlow<List<Blog>?>(null)
    private val _podcasts = MutableStateFlow<List<Podcast>?>(null)
    private val _isDataLoaded = MutableStateFlow<Unit?>(null)
    /**
     * Unit asks the screen to show the no-network view; null clears it.
     */
    private val _showHideNoNetworkConnection = MutableStateFlow<Unit?>(null)
    /**
     * Readable total size of downloaded podcast audio, or null when the total is zero.
     */
    private val _downFileSize = MutableStateFlow<String?>(null)
    private val _allAfroBeatsMusics = MutableStateFlow<AllAfrobeatsMusicsResponse?>(null)

    val blogs: Flow<List<Blog>?> = _blogs
    val podcasts: Flow<List<Podcast>?> = _podcasts
    val isDataLoaded: Flow<Unit?> = _isDataLoaded
    val showHideNoNetworkConnection: Flow<Unit?> = _showHideNoNetworkConnection
    val downFileSize: Flow<String?> = _downFileSize
    val allAfroBeatsMusics: Flow<AllAfrobeatsMusicsResponse?> = _allAfroBeatsMusics

    init {
        requestNkenneBlogs()
        getAllAfroBeats()
    }

    fun requestNkenneBlogs() = viewModelScope.launch {
        // Clears an earlier no-network signal so a retry starts clean.
        _showHideNoNetworkConnection.emit(null)
        _showHideProgressBar.emit(true)

        // Each request sends a user agent picked at random from validBrowserAgents.
        val deferredRequests = listOf(
            async { sharedWebService.getNkenneBlogRssFeed(validBrowserAgents.random()) },
            async { sharedWebService.getNkennePodcastRssFeed(validBrowserAgents.random()) }
        )

        val results = deferredRequests.awaitAll()
        val resultBlogs = results[0]
        val resultPodcasts = results[1]

        // A failure of either feed aborts the whole refresh, and the collections and flows keep
        // their previous contents.
        if (resultBlogs is Result.Error || resultPodcasts is Result.Error) {
            _showHideProgressBar.emit(false)
            _showHideNoNetworkConnection.emit(Unit)
            return@launch
        }

        val rssFeed = (resultBlogs as Result.Success).data
        val rssPodcastFeed = (resultPodcasts as Result.Success).data

        // Both feeds are parsed in parallel on the background dispatcher
        val parsedResults = listOf(
            async(dispatcher) {
                rssFeedParserHelper.getNkenneBlogs(rssFeed, "https://www.blog-site.example/")
            },
            async(dispatcher) {
                podcastParserHelper.getNkennePodcasts(rssPodcastFeed)
            }
        ).awaitAll()

        @Suppress("UNCHECKED_CAST")
        val nkenneBlogs = parsedResults[0] as List<Blog>
        @Suppress("UNCHECKED_CAST")
        val nkennePodcasts = parsedResults[1] as List<Podcast>

        _showHideProgressBar.emit(false)

        // An empty parse leaves stored blogs untouched. With 25 blogs the collection holds all 25
        // while the flow shows items 0 to 9.
        if (nkenneBlogs.isNotEmpty()) {
            blogCollection.clear()
            blogCollection.insert(nkenneBlogs)
            _blogs.emit(if (nkenneBlogs.size > 10) nkenneBlogs.subList(0, 10) else nkenneBlogs)
            customDelay(100L)
            _blogs.emit(null)
        }

        if (nkennePodcasts.isNotEmpty()) {
            val results2 = mutableListOf<Podcast>()
            podcastCollection.clear()
            for (podcast in nkennePodcasts) {
                var newPodcast = podcast
                // A database row with the same id keeps the fresh feed entry but gives it the
                // stored localAudioFilePath; toggleDownload is then called on that copy.
                val offlinePodcast = podcastDao.get(podcast.id)
                if (offlinePodcast != null) {
                    newPodcast = podcast.copy(localAudioFilePath = offlinePodcast.localAudioFilePath)
                    newPodcast.toggleDownload()
                }
                results2.add(newPodcast)
            }
            podcastCollection.insert(results2)

            _podcasts.emit(if (results2.size > 10) results2.subList(0, 10) else results2)
            customDelay(100L)
            _podcasts.emit(null)
        }

        // Signalled even when both parsed lists were empty, so the screen learns the refresh
        // ended.
        _isDataLoaded.emit(Unit)
        customDelay(100L)
        _isDataLoaded.emit(null)
    }

    /**
     * Each read of this property builds a new flow over the database rows; mapLatest drops an
     * unfinished size sum when a newer row list arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val offlinePodcasts: Flow<List<Podcast>>
        get() = podcastDao.all().mapLatest { podcasts ->
            var podcastFileSize = 0L

            for (podcast in podcasts) {
                // A null path throws on !! and is caught, adding nothing; files of 1000 and 2500
                // bytes give 3500.
                try {
                    podcastFileSize += File(podcast.localAudioFilePath!!).length()
                } catch (e: Exception) {
                    podcastFileSize += 0L
                }
            }

            // The size is published from a separate coroutine, so the list is returned without
            // waiting for that emission.
            viewModelScope.launch {
                if (podcastFileSize == 0L) {
                    _downFileSize.emit(null)
                } else {
                    _downFileSize.emit(podcastFileSize.formatAsFileSize)
                }
            }

            // Matches requestNkenneBlogs, which calls toggleDownload on feed podcasts found in the
            // database.
            podcasts.forEach {
                it.toggleDownload()
            }

            return@mapLatest podcasts
        }

    /**
     * Table rows are removed first, then the files under "downloaded_podcasts".
     */
    fun nukeAllOfflinePodcast() = viewModelScope.launch {
        podcastDao.nuke()
        getApplication<Application>().deleteOfflineMedia("downloaded_podcasts")
    }

    fun deletePodcast(podcast: Podcast) = viewModelScope.launch {
        podcastDao.delete(podcast)
    }
    /**
     * On success the response replaces allAfroBeatsMusics; any other result is only logged and the
     * previous value stays.
     */
    fun getAllAfroBeats() = viewModelScope.launch {
        val response = async {
            sharedWebService.getAllAfrobeatsMusics()
        }.await()

        if (response is Result.Success) {
            val result = response.data
            _allAfroBeatsMusics.emit(result)
            println("afrobeats....." + result)
        } else {
            Timber.e("Failed to fetch Afrobeats music:")
        }
    }

    /**
     * Three desktop browser user-agent strings, one chosen at random for each feed request.
     */
    companion object {
        private const val MAC_BROWSER_REQUEST_PROPERTY =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.2 Safari/605.1.15"

        private const val WINDOWS_BROWSER_REQUEST_PROPERTY =
            "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11"

        private const val LINUX_BROWSER_REQUEST_PROPERTY =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/68.0.3440.84 Safari/537.36"

        private val validBrowserAgents = listOf(
            WINDOWS_BROWSER_REQUEST_PROPERTY,
            LINUX_BROWSER_REQUEST_PROPERTY,
            MAC_BROWSER_REQUEST_PROPERTY
        )
    }
}
