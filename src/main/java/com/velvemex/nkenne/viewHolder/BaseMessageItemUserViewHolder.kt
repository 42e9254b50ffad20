/*
 * Defines three row kinds of a user list as one sealed holder type, so an adapter can switch over
 * them exhaustively. The kinds are an end-of-list marker, a progress row that calls the listener's
 * show-more hook when bound, and a user card. Each kind is built through its companion create,
 * which inflates the layout without attaching it. The user card sends taps to the shared click
 * listener and fills a nested horizontal language list that reuses holders from a pool the caller
 * passes in.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.listener.MessageItemUserClickListener

sealed class BaseMessageItemUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Carries no data; it only shows the end-of-list layout.
     */
    class ItemEndedViewHolder(view: View) : BaseMessageItemUserViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup) = ItemEndedViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_small_item_ended_view, parent, false)
            )
        }
    }

    class ShowMoreProgressBarViewHolder(
        view: View,
        private val actionHandler: MessageItemUserClickListener
    ) :
        BaseMessageItemUserViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup, actionHandler: MessageItemUserClickListener) =
                ShowMoreProgressBarViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.single_small_progress_bar_item, parent, false), actionHandler
                )
        }

        /**
         * Binding is the trigger. On each bind, the listener's onShowMoreProgress is called and
         * the tag is then set to true, which still passes the check on a later bind. A null tag,
         * as on a freshly inflated view, also passes.
         */
        fun bind() {
            val isBind = itemView.tag as? Boolean
            // Requests more items unless the tag has been set to false
            if (isBind != false) {
                actionHandler.onShowMoreProgress()
                itemView.tag = true
            }
        }
    }

    /**
     * The constructor is private, so the layout, image loader, listener and shared pool always
     * arrive together through create.
     */
    class UserItemViewHolder private constructor(
        view: View,
        private val picasso: Picasso,
        private val itemClickListener: MessageItemUserClickListener,
        private val recycledViewPool: RecyclerView.RecycledViewPool
    ) : BaseMessageItemUserViewHolder(view) {


        companion object {
            fun create(
                parent: ViewGroup,
                picasso: Picasso,
                recycledViewPool: RecyclerView.RecycledViewPool,
                itemClickListener: MessageItemUserClickListener
            ) =
                UserItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.single_all_community_user_feed_item_view,
                            parent,
                            false
                        ),
                    picasso, itemClickListener, recycledViewPool
                )
        }

        fun bind(user: User) {
            // Each click listener is replaced on every bind and captures this user, so taps report
            // the user currently shown.
            itemView.findViewById<LinearLayout>(R.id.single_all_community_user_feed_item_view_layout).setOnClickListener {
                itemClickListener.onItemClick(user)
            }

            val circleImageView =
                itemView.findViewById<MyCircleImageView>(R.id.single_all_community_user_feed_item_view_image_view)
            // A null path shows the default avatar on a secondary fill. A failed remote load
            // falls back to the same avatar.
            if (user.imagePath == null) {
                // Cancelling first stops a load still pending for this view's previous user from
                // replacing the default avatar after it is set.
                picasso.cancelRequest(circleImageView)
                circleImageView.setFillColor(
                    itemView.context.getColorCompat(R.color.color_secondary)
                )
                circleImageView.setImageResource(R.drawable.default_avatar)
            } else {
                // fit() waits until the view is measured and scales the image to that size.
                picasso.load(user.imagePath)
                    .fit().error(R.drawable.default_avatar).into(circleImageView)
            }

            itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_item_view_name_text_view).text =
                user.fullname


            itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_item_view_interest_text_view).apply {
                // An interest string that is empty but not null keeps the view visible, with empty
                // text.
                visible(user.interested != null)
                text =
                    if (user.interested?.length ?: 0 > 0) user.interested?.split(",")
                        ?.joinToString(", ") {
                            "#${it.trim()
                            }"
                        } else ""
            }
            itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_item_view_description_text_view).apply {
                visible(user.purposeLanguage != null)
                text = user.purposeLanguage
            }

            itemView.findViewById<RecyclerView>(R.id.single_all_community_user_feed_item_view_language_recycler_view).apply {
                setHasFixedSize(true)
                // Sharing one pool across rows lets each nested language list reuse inner holders
                // instead of inflating new ones for every user card.
                setRecycledViewPool(recycledViewPool)
                // A new adapter is built on every bind. Passing false keeps the current child
                // views, which are then rebound from the new adapter instead of being discarded.
                swapAdapter(
                    HorizontalLanguageAdapter(
                        picasso, user.learningLanguage, user.nativeLanguages
                    ), false
                )
            }

            itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_online_offline_text_view).apply {
                // Online status drives three views together: this label's text, its green or red
                // color, and the dot icon below.
                text = if (user.isUserOnline) itemView.context.getString(R.string.online)
                else itemView.context.getString(R.string.offline)

                setTextColor(
                    if (user.isUserOnline) itemView.context.getColorCompat(R.color.color_green)
                    else itemView.context.getColorCompat(R.color.color_red)
                )
            }

            itemView.findViewById<ImageView>(R.id.single_all_community_user_feed_online_offline_image_view).apply {
                setImageResource(if (user.isUserOnline) R.drawable.ic_online_dot else R.drawable.ic_offline_dot)
            }

            // The message card reports onUserMessageClick, separately from the row layout's
            // onItemClick.
            itemView.findViewById<MaterialCardView>(R.id.single_all_community_user_feed_item_message_layout).setOnClickListener {
                itemClickListener.onUserMessageClick(user)
            }
        }
    }
}
