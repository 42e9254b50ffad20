/*
 * Drives a flash-card round: handleInit loads and filters cards, showCard publishes the card at
 * currentIndex through StateFlows, showNextCard advances it, and handleSoundButtonClick plays the
 * saved file of the visible side through one ExoPlayer released in onCleared. One-off signals, the
 * purchase dialog and the end of the cards, emit Unit and then null after customDelay(500),
 * because a StateFlow ignores a value equal to its current one and a second signal would otherwise
 * not arrive.
 */
package com.velvemex.nkenne.fragments.flashCardsQuestionnaire

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.velvemex.nkenne.R
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One flash-card session over the cards of [lessonIds] ("12" or "12,13"), which the practice or
 * lesson screen stored in [flashCardCollection] and whose audio it saved in "flash_cards_$lessonIds".
 * Skipped cards are the missed guesses: after the missed-guesses screen, [handleInit] repeats only
 * those. Cards of premium lessons stay locked for a user without a subscription.
 */
class FlashCardQuestionnaireFragmentViewModel(
    private val isEnglishToLanguage: Boolean,
    private val lessonIds: String,
    private val language: Language,
    application: Application,
    private val flashCardCollection: FlashCardCollection,
    private val sharedPrefHelper: SharedPreferenceHelper
) : BaseApplicationViewModel(application) {

    /**
     * The cards of the current round; currentIndex may run past its end.
     */
    private val flashCards = mutableListOf<FlashCard>()
    /**
     * Filled during a round and consumed by the next handleInit.
     */
    private val skippedFlashCards = mutableListOf<FlashCard>()
    /**
     * Keyed by file name; putAll adds to the map without clearing it between rounds.
     */
    private val audioFiles = mutableMapOf<String, File>()
    private var currentIndex = 0
    private var isShowingTranslation = false

    /**
     * (word, language name) of the side shown first and of the side behind it.
     */
    private val _originalContent = MutableStateFlow<Pair<String, String>?>(null)
    val originalContent: Flow<Pair<String, String>?>
        get() = _originalContent
    private val _translationContent = MutableStateFlow<Pair<String, String>?>(null)
    val translationContent: Flow<Pair<String, String>?>
        get() = _translationContent

    /**
     * (total cards, 1-based position of the shown card).
     */
    private val _progressValue = MutableStateFlow<Pair<Int, Int>?>(null)
    val progressValue: Flow<Pair<Int, Int>?>
        get() = _progressValue

    private val _showOriginalSoundButton = MutableStateFlow<Boolean?>(null)
    val showOriginalSoundButton: Flow<Boolean?>
        get() = _showOriginalSoundButton
    private val _showTranslationSoundButton = MutableStateFlow<Boolean?>(null)
    val showTranslationSoundButton: Flow<Boolean?>
        get() = _showTranslationSoundButton

    private val _showPurchaseDialog = MutableStateFlow<Unit?>(null)
    val showPurchaseDialog: Flow<Unit?>
        get() = _showPurchaseDialog
    private val _handleNullFlashCard = MutableStateFlow<Unit?>(null)
    val handleNullFlashCard: Flow<Unit?>
        get() = _handleNullFlashCard

    /**
     * One player for the whole view model, reused for every sound.
     */
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(
        application, ExoPlayerUtil.buildRenderersFactory(application, true)
    ).build()

    init {
        handleInit()
    }

    fun handleInit() = viewModelScope.launch {
        // Example: lessonIds "12,13" gives ids [12, 13]; an entry that is not a number is dropped
        // by toLongOrNull.
        val cards = if (skippedFlashCards.isEmpty()) {
            flashCardCollection.getAllByLessonIds(lessonIds.split(",").mapNotNull { it.trim().toLongOrNull() })
        } else skippedFlashCards.toList()
        // The copy is taken first, so clearing here starts the repeat round with an empty skipped
        // list.
        skippedFlashCards.clear()
        // Without a subscription only the cards of free lessons are shown.
        val isSubscribed = sharedPrefHelper.getGetBasePlanId() != null
        val freeLessons = sharedPrefHelper.freeLesson().orEmpty()
        // Example: without a subscription and with only lesson 12 among the free lessons, cards of
        // lesson 12 stay open and those of lesson 13 are locked.
        val (openCards, lockedCards) = cards.partition { isSubscribed || it.lessonId.toString() in freeLessons }
        if (lockedCards.isNotEmpty()) {
            _showPurchaseDialog.emit(Unit)
            customDelay(500)
            _showPurchaseDialog.emit(null)
            // With every card locked, the round stops before flashCards changes, so neither a card
            // nor the end signal is shown.
            if (openCards.isEmpty()) return@launch
        }
        flashCards.clear()
        flashCards.addAll(openCards)
        audioFiles.putAll(getApplication<Application>().getDirectoryFiles("flash_cards_$lessonIds").associateBy { it.name })
        // Each round starts at its first card.
        currentIndex = 0
        showCard()
    }

    fun isNeedToShowMissedGuesses(): Boolean = skippedFlashCards.isNotEmpty()

    fun saveSkippedQuestion() {
        // An index past the end adds nothing; calling it twice for one card adds that card twice.
        flashCards.getOrNull(currentIndex)?.let { skippedFlashCards.add(it) }
    }

    fun showNextCard() = viewModelScope.launch {
        // No bound check: stepping past the last card makes showCard send the end signal.
        currentIndex++
        showCard()
    }

    fun handleTapToSeeTranslation() {
        isShowingTranslation = true
    }

    fun handleTapToSeeOriginal() {
        isShowingTranslation = false
    }

    /**
     * Plays the audio of the side on screen; nothing plays when that file was not saved.
     */
    fun handleSoundButtonClick() {
        val flashCard = flashCards.getOrNull(currentIndex) ?: return
        // Example: with English first, the front shown gives true and plays English audio, the
        // back gives false; with the other language first the results swap.
        val file = audioFile(flashCard, isEnglish = isEnglishToLanguage != isShowingTranslation) ?: return
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        exoPlayer.prepare()
        // Playback starts as soon as the player is prepared.
        exoPlayer.playWhenReady = true
    }

    private suspend fun showCard() {
        val flashCard = flashCards.getOrNull(currentIndex)
        if (flashCard == null) {
            _handleNullFlashCard.emit(Unit)
            customDelay(500)
            _handleNullFlashCard.emit(null)
            return
        }
        // Each new card opens on its front side.
        isShowingTranslation = false
        val english = Pair(flashCard.englishWord, getApplication<Application>().getString(R.string.english))
        // A language without a name shows an empty label.
        val other = Pair(flashCard.englishTranslation, language.name ?: "")
        _originalContent.emit(if (isEnglishToLanguage) english else other)
        _translationContent.emit(if (isEnglishToLanguage) other else english)
        // Each side's sound button shows only when that side's audio file was saved.
        _showOriginalSoundButton.emit(audioFile(flashCard, isEnglish = isEnglishToLanguage) != null)
        _showTranslationSoundButton.emit(audioFile(flashCard, isEnglish = !isEnglishToLanguage) != null)
        // Example: ten cards at index 0 emit (10, 1).
        _progressValue.emit(Pair(flashCards.size, currentIndex + 1))
    }

    /**
     * Audio is saved under the last path segment of its endpoint.
     */
    private fun audioFile(flashCard: FlashCard, isEnglish: Boolean): File? {
        val endPoint = if (isEnglish) flashCard.englishWordAudioEndPoint else flashCard.englishTranslationAudioEndPoint
        // Example: an endpoint ending in "/audio/cat.mp3" looks up "cat.mp3"; one without '/' is
        // used whole.
        return audioFiles[endPoint.substringAfterLast('/')]
    }

    override fun onCleared() {
        // Frees the player's resources when the view model is cleared.
        exoPlayer.release()
    }
}
