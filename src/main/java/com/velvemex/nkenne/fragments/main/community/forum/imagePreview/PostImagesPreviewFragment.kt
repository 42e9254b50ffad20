/*
 * Shows a forum post's images in a swipeable pager, with the author, description, topic tag and
 * reaction, comment and share controls laid over them. Tapping an image hides or shows that
 * overlay. inOnCreateView builds the view model from the navigation arguments and refills the
 * overlay each time the observed post changes. onViewCreated wires the toolbar, back press and
 * buttons, and passes an "add_share_create_post" flag back to the previous screen through its
 * saved state handle. A reaction is applied to the in-memory post first, then sent to the view
 * model, and the icon and count label are updated from that local state.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.customView.facebookReactions.ReactionPopup
import com.velvemex.nkenne.customView.facebookReactions.reactionPopup
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.emojiReaction
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.popBackStack
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.getPostImagePreviewFragmentModule
import com.velvemex.nkenne.util.Constants
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Overlay views are reached through the lateinit fields below, so onViewCreated and the adapter
 * callback rely on initializeView having assigned them first; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class PostImagesPreviewFragment : BaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_post_images_preview
    }

    override fun registerModule(): Module? {
        return getPostImagePreviewFragmentModule()
    }

    private lateinit var appbarLayout: AppBarLayout
    private lateinit var bottomLayout: LinearLayout
    private lateinit var userImageNameLayout: LinearLayout
    private lateinit var postDescriptionTextView: MaterialTextView
    private lateinit var postTagTextView: MaterialTextView

    private lateinit var postReactionImageView: ImageView
    lateinit var postReactionTextView: MaterialTextView

    /**
     * Assigned in inOnCreateView with the post id and, for a shared post, the share id; every
     * observer and click handler goes through it.
     */
    internal lateinit var viewModel: PostImagesPreviewFragmentViewModel

    private val args by navArgs<PostImagesPreviewFragmentArgs>()


    internal val activityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Kept on the fragment instance, not the view, so when the view is rebuilt for the same
     * instance (for example after navigating back to it) onViewCreated refreshes the post instead
     * of only drawing it once.
     */
    private var isInitialDone: Boolean = false

    private val dialogHelper: MaterialDialogHelper by inject()
    private val picasso: Picasso by inject()
    /**
     * Must stay declared after picasso: property initializers run in order, and reading the
     * injected delegate before it exists would fail. The callback runs on an image tap and flips
     * the overlay's visibility.
     */
    private val adapter = ImagePreviewAdapter(picasso) {
        // The root view's tag tracks whether the post details overlay is currently shown
        val tag = view?.tag as? Boolean ?: true
        if (tag) {
            listOf(
                userImageNameLayout,
                postDescriptionTextView,
                postTagTextView,
                bottomLayout,
                appbarLayout
            ).forEach { it.gone() }
        } else {
            listOf(
                userImageNameLayout,
                postDescriptionTextView,
                postTagTextView,
                bottomLayout,
                appbarLayout
            ).forEach { it.visible() }
            // The forEach above made the description visible unconditionally, so it is hidden
            // again here when the current post has no real text.
            val show =
                viewModel.currentPost?.description != null && viewModel.currentPost?.description?.isNotEmptyAndBlank() == true
            postDescriptionTextView.visible(show)
        }
        view?.tag = !tag
    }

    /**
     * Lazy because requireContext needs an attached fragment; it is first built when the like
     * layout receives a touch.
     */
    private val showReactionPopup: ReactionPopup by lazy {
        // Example: picking the first emoji gives position 0 and reaction id 1. When the user id
        // resolves to null, the coroutine returns and nothing changes.
        reactionPopup(requireContext(), 0, { position: Int ->
            // The popup reports a 0-based position, or -1 when closed without a pick; ids start at 1.
            if (position != -1) lifecycleScope.launch {
                handleEmojiReactionClick(position + 1, viewModel.getUserId().await() ?: return@launch)
            }
        }) {
            reactions(requireContext())
        }
    }

    /**
     * Once true it is never reset; both the toolbar's up arrow and the back press hand it to the
     * previous back stack entry.
     */
    var isSharePostDone = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        val event = navController.currentBackStackEntry?.savedStateHandle
        // The key is removed after each delivery so the same result is not applied again when the
        // view is recreated.
        event?.getLiveData<Boolean>("add_share_create_post")?.observe(viewLifecycleOwner) {
            if (it == true) {
                isSharePostDone = true
            }
            event.remove<Boolean>("add_share_create_post")
        }
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            val event2 = navController.previousBackStackEntry?.savedStateHandle
            event2?.set("add_share_create_post", isSharePostDone)
            navController.navigateUp()
        }
        // This callback replaces the default back handling while the view exists, so back also
        // writes the flag before navigating up.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("add_share_create_post", isSharePostDone)
            navController.navigateUp()
        }

        val likeLayout: LinearLayout =
            view.findViewById(R.id.fragment_post_images_preview_like_layout)
        // Returning true consumes every touch event, so the popup receives the whole press, drag
        // and release gesture used to pick a reaction.
        likeLayout.setOnTouchListener { _, motionEvent ->
            showReactionPopup.onTouch(likeLayout, motionEvent)
            true
        }

        val shareLayout =
            view.findViewById<LinearLayout>(R.id.fragment_post_images_preview_share_layout)
        // -1L in sharePostId marks a post that is not a share; the boolean tells the target screen
        // which case applies.
        shareLayout.setOnClickListener {
            val directions =
                PostImagesPreviewFragmentDirections.toSharePost(
                    args.postId,
                    args.sharePostId != -1L
                )
            navController.navigate(directions)
        }

        val commentLayout =
            view.findViewById<LinearLayout>(R.id.fragment_post_images_preview_comment_layout)
        commentLayout.setOnClickListener {
            // Comments are opened on the share id when there is one, and otherwise on the post id.
            val directions = PostImagesPreviewFragmentDirections.toPostCommentFragment(
                if (args.sharePostId == -1L) args.postId else args.sharePostId,
                args.sharePostId != -1L
            )
            navController.navigate(directions)
        }


        // Tapping the author opens a profile. For the current user it sets a flag and pops back to
        // the main graph; for anyone else it asks the view model for the profile, and the
        // userProfile observer in inOnCreateView does the navigation.
        userImageNameLayout.setOnClickListener {
            val appUserId = viewModel.currentPost?.appUserId ?: return@setOnClickListener
            lifecycleScope.launch {
                if (appUserId == viewModel.getUserId().await()) {
                    Constants.set("is_need_to_navigate_current_profile", true)
                    popBackStack(R.id.main_navigation_id)
                } else {
                    viewModel.requestUserProfile(appUserId)
                }
            }
        }

        if (isInitialDone) {
            lifecycleScope.launch {
                viewModel.updatePostItem()
            }
        }

        isInitialDone = true
    }

    /**
     * Three cases, keyed by the current user's existing reaction. Example: with reaction 2 stored,
     * tapping 2 removes it, tapping 3 changes it to 3, and with none stored tapping 3 adds it.
     * Nothing happens when no post is loaded.
     */
    internal fun handleEmojiReactionClick(reactionId: Int, userId: Long) {
        val post = viewModel.currentPost ?: return

        val reaction = post.reactions.firstOrNull { it.appUserId == userId }
        when {
            reaction != null && reaction.reactionId == reactionId -> {
                // The index is taken before removal because indexOf would return -1 afterwards;
                // the view model receives the old position.
                val index = post.reactions.indexOf(reaction)
                post.reactions -= reaction
                viewModel.removeForumPostReaction(reaction.reactionId, index)
                postReactionImageView.setImageResource(R.drawable.post_like_icon)
            }

            reaction != null -> {
                val oldReaction = reaction.reactionId
                reaction.updateReaction(reactionId)
                viewModel.updateForumPostReaction(reactionId, oldReaction)
                postReactionImageView.setImageResource(reactionId.emojiReaction())
            }

            else -> {
                post.reactions += MinimalPost.Reaction(reactionId, userId)
                viewModel.addForumPostReaction(
                    reactionId
                )
                postReactionImageView.setImageResource(reactionId.emojiReaction())
            }
        }
        // Same label rule as in the post observer: 0 gives "Like", 1 gives "1 Reaction", 4 gives
        // "4 Reactions".
        val reactionCount = post.reactions.size
        postReactionTextView.text = when (reactionCount) {
            0 -> "Like"
            1 -> "$reactionCount Reaction"
            else -> "$reactionCount Reactions"
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // Koin receives the post id, plus the share id or null when sharePostId is the -1L marker.
        viewModel = getViewModel {
            parametersOf(
                args.postId,
                if (args.sharePostId != -1L) args.sharePostId else null
            )
        }
        val userImageView: MyCircleImageView =
            mRootView.findViewById(R.id.fragment_post_images_image_preview_user_image_view)
        val userNameTextView: MaterialTextView =
            mRootView.findViewById(R.id.fragment_post_images_user_name_text_view)
        val dateTimeTextView: MaterialTextView =
            mRootView.findViewById(R.id.fragment_post_images_date_time_text_view)
        val onlineOfflineImageView: MyCircleImageView =
            mRootView.findViewById(R.id.fragment_post_image_online_offline_status_view)

        val dotsIndicator: WormDotsIndicator =
            mRootView.findViewById(R.id.fragment_post_images_preview_dots_indicator)
        viewModel.apply {
            // Runs on every post update and rebuilds the whole overlay; a null post leaves the
            // current views unchanged.
            observe(post) {
                if (it == null) return@observe
                val imagePath = it.appUser?.imagePath
                // A null, empty or blank image path falls back to the default avatar, and that
                // same drawable is used when Picasso fails to load the path.
                if (imagePath?.isNotEmptyAndBlank() == true) {
                    picasso.load(imagePath)
                        .error(R.drawable.default_avatar)
                        .into(userImageView)

                } else {
                    userImageView.setImageResource(R.drawable.default_avatar)
                }
                userNameTextView.text = it.appUser?.fullname
                val show =
                    it.description != null && it.description?.isNotEmptyAndBlank() == true
                postDescriptionTextView.visible(show)
                postDescriptionTextView.text = it.description

                lifecycleScope.launch {
                    val isOnline = it.appUser?.isUserOnline == true
                    dateTimeTextView.text =
                        getString(if (isOnline) R.string.online else R.string.offline)
                    onlineOfflineImageView.visible(isOnline)
                }
                // The topic is lowercased, so "News" and "news" both match; a null or unrecognised
                // topic is shown as others with the sky colour.
                when (it.topic?.lowercase()) {

                    "language practicing" -> {
                        postTagTextView.text =
                            postTagTextView.context.getString(R.string.language_practicing)

                        postTagTextView.backgroundTintList = postTagTextView.context.backgroundTint(
                            R.color.background_orange_color
                        )
                    }

                    "entertainment" -> {
                        postTagTextView.text =
                            postTagTextView.context.getString(R.string.entertainment)
                        postTagTextView.backgroundTintList = postTagTextView.context.backgroundTint(
                            R.color.background_tick_green
                        )
                    }


                    "news" -> {
                        postTagTextView.text = postTagTextView.context.getString(R.string.news)
                        postTagTextView.backgroundTintList = postTagTextView.context.backgroundTint(
                            R.color.color_secondary
                        )
                    }

                    else -> {
                        postTagTextView.text = postTagTextView.context.getString(R.string.others)
                        postTagTextView.backgroundTintList = postTagTextView.context.backgroundTint(
                            R.color.background_sky_color
                        )
                    }
                }
                // The user id is awaited before the icon is chosen, because it decides whether one
                // of the reactions belongs to this user.
                lifecycleScope.launch {
                    val userId = viewModel.getUserId().await()
                    val reaction = it.reactions.firstOrNull { reaction -> reaction.appUserId == userId }
                    postReactionImageView.setImageResource(
                        if (reaction != null) reaction.reactionId.emojiReaction() else R.drawable.post_like_icon
                    )
                    val reactionCount = it.reactions.size
                    postReactionTextView.text = when (reactionCount) {
                        0 -> "Like"
                        1 -> "$reactionCount Reaction"
                        else -> "$reactionCount Reactions"
                    }
                }
                // Images are only replaced when the post supplies a list; the dots show only with
                // more than one image, so a single image hides them.
                images?.let { adapter.images = it }
                dotsIndicator.visibility =
                    if (adapter.images.size>1) View.VISIBLE else View.GONE

            }
        }


        val viewPager: ViewPager2 =
            mRootView.findViewById(R.id.fragment_post_images_preview_view_pager)
        viewPager.adapter = adapter
        // The pager already has its adapter when the indicator is attached to it.
        dotsIndicator.attachTo(viewPager)
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

        // Fires after requestUserProfile delivers a profile and opens it; a null value is ignored.
        observe(viewModel.userProfile) {
            it ?: return@observe
            navigate(
                PostImagesPreviewFragmentDirections.toOtherUserProfile(
                    it,
                    false
                )
            )
        }
    }

    /**
     * Binds the overlay views that the adapter callback, the reaction handler and the post
     * observer all use.
     */
    override fun initializeView(view: View) {
        appbarLayout = view.findViewById(R.id.post_images_preview_fragment_appbar_layout)
        bottomLayout = view.findViewById(R.id.fragment_image_preview_bottom_layout)
        userImageNameLayout = view.findViewById(R.id.fragment_post_images_preview_user_layout)
        postDescriptionTextView =
            view.findViewById(R.id.fragment_post_image_preview_post_description_text_view)
        postTagTextView = view.findViewById(R.id.fragment_post_images_preview_post_tag_text_view)
        postReactionImageView =
            view.findViewById(R.id.fragment_post_images_preview_reaction_image_view)
        postReactionTextView =
            view.findViewById(R.id.fragment_post_images_preview_reaction_text_view)
    }
}
