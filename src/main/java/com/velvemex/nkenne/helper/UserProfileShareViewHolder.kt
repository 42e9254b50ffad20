/*
 * Fills one row of the user share list: the avatar, the full name and the current lesson. A tap
 * passes that row's user to the selection callback. The constructor is private, so holders come
 * only from create, which inflates the row layout.
 */
package com.velvemex.nkenne.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.MinimalUser

class UserProfileShareViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val profileSelectionClosure: (MinimalUser) -> Unit,
) : RecyclerView.ViewHolder(view) {

    fun bind(user: MinimalUser) {
        with(this.itemView) {
            val imageView =
                findViewById<MyCircleImageView>(R.id.single_share_user_profile_item_image_view)
            // Recycled views may still have a pending load for the previous user. Cancelling it
            // first stops that image from landing on this row later.
            picasso.cancelRequest(imageView)
            // A null imagePath shows the default avatar at once. A failed load also ends on the
            // default avatar through error().
            if (user.imagePath == null) imageView.setImageResource(R.drawable.default_avatar)
            else picasso
                .load(user.imagePath)
                .fit()
                .centerCrop()
                .error(R.drawable.default_avatar)
                .into(imageView)

            findViewById<MaterialTextView>(R.id.single_share_user_profile_item_name_text_view).text =
                user.fullname

            findViewById<MaterialTextView>(R.id.single_share_user_profile_item_level_number_text_view).text =
                user.currentLesson ?: ""

            // The listener is replaced on each bind, so it always captures the user currently
            // shown.
            setOnClickListener {
                profileSelectionClosure.invoke(user)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            profileSelectionClosure: (minimalUser: MinimalUser) -> Unit
        ): UserProfileShareViewHolder {
            // Passing parent supplies the layout params. attachToRoot is false because
            // RecyclerView adds the view itself.
            return UserProfileShareViewHolder(
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_share_user_profile_item_view, parent, false),
                picasso = picasso,
                profileSelectionClosure = profileSelectionClosure,
            )
        }
    }


}
