/*
 * Loads the flash cards for a lesson-id string, either from an in-memory cache or from the shared
 * web service, and stores fetched cards in the flash card collection. Before it reports success,
 * it makes sure each card's audio files exist in a per-lesson directory. The UI watches four state
 * flows: a progress dialog, a done signal carrying the lesson ids, an empty-result dialog, and an
 * error dialog paired with the lesson ids. requestFlashCards drives the whole path, and
 * handleFlashCardClosure reports the outcome of handleFlashCards. When files are short,
 * handleFlashCards downloads the missing ones concurrently and writes them out through saveAudio.
 */
package com.velvemex.nkenne.fragments.practice

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.extension.saveFile
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class PracticeFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val flashCardCollection: FlashCardCollection) : BaseApplicationViewModel(application) {

    /**
     * Keyed by the exact lessonIds string. Only non-empty lists are ever stored, and entries last
     * as long as the ViewModel, so a repeat request for the same key skips both the network and
     * the database write.
     */
    private val flashCardsCached = LinkedHashMap<String, List<FlashCard>>()

    private val _showHideFlashCardsProgressBar = MutableStateFlow<ProgressDialogContent?>(null)
    /**
     * Each event flow is set back to null after a 500 ms delay. A StateFlow drops a value equal to
     * its current one, so without the reset a second identical done or error event for the same
     * lesson ids would never reach collectors.
     */
    private val _flashCardsDone = MutableStateFlow<String?>(null)
    private val _onNoFlashCardFound = MutableStateFlow<MaterialDialogContent?>(null)
    private val _flashCardsError = MutableStateFlow<Pair<MaterialDialogContent, String>?>(null)

    val showHideFlashCardsProgressBar: Flow<ProgressDialogContent?> = _showHideFlashCardsProgressBar
    val flashCardsDone: Flow<String?> = _flashCardsDone
    val onNoFlashCardFound: Flow<MaterialDialogContent?> = _onNoFlashCardFound
    val flashCardsError: Flow<Pair<MaterialDialogContent, String>?> = _flashCardsError

    fun requestFlashCards(lessonIds: String): Job =
        viewModelScope.launch {
            // show progress bar
            _showHideFlashCardsProgressBar.emit(ProgressDialogContent(R.string.requesting_flash_cards))

            when {
                // A cache hit still goes through audio handling, so files deleted from disk since
                // the first request are downloaded again.
                flashCardsCached.containsKey(lessonIds) && flashCardsCached[lessonIds]!!.isNotEmpty() ->
                    handleFlashCardClosure(flashCardsCached[lessonIds]!!, lessonIds)

                else -> {
                    val flashCardsChannel = sharedWebService.lessonFlashCards(lessonIds)
                    // On failure the progress dialog is hidden before the error is shown, and
                    // nothing is cached or written to the collection.
                    if (flashCardsChannel !is Result.Success) {
                        _showHideFlashCardsProgressBar.emit(null)
                        _flashCardsError.emit(MaterialDialogContent.internetDefault() to lessonIds)

                        customDelay(500)
                        _flashCardsError.emit(null)

                        return@launch
                    }

                    flashCardsChannel.data.forEach(::print)

                    if (flashCardsChannel.data.isNotEmpty()) {
                        // put the flash cards to cached
                        flashCardsCached[lessonIds] = flashCardsChannel.data

                        // put flash card in db
                        flashCardCollection.apply {
                            // The collection is emptied before the insert, so it holds only the
                            // cards of the most recently fetched lesson ids. Cache hits leave it
                            // untouched.
                            clear()
                            insert(flashCardsChannel.data)
                        }

                        handleFlashCardClosure(flashCardsChannel.data, lessonIds)
                    } else {
                        _showHideFlashCardsProgressBar.emit(null)
                        _onNoFlashCardFound.emit(
                            MaterialDialogContent(
                                R.string.ok,
                                R.string.no_flash_card_found_content,
                                R.string.no_flash_card_found
                            )
                        )

                        customDelay(500)
                        _onNoFlashCardFound.emit(null)
                    }
                }
            }
        }

    /**
     * The progress dialog stays up until all audio downloads and writes inside handleFlashCards
     * have finished. After that, exactly one of the error or done events is emitted for lessonId.
     */
    private suspend fun handleFlashCardClosure(flashCards: List<FlashCard>, lessonId: String) {
        val success = handleFlashCards(flashCards, lessonId)
        _showHideFlashCardsProgressBar.emit(null)

        if (!success) {
            _flashCardsError.emit(MaterialDialogContent.internetDefault() to lessonId)
            customDelay(500)
            _flashCardsError.emit(null)
            return
        }

        _flashCardsDone.emit(lessonId)
        customDelay(500)
        _flashCardsDone.emit(null)
    }

    private suspend fun handleFlashCards(flashCards: List<FlashCard>, lessonId: String) = coroutineScope {
        // Example: with 3 cards, 6 files must already sit in flash_cards_<lessonId> for the method
        // to return true without any network call. With 5 files, the missing audio is fetched and
        // saved.
        val downloadedAudios = getAudio("flash_cards_$lessonId")

        // every flash card has two audio files: the word and its translation
        when (downloadedAudios.size == (flashCards.size * 2)) {
            true -> true

            else -> {
                val downloadAudioChannels = downloadFlashCardAudio(flashCards, downloadedAudios)
                saveAudio(downloadAudioChannels, "flash_cards_$lessonId")
            }
        }
    }

    /**
     * Maps each file name to its File, so a card's audio can be looked up by the last path segment
     * of its endpoint. An empty directory gives an empty map, which makes every card download both
     * files.
     */
    private fun getAudio(directoryName: String): Map<String, File> {
        val files = getApplication<Application>().getDirectoryFiles(directoryName)

        return when (files.isEmpty()) {
            true -> emptyMap()
            else -> files.associateBy(File::getName)
        }
    }

    private suspend fun downloadFlashCardAudio(flashCards: List<FlashCard>, downloadedFiles: Map<String, File>): List<Result<Pair<String, ResponseBody>>> =
        coroutineScope {
            // Each card adds zero, one or two downloads, and all of them run concurrently. The
            // results come back in the same order. Files are saved under the endpoint's last path
            // segment, so that is the key looked up.
            val downloadableItems = flashCards.fold(arrayListOf<Deferred<Result<Pair<String, ResponseBody>>>>()) { result: ArrayList<Deferred<Result<Pair<String, ResponseBody>>>>, flashCard: FlashCard ->
                if (downloadedFiles[flashCard.englishWordAudioEndPoint.substringAfterLast('/')] == null) result.add(async { sharedWebService.downloadAudioFile(flashCard.englishAudio) })
                if (downloadedFiles[flashCard.englishTranslationAudioEndPoint.substringAfterLast('/')] == null) result.add(async { sharedWebService.downloadAudioFile(flashCard.translationAudio) })
                result
            }

            return@coroutineScope downloadableItems.awaitAll()
        }

    /**
     * Returns false if any download result is not a Success, unless isErrorAllowed is set.
     * Successful bodies are written concurrently on dispatcher, and coroutineScope waits for all
     * those writes before returning. Exceptions thrown while writing are caught by runCatching and
     * leave the returned value unchanged.
     */
    private suspend fun saveAudio(
        downloadFileResult: List<Result<Pair<String, ResponseBody>>>,
        directoryName: String,
        isErrorAllowed: Boolean = false): Boolean = coroutineScope {

        val application = getApplication<Application>()
        val jobs = arrayListOf<Job>()
        var isSuccessful = true

        for (result in downloadFileResult) {
            when (result) {
                is Result.Success -> jobs.add(launch(dispatcher) {
                    // Uses the last path segment of the returned name, the same form of key that
                    // getAudio and downloadFlashCardAudio compare against.
                    val fileName = result.data.first.substringAfterLast('/')

                    runCatching {
                        val destinationFile = application.createTempFile(fileName, directoryName)
                        destinationFile.saveFile(result.data.second.byteStream(), true)
                    }
                })

                else -> if (!isErrorAllowed) isSuccessful = false
            }
        }

        return@coroutineScope isSuccessful
    }
}
