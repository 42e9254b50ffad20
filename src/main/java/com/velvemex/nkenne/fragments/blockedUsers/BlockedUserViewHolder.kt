/*
 * Inflates and fills one row of the blocked-user list: the avatar, the full name, and the date
 * shown as relative text. Rows are created only through the companion factory. Because
 * RecyclerView calls bind again each time it reuses a row, each bind must overwrite every view it
 * touches.
 */
package com.velvemex.nkenne.fragments.blockedUsers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.BlockedUser
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.util.SingleItemCallback
import org.ocpsoft.prettytime.PrettyTime

class BlockedUserViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val prettyDateTime: PrettyTime,
    private val unBlockListener: SingleItemCallback<BlockedUser>
) : RecyclerView.ViewHolder(view) {
    companion object Companion {
        fun create(
            parent: ViewGroup, picasso: Picasso,
            prettyDateTime: PrettyTime,
            unBlockListener: SingleItemCallback<BlockedUser>
        ): BlockedUserViewHolder {
            // The row is inflated with attachToRoot false because RecyclerView attaches the row
            // itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_blocked_user_item_layout, parent, false)
            return BlockedUserViewHolder(view, picasso,prettyDateTime,unBlockListener)
        }
    }
    fun bind(user: BlockedUser){
        with(itemView){
            val imageView = findViewById<MyCircleImageView>(R.id.single_blocked_user_item_image_view)
            // With no image path, the default avatar gets a primary fill. With a path, a
            // failed load shows the same avatar but sets no fill.
            if (user.blocked.imagePath != null)
                picasso.load(user.blocked.imagePath)
                    .error(R.drawable.default_avatar).fit().into(imageView)
            else{
                // Cancels any pending load on this reused view, so a late image for an earlier
                // user cannot replace the default avatar.
                picasso.cancelRequest(imageView)
                imageView.setImageResource(R.drawable.default_avatar)
                val colorId = context.getColorCompat(R.color.color_primary)
                imageView.setFillColor(colorId)
            }
            findViewById<MaterialTextView>(R.id.single_blocked_user_item_name_text_view).text =
                user.blocked.fullName
            findViewById<MaterialTextView>(R.id.single_blocked_user_item_hour_ago_text_view).text=
                prettyDateTime.format(user.date)
            val unblockLayout = findViewById<LinearLayout>(R.id.single_blocked_user_item_unblock_layout)
            // The listener is replaced on each bind so it captures the current user. The unblock
            // itself is handled by the callback.
            unblockLayout.setOnClickListener {
                unBlockListener.onItemClick(user)
            }
        }
    }
}
