/*
 * Builds and shows the app's bottom sheets, each a MaterialDialog with BottomSheet behaviour that
 * inflates its own layout, wires up click listeners and hands the user's choice back through
 * lambdas the caller supplies. Every public show method is self-contained: it creates a new
 * dialog, and any state the sheet needs is held in local variables that its listeners capture,
 * such as the current level index, the attachment kept, the block flag held in a view tag, or the
 * action chosen before dismissal. The lesson range sheet shares handleIndexClick, and the report
 * sheet shares visibleReasonSelection and goneReasonSelection to swap between the reason list and
 * the chosen reason. Callers reach the class through the lazily created instance() accessor, since
 * the constructor is private.
 */
package com.velvemex.nkenne.helper

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.callbacks.onPreShow
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.LanguageAdapter
import com.velvemex.nkenne.adapter.MessageItemUserAdapter
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.applyNormalCornerRadius
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.util.SingleItemCallback
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.io.File

/**
 * Has no fields of its own; every show method builds a fresh dialog, so one shared instance can
 * serve any number of screens and calls.
 */
class BottomSheetHelper private constructor() {
    companion object {
        /**
         * Stays null until the first instance() call, then holds the object that every later call
         * returns.
         */
        private var instance: BottomSheetHelper? = null
        /**
         * Checks the field once without the lock and again inside it, so the lock is only taken
         * while the field is still null and a second caller that was waiting on the lock reuses
         * the object the first caller stored.
         */
        fun instance(): BottomSheetHelper {
            return instance ?: synchronized(this) {
                instance ?: BottomSheetHelper().also { instance = it }
            }
        }
    }

    /**
     * Shows a wrap-content sheet whose only control is the close icon. cornerRadius is applied to
     * the dialog that show returns, using the margin_large dimension, as the post option and
     * comment option sheets also do.
     */
    fun showDisclaimerBottomSheet(callingClassContext: Context
    ){
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(R.layout.custom_disclaimer_bottom_sheet,
                noVerticalPadding = false, dialogWrapContent = true)
            val closeBottomSheetImageView = view.findViewById<AppCompatImageView>(R.id.close_bottom_sheet)
            closeBottomSheetImageView.setOnClickListener {
                dismiss()
            }
        }.cornerRadius(res = R.dimen.margin_large)
    }

    /**
     * Builds a media picker whose optional rows depend on which closures are passed. Take photo
     * and choose photo have no visibility call here, so they show as the layout declares. Most
     * rows dismiss first and then run their closure, but the remove and video rows run the closure
     * before dismissing.
     */
    fun showMediaSelectionSheet(
        callingClassContext: Context,
        takePhotoClosure: () -> Unit,
        choosePhotoClosure: () -> Unit,
        onRemoveImageClosure: (() -> Unit)? = null,
        chooseLessonClosure: (() -> Unit)? = null,
        chooseVideoClosure: (() -> Unit)? = null,
        chooseUserProfileClosure: (() -> Unit)? = null,
        isChooseMedia: Boolean = false,
        chooseAchievementClosure: (() -> Unit)? = null,
        chooseLocationClosure: (() -> Unit)? = null,
    ) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_change_profile_bottom_sheet_view,
                noVerticalPadding = false, dialogWrapContent = true
            )
            val takePhotoTextView =
                view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_take_photo_text_view)
            val choosePhotoTextView =
                view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_choose_photo_text_view)

            val onRemoveImageTextView =
                view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_remove_text_view)
            takePhotoTextView.setOnClickListener {
                dismiss()
                takePhotoClosure()
            }

            // isChooseMedia only relabels the second row; tapping it still calls
            // choosePhotoClosure.
            choosePhotoTextView.setText(if (isChooseMedia) R.string.choose_media else R.string.choose_photo)
            choosePhotoTextView.setOnClickListener {
                dismiss()
                choosePhotoClosure()
            }
            // visible() gets true only when a remove closure was supplied, so the row's visibility
            // follows whether the caller can handle removal.
            onRemoveImageTextView.visible(onRemoveImageClosure != null)
            onRemoveImageTextView.setOnClickListener {
                onRemoveImageClosure?.invoke()
                dismiss()
            }

            val chooseVideoTextView = view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_choose_video_text_view)
            // Same rule as the remove row: the video row's visibility follows whether
            // chooseVideoClosure is non-null.
            chooseVideoTextView.visible(chooseVideoClosure != null)
            chooseVideoTextView.setOnClickListener {
                chooseVideoClosure?.invoke()
                dismiss()
            }

            // This row gets no visibility call, so it follows the layout; if chooseLessonClosure
            // is null, a tap just closes the sheet.
            val chooseLessonTextView = view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_choose_lesson_text_view)
            chooseLessonTextView.setOnClickListener {
                dismiss()
                chooseLessonClosure?.invoke()
            }

            val chooseUserTextView = view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_choose_profile_text_view)
            // The profile, achievement and location rows each follow the same pattern: visibility
            // tracks the nullness of their closure.
            chooseUserTextView.visible(chooseUserProfileClosure != null)
            chooseUserTextView.setOnClickListener {
                dismiss()
                chooseUserProfileClosure?.invoke()
            }

            val chooseAchievementTextView = view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_choose_achievement_text_view)
            chooseAchievementTextView.visible(chooseAchievementClosure != null)
            chooseAchievementTextView.setOnClickListener {
                dismiss()
                chooseAchievementClosure?.invoke()
            }

            val chooseLocationTextView = view.findViewById<MaterialTextView>(R.id.custom_change_profile_bottom_sheet_choose_location_text_view)
            chooseLocationTextView.visible(chooseLocationClosure != null)
            chooseLocationTextView.setOnClickListener {
                dismiss()
                chooseLocationClosure?.invoke()
            }

        }
    }

    /**
     * Collects a written review and a star rating, then passes both to onReviewClosure. The submit
     * button is never disabled; its look is swapped by the text watcher and its click handler
     * repeats the same blank check.
     */
    fun showAddReviewSheet(
        callingClassContext: Context,
        userName: String,
        onReviewClosure: (String, Float) -> Unit
    ) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_add_review_bottom_sheet,
                noVerticalPadding = true, dialogWrapContent = true
            )

            val cancelImageView = view.findViewById<ImageView>(R.id.custom_add_review_bottom_sheet_cancel_image_view)
            cancelImageView.setOnClickListener {
                dismiss()
            }

            val submitReviewButton = view.findViewById<MaterialButton>(
                R.id.custom_add_review_bottom_sheet_add_review_submit_review_button)

            // Looked up through the dialog rather than through view, unlike the other views in
            // this sheet.
            val ratingBar = findViewById<MaterialRatingBar>(R.id.custom_add_review_bottom_sheet_rating_bar)

            val addReviewTextField = view.findViewById<TextInputEditText>(
                R.id.custom_add_review_bottom_sheet_add_review_text_field)
            // The hint is the writer_your_review_about_name string with userName filled in.
            addReviewTextField.hint = view.context.getString(R.string.writer_your_review_about_name, userName)

            // Switches the submit button between its disabled and enabled look
            addReviewTextField.doAfterTextChanged {
                // isBlank is also true for an empty string, so this test treats "", " " and "\n"
                // alike as no review.
                if (addReviewTextField.text.toString().isEmpty() ||
                    addReviewTextField.text.toString().isBlank()) {
                    submitReviewButton.setTextColor(submitReviewButton.context.getColorCompat(R.color.color_light_gray))
                    submitReviewButton.background = submitReviewButton.context.getDrawableCompat(R.drawable.disable_button)
                } else {
                    submitReviewButton.setTextColor(submitReviewButton.context.getColorCompat(R.color.color_on_surface))
                    submitReviewButton.background = submitReviewButton.context.getDrawableCompat(R.drawable.primary_button_design)
                }
            }

            // Repeats the blank check because the button stays clickable even while it has the
            // disabled look; a tap with only spaces typed does nothing.
            submitReviewButton.setOnClickListener {
                if (addReviewTextField.text.toString().isEmpty() ||
                    addReviewTextField.text.toString().isBlank()){
                    return@setOnClickListener
                }
                // The rating is read when the button is tapped, so it is whatever the bar shows at
                // that moment and is never checked for zero.
                val ratingNumber = ratingBar.rating
                onReviewClosure(addReviewTextField.text.toString(), ratingNumber)
                dismiss()
            }
        }
    }


    /**
     * Lets the user pick one level from the given lessons and then a range of lessons within it on
     * a RangeSlider. The back and forward arrows step currentIndex through uniqueLevels, and
     * handleIndexClick resets the slider for the level now shown. The start button turns the two
     * labels into a subList of that level's lessons. The lessons list must be non-empty, because
     * uniqueLevels[0] is read when the sheet opens.
     */
    fun showLessonSelectorSheet(
        callingClassContext: Context,
        lessons: List<Lesson>,
        startLessonClosure: (List<Lesson>) -> Unit,
    ) {
        // toSet keeps first-seen order, so the levels appear in the order their first lesson has
        // in the list. For levelIds [3, 3, 5], uniqueLevels is [3, 5].
        val uniqueLevels = lessons.map { it.levelId }.toSet().toList()
        // Changed only by the arrow listeners and read by the slider listener and the start
        // button, so all of them act on the same level.
        var currentIndex = 0
        val tempLevelLessons = mutableMapOf<Int, List<Lesson>>()
        // Each pass refilters the whole list and overwrites the key with the same result, so the
        // map ends up grouping the lessons by levelId in their original order. For [3, 3, 5] that
        // gives 3 mapped to two lessons and 5 mapped to one.
        lessons.forEach { lesson ->
            tempLevelLessons[lesson.levelId] =
                lessons.filter { newLesson -> newLesson.levelId == lesson.levelId }
        }
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_calendar_sheet_view,
                noVerticalPadding = false, dialogWrapContent = true
            )
            val startTextView = view.findViewById<MaterialTextView>(
                R.id.custom_calendar_sheet_view_start_text_view)
            // The start label begins at "1", matching the lower thumb that handleIndexClick places
            // at 1 for a level with several lessons.
            startTextView.text = "1"

            val endTextView = view.findViewById<MaterialTextView>(
                R.id.custom_calendar_sheet_view_end_text_view)

            val rangeSlider = view.findViewById<RangeSlider>(
                R.id.custom_calendar_sheet_view_range_slider)
            // Copies the thumb values into the labels as whole numbers. For a one-lesson level the
            // slider runs from 0 to 1, so the start label is pinned to "1" rather than showing the
            // 0 thumb.
            rangeSlider.addOnChangeListener { rangeSlider, _, _ ->
                val lessonSize = tempLevelLessons[uniqueLevels[currentIndex]]?.size ?: 1
                val values = rangeSlider.values
                startTextView.text = if (lessonSize == 1) "1"
                else values[0].toInt().toString()
                endTextView.text = values[1].toInt().toString()
            }

            // Sets the end label and the slider for the first level before the sheet is used.
            handleIndexClick(uniqueLevels, tempLevelLessons,
                endTextView, rangeSlider, currentIndex)

            val cancelButton = view.findViewById<MaterialButton>(
                R.id.custom_calendar_sheet_view_cancel_button)
            cancelButton.setOnClickListener {
                dismiss()
            }

            val startButton = view.findViewById<ImageView>(
                R.id.custom_calendar_sheet_view_start_button)
            startButton.setOnClickListener {
                // Looks up the level that currentIndex shows at tap time. If there is no entry the
                // sheet just closes, and a one-lesson level is started whole without reading the
                // labels.
                val selectedLevelLessons = tempLevelLessons[uniqueLevels[currentIndex]]
                if (selectedLevelLessons == null){
                    dismiss()
                    return@setOnClickListener
                }

                if (selectedLevelLessons.size == 1){
                    dismiss()
                    startLessonClosure(selectedLevelLessons)
                    return@setOnClickListener
                }

                dismiss()
                // The labels are parsed back to positions. If either label fails to parse, the
                // sheet still closes because dismiss has already run.
                val startPosition = startTextView.text.toString().toIntOrNull() ?: return@setOnClickListener
                val endPosition = endTextView.text.toString().toIntOrNull() ?: return@setOnClickListener
                if (startPosition == endPosition){
                    return@setOnClickListener
                }
                // The labels are 1-based and inclusive while subList is 0-based with an exclusive
                // end. For start 2 and end 4 this gives subList(1, 4), which holds the second,
                // third and fourth lessons.
                startLessonClosure(selectedLevelLessons.subList(startPosition - 1, endPosition))
            }

            val backArrowImageView =
                view.findViewById<ImageView>(
                    R.id.custom_calendar_sheet_view_back_arrow_image_view)
            backArrowImageView.setOnClickListener {
                // Stops at the first level; without this check currentIndex would go to -1 and
                // uniqueLevels would be read out of range.
                if (currentIndex == 0){
                    return@setOnClickListener
                }
                currentIndex--
                handleIndexClick(uniqueLevels, tempLevelLessons, endTextView, rangeSlider, currentIndex)
            }

            val forwardArrowImageView =
                view.findViewById<ImageView>(
                    R.id.custom_calendar_sheet_view_forward_arrow_image_view)
            forwardArrowImageView.setOnClickListener {
                // Stops at the last level, so currentIndex never goes past uniqueLevels.size - 1.
                if (currentIndex == uniqueLevels.size - 1){
                    return@setOnClickListener
                }
                currentIndex++
                handleIndexClick(uniqueLevels, tempLevelLessons, endTextView, rangeSlider, currentIndex)
            }
        }

    }

    /**
     * Resets the end label and the slider for the level at currentIndex and returns without
     * changes if that level has no lessons. currentIndex is passed by value, so the caller must
     * update its own variable before the call. For a level with 5 lessons, the range becomes 1 to
     * 5, the thumbs sit at 1 and 5, the end label reads "5", and the slider is enabled.
     */
    private fun handleIndexClick(
        uniqueLevels: List<Int>, tempLevelLessons: Map<Int, List<Lesson>>,
        endTextView: MaterialTextView,
        rangeSlider: RangeSlider,
        currentIndex: Int
    ) {
        val selectedLevelLessons = tempLevelLessons[uniqueLevels[currentIndex]]
            ?: return
        val selectedLessonsLastIndex = selectedLevelLessons.size
        endTextView.text = selectedLessonsLastIndex.toString()
        // A one-lesson level cannot use the range 1 to 1, so it gets 0 to 1 with thumbs at 0 and 1
        // and the slider turned off. The start label and the start button then treat it as lesson
        // 1 only.
        val values = if (selectedLessonsLastIndex == 1) listOf(0f, selectedLessonsLastIndex.toFloat())
        else listOf(1f, selectedLessonsLastIndex.toFloat())
        rangeSlider.values = values
        rangeSlider.valueFrom = if (selectedLessonsLastIndex == 1) 0f else 1f
        rangeSlider.valueTo = selectedLessonsLastIndex.toFloat()
        // The slider is only enabled when there is more than one lesson to choose between.
        rangeSlider.isEnabled = selectedLessonsLastIndex > 1

    }

    /**
     * Lists the given users in a scrollable sheet whose title carries their count. Taps on an item
     * or on its message control reach onItemClick or onMessageItemClick through
     * UserNearYouClickListener, which also receives this dialog.
     */
    fun showUserNearYouSheet(
        callingClassContext: Context,
        users: List<User>,
        picasso: Picasso,
        onItemClick: (User) -> Unit,
        onMessageItemClick: (User) -> Unit,
    ){
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show{
            customView(R.layout.custom_user_near_you_layout,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true)
            val titleTextView = view.findViewById<MaterialTextView>(
                R.id.custom_user_near_you_layout_title_text_view)
            // The count is passed as a string into the people_near_you format, so an empty list
            // reads as 0.
            titleTextView.text = callingClassContext.getString(R.string.people_near_you, users.size.toString())

            val userRecyclerView = view.findViewById<RecyclerView>(
                R.id.custom_user_near_you_layout_user_recycler_view)

            val userNearYouAdapter = MessageItemUserAdapter(picasso,
                UserNearYouClickListener(this, onItemClick, onMessageItemClick))
            userNearYouAdapter.items = users
            userRecyclerView.adapter = userNearYouAdapter
        }
    }

    /**
     * Lets the user pick a language from a list, with the button label showing the pending choice.
     * The adapter starts with previousLanguageSelected as its selection and reports changes
     * through the callback. Pressing the button sends the first selected language to onItemClick.
     */
    fun showSwitchLanguageSheet(
        callingClassContext: Context, previousLanguageSelected: Language,
        languages: List<Language>,
        screenHeight: Int,
        picasso: Picasso,
        onItemClick: (Language) -> Unit
    ) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_langauge_selection_sheet,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )
            // Sizes come from the caller's screenHeight in pixels. For 2000 the peek height is
            // 1500 and the minimum height is 1000.
            val halfScreenHeight = screenHeight / 2
            setPeekHeight((screenHeight * 0.75).toInt())

            // Sets the minimum height in onPreShow, on the view the callback receives, before the
            // dialog is shown.
            onPreShow { it.view.minimumHeight = halfScreenHeight }

            val clearImageView = view.findViewById<ImageView>(
                R.id.custom_language_selection_sheet_clear_image_view)
            clearImageView.setOnClickListener {
                dismiss()
            }
            val switchToLanguageButton = view.findViewById<MaterialButton>(
                R.id.custom_language_selection_sheet_switch_to_language_button)
            switchToLanguageButton.text =
                callingClassContext.getString(R.string.switch_to_language, previousLanguageSelected.name)
            val recyclerView = view.findViewById<RecyclerView>(
                R.id.custom_language_selection_sheet_recycler_view)
            // The true argument and the one-item initial list are passed straight to
            // LanguageAdapter; the callback only relabels the button with the first language in
            // the list it receives.
            val languageAdapter = LanguageAdapter(picasso, true,
                object : SingleItemCallback<List<Language>> {
                    override fun onItemClick(item: List<Language>) {
                        switchToLanguageButton.text =
                            callingClassContext.getString(R.string.switch_to_language, item.first().name)
                    }
                }, listOf(previousLanguageSelected) )
            languageAdapter.items = languages
            recyclerView.adapter = languageAdapter

            switchToLanguageButton.setOnClickListener {
                val languageSelected = languageAdapter.selectedLanguages
                // Does nothing while no language is selected; otherwise it vibrates, closes the
                // sheet and hands on index 0.
                if (languageSelected.isEmpty()) return@setOnClickListener
                callingClassContext.triggerCustomHapticFeedback()
                dismiss()
                onItemClick(languageSelected[0])
            }
        }
    }

    /**
     * Collects an abuse report: a reason chosen from a list, a written description, an optional
     * screenshot and a block-user toggle. When it is opened again with previousContent and
     * previousSelectedReason filled in, the sheet restores them. onAttachmentClick passes the
     * current text and reason out before the sheet closes. onReportSubmitClick receives the text,
     * the reason, the attachment still kept, and whether blocking was toggled on.
     */
    fun showReportAbuseSheet(
        callingClassContext: Context,
        userName: String, attachmentFile: File?,
        previousContent: String,
        picasso: Picasso, previousSelectedReason: String,
        onReportSubmitClick: (String, String, File?, Boolean) -> Unit, onAttachmentClick: (String, String) -> Unit,
        isForPostCommunity: Boolean = false
    ) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT,)).show {
            customView(
                R.layout.custom_report_abuse_layout,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )
            val clearImageView = findViewById<ImageView>(R.id.custom_report_abuse_layout_clear_image_view)
            clearImageView.setOnClickListener {
                dismiss()
            }

            // First Section
            val attachmentLayout = findViewById<LinearLayout>(R.id.custom_report_abuse_layout_attachment_layout)
            val attachScreenShotTextView = findViewById<MaterialTextView>(R.id.custom_report_abuse_layout_attach_ss_text_view)

            val reasonLayout = findViewById<LinearLayout>(R.id.custom_report_abuse_layout_reasons_layout)
            // Despite its name this is a TextView. Its text is the selected reason, which the
            // submit checks read and goneReasonSelection writes.
            val reasonRecyclerView = findViewById<TextView>(R.id.custom_report_abuse_selected_reason_text_view)
            reasonRecyclerView.text = previousSelectedReason
            val submitReasonButton = findViewById<MaterialButton>(R.id.custom_add_review_bottom_sheet_add_review_submit_review_button)

            val blockUserImageView = findViewById<MyCircleImageView>(R.id.custom_report_abuse_layout_block_user_image_view)

            // The attach-screenshot label appears only when there is no file yet and the sheet is
            // not for a community post; the attachment preview appears only when there is a file.
            attachScreenShotTextView.visible(attachmentFile == null && !isForPostCommunity)

            attachmentLayout.visible(attachmentFile != null)

            val attachedImageView = findViewById<ShapeableImageView>(R.id.custom_report_abuse_layout_attachment_image_view)

            // Also load the image
            if (attachmentFile != null){
                // fit sizes the image to the view's bounds, so the view must be measured; Picasso
                // defers the load until it is.
                picasso.load(attachmentFile).fit().into(attachedImageView)
                attachedImageView.applyNormalCornerRadius()
            }

            val selectedReasonLayout = findViewById<LinearLayout>(R.id.custom_report_abuse_selected_reason_layout)
            val reasonTitleFrameLayout = findViewById<FrameLayout>(R.id.custom_report_abuse_frame_layout)

            selectedReasonLayout.setOnClickListener {
                visibleReasonSelection(reasonLayout, reasonTitleFrameLayout)
            }

            val deleteAttachmentImageView = findViewById<ImageView>(R.id.custom_report_abuse_layout_delete_attachment_image_view)
            // A local copy that the delete icon can clear without touching the parameter. Submit
            // sends this copy, so a deleted screenshot is sent as null.
            var selectedAttachmentFile = attachmentFile
            deleteAttachmentImageView.setOnClickListener {
                selectedAttachmentFile = null
                attachmentLayout.gone()
                // After deletion the attach label is shown even for community posts, where it
                // starts hidden.
                attachScreenShotTextView.visible()
            }

            // When the text is prefilled, the button gets the enabled look at once. Only the text
            // is checked here, not the reason, and the click handler still checks both.
            if (previousContent.isNotEmpty() && !previousContent.isBlank()){
                submitReasonButton.setTextColor(context.getColorCompat(R.color.color_on_surface))
                submitReasonButton.background = context.getDrawableCompat(R.drawable.primary_button_design)
            }

            val reportEditText = findViewById<TextInputEditText>(R.id.custom_report_abuse_layout_edit_text)
            reportEditText.setText(previousContent)
            // Community posts reuse the review hint; every other report uses the report hint. Both
            // are filled with userName.
            reportEditText.hint = if (isForPostCommunity) callingClassContext.getString(R.string.writer_your_review_about_name, userName)
            else callingClassContext.getString(R.string.write_your_report_about_name, userName)
            // Switches the submit button between its disabled and enabled look
            reportEditText.doAfterTextChanged {
                // The enabled look needs both a non-blank description and a non-blank reason;
                // otherwise the button gets the disabled colours.
                if (reportEditText.text.toString().isEmpty() ||
                    reportEditText.text.toString().isBlank() ||
                    reasonRecyclerView.text.isEmpty() ||
                    reasonRecyclerView.text.isBlank()) {
                    submitReasonButton.setTextColor(submitReasonButton.context.getColorCompat(R.color.color_light_gray))
                    submitReasonButton.background = submitReasonButton.context.getDrawableCompat(R.drawable.disable_button)
                } else {
                    submitReasonButton.setTextColor(submitReasonButton.context.getColorCompat(R.color.color_on_surface))
                    submitReasonButton.background = submitReasonButton.context.getDrawableCompat(R.drawable.primary_button_design)
                }
            }
            // The guard matches the watcher's rule, because the button stays clickable in its
            // disabled look. The block flag is true only when the tag reads "2", so an untouched
            // tag such as null, which becomes the text "null", counts as not blocking.
            submitReasonButton.setOnClickListener {
                if (reportEditText.text.toString().isEmpty() ||
                    reportEditText.text.toString().isBlank() ||
                    reasonRecyclerView.text.isEmpty() ||
                    reasonRecyclerView.text.isBlank() ) return@setOnClickListener
                onReportSubmitClick(reportEditText.text.toString(), reasonRecyclerView.text.toString(),
                    selectedAttachmentFile, blockUserImageView.tag.toString() == "2")
                dismiss()
            }

            attachScreenShotTextView.setOnClickListener {
                // Closes the sheet first and then passes the current text and reason out; the
                // attachment itself is not part of this callback.
                dismiss()
                onAttachmentClick(reportEditText.text.toString(), reasonRecyclerView.text.toString())
            }


            // Within Reason Layout
            val violenceReasonTextView = findViewById<MaterialTextView>(                R.id.custom_report_abuse_violence_text_view            )
            val identityTheftTextView = findViewById<MaterialTextView>(                R.id.custom_report_abuse_identity_theft_text_view            )
            val inappropriateTextView = findViewById<MaterialTextView>(                R.id.custom_report_abuse_inappropriate_behaviour_text_view            )

            val abuseReasonTextView = findViewById<MaterialTextView>(                R.id.custom_report_abuse_abusive_text_view            )
            val otherReasonTextView = findViewById<MaterialTextView>(                R.id.custom_report_other_reason_abusive_text_view            )

            // The five reason rows differ only in the label they pass; the row's shown text
            // becomes the stored reason, so the reason string follows the current locale.
            violenceReasonTextView.setOnClickListener {
                goneReasonSelection(
                    reasonLayout,
                    reasonTitleFrameLayout, reasonRecyclerView,
                    reportEditText, submitReasonButton, this, violenceReasonTextView.text.toString())
            }

            identityTheftTextView.setOnClickListener {
                goneReasonSelection(
                    reasonLayout,
                    reasonTitleFrameLayout, reasonRecyclerView,
                    reportEditText, submitReasonButton, this, identityTheftTextView.text.toString())
            }

            inappropriateTextView.setOnClickListener {
                goneReasonSelection(
                    reasonLayout,
                    reasonTitleFrameLayout, reasonRecyclerView,
                    reportEditText, submitReasonButton, this, inappropriateTextView.text.toString())
            }

            abuseReasonTextView.setOnClickListener {
                goneReasonSelection(
                    reasonLayout,
                    reasonTitleFrameLayout, reasonRecyclerView,
                    reportEditText, submitReasonButton, this, abuseReasonTextView.text.toString())
            }

            otherReasonTextView.setOnClickListener {
                goneReasonSelection(
                    reasonLayout,
                    reasonTitleFrameLayout, reasonRecyclerView,
                    reportEditText, submitReasonButton, this, otherReasonTextView.text.toString())
            }

            val blockUserLayout = findViewById<LinearLayout>(R.id.custom_report_abuse_layout_block_layout)
            // The block option is hidden for community posts, but the tag check at submit still
            // runs and gives false there.
            blockUserLayout.visible(!isForPostCommunity)
            blockUserLayout.setOnClickListener {
                // User wants to block the user
                when(blockUserImageView.tag.toString().toIntOrNull() ?: 1){
                    1 -> {
                        blockUserImageView.tag = "2"
                        // Tapped
                        blockUserImageView.setFillColor(blockUserLayout.context.getColorCompat(R.color.color_on_surface))
                    }
                    else -> {
                         blockUserImageView.tag = "1"
                        blockUserImageView.setFillColor(blockUserLayout.context.getColorCompat(R.color.color_surface))
                    }

                }
            }
        }


    }

    /**
     * Opens the reason list and hides the title frame that shows the chosen reason.
     */
    private fun visibleReasonSelection(
        reasonLayout: LinearLayout,
        reasonTitleFrameLayout: FrameLayout
    ) {
        reasonLayout.visible()
        reasonTitleFrameLayout.gone()
    }

    /**
     * Closes the reason list, shows the chosen reason and restyles the submit button with the same
     * rule as the text watcher. The watcher only fires on text edits, so without this step picking
     * a reason after typing would leave the button looking disabled.
     */
    private fun goneReasonSelection(
        reasonLayout: LinearLayout,
        reasonTitleFrameLayout: FrameLayout, reasonRecyclerView: TextView,
        reportEditText: TextInputEditText,
        submitReasonButton: MaterialButton, dialog: MaterialDialog, selectedReason: String) {
        reasonLayout.gone()
        reasonTitleFrameLayout.visible()
        reasonRecyclerView.text = selectedReason
        if (reportEditText.text.toString().isEmpty() || reportEditText.text.toString().isBlank() || selectedReason.isEmpty() || selectedReason.isBlank()) {
            submitReasonButton.setTextColor(dialog.context.getColorCompat(R.color.color_light_gray))
            submitReasonButton.background = dialog.context.getDrawableCompat(R.drawable.disable_button)
        } else {
            submitReasonButton.setTextColor(dialog.context.getColorCompat(R.color.color_on_surface))
            submitReasonButton.background = dialog.context.getDrawableCompat(R.drawable.primary_button_design)
        }
    }

    /**
     * Lets the user mark several lessons and send them. The adapter holds (selected, lesson) pairs
     * and calls back after each change, and the send button collects the pairs whose first flag is
     * true.
     */
    fun showChatLessonSelectorSheet(callingClassContext: Context, selectedLessonsClosure: (List<MinimalLesson>) -> Unit,
                                    lessons: List<MinimalLesson>, picasso: Picasso) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_lesson_selector_bottom_sheet_view,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )

            val sendButton =
                view.findViewById<MaterialButton>(R.id.custom_lesson_selector_bottom_sheet_send_button)

            val lessonCounterTextView =
                view.findViewById<MaterialTextView>(R.id.custom_lesson_selector_bottom_sheet_send_lesson_text_view)

            // Items are (selected, lesson) pairs. The adapter reports the selected lessons after
            // each change, which drives the counter and enables send only above zero.
            val horizontalLessonSelectorAdapter = HorizontalLessonSelectorAdapter({ selectedLessons: List<MinimalLesson> ->
                lessonCounterTextView.text = selectedLessons.size.toString()
                sendButton.isEnabled = selectedLessons.size > 0
            }, picasso)
            // Every lesson starts unselected, so the counter and send state only change once the
            // adapter reports a selection.
            horizontalLessonSelectorAdapter.items = lessons.map { Pair(false, it) }
            view.findViewById<RecyclerView>(R.id.custom_lesson_selector_bottom_sheet_lessons_recycler_view)
                .adapter = horizontalLessonSelectorAdapter

            view.findViewById<MaterialTextView>(R.id.custom_lesson_selector_bottom_sheet_cancel_text_view)
                .setOnClickListener { dismiss() }

            sendButton.setOnClickListener {
                // Reads the selection from the adapter's items at tap time, so it reflects
                // whatever first flags the adapter holds then, in list order.
                val lessonList = horizontalLessonSelectorAdapter
                    .items
                    .filter { it.first }
                    .map { it.second }
                // The button can still be tapped if its enabled state was never set, so an empty
                // selection is ignored here as well.
                if (lessonList.isEmpty()) return@setOnClickListener
                selectedLessonsClosure(lessonList)
                dismiss()
            }
        }
    }

    /**
     * Lets the user share either their own profile, shown at the top, or one of the users they
     * follow, which can be searched by name. Every choice closes the sheet and passes a
     * MinimalUser to profileSelectionClosure.
     */
    fun showChatShareProfileSelectorSheet(callingClassContext: Context, user: User, picasso: Picasso,
                                          userFollowings: List<MinimalUser>,
                                          profileSelectionClosure: (MinimalUser) -> Unit) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_send_profile_bottom_sheet_view,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )

            // Load the Current User Profile into this view
            val yourProfileLayout = view.findViewById<LinearLayout>(
                R.id.custom_send_profile_bottom_sheet_your_profile_layout)
            // User Profile
            val profileImageView =
                yourProfileLayout.findViewById<MyCircleImageView>(
                    R.id.single_share_user_profile_item_image_view)
            val userImagePath = user.imagePath
            // A null image path loads the bundled default avatar; otherwise the path is loaded,
            // then fitted and centre-cropped.
            if (userImagePath == null) picasso.load(R.drawable.default_avatar).into(profileImageView)
            else picasso.load(userImagePath).fit().centerCrop().into(profileImageView)

            // User Profile Name
            yourProfileLayout.findViewById<MaterialTextView>(
                R.id.single_share_user_profile_item_name_text_view)
                .text = user.fullname
            // Level number
            yourProfileLayout.findViewById<MaterialTextView>(
                R.id.single_share_user_profile_item_level_number_text_view)
                .text = user.currentLesson

            yourProfileLayout.setOnClickListener {
                dismiss()
                // The current user is turned into the same MinimalUser type that the following
                // list returns, so the closure handles both sources alike.
                profileSelectionClosure(user.toMinimalUser())
            }

            // User Profile Adapter
            val userProfileAdapter = UserProfileShareAdapter({ minimalUser: MinimalUser ->
                dismiss()
                profileSelectionClosure(minimalUser)
            }, picasso
            )
            view.findViewById<RecyclerView>(
                R.id.custom_send_profile_bottom_sheet_following_people_recycler_view)
                .adapter = userProfileAdapter
            // Items are set after the adapter is attached, and the full userFollowings list stays
            // as the source that every search filters.
            userProfileAdapter.items = userFollowings
            val searchUserEditText = view.findViewById<TextInputEditText>(
                R.id.custom_send_profile_bottom_sheet_search_user_text_field)
            // Filters the followed users by the typed name
            searchUserEditText.doAfterTextChanged { editable ->
                val query = editable?.toString().orEmpty()
                // Case-insensitive substring match on fullname, with null names treated as empty.
                // The query "an" keeps "Dana", and an empty query brings back every user.
                userProfileAdapter.items = userFollowings.filter { it.fullname.orEmpty().contains(query, ignoreCase = true) }
            }

            view.findViewById<MaterialTextView>(
                R.id.custom_send_profile_bottom_sheet_cancel_text_view)
                .setOnClickListener {
                    dismiss()
                }

        }
    }

    /**
     * Same flow as the chat lesson selector, but for badges. All start unselected, the adapter
     * callback updates the count and the send state, and send passes the badges whose flag is set.
     */
    fun showChatAchievementSelectorSheet(
        callingClassContext: Context,
        achievements: List<Badge>,
        picasso: Picasso,
        selectedAchievementClosure: (List<Badge>) -> Unit
    ) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_chat_send_achievement_bottom_sheet_view,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )

            val sendButton =
                view.findViewById<MaterialButton>(R.id.custom_chat_send_achievement_bottom_sheet_send_button)

            val lessonCounterTextView =
                view.findViewById<MaterialTextView>(R.id.custom_chat_send_achievement_bottom_sheet_total_achievement_text_view)

            view.findViewById<MaterialTextView>(R.id.custom_chat_send_achievement_bottom_sheet_cancel_text_view)
                .setOnClickListener {
                    dismiss()
                }

            val achievementsAdapter = HorizontalAchievementSelectorAdapter({ selectedBadges: List<Badge> ->
                lessonCounterTextView.text = selectedBadges.size.toString()
                sendButton.isEnabled = selectedBadges.size > 0
            }, picasso
            )
            achievementsAdapter.items = achievements.map { Pair(false, it) }
            view.findViewById<RecyclerView>(R.id.custom_chat_send_achievement_bottom_sheet_recycler_view)
                .adapter = achievementsAdapter

            sendButton.setOnClickListener {
                val achievementList = achievementsAdapter
                    .items
                    .filter { it.first }
                    .map { it.second }
                // Guards against sending nothing even if the button was tapped before any
                // selection.
                if (achievementList.isEmpty()) return@setOnClickListener
                selectedAchievementClosure(achievementList)
                dismiss()
            }
        }
    }

    /**
     * Shows four option rows for a post, each of whose icon, text and action are chosen from the
     * flags. Pin rows swap by isPinPost, save rows by isPostSaved, and edit or share by isMyPost.
     * Delete or report swaps by isMyPost or isAdminUser. Every row closes the sheet, and the pin
     * row is only visible when isShowPinUnpinPost is true.
     */
    fun showPostMoreOptionSheet(isPostSaved: Boolean, isMyPost: Boolean, callingClassContext: Context, isAdminUser: Boolean, isPinPost: Boolean,
                                isShowPinUnpinPost: Boolean,
                                pinUnpinClosure: (Boolean) -> Unit, postSaveUnSaveClosure: (Boolean) -> Unit, deletePostClosure: () -> Unit, editPostClosure: () -> Unit,
                                reportPostClosure: () -> Unit, sharePostClosure: () -> Unit) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_show_post_more_option_bottom_sheet,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = false
            )

            // Pin and Unpin
            val pinUnpinImageView = findViewById<ImageView>(R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_image_view)
            pinUnpinImageView.requestLayout()
            pinUnpinImageView.setImageResource(if(isPinPost) R.drawable.unpin_post_icon else R.drawable.pin_post_icon)

            val pinUnpinTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_text_view)
            pinUnpinTextView.setText(if (isPinPost) R.string.unpin_post else R.string.pin_post)

            val pinUnpinSubtitleTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_subtitle_text_view)
            pinUnpinSubtitleTextView.setText(if (isPinPost) R.string.unpin_this_post_to_move_from_top else
                R.string.pin_this_post_to_show_on_top
            )

            val pinUnpinLayout = findViewById<LinearLayout>(R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_layout)
            pinUnpinLayout.visible(isShowPinUnpinPost)
            pinUnpinLayout.setOnClickListener {
                dismiss()
                // Passes the state the post should move to: a pinned post gives false, to unpin
                // it, and an unpinned one gives true.
                pinUnpinClosure(!isPinPost)
            }

            // Save and unsave
            val saveUnSaveImageView = findViewById<ImageView>(R.id.custom_show_post_more_option_bottom_sheet_save_unsave_image_view)
            saveUnSaveImageView.setImageResource(if(isPostSaved) R.drawable.unsave_post_icon else R.drawable.ic_bookmark_vector_icon)

            val saveUnSaveTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_save_unsave_text_view)
            saveUnSaveTextView.setText(if (isPostSaved) R.string.unsave_post else R.string.save_post)

            val saveUnSaveSubtitleTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_save_unsave_subtitle_text_view)
            saveUnSaveSubtitleTextView.setText(if (isPostSaved) R.string.remove_this_post_from_your_saved_item else
                R.string.add_this_to_your_saved_items
            )

            val saveUnSaveLayout = findViewById<LinearLayout>(R.id.custom_show_post_more_option_bottom_sheet_save_unsave_layout)
            saveUnSaveLayout.setOnClickListener {
                // Like the pin row, this passes the opposite of the current saved state; the
                // closure runs before the sheet closes.
                postSaveUnSaveClosure(!isPostSaved)
                dismiss()
            }

            // Edit and Share Post
            val shareEditImageView = findViewById<ImageView>(R.id.custom_show_post_more_option_bottom_sheet_share_edit_image_view)
            shareEditImageView.setImageResource(if(isMyPost) R.drawable.square_edit_icon else R.drawable.share_post_icon)

            val shareEditTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_share_edit_text_view)
            shareEditTextView.setText(if (isMyPost) R.string.edit_post else R.string.share_post)

            val shareEditSubtitleTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_share_edit_subtitle_text_view)
            shareEditSubtitleTextView.setText(if (isMyPost) R.string.edit_your_post_by_clicking_here else
                R.string.share_this_post_for_more_engagement
            )

            val shareEditLayout = findViewById<LinearLayout>(R.id.custom_show_Post_more_option_bottom_sheet_share_edit_post_layout)
            shareEditLayout.setOnClickListener {
                // The owner sees edit and everyone else sees share; admin status does not affect
                // this row.
                if (isMyPost) editPostClosure() else sharePostClosure()
                dismiss()
            }

            // Delete and Report Post
            val deleteReportImageView = findViewById<ImageView>(R.id.custom_show_post_more_option_bottom_sheet_delete_report_image_view)
            // The owner or an admin gets the delete icon in red; everyone else gets the report
            // icon in dark yellow.
            deleteReportImageView.setImageResource(if(isMyPost || isAdminUser) R.drawable.delete_post_icon else R.drawable.report_post_icon)
            deleteReportImageView.imageTintList = deleteReportImageView.context?.backgroundTint(
                if (isMyPost || isAdminUser) R.color.color_red else R.color.color_dark_yellow)

            val deleteReportTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_delete_report_text_view)
            deleteReportTextView.setText(if (isMyPost || isAdminUser) R.string.delete_post else R.string.report_post)
            // The text colour is red only when isMyPost is true, while the icon, label, subtitle
            // and action also count isAdminUser.
            deleteReportTextView.context?.getColorCompat(if (isMyPost) R.color.color_red else
                R.color.color_on_surface)?.let { deleteReportTextView.setTextColor(it) }

            val deleteReportSubtitleTextView = findViewById<MaterialTextView>(R.id.custom_show_post_more_option_bottom_sheet_delete_report_subtitle_text_view)
            deleteReportSubtitleTextView.setText(if (isMyPost || isAdminUser) R.string.you_can_delete_your_post_by_clicking_here else
                R.string.let_us_know_if_you_are_concerned_about_this_post
            )

            val deleteReportLayout = findViewById<LinearLayout>(R.id.custom_show_post_more_option_bottom_sheet_delete_report_post_layout)
            deleteReportLayout.setOnClickListener {
                // Runs delete for the owner or an admin, and report otherwise, before closing the
                // sheet.
                if (isMyPost || isAdminUser) deletePostClosure() else reportPostClosure()
                dismiss()
            }

            // Find the Cancel Image View
            findViewById<ImageView>(R.id.custom_show_post_more_option_bottom_sheet_cancel_image_view).setOnClickListener {
                dismiss()
            }
        }.cornerRadius(res = R.dimen.margin_large)
    }

    /**
     * Offers edit and delete for a comment. The rows only record which action was picked and close
     * the sheet; the dismiss listener then runs the matching closure, so the work starts after the
     * sheet is gone. Closing in any other way leaves the default and calls emptyDismissListener.
     */
    fun showCommentOptionSheet(callingClassContext: Context, editCommentClosure: (() -> Unit)?,
                               deleteCommentClosure: () -> Unit, emptyDismissListener: () -> Unit = {}
    ) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.post_comment_option_bottom_sheet_view,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )
            // 1 means closed with no action, 2 means edit and 3 means delete; the dismiss listener
            // reads the value.
            var actionPress = 1
            val cancelImageView =
                findViewById<ImageView>(R.id.post_comment_option_bottom_sheet_cancel_image_view)
            cancelImageView.setOnClickListener {
                dismiss()
            }

            // Handle Editing
            // There are cases we dont need to edit a comment
            val editLayout =
                findViewById<LinearLayout>(R.id.post_comment_option_bottom_sheet_edit_comment_layout)
            // With no edit closure the edit row's visibility is turned off, and case 2 below does
            // nothing.
            editLayout.visible(editCommentClosure != null)
            editLayout.setOnClickListener {
                actionPress = 2
                dismiss()
            }

            val deleteLayout =
                findViewById<LinearLayout>(R.id.post_comment_option_bottom_sheet_delete_comment_layout)
            deleteLayout.setOnClickListener {
                actionPress = 3
                dismiss()
            }
            // Every way of closing ends here, including the cancel icon and actions that dismiss
            // the sheet outside these rows, so each close runs exactly one branch of the when.
            setOnDismissListener {
                when (actionPress) {
                    1 -> {
                        emptyDismissListener()
                    }

                    2 -> {
                        editCommentClosure?.let { it() }
                    }

                    3 -> {
                        deleteCommentClosure()
                    }
                }
            }
        }.cornerRadius(res = R.dimen.margin_large)
    }

    /**
     * Lets the user pick one of four post topics. Tapping a row shows its tick, then a coroutine
     * on the given lifecycle scope closes the sheet and runs that topic's closure. Because the
     * scope belongs to the caller's lifecycle, the launch is skipped or cancelled once that
     * lifecycle is destroyed.
     */
    fun showTopicsOptionSheet(callingClassContext: Context, entertainmentClosure: () -> Unit,
                              languagePracticingClosure: () -> Unit,
                              newsClosure: () -> Unit, othersClosure: () -> Unit, lifeCycleScope: LifecycleCoroutineScope) {
        MaterialDialog(callingClassContext, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.custom_select_topic_item_bottom_sheet,
                noVerticalPadding = false, dialogWrapContent = true,
                scrollable = true
            )

            view.findViewById<ImageView>(R.id.custom_select_topic_item_bottom_sheet_cancel_image_view).setOnClickListener {
                dismiss()
            }

            view.findViewById<LinearLayout>(R.id.custom_select_topic_item_bottom_sheet_entertainment_layout).setOnClickListener {
                // The tick view is looked up on each tap and only ever made visible; the sheet
                // closes straight after, so ticks are never cleared.
                val entertainmentTick = view.findViewById<View>(R.id.post_select_topic_bottom_sheet_entertainment_tick)
                entertainmentTick.visible()
                // The dismiss and the closure run together inside one coroutine, in that order,
                // for all four topic rows.
                lifeCycleScope.launch {
                    dismiss()
                    entertainmentClosure()
                }
            }


            // Same sequence as the entertainment row: show the tick, then close the sheet and call
            // the closure on the lifecycle scope.
            view.findViewById<LinearLayout>(R.id.custom_select_topic_item_bottom_sheet_language_practicing_layout).setOnClickListener {
                val languagePracticingTick = view.findViewById<View>(R.id.post_select_topic_bottom_sheet_language_practicing_tick)
                languagePracticingTick.visible()
                lifeCycleScope.launch {
                    dismiss()
                    languagePracticingClosure()
                }
            }

            // Same sequence for the news topic.
            view.findViewById<LinearLayout>(R.id.custom_select_topic_item_bottom_sheet_news_layout).setOnClickListener {
                val newsTick = view.findViewById<View>(R.id.post_select_topic_bottom_sheet_news_tick)
                newsTick.visible()
                lifeCycleScope.launch {
                    dismiss()
                    newsClosure()
                }
            }

            // Same sequence for the others topic.
            view.findViewById<LinearLayout>(R.id.custom_select_topic_item_bottom_sheet_other_layout).setOnClickListener {
                val othersTick = view.findViewById<View>(R.id.post_select_topic_bottom_sheet_others_tick)
                othersTick.visible()
                lifeCycleScope.launch {
                    dismiss()
                    othersClosure()
                }
            }
        }.cornerRadius(res = R.dimen.margin_medium)
    }
}
