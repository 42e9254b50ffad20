package com.velvemex.nkenne.fragments.otherUser

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.visible

/**
 * Applies the blocked-user look to the profile screen whenever a non-null value is emitted.
 */
internal class OtherUserProfileBlockedState(
    private val rootView: ViewGroup,
    private val fragment: OtherUserProfileFragment,
    private val userImageView: MyCircleImageView
) : (Unit?) -> Unit {

    override fun invoke(p1: Unit?) {
        // A null emission is ignored, so only an actual Unit value switches the screen to the
        // blocked state.
        p1 ?: return
        //If about section is open, click on about heading Text View to close it only if it's layouts visibility is Visible
        if (rootView.findViewById<View>(R.id.fragment_other_user_profile_about_show_hide_view).visibility == View.VISIBLE) {
            rootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_about_text_view).performClick()
        }
        //If languages section is open, click on languages heading Text View to close it only if it's layouts visibility is visible
        if (rootView.findViewById<View>(R.id.fragment_other_user_profile_language_expand_collapse_layout).visibility == View.VISIBLE) {
            rootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_language_text_view).performClick()
        }
        //If languages skill section is open, click on language heading Text View to close it only if it's layouts visibility is visible
        if (rootView.findViewById<View>(R.id.fragment_other_user_profile_Language_skills_expand_collapse_layout).visibility == View.VISIBLE) {
            rootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_language_skills_text_view).performClick()
        }

        //If reviews section is open, click on reviews heading Text View to close it only if it's layouts visibility is visible
        if (rootView.findViewById<View>(R.id.fragment_other_user_profile_reviews_hide_collapse_layout).visibility == View.VISIBLE) {
            rootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_reviews_text_view).performClick()
        }
        // Shows the unblock controls and hides the block views only after every expanded section
        // has been collapsed.
        rootView.findViewById<View>(R.id.fragment_other_user_profile_unblock_on_top_image_layout).visible()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_unblock_layout).visible()
        rootView.findViewById<View>(R.id.fragment_other_user_profile_blocked_user_layout).gone()
        rootView.findViewById<View>(R.id.fragment_other_blocking_user_view).gone()
        // Sets the fragment's flag so its other handlers see this user as blocked.
        fragment.isUserBlocked = true
        // The fill colour and an ADD colour filter both use light gray to grey out the
        // avatar.
        userImageView.fillColor = rootView.context.getColorCompat(R.color.color_light_gray)
        userImageView.setColorFilter(rootView.context.getColorCompat(R.color.color_light_gray), PorterDuff.Mode.ADD)
    }
}
