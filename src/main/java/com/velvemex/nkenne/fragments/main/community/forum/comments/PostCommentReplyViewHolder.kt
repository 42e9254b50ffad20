/*
 * Binds one reply under a forum post comment into a RecyclerView row. The row shows the author,
 * relative time, edited flag and text, and a mentioned user's name is shown as a bold, colored
 * link at the start of the text. The comment's long-tap flag switches the row between a plain text
 * view and an edit field with update and cancel buttons. Edit state lives in view tags: the row's
 * tag holds the original text and the update button's tag holds the mentioned user, both set in
 * bind and read by the text watcher and the update click. Long press, cancel, update, reply and
 * profile taps are all reported through the action handler.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.PostComment
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.hideKeyboard
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible

import org.ocpsoft.prettytime.PrettyTime

/**
 * Rows are built only through create. userId is compared with the comment author's id on long
 * press, and parentPosition is passed unchanged to onLongClick.
 */
class PostCommentReplyViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val userId: Long,
    private val prettyTime: PrettyTime,
    private val actionHandler: IPostCommentActionHandler,
    private val parentPosition: Int
):RecyclerView.ViewHolder(view) {

    companion object{
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            prettyTime: PrettyTime,
            actionHandler: IPostCommentActionHandler,
            userId: Long,
            parentPosition: Int
        ):PostCommentReplyViewHolder{
            // attachToRoot is false because RecyclerView adds the row itself, while parent still
            // supplies the layout params that bind later casts to MarginLayoutParams.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_post_comment_item_view, parent, false)
            return PostCommentReplyViewHolder(view, picasso, userId, prettyTime, actionHandler, parentPosition)
        }
    }

    /**
     * One watcher per holder. bind attaches it only while the comment is in edit mode and detaches
     * it otherwise.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (s == null) return
            val updateBtn = view.findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn)
            val user = updateBtn.tag as? User ?: return

            // With mention name "Ada" (length 3), deleting one character at start 1 gives count 1
            // and after 0, which clears the tag, so update later sends -1 as the mention id.
            // Typing at start 0 gives count 0, which keeps it.
            val autocompletedWords = user.fullname ?: return

            // drop the mention once characters inside it are deleted
            if ((start < autocompletedWords.length) && (count > after)) {
                updateBtn.tag = null
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s is Editable) {
                val fullComment = s.toString()
                val updateBtn = view.findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn)
                // the item view's tag holds the original comment text
                val originalComment = view.tag as? String

                // With original "Ada hi" and mention Ada, the field starts as the same text, so
                // the second branch disables the button until the text changes. With original
                // "hi", the field shows "Ada hi", so any edit enables it. With no original and a
                // blank field, the last branch enables the button, and the update click then stops
                // on the blank text.
                if ((originalComment == null) && (fullComment.isNotEmptyAndBlank())) {
                    updateBtn.isClickable = true
                    updateBtn.isEnabled = true
                    updateBtn.backgroundTintList = view.context.backgroundTint(R.color.background_yellow_color)
                } else if (originalComment == fullComment) {
                    updateBtn.isClickable = false
                    updateBtn.isEnabled = false
                    updateBtn.backgroundTintList = view.context.backgroundTint(R.color.color_post_light_gray)
                } else {
                    updateBtn.isClickable = true
                    updateBtn.isEnabled = true
                    updateBtn.backgroundTintList = view.context.backgroundTint(R.color.background_yellow_color)
                }
            }
        }
    }

    fun bind(comment: PostComment) {
        itemView.run {
            // This original text is what afterTextChanged compares the field against.
            tag = comment.comment
            findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn).tag = comment.mentionUser

            // set background only for user id 70
            background = if (comment.appUser?.id == 70L) context.getDrawableCompat(R.drawable.only_top_left_and_right_normal_curve_drawable_with_secondary_stroke_and_light_secondary_background) else null

            // set margins
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The top margin keeps its layout value; the sides get margin_medium and the
                // bottom gets margin_normal on every bind.
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.margin_medium),
                    topMargin,
                    resources.getDimensionPixelSize(R.dimen.margin_medium),
                    resources.getDimensionPixelSize(R.dimen.margin_normal)
                )
            }
        }

        // set comment user
        comment.appUser?.apply {
            val userImagePath = imagePath
            val myUserImageView = itemView.findViewById<MyCircleImageView>(R.id.single_post_comment_item_view_user_image_view)
            // Before the default avatar is set, any pending request for this view is cancelled, so
            // a load started by an earlier binding cannot replace the avatar later.
            if (userImagePath == null || userImagePath.isEmptyAndBlank()) {
                picasso.cancelRequest(myUserImageView)
                myUserImageView.setImageResource(R.drawable.default_avatar)
            } else {
                picasso.load(userImagePath)
                    .placeholder(R.drawable.default_avatar)
                    .fit()
                    .centerCrop()
                    .into(myUserImageView)
            }

            itemView
                .findViewById<MaterialTextView>(R.id.single_post_comment_item_view_user_name_text_view)
                .text = fullname
        }

        // set comment created time
        itemView
            .findViewById<MaterialTextView>(R.id.single_post_comment_item_view_time_text_view)
            .text = prettyTime.format(comment.createdAt)

        // set is edited text view visibility
        itemView
            .findViewById<View>(R.id.single_post_comment_item_view_is_edited_text_view)
            .visible(comment.isEdited == true)

        // show edit layout only while editing
        val updateLayout = itemView.findViewById<LinearLayout>(R.id.single_post_comment_item_view_edit_layout)
        // The edit layout, edit field and text view all follow isLongTapButtonPressed, so only one
        // of the field and the text view is visible.
        updateLayout.visible(comment.isLongTapButtonPressed)

        // get spanned comment
        val alteredComment = getSpannedComment(comment, itemView.context, actionHandler)

        // configure edit text
        val commentEditText = itemView.findViewById<TextInputEditText>(R.id.single_post_comment_item_view_comment_edit_text).apply {
            // For author id 70 this uses the transparent-background variant, matching the row
            // background set above for the same id.
            background = if (comment.appUser?.id == 70L) context.getDrawableCompat(R.drawable.micro_curve_drawable_with_transparent_background) else context.getDrawableCompat(R.drawable.micro_curve_drawable)
            setText(alteredComment)
            // LinkMovementMethod lets the mention's ClickableSpan receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            linksClickable = true
            visible(comment.isLongTapButtonPressed)
        }

        // configure text view
        val commentTextView = itemView.findViewById<MaterialTextView>(R.id.single_post_comment_item_view_comment_text_view).apply {
            background = if (comment.appUser?.id == 70L) context.getDrawableCompat(R.drawable.micro_curve_drawable_with_transparent_background) else context.getDrawableCompat(R.drawable.micro_curve_drawable)
            text = alteredComment
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            linksClickable = true
            visible(!comment.isLongTapButtonPressed)
        }

        // The cursor is moved to the end before focusing, so typing continues after the existing
        // text.
        if (comment.isLongTapButtonPressed){
            commentEditText.text?.let {
                Selection.setSelection(it, it.toString().length)
            }
            commentEditText.requestFocus()

            commentEditText.addTextChangedListener(textWatcher)
        }else{
            // Leaving edit mode detaches the watcher, so changes in the hidden field no longer
            // touch the update button.
            commentEditText.clearFocus()
            commentEditText.removeTextChangedListener(textWatcher)
        }

        // Gray while editing and transparent otherwise; the same tint goes on both views.
        val backgroundTint = if (comment.isLongTapButtonPressed) itemView.context.backgroundTint(R.color.background_gray_color)
        else itemView.context.backgroundTint(R.color.transparent)

        commentEditText.backgroundTintList = backgroundTint
        commentTextView.backgroundTintList = backgroundTint

        // set reply
        itemView
            .findViewById<LinearLayout>(R.id.single_post_comment_item_view_reply_layout)
            .setOnClickListener {
                actionHandler.onClickReply(comment)
            }

        // set view profile
        itemView
            .findViewById<LinearLayout>(R.id.single_post_comment_item_view_user_layout)
            .setOnClickListener {
                comment.appUser?.let{
                    actionHandler.onProfileClick(it.id)
                }
            }

        // The event stays unconsumed when the comment is already in edit mode, or when the viewer
        // is neither its author nor id 70. Otherwise the row animates and the comment is reported
        // with parentPosition.
        itemView.setOnLongClickListener{
            if (comment.isLongTapButtonPressed) false else if ((comment.appUser?.id == userId)
                || (userId == 70L)) {
                // perform animation
                itemView.performTouchAnimation()
                actionHandler.onLongClick(comment, parentPosition)

                true
            } else false
        }

        // set cancel
        itemView
            .findViewById<MaterialButton>(R.id.single_post_comment_item_view_cancel_btn)
            .setOnClickListener {
                // The text is rebuilt from comment rather than read from the field, so anything
                // typed in edit mode is discarded before the views switch back.
                comment.toggleLongPress()

                val spannedComment = getSpannedComment(comment, commentEditText.context, actionHandler)

                commentEditText.setText(spannedComment)
                commentEditText.movementMethod = LinkMovementMethod.getInstance()

                commentTextView.text = spannedComment
                commentTextView.movementMethod = LinkMovementMethod.getInstance()

                commentEditText.hideKeyboard()
                commentEditText.clearFocus()
                commentEditText.backgroundTintList = commentEditText.context.backgroundTint(R.color.transparent)
                commentTextView.backgroundTintList = commentEditText.context.backgroundTint(R.color.transparent)

                commentTextView.visible()
                commentEditText.gone()
                updateLayout.gone()

                actionHandler.onCommentCancel()
            }

        // set update
        itemView
            .findViewById<MaterialButton>(R.id.single_post_comment_item_view_update_btn)
            .setOnClickListener { button ->
                commentEditText.text?.let {
                    // Blank text stops here, leaving the edit mode and the field unchanged.
                    if (it.isBlank() || it.isEmpty()) return@setOnClickListener

                    comment.toggleLongPress()

                    commentEditText.clearFocus()
                    updateLayout.gone()

                    val mentionUser = button.tag as? User
                    // Sends the trimmed field text, which still starts with the mention name, and
                    // -1 as the mention id when the tag is null, for example after the watcher
                    // dropped the mention.
                    actionHandler.onUpdateComment(
                        comment.id,
                        it.toString().trim(),
                        mentionUser?.id ?: -1L
                    )
                }
            }

    }

    // process the comment if there is a mention
    private fun getSpannedComment(comment: PostComment, context: Context, actionHandler: IPostCommentActionHandler): CharSequence?{
        // Without a mention user or name, the raw text is returned unstyled. Otherwise "Ada hi"
        // with mention Ada becomes a styled, clickable "Ada" followed by " hi". A comment not
        // starting with "Ada " still gets the prefix, so "hi" becomes "Ada hi".
        val mentionUser = comment.mentionUser ?: return comment.comment
        val mentionFullname = mentionUser.fullname ?: return comment.comment

        val correctedComment = comment.comment?.removePrefix("$mentionFullname ")

        val modifiedText = SpannableStringBuilder()
        val textColor = ForegroundColorSpan(context.getColorCompat(R.color.color_user_comment_mention))
        val startIndex = modifiedText.length
        modifiedText.append(mentionFullname, object : ClickableSpan() {
            override fun onClick(widget: View) {
                // open the mentioned user's profile
                actionHandler.onProfileClick(mentionUser.id)
            }
        }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val endIndex = modifiedText.length
        // With INCLUSIVE_EXCLUSIVE, bold and color spread to text inserted just before the name
        // but not to text typed right after it. The click span is exclusive at both ends.
        modifiedText.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        modifiedText.setSpan(textColor, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        modifiedText.append(" $correctedComment")

        // The result is immutable; EditText.setText copies it into its own Editable.
        return SpannableString.valueOf(modifiedText)
    }

    /**
     * Scales the view to 110% and back on both axes together over 500 ms, as feedback for an
     * accepted long press.
     */
    private fun View.performTouchAnimation(){
        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.1f, 1f)

        val animatorSet = AnimatorSet().apply {
            duration = 500L
            playTogether(scaleX, scaleY)
        }
        animatorSet.start()
    }
}
