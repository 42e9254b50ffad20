/*
 * Runs one flash-card session: a flippable card whose front and back faces show the original and
 * translated word, with a slider that tracks progress through the deck. The view model is built
 * from the navigation arguments and pushes words, progress, sound-button visibility, purchase
 * prompts and end-of-deck signals through observed values. Each face has skip, got-it and flip
 * controls. They either move to the next card after a delay or, on the last card, end the session
 * by routing to the missed-guess screen or the congratulation screen. A returning screen can write
 * "is_update" into the saved state to make the view model reload.
 */
package com.velvemex.nkenne.fragments.flashCardsQuestionnaire

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.flipCard
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.gamification.ProgressEventType
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.koinDI.flashCardQuestionnaireModule
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class FlashCardQuestionnaireFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_flash_card_questionnaire

    /**
     * Card container and its two faces; inOnCreateView reads frontView and backView, so
     * initializeView must bind them first or the lateinit access throws.
     */
    private lateinit var cardView : FrameLayout
    private lateinit var frontView : FrameLayout
    private lateinit var backView : FrameLayout

    internal val gamificationManager: GamificationManager by inject()

    private val sharedPrefHelper : SharedPreferenceHelper by inject()

    override fun initializeView(view: View) {
        cardView = view.findViewById(R.id.fragment_flash_card_questionnaire_card_view)
        frontView = cardView.findViewById(R.id.fragment_flash_card_questionnaire_front_view)
        backView = cardView.findViewById(R.id.fragment_flash_card_questionnaire_back_view)
    }

    lateinit var viewModel : FlashCardQuestionnaireFragmentViewModel

    internal val args by navArgs<FlashCardQuestionnaireFragmentArgs>()

    /**
     * Sound buttons on both faces call the same view-model method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_flash_card_questionnaire_clear_image_view)
            .setOnClickListener {
                navigateUp()
            }
        frontView.findViewById<ImageView>(R.id.flash_card_questionnaire_front_view_sound_image_view)
            .setOnClickListener {
                viewModel.handleSoundButtonClick()
            }
        backView.findViewById<ImageView>(R.id.flash_card_questionnaire_back_view_sound_image_view)
            .setOnClickListener {
                viewModel.handleSoundButtonClick()
            }

        // A screen further up the back stack can set "is_update" in this entry's saved state. When
        // that value is true, the session is reloaded.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("is_update")
                .observe(viewLifecycleOwner) {
                    if (it) {
                        viewModel.handleInit()
                    }
                    // The key is removed after each delivery, because the LiveData keeps its last
                    // value and would otherwise deliver it again when a new view lifecycle
                    // observes.
                    handle.remove<Boolean>("is_update")
                }
        }
    }

    private val dialogHelper : MaterialDialogHelper by inject()

    override fun registerModule() = flashCardQuestionnaireModule

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The language arrives as a JSON string argument; malformed JSON makes decodeFromString
        // throw here, before the view model exists.
        val language = Json.decodeFromString<Language>(args.language)
        viewModel = getViewModel<FlashCardQuestionnaireFragmentViewModel> {
            // Koin parametersOf passes these values by position, so their order must match the
            // order the view-model definition reads them.
            parametersOf(
                args.isEnglishToLanguage,
                args.lessonIds,
                language
            )
        }
        val slider = mRootView
            .findViewById<Slider>(R.id.fragment_flash_card_questionnaire_slider)

        val frontWordTextView =
            frontView.findViewById<MaterialTextView>(R.id.flash_card_questionnaire_front_view_word_text_view)
        val frontLanguageTextView =
            frontView.findViewById<MaterialTextView>(R.id.flash_card_questionnaire_front_view_language_text_view)

        val backWordTextView =
            backView.findViewById<MaterialTextView>(R.id.flash_card_questionnaire_back_view_word_text_view)
        val backLanguageTextView =
            backView.findViewById<MaterialTextView>(R.id.flash_card_questionnaire_back_view_language_text_view)

        // Ends the session; reached from any of the four answer buttons on the last card and from
        // the handleNullFlashCard signal.
        fun handleFlashCardCongratulationClosure(){
            // When there are missed guesses, the card is flipped back to its front 500 ms after
            // navigating. This way it shows the front face if the user comes back here.
            if (viewModel.isNeedToShowMissedGuesses()) {
                val needToBottomSheetDisplayed = true
                val action = FlashCardQuestionnaireFragmentDirections.toMissedGuess(
                    needToBottomSheetDisplayed
                )
                lifecycleScope.launch {
                    customDelay(500L)
                    cardView.flipCard(visibleView = frontView, inVisibleView = backView)
                }
                navigate(action)
            } else {

                // The gamification event is sent only on the first finished deck. The flag is
                // cleared right away, without waiting for the launched send to complete.
                if(sharedPrefHelper.isUserFirstTimeFinishFlashCard()){
                    lifecycleScope.launch {
                        gamificationManager.sendEvent(
                            ProgressEventType.FlashCardFinished,
                            taskId = args.lessonIds.toLongOrNull() ?: 0L
                        )
                    }
                    sharedPrefHelper.disableFirstTimeFinishFlashCard()
                }

                val action =
                    FlashCardQuestionnaireFragmentDirections.toCongratulation()
                navigate(action)
            }
        }

        frontView.findViewById<LinearLayout>(R.id.flash_card_questionnaire_front_view_skip_layout)
            .setOnClickListener {
                // Skip records the current question as skipped before moving on; got-it records
                // nothing here.
                viewModel.saveSkippedQuestion()
                // The slider value equals valueTo only on the last card, for example progress 10
                // of 10. In that case the session ends instead of loading another card.
                if (slider.value == slider.valueTo) {
                    handleFlashCardCongratulationClosure()
                } else {
                    lifecycleScope.launch {
                        // The 800 ms delay lets the card animation and touch feedback settle
                        // before the view model replaces the content.
                        customDelay(800L)
                        viewModel.showNextCard()
                    }
                }
            }

        frontView.findViewById<LinearLayout>(R.id.flash_card_questionnaire_front_view_got_it_layout)
            .setOnClickListener {
                if (slider.value == slider.valueTo) {
                    handleFlashCardCongratulationClosure()
                } else {
                    lifecycleScope.launch {
                        customDelay(800L)
                        viewModel.showNextCard()
                    }
                }
            }

        frontView.findViewById<LinearLayout>(R.id.flash_card_questionnaire_front_view_tap_original_layout)
            .setOnClickListener {
                // Flips to the back face at once, then after the delay asks the view model to load
                // the translation side.
                cardView.flipCard(visibleView = backView, inVisibleView = frontView)

                lifecycleScope.launch {
                    customDelay(800L)
                    viewModel.handleTapToSeeTranslation()
                }

            }

        backView.findViewById<LinearLayout>(R.id.flash_card_questionnaire_back_view_skip_layout)
            .setOnClickListener {
                viewModel.saveSkippedQuestion()
                if (slider.value == slider.valueTo) {
                    handleFlashCardCongratulationClosure()
                } else {
                    // Answering from the back face first flips the card to the front, so the next
                    // card appears on its front side.
                    cardView.flipCard(visibleView = frontView, inVisibleView = backView)
                    lifecycleScope.launch {
                        customDelay(800L)
                        viewModel.showNextCard()
                    }
                }
            }

        backView.findViewById<LinearLayout>(R.id.flash_card_questionnaire_back_view_got_it_layout)
            .setOnClickListener {
                if (slider.value == slider.valueTo) {
                    handleFlashCardCongratulationClosure()
                } else {
                    cardView.flipCard(visibleView = frontView, inVisibleView = backView)
                    lifecycleScope.launch {
                        customDelay(800L)
                        viewModel.showNextCard()
                    }
                }
            }

        backView.findViewById<LinearLayout>(R.id.flash_card_questionnaire_back_view_tap_original_layout)
            .setOnClickListener {
                // Returns to the front face, then after the delay asks the view model for the
                // original side.
                cardView.flipCard(visibleView = frontView, inVisibleView = backView)
                lifecycleScope.launch {
                    customDelay(800L)
                    viewModel.handleTapToSeeOriginal()
                }

            }

        // pair.first = wordText , pair.second = language
        observe(viewModel.originalContent) { pair ->
            if (pair == null) return@observe
            // Front face text comes from originalContent; the language label is upper-cased for
            // display.
            frontWordTextView.text = pair.first
            frontLanguageTextView.text =
                pair.second.uppercase()
        }
        observe(viewModel.translationContent) { pair ->
            if (pair == null) return@observe
            // Back face text comes from translationContent, following the same pair layout as the
            // front face.
            backWordTextView.text = pair.first
            backLanguageTextView.text = pair.second.uppercase()
        }
        val loaderTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_flash_card_questionnaire_loader_text_view)
        // The pair is (total, current): valueTo takes the total and value the current position, so
        // (10, 3) sets the range end to 10, the thumb to 3 and the label to "3/10". The answer
        // buttons compare against these same two values to detect the last card.
        observe(viewModel.progressValue) { pair ->
            if (pair == null) return@observe
            slider.apply {
                // valueTo is assigned before value so that the new position is checked against the
                // new total and not the previous one.
                valueTo = pair.first.toFloat()
                value = pair.second.toFloat()
            }
            loaderTextView.text = "${pair.second}/${pair.first}"
        }

        val frontSoundButton =
            frontView.findViewById<ImageView>(R.id.flash_card_questionnaire_front_view_sound_image_view)
        // Each face's sound button is shown or hidden on its own, based on its observed flag.
        observe(viewModel.showOriginalSoundButton) { isShow ->
            if (isShow == null) return@observe
            frontSoundButton.visible(isShow)
        }
        val backSoundButton =
            backView.findViewById<ImageView>(R.id.flash_card_questionnaire_back_view_sound_image_view)
        observe(viewModel.showTranslationSoundButton) { isShow ->
            if (isShow == null) return@observe
            backSoundButton.visible(isShow)
        }
        // Shown when the view model reports locked content. Only the positive button carries a
        // navigation action, which opens the trail screen.
        observe(viewModel.showPurchaseDialog) {
            if(it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context, MaterialDialogContent(
                    positiveText = R.string.ok,
                    titleTextRes = R.string.access_locked_flash_card,
                    negativeText = R.string.cancel,
                    contentText = getString(R.string.access_locked_dialog_desc)
                ) , positiveClickClosure = {
                    navigate(FlashCardQuestionnaireFragmentDirections.toTrailFragment())
                }
            )
        }
        // A null-card signal from the view model ends the session the same way the last answer
        // does, including the missed-guess check.
        observe(viewModel.handleNullFlashCard){
            if(it == null) return@observe
            handleFlashCardCongratulationClosure()
        }
    }
}
