/*
 * Inflates and fills one user cell. The circle avatar is loaded from the user's image path through
 * Picasso. A name label shows the first word of the full name. A tick marks the user whose id
 * equals Constants.USER.id. Instances come only from create, which inflates the layout without
 * attaching it. Every branch of bind sets each view, so a recycled cell keeps none of its earlier
 * contents.
 */
package com.velvemex.nkenne.fragments.main.community.all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.util.Constants
import com.velvemex.nkenne.util.SingleItemCallback

class AllCommunityFollowedUserViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val itemCallback: SingleItemCallback<com.velvemex.nkenne.data.User>
) : RecyclerView.ViewHolder(view) {

    fun bind(item: com.velvemex.nkenne.data.User) {
        // imageView
        val imageView =
            itemView.findViewById<MyCircleImageView>(R.id.single_horizontal_community_favorite_user_image_view)
        item.imagePath?.let {
            // fit() scales the image to the view's measured size, so the load waits for layout,
            // and a failed load shows the default avatar.
            picasso.load(it)
                .fit()
                .centerCrop()
                .error(R.drawable.default_avatar)
                .into(imageView)
        } ?: run {
            // Cancels any load still aimed at this recycled view, so it cannot later overwrite the
            // image set below.
            picasso.cancelRequest(imageView)
            // Id 70 gets its own bundled logo instead of the default avatar.
            if (item.id == 70L) {
                imageView.setImageResource(R.drawable.nkenne_support_team_logo)
            } else
                imageView.setImageResource(R.drawable.default_avatar)
        }
        // The whole user object is passed to the callback, so no position lookup is needed on
        // click.
        imageView.setOnClickListener {
            itemCallback.onItemClick(item)
        }

        //TextView

        if (item.id == Constants.USER.id) {
            // For the Constants.USER account the app name is shown instead of its stored name.
            itemView.findViewById<MaterialTextView>(R.id.single_horizontal_community_favorite_user_name_text_view).text =
                itemView.context.getText(R.string.app_name)
        } else {
            if (item.fullname != null) {
                // For example, "Ada Lovelace" splits on spaces and shows "Ada", a name without a
                // space is shown whole, and a null name leaves the label empty.
                if (item.fullname?.contains(" ") == true) {
                    itemView.findViewById<MaterialTextView>(R.id.single_horizontal_community_favorite_user_name_text_view).text =
                        item.fullname?.split(" ")?.get(0)
                } else
                    itemView.findViewById<MaterialTextView>(R.id.single_horizontal_community_favorite_user_name_text_view).text =
                        item.fullname
            } else
                itemView.findViewById<MaterialTextView>(R.id.single_horizontal_community_favorite_user_name_text_view).text =
                    item.fullname
        }
        //approved tick imageView
        itemView.findViewById<ImageView>(R.id.single_chat_room_item_tick_approved_image_view).apply {
            // INVISIBLE rather than GONE keeps the tick's space, so the cell layout is the same
            // for every user.
            visibility = when (item.id) {
                Constants.USER.id -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * Passing false for attachToRoot lets RecyclerView attach the view itself, while the
         * parent still supplies layout params.
         */
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            itemCallback: SingleItemCallback<com.velvemex.nkenne.data.User>
        ): AllCommunityFollowedUserViewHolder {
            return AllCommunityFollowedUserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.single_horizontal_community_favorite_user_layout,
                        parent, false
                    ),
            picasso,
                itemCallback

            )
        }
    }
}
