/*
 * Builds and shows the app's modal dialogs with the MaterialDialog library. Each method creates a
 * fresh dialog, inflates a custom layout through customView, fills its views by id from a content
 * object or the caller's arguments, wires click listeners to caller-supplied closures, and then
 * shows it. The helper keeps no dialog state between calls. Action buttons usually dismiss the
 * dialog before running the caller's closure, so that closure runs while the dialog is already
 * closing. One shared helper is obtained through the companion's instance().
 */
package com.velvemex.nkenne.helper

import android.content.Context
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.DiscountPopupDetails
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.CountdownTimerExtension
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible

/**
 * The private constructor means the only way to get a helper is the companion's instance() method.
 */
class MaterialDialogHelper private constructor() {

    /**
     * Returns the dialog that is already showing, because back presses and outside touches are
     * both disabled and the caller must dismiss it when the work finishes.
     */
    fun showProgressDialog(
        callingClassContext: Context,
        progressContent: ProgressDialogContent
    ): MaterialDialog =
        MaterialDialog(callingClassContext).apply {
            // dialogWrapContent = true sizes the dialog to the progress layout instead of the
            // library's default width.
            customView(
                viewRes = R.layout.custom_simple_progress_bar_dialog_layout,
                noVerticalPadding = true,
                dialogWrapContent = true
            )
            cancelOnTouchOutside(false)
            cancelable(false)
            view.findViewById<MaterialTextView>(R.id.custom_progress_bar_dialog_title_text_view)
                .setText(progressContent.progressContent)
            cornerRadius(16f)
            show()
        }


    /**
     * Shows a title and content dialog with a required positive action and an optional negative
     * action. It is not cancelable, so only the button listeners set up below close it.
     */
    fun showSimpleTitleContentDialog(
        callingClassContext: Context,
        dialogContent: MaterialDialogContent,
        positiveClickClosure: () -> Unit,
        negativeClickClosure: () -> Unit = {},
        hideOnPositive: Boolean = true
    ) {
        val materialDialog = MaterialDialog(callingClassContext)
        materialDialog.customView(
            viewRes = R.layout.custom_title_content_dialog,
            noVerticalPadding = true
        ).apply {
            // A resource id takes precedence over literal text. If titleTextRes is set its string
            // is used, else titleText, else an empty string, so the view is never given null. The
            // content text below follows the same order.
            view.findViewById<MaterialTextView>(R.id.customSimpleDialogTitleTextView).text =
                dialogContent.titleTextRes?.let {
                    callingClassContext.getString(it)
                } ?: dialogContent.titleText ?: ""
            view.findViewById<MaterialTextView>(R.id.customSimpleDialogContentTextView).text =
                dialogContent.contentTextRes?.let {
                    callingClassContext.getString(it)
                } ?: dialogContent.contentText ?: ""
            // The positive label must be a string resource id. The also block attaches the click
            // listener to that same view while its label is being assigned.
            view.findViewById<MaterialTextView>(R.id.centeredSimpleDialogPositiveTextView).text =
                callingClassContext.getString(dialogContent.positiveText)
                    .also {
                        view.findViewById<MaterialTextView>(R.id.centeredSimpleDialogPositiveTextView)
                            .setOnClickListener {
                                // When hideOnPositive is false the dialog stays on screen after
                                // the tap, so repeated taps call positiveClickClosure again each
                                // time.
                                if (hideOnPositive) this.dismiss()
                                positiveClickClosure()
                            }
                    }
            val negativeTextView =
                view.findViewById<MaterialTextView>(R.id.centeredSimpleDialogNegativeTextView)
            val separatorImageView =
                view.findViewById<ImageView>(R.id.centeredSimpleDialogContentActionButtonDivider)
            // A non-null negativeText shows both the negative button and its divider. A null value
            // hides both with gone(), leaving the positive action alone. The negative button
            // always dismisses before calling negativeClickClosure.
            dialogContent.negativeText?.let { negativeText ->
                separatorImageView.visible()
                negativeTextView.setText(negativeText)
                negativeTextView.visible()
                negativeTextView.setOnClickListener {
                    this.dismiss()
                    negativeClickClosure()
                }
            } ?: run {
                negativeTextView.gone()
                separatorImageView.gone()
            }
            this.cornerRadius(16f)
            // Outside touches and the back button are both disabled, so only the dismiss() calls
            // in the listeners above close this dialog.
            this.cancelOnTouchOutside(false)
            this.cancelable(false)
            this.show()
        }
    }

    /**
     * The share button dismisses the dialog and then calls onShareClosure, while the close icon
     * only dismisses. show { } runs the block on the dialog and then displays it.
     */
    fun showShareAppDialog(callingClassContext: Context, onShareClosure : () -> Unit){
        val dialog = MaterialDialog(callingClassContext)
        dialog.customView(
            viewRes = R.layout.custom_share_app_dialog,
            noVerticalPadding = true
        ).show {
            view.findViewById<MaterialButton>(R.id.custom_share_app_dialog_share_button)
                .setOnClickListener {
                    dismiss()
                    onShareClosure()
                }
            view.findViewById<ImageView>(R.id.custom_share_app_dialog_cancel_image_view)
                .setOnClickListener {
                    dismiss()
                }
        }
    }

    /**
     * Same pattern as showShareAppDialog on the claim-reward layout: the button dismisses and then
     * calls onGoAchievementsClosure, and the close icon only dismisses.
     */
    fun showClaimRewardDialog(callingClassContext: Context, onGoAchievementsClosure : () -> Unit){
        MaterialDialog(callingClassContext).customView(
            viewRes = R.layout.custom_claim_reward_dialog,
            noVerticalPadding = true
        ).show {
            view.findViewById<MaterialButton>(R.id.claim_reward_app_dialog_share_button)
                .setOnClickListener {
                    dismiss()
                    onGoAchievementsClosure.invoke()
                }
            view.findViewById<ImageView>(R.id.claim_reward_app_dialog_cancel_image_view)
                .setOnClickListener {
                    dismiss()
                }
        }
    }

    /**
     * Vibrates, then shows a discount popup whose title, description and day/hour/minute/second
     * countdown all come from discountPopupDetails.
     */
    fun showDiscountDialog(
        discountPopupDetails : DiscountPopupDetails,
        callingClassContext: Context,
        onGoAchievementsClosure : () -> Unit){
        // The device vibrates when the dialog opens. isAudio is false in both calls here.
        callingClassContext.triggerCustomHapticFeedback(
            isVibrate = true,
            isAudio = false,
            audioFileId = R.raw.feedback_tada
        )
        MaterialDialog(callingClassContext).customView(
            viewRes = R.layout.discount_remaining_time_dialog,
            noVerticalPadding = true
        ).apply {
            view.findViewById<MaterialButton>(R.id.upgrade_button)
                .setOnClickListener {
                    // The upgrade tap gives click feedback first, then dismisses and hands control
                    // to onGoAchievementsClosure.
                    callingClassContext.triggerCustomHapticFeedback(
                        isVibrate = true,
                        isAudio = false,
                        audioFileId = R.raw.feedback_click
                    )
                    dismiss()
                    onGoAchievementsClosure.invoke()
                }
            view.findViewById<ImageView>(R.id.claim_reward_app_dialog_cancel_image_view)
                .setOnClickListener {
                    dismiss()
                }

            val remainingDays : MaterialTextView = view.findViewById(R.id.remaining_days)
            val remainingHours : MaterialTextView = view.findViewById(R.id.remaining_hours)
            val remainingMins : MaterialTextView = view.findViewById(R.id.remaining_mins)
            val remainingSeconds : MaterialTextView = view.findViewById(R.id.remaining_seconds)
            val title : MaterialTextView = view.findViewById(R.id.title)
            val description : MaterialTextView = view.findViewById(R.id.description)

            title.text = discountPopupDetails.title
            description.text = discountPopupDetails.description

            // CountdownTimerExtension fills the four time views from discountPopupDetails. The
            // trailing lambda dismisses this dialog whenever that helper invokes it.
            CountdownTimerExtension.countDownTimer(
                remainingDays,
                remainingHours,
                remainingMins,
                remainingSeconds,
                discountPopupDetails
            ){
                dismiss()
            }
            show()
            cornerRadius(16F)
        }
    }

    /**
     * Any layout passed in place of the default must contain views with the ids continueBtn and
     * ic_close. Their lookups are used without a null check, so a missing view throws when the
     * listener is set.
     */
    fun showGoalCompleteDialog(callingClassContext: Context, layout: Int = R.layout.goal_completed_dialog) {
        MaterialDialog(callingClassContext).customView(
            viewRes = layout,
            noVerticalPadding = true
        ).apply {
            view.findViewById<MaterialButton>(R.id.continueBtn)
                .setOnClickListener {
                    dismiss()
                }
            view.findViewById<ImageView>(R.id.ic_close)
                .setOnClickListener {
                    dismiss()
                }
            show()
            cornerRadius(24F)
        }
    }

    companion object {
        private var instance: MaterialDialogHelper? = null

        /**
         * Double-checked creation. The outer null test skips locking once the instance exists. The
         * inner test, inside synchronized, stops two threads that both saw null from each creating
         * a helper.
         */
        fun instance(): MaterialDialogHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MaterialDialogHelper()
                    }
                }
            }
            // At this point the instance is non-null, because the block above either found it or
            // created it.
            return instance!!
        }
    }
}
