/*
 * Loads quick matches and flash cards for a lesson and skill, stores their audio on disk, and
 * reports each outcome through nullable state flows that are set and then reset to null after a
 * short delay. Each request reads the local collection first and calls the web service only when
 * it finds nothing, inserting what comes back. The audio helpers then compare the files on disk
 * with the expected count, download the missing ones in parallel and write them inside structured
 * scopes, so a result exists only after all the work finishes. A one-second ticker may show a
 * share-app popup, and createDynamicLink builds a short invite link.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.collection.QuickMatchCollection
import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.createDirectory
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody

/**
 * lesson.id keys the cache queries and both audio directory names, so replacing lesson changes
 * where later requests read and write.
 */
class LessonDetailFragmentViewModel(
    application: Application,
    var lesson: Lesson,
    internal val sharedWebService: SharedWebService,
    private val flashCardCollection: FlashCardCollection,
    private val quickMatchCollection: QuickMatchCollection,
    sharedPrefHelper: SharedPreferenceHelper,
) : BaseApplicationViewModel(application) {

    /**
     * Each event flow starts at null and is reset to null after every emit, so a collector can
     * treat any non-null value as a one-shot event.
     */
    private val _flashCardsDone = MutableStateFlow<Unit?>(null)
    private val _quickMatchDone = MutableStateFlow<Skill?>(null)
    /**
     * The error dialog is paired with the skill it belongs to, so the UI can tell which skill
     * failed.
     */
    private val _error = MutableStateFlow<Pair<MaterialDialogContent, Skill>?>(null)
    private val _onNoFlashCardFound = MutableStateFlow<MaterialDialogContent?>(null)
    private val _onNoQuickMatchFound = MutableStateFlow<MaterialDialogContent?>(null)
    /**
     * This scope is separate from viewModelScope and runs on Dispatchers.Default; onCleared
     * cancels its children, which stops the share-popup ticker.
     */
    internal val shareAppTimerCoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Internal and mutable rather than private, so code outside the class, such as
     * ShareAppPopupCounter, which is given this view model, can reach it.
     */
    internal val _showShareAppPopup = MutableStateFlow<User?>(null)
    private val _shareableLink = MutableStateFlow<Uri?>(null)

    init {
        // The ticker is started only when the preference asks for the share dialog; otherwise no
        // timer runs at all.
        if (sharedPrefHelper.isNeedToShowAppShareDialog()) {
            // Ref.IntRef is a mutable box, so the count survives from one tick to the next and can
            // be changed inside ShareAppPopupCounter.
            val secondCounter = Ref.IntRef()
            secondCounter.element = 1
            tickerFlow(1.seconds)
                .onEach {
                    // The counter starts at 1 and rises once per one-second tick; at 7 the popup
                    // is shown once and the timer stops.
                    ShareAppPopupCounter(secondCounter, this@LessonDetailFragmentViewModel, sharedPrefHelper)()
                }.launchIn(shareAppTimerCoroutineScope)
        }
    }

    /**
     * The flows are exposed as read-only Flow, so only this view model can emit to them.
     */
    val flashCardsDone: Flow<Unit?> get() = _flashCardsDone
    val quickMatchDone: Flow<Skill?> get() = _quickMatchDone
    val error: Flow<Pair<MaterialDialogContent, Skill>?> get() = _error
    val onNoFlashCardFound: Flow<MaterialDialogContent?> get() = _onNoFlashCardFound
    val onNoQuickMatchFound: Flow<MaterialDialogContent?> get() = _onNoQuickMatchFound
    val showShareAppPopup: Flow<User?> get() = _showShareAppPopup
    val shareableLink: Flow<Uri?> get() = _shareableLink

    /**
     * Runs on viewModelScope, so the work is cancelled with the view model; cached quick matches
     * skip the network call and the progress dialog, and only their audio is checked.
     */
    fun requestQuickMatches(skill: Skill) {
        viewModelScope.launch {
            // check cache
            val allQuickMatches =
                quickMatchCollection.getAllByLessonIdAndSkillId(lesson.id, skill.id)
            if (allQuickMatches.isNotEmpty()) {
                val fail = !handleQuickMatchResult(skill.id, allQuickMatches)
                // The progress dialog is hidden before the result event is emitted, so the UI
                // receives the two in that order.
                _showHideProgressDialog.emit(null)
                if (fail) {
                    _error.emit(MaterialDialogContent.internetDefault() to skill)
                    // Resetting to null after the delay matters because a StateFlow drops a value
                    // equal to its current one; without the reset, a second identical error would
                    // never reach collectors.
                    customDelay(1000)
                    _error.emit(null)
                } else {
                    _quickMatchDone.emit(skill)
                    customDelay(500)
                    _quickMatchDone.emit(null)
                }
                return@launch
            }

            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    R.string.requesting_quick_matches
                )
            )
            // Network path: a successful but empty list means the skill has no quick matches,
            // which gets its own dialog instead of the error dialog.
            when (val response = sharedWebService.lessonQuickMatches(lesson.id, skill.id)) {
                is com.velvemex.nkenne.data.Result.Success -> {
                    val quickMatches = response.data
                    if (quickMatches.isNotEmpty()) {
                        // Inserted before the audio is handled, so the next request for this
                        // lesson and skill takes the cache path even if saving the audio fails.
                        quickMatchCollection.insert(quickMatches)
                        val fail = !handleQuickMatchResult(skill.id, quickMatches)
                        _showHideProgressDialog.emit(null)
                        if (fail) {
                            _error.emit(MaterialDialogContent.internetDefault() to skill)
                            customDelay(1000)
                            _error.emit(null)
                        } else {
                            _quickMatchDone.emit(skill)
                            customDelay(500)
                            _quickMatchDone.emit(null)
                        }
                    } else {
                        _showHideProgressDialog.emit(null)
                        _onNoQuickMatchFound.emit(
                            MaterialDialogContent(
                                R.string.ok,
                                R.string.no_quick_match_found_content,
                                R.string.no_quick_match
                            )
                        )
                        customDelay(500)
                        _onNoQuickMatchFound.emit(null)
                    }
                }
                is com.velvemex.nkenne.data.Result.Error -> {
                    // A failed request clears the spinner and shows the same internet error dialog
                    // as a failed audio download.
                    _showHideProgressDialog.emit(null)
                    _error.emit(MaterialDialogContent.internetDefault() to skill)
                    customDelay(1000)
                    _error.emit(null)
                }
            }
        }
    }

    /**
     * Set at the start of each requestFlashCards call and read by getFlashCardAudio and
     * saveFlashCardAudio, so those helpers see the directory of the latest request.
     */
    internal var flashCardDirectoryName = ""
    /**
     * A lessonId argument overrides the current lesson: requestFlashCards(42) queries cards of
     * lesson 42 and uses the directory flash_cards_42, while no argument uses lesson.id for both.
     */
    fun requestFlashCards(lessonId: Long? = null) {
        lessonId?.let {
            flashCardDirectoryName = "flash_cards_$it"
        } ?: run {
            flashCardDirectoryName = "flash_cards_${lesson.id}"
        }
        val lessonIdLocal = lessonId ?: lesson.id
        viewModelScope.launch {
            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    R.string.requesting_flash_cards
                )
            )

            Log.d("jordan", "${lessonIdLocal}")
            val flashCards = flashCardCollection.getAllByLessonIds(listOf(lessonIdLocal))

            // A local function shared by the cache path and the network path, so both hide the
            // spinner and report audio success or failure the same way.
            suspend fun handleFlashCardClosure(flashCards: List<FlashCard>) {
                val fail = !handleFlashCards(flashCards)
                _showHideProgressDialog.emit(null)
                if (fail) {
                    sendNetworkErrorDialog()
                } else {
                    _flashCardsDone.emit(Unit)
                    customDelay(500)
                    _flashCardsDone.emit(null)
                }
            }

            if (flashCards.isNotEmpty()) {
                handleFlashCardClosure(flashCards)
                return@launch
            }
            // The web service takes the lesson id as a string here, unlike lessonQuickMatches,
            // which takes numbers.
            when (val response = sharedWebService.lessonFlashCards(lessonIdLocal.toString())) {
                is com.velvemex.nkenne.data.Result.Success -> {
                    val flashCards = response.data
                    if (flashCards.isNotEmpty()) {
                        flashCardCollection.insert(flashCards)
                        handleFlashCardClosure(flashCards)
                    } else {
                        _showHideProgressDialog.emit(null)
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
                is com.velvemex.nkenne.data.Result.Error -> {
                    // The exception is printed and then reported through the generic network error
                    // dialog.
                    response.exception.printStackTrace()
                    _showHideProgressDialog.emit(null)
                    sendNetworkErrorDialog()
                }
            }
        }
    }

    /**
     * Expects two audio files per card, one English and one translation: for 5 cards it downloads
     * only when the directory holds other than 10 files. Returns true when no download is needed,
     * or when every download succeeded and was written.
     */
    private suspend fun handleFlashCards(flashCards: List<FlashCard>): Boolean {
        return coroutineScope {
            // check in cache
            val localFlashCardAudio = getFlashCardAudio()
            val shouldDownload = localFlashCardAudio.size != 2 * flashCards.size
            val allAudioDownloaded = if (shouldDownload) {
                val downloadFileResult = downloadFlashCardAudio(flashCards, localFlashCardAudio)
                saveFlashCardAudio(downloadFileResult)
            } else {
                true
            }
            allAudioDownloaded
        }
    }

    /**
     * Collects the non-null English and translation URLs of every card, drops those whose file
     * name, the text after the last '/', already exists locally, and downloads the rest
     * concurrently on dispatcher. awaitAll keeps the input order, and each Success carries the
     * file name with the body, so saving never needs the URL; a URL ending in /a1.mp3 is saved as
     * a1.mp3.
     */
    private suspend fun downloadFlashCardAudio(
        flashCards: List<FlashCard>,
        downloadedFiles: Map<String, File>,
    ): List<com.velvemex.nkenne.data.Result<Pair<String, ResponseBody>>> {
        return coroutineScope {
            flashCards.flatMap { listOfNotNull(it.englishAudio, it.translationAudio) }
                // skip audio that is already stored locally
                .filterNot { url -> downloadedFiles.containsKey(url.substringAfterLast('/')) }
                .map { url ->
                    async(dispatcher) {
                        val fileName = url.substringAfterLast('/')
                        val result: com.velvemex.nkenne.data.Result<Pair<String, ResponseBody>> =
                            when (val response = sharedWebService.downloadFile(url)) {
                                is com.velvemex.nkenne.data.Result.Success ->
                                    com.velvemex.nkenne.data.Result.Success(fileName to response.data)
                                is com.velvemex.nkenne.data.Result.Error ->
                                    com.velvemex.nkenne.data.Result.Error(response.exception)
                            }
                        result
                    }
                }.awaitAll()
        }
    }

    /**
     * Writes each successful body into flashCardDirectoryName under its file name and returns
     * false if any download failed or any write threw IOException.
     */
    private suspend fun saveFlashCardAudio(downloadFileResult: List<com.velvemex.nkenne.data.Result<Pair<String, ResponseBody>>>): Boolean {
        return try { coroutineScope {
            val app = getApplication<Application>()
            var allDownloadDone = true
            downloadFileResult.map { responseBodyResult ->
                when (responseBodyResult) {
                    is com.velvemex.nkenne.data.Result.Success -> {
                        // The writes are children of coroutineScope, so this function returns only
                        // after every file is written. An IO exception in a write cancels the
                        // other writes and makes the result false.
                        launch(dispatcher) {
                            val (fileName, body) = responseBodyResult.data
                            // The directory is created inside each write coroutine, so it exists
                            // before that coroutine opens its file.
                            val directory = app.createDirectory(flashCardDirectoryName)
                            // The nested use calls close both the response stream and the file,
                            // even when the copy throws.
                            body.byteStream().use { input ->
                                File(directory, fileName).outputStream().use { output -> input.copyTo(output) }
                            }
                        }
                    }
                    is com.velvemex.nkenne.data.Result.Error -> {
                        // A failed download only flips the result, and the other bodies are still
                        // written, so a retry finds those files and downloads just the missing
                        // ones.
                        allDownloadDone = false
                    }
                }
            }
            allDownloadDone
        } } catch (e: IOException) { false }
    }

    /**
     * Keys the files already on disk by name, the same key that the download functions derive from
     * each URL.
     */
    private fun getFlashCardAudio(): Map<String, File> {
        val localFlashCardAudio =
            getApplication<Application>().getDirectoryFiles(flashCardDirectoryName)
        return if (localFlashCardAudio.isNotEmpty())
            localFlashCardAudio.associateBy { it.name }
        else
            mapOf()
    }

    /**
     * Works like downloadFlashCardAudio, but gathers the question and translation audio of each
     * quick match plus the translation audio of every answer.
     */
    private suspend fun downloadQuickMatchAudio(
        quickMatches: List<QuickMatch>,
        downloadedFiles: Map<String, File>,
    ): List<com.velvemex.nkenne.data.Result<Pair<String, ResponseBody>>> {
        return coroutineScope {
            quickMatches.flatMap { quickMatch ->
                listOfNotNull(quickMatch.questionAudio, quickMatch.translationAudio) +
                    quickMatch.answers.mapNotNull { it.translationAudio }
            }
                // skip audio that is already stored locally
                .filterNot { url -> downloadedFiles.containsKey(url.substringAfterLast('/')) }
                .map { url ->
                    async(dispatcher) {
                        val fileName = url.substringAfterLast('/')
                        val result: com.velvemex.nkenne.data.Result<Pair<String, ResponseBody>> =
                            when (val response = sharedWebService.downloadFile(url)) {
                                is com.velvemex.nkenne.data.Result.Success ->
                                    com.velvemex.nkenne.data.Result.Success(fileName to response.data)
                                is com.velvemex.nkenne.data.Result.Error ->
                                    com.velvemex.nkenne.data.Result.Error(response.exception)
                            }
                        result
                    }
                }.awaitAll()
        }
    }

    /**
     * Expects two files per quick match plus one per answer: 3 quick matches with 4 answers each
     * give 2*3 + 12 = 18, and any other count on disk starts a download of the files not yet
     * present.
     */
    private suspend fun handleQuickMatchResult(
        skillId: Long,
        quickMatches: List<QuickMatch>,
    ): Boolean {
        //check in cache
        return coroutineScope {
            // Audio is looked up in the per-skill directory, so files from other skills of the
            // lesson are not counted.
            val quickMatchAudio = getQuickMatchAudio(skillId)
            val shouldDownload =
                quickMatchAudio.size != 2 * quickMatches.size + quickMatches.sumOf { it.answers.size }
            val allAudioDownloaded = if (shouldDownload) {
                val downloadFileResult = downloadQuickMatchAudio(
                    quickMatches,
                    quickMatchAudio
                )
                saveQuickMatchAudio(skillId, downloadFileResult)
            } else {
                true
            }
            allAudioDownloaded
        }
    }

    private fun getQuickMatchAudio(skillId: Long): Map<String, File> {
        val localQuickMatchAudio =
            getApplication<Application>().getDirectoryFiles(quickMatchDirectoryName(skillId))
        val quickMatchAudio = if (localQuickMatchAudio.isNotEmpty())
            localQuickMatchAudio.associateBy { it.name }
        else
            mapOf()
        return quickMatchAudio
    }

    /**
     * Works the same way as saveFlashCardAudio, but writes into the directory of the given skill
     * instead of the shared flash card directory.
     */
    private suspend fun saveQuickMatchAudio(
        skillId: Long,
        downloadFileResult: List<com.velvemex.nkenne.data.Result<Pair<String, ResponseBody>>>,
    ): Boolean {
        return try { coroutineScope {
            val app = getApplication<Application>()
            var allDownloadDone = true
            downloadFileResult.map { responseBodyResult ->
                when (responseBodyResult) {
                    is com.velvemex.nkenne.data.Result.Success -> {
                        launch(dispatcher) {
                            val (fileName, body) = responseBodyResult.data
                            val directory = app.createDirectory(quickMatchDirectoryName(skillId))
                            body.byteStream().use { input ->
                                File(directory, fileName).outputStream().use { output -> input.copyTo(output) }
                            }
                        }
                    }
                    is com.velvemex.nkenne.data.Result.Error -> {
                        allDownloadDone = false
                    }
                }
            }
            allDownloadDone
        } } catch (e: IOException) { false }
    }

    /**
     * Keyed by both lesson and skill, so lesson 7 with skill 3 gives quick_match_7_3 and each
     * skill keeps its own audio.
     */
    internal fun quickMatchDirectoryName(skillId: Long) = "quick_match_${lesson.id}_$skillId"

    /**
     * Returns the Job so the caller can wait for it or cancel it. Tasks.await blocks its thread,
     * which is why it runs on Dispatchers.IO; any exception gives null, and then only the spinner
     * is hidden and no link is emitted.
     */
    fun createDynamicLink(user: User): Job {
        return viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.generating_shareable_link))
            val shortLink = withContext(Dispatchers.IO) {
                try {
                    Tasks.await(
                        FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse("https://app.example/invite?userId=${user.id}"))
                            .setDomainUriPrefix("https://links.example")
                            .buildShortDynamicLink()
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // The spinner is hidden before the null check, so it also goes away when link creation
            // fails.
            _showHideProgressDialog.emit(null)
            shortLink ?: return@launch
            _shareableLink.emit(shortLink.shortLink)
            // The short delay lets collectors see the link before it is reset to null, so the same
            // link can be emitted again later.
            customDelay(100)
            _shareableLink.emit(null)
        }
    }

    /**
     * Cancels only the children of the ticker scope, which stops the share-popup timer, while the
     * scope itself is left in place.
     */
    override fun onCleared() {
        shareAppTimerCoroutineScope.coroutineContext.cancelChildren()
    }
}
