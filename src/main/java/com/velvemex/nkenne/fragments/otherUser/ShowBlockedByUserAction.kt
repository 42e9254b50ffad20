/*
 * Switches the profile into the state for a user who has blocked the viewer. It shows the
 * top-image unblock layout and the blocking-user view, and calls gone() on the unblock,
 * blocked-user and detail layouts. It also tints the avatar light grey and sets isUserBlockedUs.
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

class ShowBlockedByUserAction(
    private val rootView: ViewGroup,
    private val userImageView: MyCircleImageView,
    private val fragment: OtherUserProfileFragment
) : Function1<Unit?, Unit> {
    override fun invoke(makeProfilePrivate: Unit?) {
        // A null argument counts as no event, so views and the flag are left as they were.
        makeProfilePrivate ?: return
        rootView.findViewById<View>(R.id.fragment_other_user_profile_unblock_on_top_image_layout)
            .visible()
        rootView.findViewById<View>(R.id.fragment_other_blocking_user_view).visible()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_unblock_layout)
            .gone()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_blocked_user_layout)
            .gone()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_detailed_view)
            .gone()
        // The avatar gets both a grey fill and a grey ADD colour filter, so its background is
        // filled and its own pixels are pushed toward grey.
        userImageView.setFillColor(rootView.context.getColorCompat(R.color.color_light_gray))
        userImageView.setColorFilter(
            rootView.context.getColorCompat(R.color.color_light_gray),
            PorterDuff.Mode.ADD
        )
        // openChatDetail reads this flag when it hands the block state back to chat.
        fragment.isUserBlockedUs = true
    }
}
