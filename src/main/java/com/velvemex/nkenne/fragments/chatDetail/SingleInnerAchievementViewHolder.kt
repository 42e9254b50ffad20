/*
 * Builds and binds one badge row inside an achievement message. create inflates the row layout and
 * returns the holder. bind loads the badge image and name, shows the divider on every row except
 * the last, and wires the listeners. A tap reports the badge itself. A long press reports the
 * whole parent message, routed to the own-message or other-message handler by isCurrentUser.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.extension.visible

internal class SingleInnerAchievementViewHolder private constructor(
    view: View,
    private val actionHandler: ChatDetailAdapterActionHandler,
    private val message: Message,
    private val parentView: View,
    private val parentPosition: Int,
    private val picasso: Picasso,
    private val isCurrentUser: Boolean
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            actionHandler: ChatDetailAdapterActionHandler,
            message: Message,
            parentView: View,
            parentPosition: Int,
            picasso: Picasso,
            isCurrentUser: Boolean
        ): SingleInnerAchievementViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // still supplies layout params.
            val achievementItemView = inflater.inflate(
                R.layout.single_my_message_send_single_achievement_item_design,
                parent, false
            )

            return SingleInnerAchievementViewHolder(
                view = achievementItemView,
                actionHandler = actionHandler,
                message = message,
                parentView = parentView,
                parentPosition = parentPosition,
                picasso = picasso,
                isCurrentUser = isCurrentUser
            )
        }
    }

    /**
     * Views are looked up again on each bind rather than cached. fit() makes Picasso wait for the
     * image view to be measured and scale the image to its size.
     */
    fun bind(
        item: Badge,
        itemCount: Int) {
        with(itemView) {
            picasso.load(item.imagePath).fit().into(
                findViewById<ImageView>(
                    R.id
                        .single_my_message_send_single_achievement_item_mask_image_view
                )
            )

            findViewById<MaterialTextView>(
                R.id
                    .single_my_message_send_single_achievement_item_mask_text_view
            ).apply { text = item.badgeName }

            // For a count of 3, positions 0 and 1 show the divider, while position 2 hides it
            // because 2 + 1 equals 3.
            findViewById<View>(
                R.id
                    .single_my_messages_single_lesson_item_divider_image_view
            ).visible(itemCount != (absoluteAdapterPosition + 1))
            // Listeners are reset on each bind so that they capture the badge now shown, not one
            // from a recycled row.
            setOnClickListener {
                actionHandler.onSingleAchievementItemClick(
                    item = item,
                    myMessage = isCurrentUser
                )
            }
            setOnLongClickListener {
                if (isCurrentUser)
                    // The last argument is true only when the parent message sits at position 0 of
                    // the outer list.
                    actionHandler.onMyMessageLongPress(message, parentView, parentPosition == 0)
                else
                    actionHandler.onOtherMessageLongPress(message, parentView)
                // Returning true consumes the long press, so no click fires after it.
                return@setOnLongClickListener true
            }
        }
    }
}
