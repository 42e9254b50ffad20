/*
 * Renders one forum comment card with its nested replies and runs in-place editing of that
 * comment. bind fills the card from a PostComment and its reply list, and stores the original text
 * in the card's tag. The text watcher compares edits against that tag to enable the update button.
 * Edit mode is driven by the comment's isLongTapButtonPressed flag: a long click reports to the
 * action handler, and cancel or update toggle the flag back locally. Replies go to a nested
 * RecyclerView that uses a shared view pool.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.PostComment
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible

import org.ocpsoft.prettytime.PrettyTime

/**
 * Built only through create, which inflates the row layout; userId is compared against comment
 * authors to decide who may start an edit.
 */
class PostCommentViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val prettyTime: PrettyTime,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val userId: Long,
    private val actionHandler: IPostCommentActionHandler
) : RecyclerView.ViewHolder(view) {

    // Toggles the update button depending on whether the edited text differs from the original comment kept in the card's tag
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Example: the tag holds "Hello", so typing "Hello!" enables the yellow button, and
        // deleting back to "Hello" disables it and turns it gray again.
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            val _s = s.toString()

            // Views are looked up on every change instead of being cached, so the watcher always
            // reads the tag set by the latest bind.
            val topcontainer = view.findViewById<MaterialCardView>(R.id.single_post_comment_reply_item_top_layout)
            val updateButton = topcontainer.findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn)
            val tag = topcontainer.tag as? String

            when {
                tag == null && _s.isNotEmptyAndBlank() -> {
                    updateButton.isClickable = true
                    updateButton.isEnabled = true
                    updateButton.backgroundTintList = view.context.backgroundTint(R.color.background_yellow_color)
                }
                tag == _s -> {
                    updateButton.isClickable = false
                    updateButton.isEnabled = false
                    updateButton.backgroundTintList = view.context.backgroundTint(R.color.color_post_light_gray)
                }
                else -> {
                    updateButton.isClickable = true
                    updateButton.isEnabled = true
                    updateButton.backgroundTintList = view.context.backgroundTint(R.color.background_yellow_color)
                }
            }
        }
    }

    /**
     * Holders are recycled, so every visual property is set for both outcomes here; nothing is
     * left over from a previous comment.
     */
    fun bind(item: Pair<PostComment, List<PostComment>>) = with(itemView) {
        val (postComment, replies) = item
        val topLayout = findViewById<MaterialCardView>(R.id.single_post_comment_reply_item_top_layout)
        // The tag is set before setText below, so a watcher still attached from an earlier bind
        // compares against this comment, not the old one.
        topLayout.tag = postComment.comment

        val bubbleLayout = topLayout.findViewById<LinearLayout>(R.id.single_post_comment_item_view_background_layout)
        // The null branch clears any special background left by a recycled row whose author
        // matched APP_USER_ID_CONSTANT.
        val bubbleBackgroundDrawable =
            if (postComment.appUser?.id == APP_USER_ID_CONSTANT) context.getDrawableCompat(R.drawable.only_top_left_and_right_normal_curve_drawable_with_secondary_stroke_and_light_secondary_background)
            else null
        bubbleLayout.background = bubbleBackgroundDrawable

        val chiefIcon = topLayout.findViewById<View>(R.id.single_post_comment_item_view_chief_text_view)
        chiefIcon.visible(
            postComment.appUser?.id == APP_USER_ID_CONSTANT
        )

        // Margins are reapplied on each bind, keeping the existing top margin and using medium
        // start and end margins with a normal bottom margin.
        val params = topLayout.layoutParams as ViewGroup.MarginLayoutParams
        val startAndEndMargins = context.resources.getDimensionPixelSize(R.dimen.margin_medium)
        val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.margin_normal)
        params.setMargins(startAndEndMargins, params.topMargin, startAndEndMargins, bottomMargin)
        topLayout.layoutParams = params

        // user
        postComment.appUser?.let { user ->
            val imagePath = user.imagePath
            val imageView = topLayout.findViewById<MyCircleImageView>(R.id.single_post_comment_item_view_user_image_view)
            // Cancelling first stops a pending load from a previous row from later replacing the
            // default avatar.
            if (imagePath == null || imagePath.isEmptyAndBlank()) {
                picasso.cancelRequest(imageView)
                imageView.setImageResource(R.drawable.default_avatar)
            } else {
                picasso.load(imagePath).placeholder(R.drawable.default_avatar).fit().centerCrop().into(imageView)
            }

            val userName = topLayout.findViewById<MaterialTextView>(R.id.single_post_comment_item_view_user_name_text_view)
            userName.text = user.fullname
        }

        val timeText = topLayout.findViewById<MaterialTextView>(R.id.single_post_comment_item_view_time_text_view)

        // Gives a relative phrase from createdAt rather than a fixed date.
        val timeStampText = prettyTime.format(postComment.createdAt)

        timeText.text = timeStampText

        val isEditedTextView = findViewById<View>(R.id.single_post_comment_item_view_is_edited_text_view)
        // The comparison with true also hides the label when isEdited is null.
        isEditedTextView.visible(postComment.isEdited == true)

        val editLayout = topLayout.findViewById<LinearLayout>(R.id.single_post_comment_item_view_edit_layout)
        val editEditText = topLayout.findViewById<TextInputEditText>(R.id.single_post_comment_item_view_comment_edit_text)

        val textBubbleBackgroundDrawable =
            if (postComment.appUser?.id == APP_USER_ID_CONSTANT) editEditText.context.getDrawableCompat(R.drawable.micro_curve_drawable_with_transparent_background)
            else editEditText.context.getDrawableCompat(R.drawable.micro_curve_drawable)
        editEditText.background = textBubbleBackgroundDrawable

        editEditText.setText(postComment.comment)

        editEditText.visible()

        topLayout.findViewById<LinearLayout>(R.id.single_post_comment_item_view_reply_layout).setOnClickListener {
            actionHandler.onClickReply(postComment)
        }

        // Edit mode is whatever the comment's flag says. The text field is enabled and focused
        // only then, with the cursor placed after the last character.
        editEditText.isEnabled = postComment.isLongTapButtonPressed
        if (postComment.isLongTapButtonPressed) {
            val spannable = editEditText.text as Spannable
            val length = editEditText.text.toString().length
            Selection.setSelection(spannable, length)
            editEditText.requestFocus()
        } else {
            editEditText.clearFocus()
        }

        // The watcher is attached only while editing, so the update button state is tracked only
        // in edit mode.
        if (postComment.isLongTapButtonPressed) editEditText.addTextChangedListener(textWatcher)
        else editEditText.removeTextChangedListener(textWatcher)

        editLayout.visible(postComment.isLongTapButtonPressed)

        editEditText.backgroundTintList = context.backgroundTint(
            if (postComment.isLongTapButtonPressed) R.color.background_gray_color
            else R.color.transparent
        )

        // Profile taps do nothing for comments whose author id equals APP_USER_ID_CONSTANT, or
        // when there is no author.
        topLayout.findViewById<LinearLayout>(R.id.single_post_comment_item_view_user_layout).setOnClickListener {
            if (postComment.appUser?.id != APP_USER_ID_CONSTANT) {
                postComment.appUser?.let {
                    actionHandler.onProfileClick(it.id)
                }
            }
        }

        // Edit mode can start only when the card isn't already editing, and only if the current
        // user wrote the comment or userId equals APP_USER_ID_CONSTANT. Returning true consumes
        // the long press; false lets it pass on.
        topLayout.setOnLongClickListener {
            if (!postComment.isLongTapButtonPressed && (postComment.appUser?.id == userId || userId == APP_USER_ID_CONSTANT)) {
                performTouchAnimation(topLayout)
                // The handler gets the adapter position so it can mark this row as editing and
                // rebind it.
                actionHandler.onLongClick(postComment, absoluteAdapterPosition)
                true
            } else false
        }

        topLayout.findViewById<MaterialButton>(R.id.single_post_comment_item_view_cancel_btn).setOnClickListener {
            // Flips the flag back locally and puts the original comment text back in the field.
            // The handler is told only of the cancel, with no text.
            postComment.toggleLongPress()
            editEditText.isEnabled = false
            editEditText.setText(postComment.comment)
            editEditText.clearFocus()
            editEditText.backgroundTintList = editEditText.context.backgroundTint(R.color.transparent)
            editLayout.gone()
            actionHandler.onCommentCancel()
        }

        topLayout.findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn).setOnClickListener {
            // Empty or whitespace-only edits are ignored, leaving the card in edit mode.
            if (editEditText.text.isNullOrEmpty() || editEditText.text.isNullOrBlank()) return@setOnClickListener
            val text = editEditText.text
            postComment.toggleLongPress()
            editEditText.isEnabled = false
            editEditText.clearFocus()
            editLayout.gone()
            // The text is trimmed before it is sent, and -1 is passed as the third argument.
            actionHandler.onUpdateComment(postComment.id, text.toString().trim(), -1)
        }

        val rv = findViewById<RecyclerView>(R.id.single_post_comment_reply_item_recycler_view)
        rv.visible(replies.isNotEmpty())
        // All reply lists share one view pool, so reply rows can be reused across comment cards.
        rv.setHasFixedSize(true)
        rv.setRecycledViewPool(recycledViewPool)
        // swapAdapter with false removes the views of the old reply adapter. The new adapter
        // receives this row's adapter position as it stands at bind time.
        rv.swapAdapter(
            PostCommentReplyAdapter(
                replies,
                userId,
                actionHandler,
                absoluteAdapterPosition,
                picasso,
                prettyTime
            ),
            false
        )
    }

    /**
     * Scales the view on both axes from 1.0 to 1.2 and back over 500 ms, as feedback for the long
     * press.
     */
    private fun performTouchAnimation(view: View) {
        val scaleX =
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.2f, 1.0f)
        val scaleY =
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.2f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    companion object {
        private const val APP_USER_ID_CONSTANT = 70L

        /**
         * The layout is inflated without attaching it to parent, as RecyclerView requires. Note
         * that the constructor takes its arguments in a different order than create does.
         */
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            actionHandler: IPostCommentActionHandler,
            prettyTime: PrettyTime,
            recycledViewPool: RecyclerView.RecycledViewPool,
            userId: Long
        ): PostCommentViewHolder = PostCommentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_post_comment_reply_item_view, parent, false), picasso, prettyTime, recycledViewPool, userId  ,actionHandler
        )
    }
}
