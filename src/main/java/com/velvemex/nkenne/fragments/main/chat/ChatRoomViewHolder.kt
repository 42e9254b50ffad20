/*
 * Binds one chat-room row of a RecyclerView from a ChatBox: avatar, name, last-message preview,
 * unread badge and time. Holders are built only through create, which inflates the row layout, and
 * bind then runs for each item the holder shows. Every view it touches is reset on each call,
 * because a recycled holder keeps the previous row's state. Avatars load through the shared
 * Picasso instance, and a tap on the row hands the bound ChatBox to the SingleItemCallback.
 */
package com.velvemex.nkenne.fragments.main.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.toMessageDateFormat
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.util.SingleItemCallback

class ChatRoomViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val callback: SingleItemCallback<ChatBox>
) :
    RecyclerView.ViewHolder(view) {

    fun bind(chatBox: ChatBox) {
        itemView.findViewById<MyCircleImageView>(R.id.single_chat_room_item_image_view).apply {
            // let is called without a safe call, so the block also runs when the path is null, and
            // the null branch picks a bundled drawable.
            chatBox.otherUser?.imagePath.let { imagePath ->
                if (imagePath == null) {
                    // Cancelling first keeps a Picasso load started for this recycled view's
                    // earlier item from finishing later and replacing the local image.
                    picasso.cancelRequest(this)
                    // User 70 is the support team account
                    if (chatBox.otherUser?.id == 70L) {
                        setImageResource(R.drawable.nkenne_support_team_logo)
                    } else if (chatBox.otherUser?.isSupport == true) {
                        setImageResource(R.drawable.chat_tutor_image)
                    } else {
                        setImageResource(R.drawable.default_avatar)
                    }
                } else {
                    // fit makes Picasso wait until the view is measured; a failed load falls back
                    // to the default avatar.
                    picasso.load(imagePath).fit().centerCrop()
                        .error(R.drawable.default_avatar)
                        .into(this)
                }
            }
        }
        itemView.findViewById<MaterialTextView>(R.id.single_chat_room_item_name_text_view).text =
            chatBox.otherUser?.fullname
        // Media messages are stored as marker strings; show an icon and a label instead
        val lastMessageText = itemView.findViewById<ImageView>(R.id.single_chat_room_item_view_media_image_view).run {
            // The when yields the preview text: a last message equal to the video marker, for
            // example, shows the video icon and the word Video.
            when (chatBox.lastMessage) {
                "!~~~~~Image~~~~~!" -> {
                    setImageResource(R.drawable.gallery_icon)
                    visible()
                    "Image"
                }
                "!~~~~~Video~~~~~!" -> {
                    setImageResource(R.drawable.take_video_vector_icon)
                    visible()
                    "Video"
                }
                "!~~~~~Audio~~~~~!" -> {
                    setImageResource(R.drawable.mic_icon)
                    visible()
                    "Audio"
                }
                "!~~~~~Send Lesson~~~~~!" -> {
                    setImageResource(R.drawable.lesson_play_nav_icon)
                    visible()
                    "Lesson"
                }
                "!~~~~~Profile~~~~~!" -> {
                    setImageResource(R.drawable.icon_profile)
                    visible()
                    "User Profile"
                }
                "!~~~~~Send Achievement~~~~~!" -> {
                    setImageResource(R.drawable.achievements)
                    visible()

                    "Achievement"
                }
                "!~~~~~Location~~~~~!" -> {
                    setImageResource(R.drawable.location_pin_icon)
                    visible()

                    "Location"
                }
                else -> {
                    // Hiding the icon here clears an icon left over from a media row this holder
                    // showed before; plain text is shown unchanged.
                    gone()
                    chatBox.lastMessage
                }
            }
        }
        // True is passed only for a non-null, non-zero count, so a null count is treated like zero
        // unread messages.
        itemView.findViewById<View>(R.id.single_chat_room_item_view_unread_count_layout)
            .visible(chatBox.unreadCount?.let { it != 0 } ?: false)

        itemView.findViewById<MaterialTextView>(R.id.single_chat_room_item_view_unread_count_text_view)
            .text = chatBox.unreadCount.toString()

        itemView.findViewById<MaterialTextView>(R.id.single_chat_room_item_last_message_text_view)
            .text = lastMessageText


        itemView.findViewById<MaterialTextView>(R.id.single_chat_room_item_time_text_view)
            .text = chatBox.lastMessageDate.toMessageDateFormat()


        // The listener is replaced on every bind, so a recycled row reports the ChatBox it shows
        // now rather than an earlier one.
        itemView.setOnClickListener {
            callback.onItemClick(chatBox)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            callback: SingleItemCallback<ChatBox>
        ): ChatRoomViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout params from the XML apply.
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_chat_room_item_view, parent, false)

            return ChatRoomViewHolder(view, picasso, callback)
        }
    }

}
