/*
 * Loads a language's lessons, sound tables and tutor from the web service and caches them per
 * language id. It merges audio paths from the Room lesson table into the lesson list and marks
 * which lessons may be played. It clears premium flags when Play Billing reports an active
 * subscription or a purchase is made. UI events are published through state flows, most of which
 * are pulsed to a value and back to null. requestLesson must finish for a language before
 * handleLessonCompletion or handleUserSubscriptionBuy can act, because both read the cache and the
 * last loaded language.
 */
package com.velvemex.nkenne.fragments.main

import android.app.Application
import android.text.format.Formatter
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.PlayTime
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.deleteOfflineMedia
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.room.LessonDao
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

class MainFragmentViewModel(
    private val lessonDao: LessonDao,
    val sharedPrefHelper: SharedPreferenceHelper,
    internal val sharedWebService: SharedWebService,
    application: Application,
    private val userCollection: UserCollection
) : BaseApplicationViewModel(application) {

    /**
     * Per-language cache holding lessons, sound tables and tutor. It is written only after a
     * successful fetch or by handleLessonCompletion, and requestLesson serves from it when the
     * cached lesson list is non-empty.
     */
    private val languageMap: MutableMap<Long, Triple<List<Lesson>, List<SoundTable>, User?>> =
        mutableMapOf()

    /**
     * Stays null until the first load; isShowProgressBar treats null or empty as "nothing on
     * screen yet".
     */
    internal val _lessons: MutableStateFlow<List<Lesson>?> = MutableStateFlow(null)
    val lessons: Flow<List<Lesson>?> = _lessons
    /**
     * Emitted as true only by handleUserSubscriptionBuy and never reset in this class.
     */
    private val _clearLesson: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val clearLesson = _clearLesson

    private val _justNotifyPremiumLessons = MutableStateFlow<List<Lesson>?>(null)
    val justNotifyPremiumLessons: Flow<List<Lesson>?> = _justNotifyPremiumLessons

   private val _showHideNoNetworkConnection: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val showHideNoNetworkConnection: Flow<Unit?> = _showHideNoNetworkConnection

    /**
     * Set only after lessons load successfully and never cleared, so it also serves as the current
     * language for handleLessonCompletion and handleUserSubscriptionBuy.
     */
    private val _revertToPreviousLanguage: MutableStateFlow<Language?> = MutableStateFlow(null)
    val revertToPreviousLanguage: Flow<Language?> = _revertToPreviousLanguage

    /**
     * Pulsed to Unit then back to null, because a StateFlow drops a value equal to its current one
     * and a second Unit would otherwise never reach collectors.
     */
    private val _navigateToChatRoom: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val navigateToChatRoom: Flow<Unit?> = _navigateToChatRoom

    private val _isLessonViewPagerShowing = MutableStateFlow<Boolean?>(null)
    val isLessonViewPagerShowing: Flow<Boolean?> = _isLessonViewPagerShowing

    /**
     * Holds the formatted total size of offline audio, written by offlineLessons.
     */
    internal val _downFileSize: MutableStateFlow<String?> = MutableStateFlow(null)
    val downFileSize: Flow<String?> = _downFileSize

    private val _lessonDownloadErrorDialog: MutableStateFlow<Pair<Language, MaterialDialogContent>?> =  MutableStateFlow(null)
    val lessonDownloadErrorDialog: Flow<Pair<Language, MaterialDialogContent>?> =  _lessonDownloadErrorDialog

    private val _openUserProfileLanguage = MutableStateFlow<Unit?>(null)
    val openUserProfileLanguage: Flow<Unit?> = _openUserProfileLanguage

    private val _openUserProfileLanguageSkills = MutableStateFlow<Unit?>(null)
    val openUserProfileLanguageSkills: Flow<Unit?> = _openUserProfileLanguageSkills

    private val _openUserProfileInterests = MutableStateFlow<Unit?>(null)
    val openUserProfileInterests: Flow<Unit?> = _openUserProfileInterests

    private val _reviewInfo: MutableStateFlow<ReviewInfo?> = MutableStateFlow(null)
    val reviewInfo: Flow<ReviewInfo?> = _reviewInfo

    private val _tutor: MutableStateFlow<Pair<User, Language>?> = MutableStateFlow(null)
    val tutor: Flow<Pair<User, Language>?> = _tutor

    private val _scrollToCommunityTop: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val scrollToCommunityTop: Flow<Unit?> = _scrollToCommunityTop

    val lastLesson: List<Lesson>? get() = _lessons.value
    /**
     * True while either the inline bar or the blocking dialog is up.
     */
    val isRealProgressShowing: Boolean get() = _showHideProgressBar.value || _showHideProgressDialog.value != null

    /**
     * The purchase-update listener does nothing; the client is used only to query existing
     * subscriptions.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener { _, _ ->
        }
        .build()

    val reviewManager: ReviewManager = ReviewManagerFactory.create(application)

    init {
        // When a review is due, waits 15 s, then fetches ReviewInfo on IO and pulses it for 200
        // ms. On failure it only logs and emits nothing. Billing starts in either case.
        if (sharedPrefHelper.isNeedToShowReviewPopup()) {
            viewModelScope.launch {
                customDelay(15000L)
                val info = try {
                    withContext(Dispatchers.IO) { reviewManager.requestReview() }
                } catch (e: Exception) {
                    Timber.e(e)
                    return@launch
                }
                _reviewInfo.emit(info)
                customDelay(200L)
                _reviewInfo.emit(null)
            }
        } else {
            Timber.e("Review popup is not necessary to show")
        }
        startBillingClient()
    }

    private fun startBillingClient() {
        // Both callbacks are empty and no reconnection happens, so isUserHaveSubscription reports
        // false until setup has finished and after any disconnect.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun soundTables(languageId: Long): List<SoundTable> {
        // Returns an empty list for a language that has not loaded yet.
        return languageMap[languageId]?.second ?: emptyList()
    }

    fun requestLesson(language: Language) = viewModelScope.launch {
        // Cache hit: the cached language, lessons and tutor are republished with no network call.
        // A tutor of null clears any tutor shown for a previous language.
        languageMap[language.id]?.let {
            if (it.first.isNotEmpty()) {
                _revertToPreviousLanguage.emit(language)
                sharedPrefHelper.language(language)
                _lessons.emit(it.first)
                it.third?.let { tutor -> _tutor.emit(Pair(tutor, language)) } ?: _tutor.emit(null)
                return@launch
            }
        }
        _showHideNoNetworkConnection.emit(null)
        // Uses the inline bar when no lessons are shown yet, otherwise a blocking dialog over the
        // existing list.
        if (isShowProgressBar())
            _showHideProgressBar.emit(true) else
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_lessons))
        customDelay(2000L)
        val isUserSubscribed = isUserHaveSubscription()
        // A stored base plan id is cleared when no active subscription is found.
        if (!isUserSubscribed) {
            if (sharedPrefHelper.getGetBasePlanId() != null) {
                sharedPrefHelper.setBasePlanID(null)
            }
        }
        customDelay(1000L)
        // The three requests run concurrently and awaitAll suspends until all have finished.
        // Results are then read by position: 0 is lessons, 1 is the sound table and 2 is the
        // tutor.
        val apiResults = listOf(
            async { sharedWebService.lessons(language.id) },
            async { sharedWebService.soundTable(language.id) },
            async { sharedWebService.tutor(language.id) }
        ).awaitAll()
        val lessonResult = apiResults[0]
        val soundTableResult = apiResults[1]
        val tutorResult = apiResults[2]
        // Lessons and sound table must both succeed; a failed tutor request alone does not fail
        // the load.
        if (lessonResult is Result.Success && soundTableResult is Result.Success) {
            val tutorData =
                if (tutorResult is Result.Success)
                    (tutorResult.data as? AuthenticationResponse)?.user
                else
                    null
            // If the tutor call succeeded without a user, the tutor is cleared. If the call
            // failed, the tutor from the previous emission is left unchanged.
            if (tutorData != null) {
                userCollection.insert(tutorData, InsertForm.Other)
                _tutor.emit(Pair(tutorData, language))
            } else if (tutorResult is Result.Success) {
                _tutor.emit(null)
            }
            val soundTableData = soundTableResult.data
            // handleSoundTable suspends until every missing audio file is saved, so the progress
            // dialog stays up through those downloads.
            if (soundTableData is List<*>) {
                @Suppress("UNCHECKED_CAST")
                if (soundTableData.isNotEmpty()) handleSoundTable(soundTableData as List<SoundTable>, language.id)
            }
            _showHideProgressDialog.emit(null)
            val lessonsResultList = lessonResult.data as List<Lesson>
            _revertToPreviousLanguage.emit(language)
            sharedPrefHelper.language(language)
            Timber.e("Seconds --> $lessonsResultList")
            // Playability is computed before premium flags are cleared, on the shared dispatcher.
            withContext(dispatcher) {
                applyLessonPlayables(lessonsResultList)
            }
            val soundTableList = runCatching {
                soundTableResult.data as List<SoundTable>
            }.getOrDefault(emptyList())
            if (isUserSubscribed) {
                lessonsResultList.forEach { lesson ->
                    lesson.isPremium = false
                }
            }
            // The cache gets the same Lesson objects that are emitted, so the audioPath values
            // merged below also appear in the cache.
            languageMap[language.id] = Triple(lessonsResultList, soundTableList, tutorData)
            _showHideProgressBar.emit(false)
            // For each fetched lesson, the audioPath of any offline row with the same id is copied
            // over. For example, fetched ids 1, 2, 3 and an offline row for id 2 update only
            // lesson 2.
            val offlineLessons = lessonDao.all().first()
            if (offlineLessons.isNotEmpty()) {
                for (i in lessonsResultList.indices) {
                    for (j in offlineLessons.indices) {
                        if (lessonsResultList[i].id == offlineLessons[j].id) {
                            lessonsResultList[i].audioPath = offlineLessons[j].audioPath
                        }
                    }
                }
            }
            _lessons.emit(lessonsResultList)

            // Collects the ids of non-premium lessons as strings; map is used only for this side
            // effect.
            val lessonId = mutableSetOf<String>()
            lessonsResultList.map {
                if (!it.isPremium)
                    lessonId.add(it.id.toString())
            }
            sharedPrefHelper.freeLesson(lessonId)
            customDelay(1000L)
            _showHideProgressBar.emit(false)
        } else {
            // On failure with nothing on screen, the inline no-network state is shown. Otherwise a
            // dialog carrying the language is pulsed for 200 ms.
            if (isShowProgressBar()) {
                _showHideProgressBar.emit(false)
                _showHideNoNetworkConnection.emit(Unit)
                return@launch
            }
            _showHideProgressDialog.emit(null)
            _lessonDownloadErrorDialog.emit(Pair(language, MaterialDialogContent.internetDefault()))
            customDelay(200L)
            _lessonDownloadErrorDialog.emit(null)
        }
    }

    /**
     * Audio goes in a directory per language. When the saved file count equals the table size,
     * nothing is fetched; for example, 12 entries with 12 files skip the download, while 12
     * entries with 10 files download the missing audio. Endpoints are deduplicated before
     * download.
     */
    private suspend fun handleSoundTable(soundTables: List<SoundTable>, languageId: Long) =
        coroutineScope {
            val existingSoundTables = getAudio("language_sound_table_$languageId")
            if (existingSoundTables.size == soundTables.size) return@coroutineScope true
            downloadSoundTableAudio(
                soundTables.distinctBy { it.translationAudioEndPoint }
                    .map { it.translationAudioEndPoint to it.translationAudioPath },
                existingSoundTables
            ).saveAudio("language_sound_table_$languageId")
        }

    /**
     * Failed downloads are dropped. Each success is saved by its own IO job, and coroutineScope
     * returns only after all jobs finish.
     */
    private suspend fun List<Result<Pair<String, ResponseBody>>>.saveAudio(directoryName: String) {
        coroutineScope {
            val application = getApplication<Application>()
            this@saveAudio.mapNotNull { it as? Result.Success }
                .map {
                    launch(Dispatchers.IO) {
                        SaveAudioJob(it, application, directoryName)()
                    }
                }
        }
    }

    /**
     * The pairs are endpoint to local path; downloadedFiles is keyed by file name, as built by
     * getAudio.
     */
    private suspend fun downloadSoundTableAudio(
        list: List<Pair<String, String>>,
        downloadedFiles: Map<String, File>
    ): List<Result<Pair<String, ResponseBody>>> = downloadMissingAudio(list, downloadedFiles)

     fun navigateToChatRoom() = viewModelScope.launch {
        _navigateToChatRoom.emit(Unit)
        customDelay(100L)
        _navigateToChatRoom.emit(null)
    }

    /**
     * The first lesson whose playTime is null or not completed marks the cutoff. That lesson and
     * every lesson before it are playable, and later lessons are not. For example, states
     * completed, completed, incomplete and null give index 2, so lessons 0 to 2 are playable and
     * lesson 3 is locked. When every lesson is completed, all become playable and no playTime is
     * changed.
     */
    internal fun applyLessonPlayables(lessons: List<Lesson>) {
        val index = lessons.indexOfFirst { it.playTime?.isCompleted != true }
        if (index == -1) {
            lessons.map {
                it.isLessonPlayable = true
            }
            return
        }
        Timber.e("Seconds Lesson playable index --> $index ${lessons[index]}")
        lessons.forEachIndexed { currentIndex, lesson ->
            lesson.isLessonPlayable = currentIndex <= index
            // Playable lessons that have no progress start at PlayTime(0, 0).
            if (lesson.isLessonPlayable && lesson.playTime == null) {
                lesson.playTime = PlayTime(0, 0)
            }
        }
    }

    /**
     * Clears the Room table and then the downloaded files. audioPath values already held in the
     * cache are not touched.
     */
    fun nukeAllOfflineLessons() = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.clearing_all_offline_lessons)
        )
        lessonDao.nuke()
        getApplication<Application>().deleteOfflineMedia("downloaded_lessons")
        _showHideProgressDialog.emit(null)
    }

    // Passes the offline lessons through and publishes the total size of their audio files.
    @OptIn(ExperimentalCoroutinesApi::class)
    val offlineLessons: Flow<List<Lesson>>
        get() = lessonDao.all().mapLatest { lessons ->
            var totalAudioSize = 0L
            // A null audioPath throws at !! and is counted as 0 bytes.
            for (i in lessons) {
                totalAudioSize += try {
                    File(i.audioPath!!).length()
                } catch (e: Exception) {
                    0L
                }
            }
            // Each read of this getter builds a new flow from lessonDao.all().
            viewModelScope.launch {
                _downFileSize.emit(Formatter.formatFileSize(getApplication(), totalAudioSize))
            }
            lessons
        }

    /**
     * The field keeps the last value, while the flow is pulsed for 100 ms.
     */
    var updateLessonViewPagerShowing: Boolean? = null
        set(value) {
            field = value
            viewModelScope.launch {
                _isLessonViewPagerShowing.emit(value)
                customDelay(100L)
                _isLessonViewPagerShowing.emit(null)
            }
        }

    fun handleLessonCompletion(
        seekValue: Long,
        isCompleted: Boolean,
        lessonId: Long,
        mediaUrl: String = "",
    ) = viewModelScope.launch(dispatcher) {
        // Does nothing until a language has loaded and is present in the cache.
        val language = _revertToPreviousLanguage.value ?: return@launch
        val (lessons, soundData, tutor) = languageMap[language.id] ?: return@launch
        val mutableLessons = lessons.toMutableList()
        // The lesson being updated is found by media URL, and the lesson matched by lessonId is
        // used only in the log. With the default mediaUrl, only a lesson whose audioPath is the
        // same string matches.
        val (previousLesson, lesson) = try {
            val currentLesson =
                mutableLessons.firstOrNull { it.audioPath == mediaUrl } ?: return@launch
            val selectedLesson = mutableLessons.firstOrNull { it.id == lessonId } ?: return@launch
            currentLesson to selectedLesson
        } catch (e: Exception) {
            e.printStackTrace()
            return@launch
        }
        // A copy carries the new position and a completion flag of 1 or 0, with isLessonPlayable
        // taken from the original.
        val updatedLesson =
            previousLesson.copy(playTime = PlayTime(seekValue, if (isCompleted) 1 else 0)).also {
                it.isLessonPlayable = previousLesson.isLessonPlayable
            }
        val indexOfLesson = mutableLessons.indexOf(previousLesson)
        Log.d(
            "Tobin Lesson",
            "handleLessonCompletion: previous: ${
                mutableLessons.indexOf(
                    lesson
                )
            } : current: $indexOfLesson"
        )
        // Replaces the lesson at the same index in a new list, so the earlier list object is left
        // unchanged while the cache points to the new one.
        mutableLessons.removeAt(indexOfLesson)
        mutableLessons.add(indexOfLesson, updatedLesson)
        languageMap[language.id] = Triple(mutableLessons, soundData, tutor)
        if (!isCompleted) {
            // Emission switches to Main because this coroutine runs on the dispatcher.
            withContext(Dispatchers.Main) {
                _lessons.emit(mutableLessons)
            }
            return@launch
        }
        // Completion unlocks the next lesson and resets its progress to zero; for example,
        // completing index 3 replaces index 4 with a playable copy. If the completed lesson is
        // last, the index throws, the catch ignores it and nothing is emitted, though the cache
        // already holds the update.
        try {
            val nextLesson = mutableLessons[indexOfLesson + 1].copy(
                playTime = PlayTime(
                    currentDuration = 0,
                    0
                )
            ).apply {
                isLessonPlayable = true
            }
            val nextLessonIndex = indexOfLesson + 1
            mutableLessons.removeAt(nextLessonIndex)
            mutableLessons.add(nextLessonIndex, nextLesson)
            withContext(Dispatchers.Main) {
                this@MainFragmentViewModel._lessons.emit(mutableLessons)
            }
        } catch (e: Throwable) {
        }
    }

    fun handleUserSubscriptionBuy() {
        // Clears isPremium on every cached lesson of every language by mutating the objects in
        // place.
        languageMap.map {
            it.value.first.map {
                it.isPremium = false
            }
        }
        _revertToPreviousLanguage.value?.let {
            languageMap[it.id]?.let { languageLessons ->
                languageMap[it.id] = languageLessons
                viewModelScope.launch {
                    // Because the lessons were changed in place, the list may equal the value
                    // already in _lessons, which a StateFlow would drop. The null-to-list pulse on
                    // _justNotifyPremiumLessons still reaches collectors.
                    _clearLesson.emit(true)
                    _justNotifyPremiumLessons.emit(languageLessons.first)
                    _lessons.emit(languageLessons.first)
                    customDelay(100L)
                    _justNotifyPremiumLessons.emit(null)
                }
            }
        }
    }

    /**
     * Runs on IO. It is true only when the query returns OK and some subscription is in the
     * PURCHASED state and is either acknowledged or has a non-blank order id.
     */
    private suspend fun isUserHaveSubscription(): Boolean =
        withContext(Dispatchers.IO) {
            if (!billingClient.isReady) {
                return@withContext false
            }
            val queryPurchasesResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            return@withContext queryPurchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    queryPurchasesResult.purchasesList.any { purchase ->
                        (purchase.isAcknowledged ||
                                !purchase.orderId.isNullOrBlank()) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
        }

    private fun isShowProgressBar() = lastLesson.isNullOrEmpty()


    /**
     * Maps file name to file, and returns an empty map when the directory listing is null or
     * empty.
     */
    private fun getAudio(directoryName: String): Map<String, File> {
        val list = getApplication<Application>().getDirectoryFiles(directoryName)
        if (list.isNullOrEmpty()) return emptyMap()
        val map = mutableMapOf<String, File>()
        list.forEach {
            map[it.name] = it
        }
        return map
    }

   /**
    * Pulses the event for 200 ms so repeated taps each reach the collector.
    */
   fun openUserProfileLanguage() = viewModelScope.launch {
        _openUserProfileLanguage.emit(Unit)
        customDelay(200)
        _openUserProfileLanguage.emit(null)
    }

    fun openUserProfileLanguageSkills() = viewModelScope.launch {
        _openUserProfileLanguageSkills.emit(Unit)
        customDelay(200)
        _openUserProfileLanguageSkills.emit(null)
    }

     fun openUserProfileInterests() = viewModelScope.launch {
         _openUserProfileInterests.emit(Unit)
         customDelay(200)
         _openUserProfileInterests.emit(null)
     }

    /**
     * Removes only the Room row; the audio file on disk is left in place.
     */
    fun deleteLesson(lesson: Lesson) = viewModelScope.launch {
        lessonDao.delete(lesson)
    }

    fun scrollCommunityToTop() = viewModelScope.launch {
        _scrollToCommunityTop.emit(Unit)
        customDelay(100L)
        _scrollToCommunityTop.emit(null)
    }

    /**
     * Uses the same search as applyLessonPlayables: it returns -1 when every lesson is completed.
     */
    private fun getLessonPlayableIndex(lessons: List<Lesson>): Int =
        lessons.indexOfFirst { it.playTime?.isCompleted != true }
}
