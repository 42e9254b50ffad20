/*
 * Shows one lesson as a card page and lets the user open, delete or unlock it. The secondary
 * constructor stores the lesson, its zero-based position and the page count in the arguments, and
 * the lazy properties read them back. inOnCreateView fills the views: text, three percentage
 * rings, the featured image and a locked overlay. onViewCreated wires the whole card to open the
 * lesson detail screen and resets the root layout's margins. Each ring is driven by its own
 * main-thread scope, so finishing one ring cancels only that ring's ticker.
 */
package com.velvemex.nkenne.fragments.main.lesson.innerLesson

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import com.velvemex.nkenne.helper.MaterialDialogHelper

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SingleInnerLessonFragment() : BaseFragment() {

    /**
     * Pairs the arguments bundle with the keys in the companion object, which the lazy readers
     * below also use.
     */
    constructor(lesson: Lesson, position: Int, totalItems: Int, picasso: Picasso) : this() {
        arguments = bundleOf(LESSON to lesson, POSITION to position, TOTAL_ITEMS to totalItems)
        this.picasso = picasso
    }

    // Read from the arguments, which the system keeps when it recreates the page; a recreated
    // page gets the app's Picasso from Koin.
    private val lesson: Lesson by lazy { requireArguments().getParcelable<Lesson>(LESSON)!! }
    private val position by lazy { requireArguments().getInt(POSITION) }
    private val totalItems by lazy { requireArguments().getInt(TOTAL_ITEMS) }
    /**
     * The property initializer runs before the secondary constructor body, so a page built through
     * that constructor ends up with the Picasso it was given instead of the one from Koin.
     */
    private var picasso: Picasso = get()

    /**
     * One scope per ring, because cancelChildren on a shared scope would also stop the other two
     * animations.
     */
    private val newWordsCoroutineScope = CoroutineScope(Dispatchers.Main)
    private val phrasesCoroutineScope = CoroutineScope(Dispatchers.Main)
    private val conceptsCoroutineScope = CoroutineScope(Dispatchers.Main)
    override fun getLayoutResId() = R.layout.fragment_single_inner_lesson

    private val dialogHelper: MaterialDialogHelper by inject()
    /**
     * Resolved lazily from the fragment three levels up, so every lesson page uses that fragment's
     * MainFragmentViewModel. requireParentFragment throws if this page is nested less deeply. The
     * first use is a card click or a confirmed delete.
     */
    internal val viewModel by lazy {
        requireParentFragment()
            .requireParentFragment()
            .requireParentFragment()
            .getViewModel<MainFragmentViewModel>()
    }
    /**
     * Scoped to the hosting activity, so the mini player flag is shared across screens.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mini player is requested on every tap, even when the tap then does nothing.
        view.setOnClickListener {
            activityViewModel.setShowMiniPlayer(true)
            // Premium lessons never open from here; the locked overlay and its subscribe button
            // handle them instead.
            if (lesson.isPremium)
            {
                return@setOnClickListener
            }
            // Both conditions must hold to block: a lesson with a nonzero size opens even when it
            // is not playable.
            if (lesson.size == 0L && lesson.isLessonPlayable.not())
                return@setOnClickListener
            // The sound tables for the lesson's language travel to the detail screen as a JSON
            // string next to the serialized lesson.
            val soundTables = viewModel.soundTables(lesson.languageId)
            navigate(
                MainFragmentDirections.toLessonDetail(
                    lesson.toSerialize(),
                    Json.encodeToString(
                        ListSerializer(SoundTable.serializer()),
                        soundTables
                    )
                )
            )
        }

        // Builds new layout params for the root FrameLayout, so only the values set here apply.
        // Horizontal margins use margin_normal and vertical margins use margin_medium.
        val width = -1
        val height = -2
        val layoutParams = FrameLayout.LayoutParams(width, height)
        val marginStartPx =
            resources.getDimensionPixelSize(R.dimen.margin_normal)
        val marginEndPx =
            resources.getDimensionPixelSize(R.dimen.margin_normal)
        val marginTopPx =
            resources.getDimensionPixelSize(R.dimen.margin_medium)
        val marginBottomPx =
            resources.getDimensionPixelSize(R.dimen.margin_medium)
        layoutParams.marginStart = marginStartPx
        layoutParams.topMargin = marginTopPx
        layoutParams.marginEnd = marginEndPx
        layoutParams.bottomMargin = marginBottomPx
        view.findViewById<FrameLayout>(R.id.fragment_single_inner_lesson_top_root_layout)
            .layoutParams = layoutParams
    }

    /**
     * Everything below reads only the lesson and the two page numbers, so each page's views are
     * filled without waiting on any other data.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val downloadIconImageView =
            mRootView.findViewById<View>(R.id.fragment_single_inner_lesson_download_icon_image_view)
        // A nonzero size is treated as "on the device": it shows both the download icon and the
        // delete button.
        downloadIconImageView.visible(lesson.size != 0L)
        val deleteImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_single_inner_lesson_delete_image_view)
        deleteImageView.visible(lesson.size != 0L)
        // Nothing is deleted on the tap itself; deleteLesson runs only from the lambda handed to
        // the dialog helper.
        deleteImageView.setOnClickListener {
            dialogHelper.showSimpleTitleContentDialog(
                deleteImageView.context,
                MaterialDialogContent(
                    positiveText = R.string.yes,
                    titleTextRes = R.string.delete_lesson,
                    contentText = getString(R.string.delete_lesson_desc),
                    negativeText = R.string.no
                ),
                {
                    viewModel.deleteLesson(lesson)
                }
            )
        }
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_level_text_view).text =
            getString(
                R.string.lesson_level_text_view,
                lesson.levelId.toString(),
                lesson.lessonNo.toString()
            )
        // Converts the zero-based position for display; position 0 of 5 pages reads "1/5".
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_current_lesson_text_view).text =
            "${position + 1}/$totalItems"
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_title_text_view).text =
            lesson.title
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_description_text_view).text =
            lesson.description
        // Used both as the ring's target progress and, unchanged, as the percentage label.
        val newWords = lesson.words

        // Animates the indicator one step per tick until it reaches the target value
        val fragmentSingleInnerLessonNewWordsProgressIndicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_single_inner_lesson_new_words_progress_indicator)
        // Each 20 ms tick adds 1, so a value of 40 starting from 0 takes 40 ticks, about 800 ms.
        // On the tick where progress equals the target, cancelChildren ends the ticker job running
        // in this scope.
        tickerFlow(20.milliseconds).onEach {
            if (fragmentSingleInnerLessonNewWordsProgressIndicator.progress == newWords) {
                newWordsCoroutineScope.coroutineContext.cancelChildren()
            } else {
                fragmentSingleInnerLessonNewWordsProgressIndicator.apply {
                    progress += 1
                }
            }
        }.launchIn(newWordsCoroutineScope)

        // The label shows the final figure at once while the ring is still counting up.
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_new_words_progress_text_view).text =
            "${newWords}%"

        // Same pattern as the new-words ring, targeting the phrase percentage.
        val phrases = lesson.phrase
        val fragmentSingleInnerLessonPhrasesProgressIndicator =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_single_inner_lesson_phrases_progress_indicator)
        tickerFlow(20.milliseconds).onEach {
            if (fragmentSingleInnerLessonPhrasesProgressIndicator.progress == phrases) {
                phrasesCoroutineScope.coroutineContext.cancelChildren()
            } else {
                fragmentSingleInnerLessonPhrasesProgressIndicator.apply {
                    progress += 1
                }
            }
        }.launchIn(phrasesCoroutineScope)
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_phrases_progress_text_view).text =
            "${phrases}%"
        // Same pattern again for concepts; concepts2 is that ring's indicator.
        val concepts = lesson.concept
        val concepts2 =
            mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_single_inner_lesson_concepts_progress_indicator)
        tickerFlow(20.milliseconds).onEach {
            if (concepts2.progress == concepts) {
                conceptsCoroutineScope.coroutineContext.cancelChildren()
            } else {
                concepts2.apply {
                    progress += 1
                }
            }
        }.launchIn(conceptsCoroutineScope)
        mRootView
            .findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_concepts_progress_text_view).text =
            "${concepts}%"

        val fragmentSingleInnerLessonCardImageView =
            mRootView.findViewById<ShapeableImageView>(R.id.fragment_single_inner_lesson_card_image_view)
        fragmentSingleInnerLessonCardImageView.applyMediumCornerRadius()
        // fit() waits until the image view has been measured and then scales the image to its
        // bounds.
        picasso.load(lesson.featuredImage)
            .fit()
            .into(fragmentSingleInnerLessonCardImageView)

        val fragmentSingleInnerLessonLockedTransparentImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_single_inner_lesson_locked_transparent_image_view)
        val fragmentSingleInnerLessonLockedLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_single_inner_lesson_locked_layout)
        val fragmentSingleInnerLessonBuySubscriptionButton =
            mRootView.findViewById<MaterialButton>(R.id.fragment_single_inner_lesson_buy_subscription_button)
        val fragmentSingleInnerLessonLockedTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_single_inner_lesson_locked_text_view)
        // Chooses the overlay. With size 0 and premium, it shows the locked message and leaves the
        // buy button as laid out. With size 0, not premium, and no play time or not playable, it
        // shows the finish-previous message and hides the button. Any other case hides the
        // overlay.
        if (lesson.size == 0L) {
            if (lesson.isPremium) {
                fragmentSingleInnerLessonLockedTextView.setText(R.string.this_lesson_is_locked)
                fragmentSingleInnerLessonLockedTransparentImageView.visible()
                fragmentSingleInnerLessonLockedLayout.visible()
            } else {
                // A missing play time locks a free lesson even when it is marked playable.
                if (lesson.playTime == null || lesson.isLessonPlayable.not()) {
                    fragmentSingleInnerLessonLockedTextView.setText(R.string.this_lesson_is_locked_you_need_to_finish_first_previous_lesson)
                    fragmentSingleInnerLessonLockedTransparentImageView.visible()
                    fragmentSingleInnerLessonLockedLayout.visible()
                    fragmentSingleInnerLessonBuySubscriptionButton.gone()
                } else {
                    fragmentSingleInnerLessonLockedTransparentImageView.gone()
                    fragmentSingleInnerLessonLockedLayout.gone()
                }

            }
        } else {
            // A lesson with a nonzero size never shows the overlay, even when it is premium.
            fragmentSingleInnerLessonLockedTransparentImageView.gone()
            fragmentSingleInnerLessonLockedLayout.gone()


        }
        // The listener is set in every case, but the button can only be tapped while the locked
        // layout is visible.
        fragmentSingleInnerLessonBuySubscriptionButton.setOnClickListener {
            navigate(MainFragmentDirections.toTrailFragment())
        }
    }

    /**
     * Argument keys shared by the secondary constructor and the lazy readers; renaming one side
     * alone would make the reads find nothing.
     */
    companion object {
        private const val LESSON = "lesson"
        private const val POSITION = "position"
        private const val TOTAL_ITEMS = "total_items"
    }
}
