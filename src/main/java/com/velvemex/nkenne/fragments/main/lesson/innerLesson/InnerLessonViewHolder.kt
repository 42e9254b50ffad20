/*
 * Fills one lesson row and animates its three progress rings. bind writes the lesson's texts,
 * image, progress labels, download controls and lock state into the inflated item view, and wires
 * clicks to the action handler. reloadSliderData resets each ring to zero and counts it up on
 * Main-thread coroutines, with one scope per ring. It runs on every bind and again whenever the
 * more section is expanded. Instances come only from create, which inflates the item layout.
 */
package com.velvemex.nkenne.fragments.main.lesson.innerLesson

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.formatAsFileSize
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InnerLessonViewHolder private constructor(
    view: View,
    private val actionHandler: InnerLessonAdapterActionHandler,
    private val picasso: Picasso,
) : RecyclerView.ViewHolder(view) {
    /**
     * Separate scopes let each ring's ticker be cancelled on its own once that ring reaches its
     * target, while the other two keep counting.
     */
    internal val newWordsCoroutineScope = CoroutineScope(Dispatchers.Main)
    internal val phrasesCoroutineScope = CoroutineScope(Dispatchers.Main)
    internal val conceptsCoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Views are looked up on every call rather than cached, and all listeners are set anew, so a
     * recycled holder picks up the new lesson's callbacks.
     */
    fun bind(lesson: Lesson) {
        val levelAndLessonNumberTextView: MaterialTextView = itemView.findViewById(R.id.single_inner_lesson_item_level_lesson_text_view)
        val titleTextView: MaterialTextView = itemView.findViewById(R.id.single_inner_lesson_item_title_text_view)
        val descriptionTextview: MaterialTextView = itemView.findViewById(R.id.single_inner_lesson_item_description_text_view)

        val featuredImage: ShapeableImageView = itemView.findViewById(R.id.single_inner_lesson_item_featured_image_view)

        // Both numbers are passed as strings into the format resource, so level 2, lesson 5
        // supplies the arguments 2 and 5.
        levelAndLessonNumberTextView.text =
            itemView.context.getString(
                R.string.lesson_level_text_view,
                lesson.levelId.toString(),
                lesson.lessonNo.toString()
            )
        titleTextView.text = lesson.title
        descriptionTextview.text = lesson.description

        featuredImage.applyMediumCornerRadius()

        // fit() makes Picasso scale the image to the view's measured size.
        picasso.load(lesson.featuredImage).fit().into(featuredImage)

        //for the more view
        val moreView: LinearLayout = itemView.findViewById(R.id.more_view)
        val seeMoreTxtView: MaterialTextView = itemView.findViewById(R.id.see_more_txt)
        val seeLessTxtView: MaterialTextView = itemView.findViewById(R.id.see_less_txt)
        val fadeOutAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out)

        val newWords = lesson.words

        val newWordsProgressIndicator: CircularProgressIndicator = itemView.findViewById(R.id.fragment_single_inner_lesson_new_words_progress_indicator)
        val newWordsProgressTextView: MaterialTextView = itemView.findViewById(R.id.fragment_single_inner_lesson_new_words_progress_text_view)
        // The label shows the raw value with a percent sign, so 40 reads 40%; the ring itself is
        // counted up separately.
        newWordsProgressTextView.text = "$newWords%"

        val phrases = lesson.phrase

        val phrasesProgressIndicator: CircularProgressIndicator = itemView.findViewById(R.id.fragment_single_inner_lesson_phrases_progress_indicator)
        val teachWordsProgressTextView: MaterialTextView = itemView.findViewById(R.id.fragment_single_inner_lesson_phrases_progress_text_view)
        teachWordsProgressTextView.text = "$phrases%"

        val concept = lesson.concept

        val conceptProgressIndicator: CircularProgressIndicator = itemView.findViewById(R.id.fragment_single_inner_lesson_concepts_progress_indicator)
        // Starts the ring animation as soon as the row is bound, before the concept label is set;
        // the expand handler later restarts it from zero.
        reloadSliderData(
            newWordsProgressIndicator, phrasesProgressIndicator, conceptProgressIndicator,
            newWords, phrases, concept
        )
        val conceptsProgressTextView: MaterialTextView = itemView.findViewById(R.id.fragment_single_inner_lesson_concepts_progress_text_view)
        conceptsProgressTextView.text = "$concept%"

        // Expanding shows the more section and the collapse link, hides this link, and replays the
        // ring animation so it is seen from the start.
        seeMoreTxtView.setOnClickListener {
            moreView.context.triggerCustomHapticFeedback()
            moreView.visibility = View.VISIBLE
            seeLessTxtView.visibility = View.VISIBLE
            it.visibility = View.GONE
            reloadSliderData(
                newWordsProgressIndicator, phrasesProgressIndicator, conceptProgressIndicator,
                newWords, phrases, concept
            )
        }
        // Collapsing reverses the expand step; the running rings are not stopped here.
        seeLessTxtView.setOnClickListener {
            moreView.context.triggerCustomHapticFeedback()
            moreView.visibility = View.GONE
            seeMoreTxtView.visibility = View.VISIBLE
            it.visibility = View.GONE
            moreView.startAnimation(fadeOutAnimation)
        }

        // Tapping anywhere on the row reports the lesson captured by this closure.
        itemView.setOnClickListener {
            actionHandler.onItemClick(lesson)
        }

        // The download icon, delete icon and size label all show only when size is non-zero.
        val editImageView: View = itemView.findViewById(R.id.single_inner_lesson_item_view_download_icon_image_view)
        editImageView.visible(lesson.size != 0L)

        val deleteImageView: ImageView = itemView.findViewById(R.id.single_inner_lesson_item_view_delete_image_view)
        deleteImageView.visible(lesson.size != 0L)
        deleteImageView.setOnClickListener {
            actionHandler.onLessonDelete(lesson)
        }

        val fileSizeTextView: MaterialTextView = itemView.findViewById(R.id.single_inner_lesson_item_view_file_size_text_view)
        // The text is set even for size zero, but the label is hidden in that case.
        fileSizeTextView.text = lesson.size.formatAsFileSize
        fileSizeTextView.visible(lesson.size != 0L)

        val lockedLessonTextView: MaterialTextView = itemView.findViewById(R.id.single_inner_lesson_locked_text_view)
        val subscriptionButton: MaterialButton = itemView.findViewById(R.id.single_list_item_language_lesson_buy_subscription_button)
        val isLessonLockedLayout: LinearLayout = itemView.findViewById(R.id.single_list_item_language_lesson_is_lesson_locked_layout)
        // Lock states are set only when size is zero; a downloaded lesson never shows the lock. A
        // premium lesson takes precedence and offers a subscription. Otherwise a missing play time
        // or an unplayable lesson shows the finish-previous message without the button.
        if (lesson.size == 0L) {
            if (lesson.isPremium) {
                lockedLessonTextView.setText(R.string.this_lesson_is_locked)
                isLessonLockedLayout.visible()
                subscriptionButton.visible()
            } else if (lesson.playTime == null || !lesson.isLessonPlayable) {
                //Check if the previous lesson has not been completed
                lockedLessonTextView.setText(R.string.this_lesson_is_locked_you_need_to_finish_first_previous_lesson)
                isLessonLockedLayout.visible()
                subscriptionButton.gone()
            } else {
                isLessonLockedLayout.gone()
            }
        } else isLessonLockedLayout.gone()

        // Bound on every row, even when the button is hidden; a tap gives haptic feedback before
        // notifying the handler.
        subscriptionButton.setOnClickListener {
            it.context.triggerCustomHapticFeedback(true, false)
            actionHandler.onSubscriptionButtonClick()
        }
    }

    /**
     * Restarts all three rings from zero toward their targets. A ring whose target is 3 goes 0, 1,
     * 2, 3 over three ticks; the fourth tick finds it equal and cancels its scope's children,
     * ending that flow. A target of 0 stops on the first tick.
     */
    private fun reloadSliderData(
        newWordsProgressIndicator: CircularProgressIndicator,
        phrasesProgressIndicator: CircularProgressIndicator,
        conceptProgressIndicator: CircularProgressIndicator,
        newWords: Int,
        phrases: Int,
        concept: Int,
    ) {
        // Cancelling first drops tickers left from an earlier bind or expand; otherwise two flows
        // would step the same ring.
        newWordsCoroutineScope.coroutineContext.cancelChildren()
        phrasesCoroutineScope.coroutineContext.cancelChildren()
        conceptsCoroutineScope.coroutineContext.cancelChildren()
        newWordsProgressIndicator.progress = 0
        phrasesProgressIndicator.progress = 0
        conceptProgressIndicator.progress = 0
        // Launched on a Main scope, so each tick changes the view on the main thread.
        tickerFlow(20.toDuration(DurationUnit.MILLISECONDS)).onEach {
            // Equality is the only stop test, and progress grows by exactly one per tick from
            // zero, so it meets the target after that many ticks.
            if (newWordsProgressIndicator.progress == newWords)
                newWordsCoroutineScope.coroutineContext.cancelChildren()
            else
                newWordsProgressIndicator.progress += 1
        }.launchIn(newWordsCoroutineScope)

        // Same count-up for the phrases ring, stopped through its own scope.
        tickerFlow(20.toDuration(DurationUnit.MILLISECONDS)).onEach {
            if (phrasesProgressIndicator.progress == phrases)
                phrasesCoroutineScope.coroutineContext.cancelChildren()
            else
                phrasesProgressIndicator.progress += 1
        }.launchIn(phrasesCoroutineScope)

        // Same count-up for the concepts ring.
        tickerFlow(20.toDuration(DurationUnit.MILLISECONDS)).onEach {
            if (conceptProgressIndicator.progress == concept)
                conceptsCoroutineScope.coroutineContext.cancelChildren()
            else
                conceptProgressIndicator.progress += 1
        }.launchIn(conceptsCoroutineScope)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            actionHandler: InnerLessonAdapterActionHandler,
            picasso: Picasso
        ): InnerLessonViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent still
            // supplies the layout params.
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.single_inner_lesson_item_view,
                    parent,
                    false,
                )

            // The constructor is private, so this is the only way to build a holder.
            return InnerLessonViewHolder(view, actionHandler, picasso)
        }
    }
}
