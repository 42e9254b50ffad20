/*
 * Fills the online dot and status text of a post's user row from a User. It suspends on the view
 * model's userId before touching any view, so it must run inside a coroutine.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.User

// The logged-in user is always shown as online, whatever the reported status.
internal suspend fun loadAppUserDetails(fragment: SharePostFragment, layout: LinearLayout, user: User) {
    // Awaited once and reused by both branches below, so the dot and the text always agree.
    val loggedInUserId = fragment.viewModel.userId.await()

    val onlineOfflineImageView = layout
        .findViewById<ImageView>(R.id.single_all_community_user_feed_online_offline_image_view)
    if (user.isUserOnline) {
        onlineOfflineImageView.setImageResource(R.drawable.ic_online_dot)
    } else {
        // A null id never matches, so an offline user stays offline; a user with id 7 while the
        // logged-in id is also 7 shows online.
        if (loggedInUserId != null && user.id == loggedInUserId) {
            onlineOfflineImageView.setImageResource(R.drawable.ic_online_dot)
        } else {
            onlineOfflineImageView.setImageResource(R.drawable.ic_offline_dot)
        }
    }

    // The status string replaces whatever this text view held before.
    val userOnlineOfflineTextView = layout
        .findViewById<MaterialTextView>(R.id.single_post_item_top_view_user_post_time)
    userOnlineOfflineTextView.text = if (user.isUserOnline) {
        fragment.getString(R.string.online)
    } else {
        if (loggedInUserId != null && user.id == loggedInUserId) {
            fragment.getString(R.string.online)
        } else {
            fragment.getString(R.string.offline)
        }
    }
}
