/*
 * Fills the other-user profile screen from a User and wires up its taps. Each call writes the
 * name, avatar, about line, interests, language and address texts, installs a fresh language
 * adapter, and sets click listeners that either check the fragment's block flag or launch suspend
 * helpers in the fragment's lifecycleScope. Views are looked up by id inside mRootView, so it must
 * be called after that hierarchy exists. Calling it again replaces the listeners and the adapter
 * instead of adding more.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.HorizontalLanguageAdapter
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import kotlinx.coroutines.launch

// Helper class to bind user data to views
class UserBinder(
    private val mRootView :ViewGroup,
    private val userImageView :MyCircleImageView,
    private val fragment :OtherUserProfileFragment
) : (User?) -> Unit {
    override fun invoke(user :User?) {
        // A null user leaves every view as it was last bound.
        user ?: return




        with(mRootView) {
            findViewById<MaterialTextView>(R.id.fragment_other_user_profile_name_text_view).text =
                user.fullname

            findViewById<MaterialTextView>(R.id.fragment_other_blocking_user_name_text_view).text =
                "${user.fullname} blocked you"

            // Load user image
            user.imagePath?.let { url ->
                fragment.picasso.load(url)
                    .fit()
                    .centerCrop()
                    .error(R.drawable.default_avatar)
                    .into(userImageView)
            } ?: userImageView.setImageResource(R.drawable.default_avatar)


            // Image click listener
            userImageView.setOnClickListener {
                // With no image path, the preview still opens and receives an empty string.
                fragment.findNavController().navigate(
                    OtherUserProfileFragmentDirections
                        .toProfilePreview(user.imagePath ?: "")
                )
            }

            // About text
            val firstName = user.fullname?.let {
                // Keeps the text before the first space, so "Ada Lovelace" becomes "Ada", and a
                // one-word name is used whole. If fullname is null, both firstName and the
                // fallback are null.
                if (it.contains(" ")) it.split(" ")[0] else it
            }
            findViewById<MaterialTextView>(R.id.fragment_other_user_profile_about_text_view).text =
                fragment.getString(R.string.about_name, firstName ?: user.fullname)

            // Interests
            findViewById<MaterialTextView>(R.id.fragment_other_user_profile_interest_text_view).text =
                user.interested
                    ?.takeIf { it.isNotEmpty() }
                    ?.split(",")
                    ?.joinToString(", ") { interest ->
                        interest.trim()
                    }
                    ?: ""


            // Purpose language
            findViewById<MaterialTextView>(R.id.fragment_other_user_profile_purpose_text_view).text =
                user.purposeLanguage

            // Address
            findViewById<MaterialTextView>(R.id.fragment_other_user_profile_address_text_view).text =
                user.address


            // Languages RecyclerView
            findViewById<RecyclerView>(R.id.fragment_other_user_profile_language_recycler_view).adapter =
                HorizontalLanguageAdapter(
                    fragment.picasso,
                    user.learningLanguage,
                    user.nativeLanguages
                )


            // Add review trigger
            val addReviewTrigger = findViewById<LinearLayout>(
                R.id.fragment_other_user_profile_add_review_button
            )
            // Binding the review button runs as a separate coroutine, so this method returns
            // without waiting for it, and the views below are set first.
            fragment.lifecycleScope.launch {
                bindReviewAction(fragment,addReviewTrigger, mRootView, user)
            }
            // Following count
            findViewById<MaterialTextView>(
                R.id.fragment_other_user_profile_total_following_text_view
            ).text = user.followings.toString()

            // Message trigger
            findViewById<LinearLayout>(R.id.fragment_other_user_profile_message_layout).setOnClickListener {
                // Haptic feedback fires at once on the tap, before the chat is opened
                // asynchronously.
                fragment.requireContext().triggerCustomHapticFeedback(true, false)
                fragment.lifecycleScope.launch {
                    openChatDetail(fragment,user)
                }
            }
            // Follower/following navigation triggers
            findViewById<LinearLayout>(R.id.fragment_other_profile_follower_following_review_follower_layout).setOnClickListener {
                // The block flag is read at tap time, not at bind time, so a later change to
                // isUserBlocked takes effect without rebinding.
                if (fragment.isUserBlocked) return@setOnClickListener
                fragment.lifecycleScope.launch {
                    openFollowerReviews(fragment,user)
                }
            }

            findViewById<LinearLayout>(R.id.fragment_other_profile_follower_following_review_following_layout).setOnClickListener {
                // The same tap-time block check as on the followers layout.
                if (fragment.isUserBlocked) return@setOnClickListener
                fragment.lifecycleScope.launch { openFollowings(fragment,user)  }
            }

            findViewById<LinearLayout>(R.id.fragment_profile_follower_following_review_reviews_layout).setOnClickListener {

                if (fragment.isUserBlocked) return@setOnClickListener
                // Reviews open through navigateToReviews, which does nothing on the current user's
                // own profile.
                fragment.lifecycleScope.launch { fragment.navigateToReviews(user)  }
            }

        }

    }

}
