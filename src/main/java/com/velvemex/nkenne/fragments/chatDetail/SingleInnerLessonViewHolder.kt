/*
 * Fills one lesson row inside a chat message with a level and lesson caption, a title, a rounded
 * image loaded through Picasso when one exists, and a divider. A tap opens a preview of that
 * lesson. A long press reports the enclosing message instead, sent to the own-message or
 * other-message handler according to the sender flag. The factory inflates the row layout and
 * keeps the message context that the adapter supplies.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.visible

class SingleInnerLessonViewHolder private constructor(
    view: View,
    private val actionHandler: ChatDetailAdapterActionHandler,
    private val picasso: Picasso,
    private val message: Message,
    private val parentView: View,
    private val parentPosition: Int,
    private val isCurrentUser: Boolean,
) : RecyclerView.ViewHolder(view) {

    fun bind(lesson: MinimalLesson, itemCount: Int) {
        // Both numbers are turned into strings before they are passed as arguments to the
        // lesson_level_text_view format resource.
        itemView.findViewById<MaterialTextView>(R.id.single_my_message_single_lesson_item_level_lesson_text_view).text =
            itemView.resources.getString(
                R.string.lesson_level_text_view,
                lesson.levelNo.toString(),
                lesson.lessenNo.toString()
            )

        itemView.findViewById<MaterialTextView>(R.id.single_my_message_single_lesson_item_title_text_view).text =
            lesson.title


        val imageView =
            itemView.findViewById<ShapeableImageView>(R.id.single_my_message_single_lesson_item_image_view)

        imageView.applyMediumCornerRadius()

        // When featuredImage is null, no Picasso request is made.
        lesson.featuredImage?.let {
            picasso.load(it).fit().centerCrop().into(imageView)
        }

        // The divider is hidden below the last lesson
        itemView.findViewById<View>(R.id.single_my_messages_single_lesson_item_divider_image_view)
            .visible(itemCount != absoluteAdapterPosition + 1)

        // Returning true consumes the long press. isFirstItem is taken from the message's position
        // in the outer list, not from this lesson's position.
        itemView.setOnLongClickListener {
            if (isCurrentUser) actionHandler.onMyMessageLongPress(
                message,
                parentView,
                isFirstItem = parentPosition == 0
            ) else actionHandler.onOtherMessageLongPress(message, parentView)
            true
        }
        itemView.setOnClickListener {
            actionHandler.onSingleLessonDetailPreviewPress(lesson)
        }
    }

    companion object {
        /**
         * The false argument leaves attaching to RecyclerView, while the parent still supplies the
         * layout params for the inflated row.
         */
        fun create(
            parent: ViewGroup,
            actionHandler: ChatDetailAdapterActionHandler,
            message: Message,
            parentView: View,
            parentPosition: Int,
            picasso: Picasso,
            isCurrentUser: Boolean,
        ): SingleInnerLessonViewHolder = SingleInnerLessonViewHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.single_my_message_single_lesson_item_design,
                    parent,
                    false
                ),
            actionHandler = actionHandler,
            picasso = picasso,
            message = message,
            parentView = parentView,
            parentPosition = parentPosition,
            isCurrentUser = isCurrentUser
        )
    }
}
