/*
 * Shows one user's followers, following list and reviews as three tabs, each hosted as a child
 * fragment in a single container, with the user's name, counts and average rating in a header. The
 * user arrives as JSON in the navigation arguments and is decoded in inOnCreateView, which also
 * builds the view model from the user's id, reviews and initial navigation value. Header text is
 * filled first from the decoded user and then kept current by the view model's live data. Tab taps
 * record the selected tab in the root view's tag and in lastItemId. Leaving by the up button or
 * back press writes flags and the current reviews into the previous screen's saved state.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.followerFollowingFragmentModule
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class FollowerFollowingReviewFragment : BaseFragment() {
    /**
     * Assigned in inOnCreateView; the up, back and tab handlers all read it, so it must be set
     * before any of them run.
     */
    lateinit var viewModel: FollowerFollowingReviewFragmentViewModel

    private val bottomSheetHelper: BottomSheetHelper by inject()
    private val dialogHelper: MaterialDialogHelper by inject()

    /**
     * Supplies the user JSON and the initialNavigation value passed to the view model.
     */
    private val args by navArgs<FollowerFollowingReviewFragmentArgs>()

    override fun getLayoutResId(): Int
        = R.layout.fragment_follower_following_review

    override fun registerModule(): Module {
        return followerFollowingFragmentModule
    }

    /**
     * Each child fragment is wrapped in lazy, so it is created the first time its tab reads .value
     * and that same instance is reused on every later switch.
     */
    private val fragments = listOf(
        lazy { FollowersFragment() },
        lazy { FollowingFragment() },
        lazy { ReviewFragment() }
    )

    /**
     * Tag of the child currently shown, passed to hideAndShowFragment as the one to hide; it
     * starts as the followers tag because inOnCreateView shows followers first.
     */
    private var lastItemId: String = FOLLOWER_FRAGMENT_ID

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The up button sets showProfile1 and hands viewModel.currentReviews to the previous back
        // stack entry, so that screen receives any reviews changed here.
        view.findViewById<ImageView>(R.id.fragment_follower_following_review).setOnClickListener {
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set("showProfile1", true)
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "updateFollowerFollowingReview",
                viewModel.currentReviews
            )
            navController.navigateUp()
        }


        // Back press does the same as the up button, then remove() detaches this callback so it no
        // longer intercepts later back presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set("showProfile1", true)
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "updateFollowerFollowingReview",
                viewModel.currentReviews
            )
            navController.navigateUp()
            remove()

        }

        val followersParentLayout =
            view.findViewById<FrameLayout>(R.id.fragment_follower_following_review_followers_parent_layout)
        val followersElevationImageView =
            view.findViewById<ImageView>(R.id.fragment_follower_following_review_followers_elevation_image_view)
        val followingParentLayout =
            view.findViewById<FrameLayout>(R.id.fragment_follower_following_review_following_parent_layout)
        val followingElevationImageView =
            view.findViewById<ImageView>(R.id.fragment_follower_following_review_following_elevation_image_view)


        val reviewsParentLayout =
            view.findViewById<FrameLayout>(R.id.fragment_follower_following_review_reviews_parent_layout)
        val reviewElevationImageView =
            view.findViewById<ImageView>(R.id.fragment_follower_following_review_review_elevation_image_view)

        // The root view's tag holds the selected tab as "1", "2" or "3", and it is parsed back to
        // an Int so that tapping the tab already selected does nothing. Before any tap the tag is
        // null, so the first tap on followers still runs this branch.
        followersParentLayout.setOnClickListener {
            val tag = view.tag?.toString()?.toIntOrNull()
            if (tag != 1) {
                followingElevationImageView.gone()
                reviewElevationImageView.gone()
                // The add-review button belongs only to the reviews tab, so every other tab hides
                // it.
                addReviewLayout.gone()
                followersElevationImageView.visible()
                view.tag = "1"
                childFragmentManager.hideAndShowFragment(
                    fragments[0].value,
                    FRAGMENT_CONTAINER_ID,
                    FOLLOWER_FRAGMENT_ID,
                    lastItemId
                )
                // Recorded after the switch, so the next tab change hides this fragment.
                lastItemId = FOLLOWER_FRAGMENT_ID
            }
        }

        followingParentLayout.setOnClickListener {
            val tag = view.tag?.toString()?.toIntOrNull()
            if (tag != 2) {
                followersElevationImageView.gone()
                reviewElevationImageView.gone()
                addReviewLayout.gone()
                followingElevationImageView.visible()
                view.tag = "2"
                childFragmentManager.hideAndShowFragment(
                    fragments[1].value,
                    FRAGMENT_CONTAINER_ID,
                    FOLLOWING_FRAGMENT_ID,
                    lastItemId
                )
                lastItemId = FOLLOWING_FRAGMENT_ID
            }
        }

        reviewsParentLayout.setOnClickListener {
            val tag = view.tag?.toString()?.toIntOrNull()
            if (tag != 3) {
                // The reviews branch runs inside lifecycleScope.launch, where
                // viewModel.isCurrentUser is called. The tag and lastItemId are updated only when
                // that coroutine runs.
                lifecycleScope.launch {
                    followersElevationImageView.gone()
                    followingElevationImageView.gone()
                    // The add-review button is only offered on other users' profiles
                    addReviewLayout.visible(viewModel.isCurrentUser().not())
                    reviewElevationImageView.visible()
                    view.tag = "3"
                    childFragmentManager.hideAndShowFragment(
                        fragments[2].value,
                        FRAGMENT_CONTAINER_ID,
                        REVIEW_FRAGMENT_ID,
                        lastItemId
                    )
                    lastItemId = REVIEW_FRAGMENT_ID
                }
            }
        }
        val navController = findNavController()
        val stackBackEntry = navController.currentBackStackEntry
        // With no current back stack entry the method returns here, and the reload observer is
        // never attached.
        val savedStateHandle = stackBackEntry?.savedStateHandle ?: return
        // Refresh all lists when a child screen asks for a reload
        savedStateHandle.getLiveData<Boolean>("reload").observe(viewLifecycleOwner) { state ->
            if (state == null || state == true) {
                viewModel.requestFollowers(true)
                viewModel.requestFollowing(true)
                viewModel.updateReviews()
                savedStateHandle.remove<Boolean>("reload")
                return@observe
            }

        }

    }

    /**
     * Set in initializeView and toggled by the tab handlers in onViewCreated.
     */
    private lateinit var addReviewLayout: LinearLayout

    override fun initializeView(view: View) {
        addReviewLayout =
            view.findViewById(R.id.fragment_follower_following_review_add_review_layout)
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val userJson = args.user
        // decodeFromString throws if the argument is not valid User JSON.
        val user = Json.decodeFromString<User>(userJson)

        // The view model receives the user id, the user's reviews (possibly null) and
        // initialNavigation as constructor parameters.
        viewModel = getViewModel {
            parametersOf(user.id, user.reviews, args.initialNavigation)
        }

        val totalFollowerTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_follower_following_review_total_follower_text_view)
        val totalFollowingTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_follower_following_review_total_following_text_view)
        val totalReviewTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_follower_following_review_total_review_text_view)
        val nameTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_follower_following_review_name_text_view)
        totalFollowerTextView.text =
            getString(R.string.total_follower_concatination, user.followers.toString())
        totalFollowingTextView.text =
            getString(R.string.total_following_concatination, user.followings.toString())

        // A null or empty review list shows an empty count here, while the reviews observer below
        // shows "0" for an empty list.
        totalReviewTextView.text =
            if (user.reviews?.isEmpty() == false) getString(
                R.string.total_review_concatination,
                user.reviews?.size.toString()
            )
            else getString(R.string.total_review_concatination, "")
        nameTextView.text = user.fullname

        // The initial show passes no previous tag, which matches lastItemId's starting value.
        childFragmentManager.hideAndShowFragment(
            fragments[0].value,
            FRAGMENT_CONTAINER_ID,
            FOLLOWER_FRAGMENT_ID
        )
        val ratingBar =
            mRootView.findViewById<MaterialRatingBar>(R.id.fragment_follower_following_review_rating_bar)
        val ratingBarTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_follower_following_review_rating_bar_text_view)

        val reviews = user.reviews ?: emptyList()

        // The average is the sum of ratings divided by their count, for example 4, 5 and 3 give 12
        // / 3 = 4.0, shown as "4.0". An empty list uses 0 and skips the division by zero.
        val rating = if (reviews.isEmpty()) 0f else reviews.sumOf { it.rating.toDouble() } / reviews.size
        ratingBar.rating = rating.toFloat()
        ratingBarTextView.text = "%.1f".format(rating)

        // The count changes only for a non-empty list, so an empty or null result leaves the
        // figure taken from the user object.
        observe(viewModel.followers) {
            if (!it.isNullOrEmpty()) {
                totalFollowerTextView.text =
                    getString(R.string.total_follower_concatination, it.size.toString())

            }
        }


        observe(viewModel.followings) {
            if (!it.isNullOrEmpty())
                totalFollowingTextView.text =
                    getString(R.string.total_following_concatination, it.size.toString())

        }



        // The count and average are recomputed from each non-null list, in the same way as the
        // initial header.
        observe(viewModel.reviews) {
            if (it == null) return@observe
            totalReviewTextView.text =
                if (it.isEmpty()) getString(R.string.total_review_concatination, "0")
                else getString(R.string.total_review_concatination, it.size.toString())


            val rating = if (it.isEmpty()) 0f else it.sumOf { review -> review.rating.toDouble() } / it.size
            ratingBar.rating = rating.toFloat()
            ratingBarTextView.text = "%.1f".format(rating)
        }


        // A non-null profile opens the other-user profile screen with that user's id as a string
        // and the two boolean flags shown.
        observe(viewModel.userProfile) {
            if (it == null) return@observe
            navigate(
                FollowerFollowingReviewFragmentDirections.toOtherUserProfile(
                    it.id.toString(),
                    false, true
                )
            )
        }

        // Binds the view model's progress flag to a progress dialog shown through dialogHelper.
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        observe(viewModel.showHideMaterialDialog) {
            if (it == null) return@observe
            // A non-null value becomes the dialog text, and dismissing the dialog runs an empty
            // action.
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it, {})
        }

        val addReviewBottomSheetLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_other_user_profile_add_review_button)
        // The bottom sheet collects review text and a rating for this user and passes both to
        // viewModel.giveReview; a null name is shown as an empty string.
        addReviewBottomSheetLayout.setOnClickListener {
            bottomSheetHelper.showAddReviewSheet(
                callingClassContext = mRootView.context,
                userName = user.fullname ?: ""
            ) { text, rating ->
                viewModel.giveReview(text, rating)
            }
        }

        // performClick sends this request through the same handler as a user tap, so the tag,
        // elevation views and child fragment all change together.
        observe(viewModel.navigateToFollowings) {
            if (it == null) return@observe
            mRootView.findViewById<FrameLayout>(R.id.fragment_follower_following_review_following_parent_layout)
                .apply {
                    performClick()
                }
        }
        // As above for the reviews tab, whose handler also decides whether the add-review button
        // is visible.
        observe(viewModel.navigateToReviews) {
            if (it == null) return@observe
            mRootView.findViewById<FrameLayout>(R.id.fragment_follower_following_review_reviews_parent_layout)
                .apply {
                    performClick()
                }
        }

    }


    companion object {
        /**
         * The child fragments are all placed in this one container view.
         */
        val FRAGMENT_CONTAINER_ID =
            R.id.fragment_follower_following_review_fragment_container_view

        /**
         * These tags name the child fragments in the fragment manager and match the values stored
         * in the root view's tag.
         */
        private const val FOLLOWER_FRAGMENT_ID = "1"
        private const val FOLLOWING_FRAGMENT_ID = "2"
        private const val REVIEW_FRAGMENT_ID = "3"
    }


}
