/*
 * Turns a list of chat messages into RecyclerView rows, choosing one of sixteen row kinds from who
 * sent each message and its media type. getItemViewType picks a layout id or a negative code,
 * onCreateViewHolder maps that value back to a holder class with the dependencies it needs, and
 * onBindViewHolder casts the holder to that class and binds the message. The values in the first
 * two methods must stay identical. The list is swapped whole through items, while
 * updateItemAtPlayType patches the play state of a single audio row.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import kotlinx.serialization.json.Json

/**
 * otherUserId decides which side each message is drawn on, actionHandler goes to every holder, and
 * picasso, requestManager and json are only passed on to the holders that take them.
 */
class ChatDetailAdapter(
    private val otherUserId: Long,
    private val picasso: Picasso,
    private val actionHandler: ChatDetailAdapterActionHandler,
    private val requestManager: RequestManager,
    private val json: Json
) : RecyclerView.Adapter<BaseChatDetailViewHolder>() {


    /**
     * One pool is shared by every lesson and achievement holder this adapter creates, so views
     * recycled by one of them can be reused by another.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()
    var items: List<Message> = listOf()
        set(value) {
            field = value
            // Any assignment, even of the same list, rebinds every visible row, because no diffing
            // is done.
            notifyDataSetChanged()
        }

    /**
     * Copies only the play type and seek position from the given message onto the stored item,
     * then redraws that one row; index must lie within items or the list lookup throws.
     */
    fun updateItemAtPlayType(index: Int, message: Message) {
        items[index].updateAudioPlayType(message.playType())
        items[index].updateAudioSeek(message.currentSeekPosition())
        notifyItemChanged(index)

    }

    // Video and audio items use negative view types instead of layout ids.
    override fun getItemViewType(position: Int): Int {
        val message = items[position]
        // A message counts as the other user's only when its senderId equals otherUserId; every
        // other sender is drawn as mine. For example, with otherUserId 42 an AUDIO message from 42
        // gets -6, and one from 7 gets -4.
        return if (message.senderId == otherUserId) {
            // With no else branch, any new media type must be given a view type in both this when
            // and the one below.
            when (message.mediaType) {
                Message.MediaType.LOCATION -> R.layout.single_other_user_message_location_item_design
                Message.MediaType.NONE -> R.layout.single_other_user_message_item_design
                Message.MediaType.IMAGE -> R.layout.single_other_user_message_media_design
                Message.MediaType.VIDEO -> -2
                Message.MediaType.AUDIO -> -6
                Message.MediaType.SEND_PROFILE -> R.layout.single_other_user_message_send_profile_item_design

                Message.MediaType.SEND_LESSON -> R.layout.single_other_user_message_lessons_item_design
                Message.MediaType.SEND_ACHIEVEMENT -> R.layout.single_other_user_message_send_achievement_item_design
            }
        } else {
            when (message.mediaType) {
                Message.MediaType.LOCATION -> R.layout.single_my_message_location_item_design
                Message.MediaType.NONE -> R.layout.single_my_message_item_design
                Message.MediaType.IMAGE -> R.layout.single_my_message_media_item_design
                Message.MediaType.VIDEO -> -3
                Message.MediaType.AUDIO -> -4
                Message.MediaType.SEND_PROFILE -> R.layout.single_my_message_send_profile_item_design
                Message.MediaType.SEND_LESSON -> R.layout.single_my_message_lessons_item_design
                Message.MediaType.SEND_ACHIEVEMENT -> R.layout.single_my_message_send_achievements_item_design
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatDetailViewHolder {
        // Each value from getItemViewType maps to exactly one holder class; lesson and achievement
        // holders also receive the shared pool and json, image-like holders receive picasso, and
        // video holders receive requestManager.
        return when (viewType) {
            R.layout.single_my_message_item_design -> {
                BaseChatDetailViewHolder.MyMessageItemViewHolder.create(parent, actionHandler)
            }
            R.layout.single_other_user_message_item_design -> {
                BaseChatDetailViewHolder.OtherUserMessageItemViewHolder.create(
                    parent, actionHandler
                )
            }
            R.layout.single_my_message_media_item_design -> {
                BaseChatDetailViewHolder.MyMessageImageItemViewHolder.create(
                    parent, actionHandler, picasso
                )
            }
            R.layout.single_my_message_send_profile_item_design -> {
                BaseChatDetailViewHolder.MyMessageSendProfileItemViewHolder.create(
                    parent, actionHandler, picasso
                )
            }
            R.layout.single_my_message_lessons_item_design -> {
                BaseChatDetailViewHolder.MyMessageSendLessonItemViewHolder.create(
                    parent, actionHandler, recyclerViewPool, picasso, json
                )
            }
            R.layout.single_my_message_location_item_design -> {
                BaseChatDetailViewHolder.MyMessageLocationItemViewHolder.create(
                    parent, actionHandler, picasso
                )
            }
            R.layout.single_my_message_send_achievements_item_design -> {
                BaseChatDetailViewHolder.MyMessageSendAchievementItemViewHolder.create(
                    parent, actionHandler, recyclerViewPool, picasso, json
                )
            }
            R.layout.single_other_user_message_media_design -> {
                BaseChatDetailViewHolder.OtherUserMessageMediaItemViewHolder.create(
                    parent, actionHandler, picasso
                )
            }
            R.layout.single_other_user_message_location_item_design -> {
                BaseChatDetailViewHolder.OtherMessageLocationItemViewHolder.create(
                    parent, actionHandler, picasso
                )
            }
            R.layout.single_other_user_message_send_profile_item_design -> {
                BaseChatDetailViewHolder.OtherMessageSendProfileItemViewHolder.create(
                    parent, actionHandler, picasso
                )
            }
            R.layout.single_other_user_message_lessons_item_design -> {
                BaseChatDetailViewHolder.OtherMessageLessonItemViewHolder.create(
                    parent, actionHandler, recyclerViewPool, picasso, json
                )
            }
            R.layout.single_other_user_message_send_achievement_item_design -> {
                BaseChatDetailViewHolder.OtherMessageAchievementItemViewHolder.create(
                    parent, actionHandler, recyclerViewPool, picasso, json
                )
            }
            -3 -> {
                // The negative codes here must match the ones in getItemViewType exactly, or the
                // view type falls through to the exception below.
                BaseChatDetailViewHolder.MyMessageVideoItemHolder.create(
                    parent, actionHandler, requestManager
                )
            }
            -4 -> {
                BaseChatDetailViewHolder.MyMessageAudioItemHolder.create(parent, actionHandler)
            }
            -2 -> {
                BaseChatDetailViewHolder.OtherMessageVideoItemHolder.create(
                    parent, actionHandler, requestManager
                )
            }
            -6 -> {
                BaseChatDetailViewHolder.OtherMessageAudioItemHolder.create(parent, actionHandler)
            }
            else -> {
                // Reached only for a view type that getItemViewType never returns, such as when a
                // new layout is added there but not here.
                throw IllegalArgumentException("Invalid view type $viewType")
            }
        }

    }

    override fun onBindViewHolder(holder: BaseChatDetailViewHolder, position: Int) {
        val message = items[position]
        // The holder is cast to its concrete class so the matching bind overload is called; a
        // holder class missing from this when is left unbound, since the statement has no else.
        when (holder) {
            is BaseChatDetailViewHolder.MyMessageItemViewHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.OtherUserMessageItemViewHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.MyMessageImageItemViewHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.MyMessageVideoItemHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.MyMessageAudioItemHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.OtherUserMessageMediaItemViewHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.OtherMessageVideoItemHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.OtherMessageAudioItemHolder -> {
                holder.bind(message)
            }
            is BaseChatDetailViewHolder.MyMessageLocationItemViewHolder -> holder.bind(message)
            is BaseChatDetailViewHolder.MyMessageSendProfileItemViewHolder -> holder.bind(message)
            is BaseChatDetailViewHolder.MyMessageSendLessonItemViewHolder -> holder.bind(message)
            is BaseChatDetailViewHolder.MyMessageSendAchievementItemViewHolder -> holder.bind(
                message
            )
            is BaseChatDetailViewHolder.OtherMessageLocationItemViewHolder -> holder.bind(message)
            is BaseChatDetailViewHolder.OtherMessageSendProfileItemViewHolder -> holder.bind(
                message
            )
            is BaseChatDetailViewHolder.OtherMessageLessonItemViewHolder -> holder.bind(message)
            is BaseChatDetailViewHolder.OtherMessageAchievementItemViewHolder -> holder.bind(
                message
            )
        }
    }

    override fun getItemCount(): Int {
        // An empty list yields zero rows, and nothing is bound.
        return items.size
    }


}
