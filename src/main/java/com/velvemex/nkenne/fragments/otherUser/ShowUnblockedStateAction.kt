/*
 * Restores the normal profile after an unblock. Visibilities are mostly the reverse of
 * ShowBlockedByUserAction, except that the unblock layout stays gone. The grey tint is cleared,
 * the avatar is reloaded, and both block flags are reset.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.visible

class ShowUnblockedStateAction(
    private val rootView: ViewGroup,
    private val userImageView: MyCircleImageView,
    private val fragment: OtherUserProfileFragment
) : Function1<Unit?, Unit> {
    override fun invoke(makeProfilePrivate: Unit?) {
        // Null means no event, so views and flags stay untouched.
        makeProfilePrivate ?: return
        rootView.findViewById<View>(R.id.fragment_other_user_profile_unblock_on_top_image_layout)
            .gone()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_unblock_layout)
            .gone()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_blocked_user_layout)
            .visible()
        rootView.findViewById<View>(R.id.fragment_other_blocking_user_view).gone()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_detailed_view)
            .visible()
        // Clears the image and swaps the grey ADD filter for a transparent one, which adds
        // nothing, so the earlier tint disappears.
        userImageView.setImageResource(0)
        userImageView.setColorFilter(
            rootView.context.getColorCompat(android.R.color.transparent),
            PorterDuff.Mode.ADD
        )
        // Reloads from the last user's imagePath; a load error shows the default avatar, and a
        // null user or path sets it directly.
        fragment.viewModel.lastUser?.imagePath?.let {
            fragment.picasso
                .load(it)
                .fit()
                .error(R.drawable.default_avatar)
                .into(userImageView)
        } ?: run {
            userImageView.setImageResource(R.drawable.default_avatar)
        }
        // With both flags reset, openChatDetail reports the user as not blocked.
        fragment.isUserBlocked = false
        fragment.isUserBlockedUs = false
    }

}
