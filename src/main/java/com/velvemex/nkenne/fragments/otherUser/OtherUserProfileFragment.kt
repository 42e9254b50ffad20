/*
 * Shows another user's profile and lets the viewer follow, review, share, report or block them.
 * All data comes from a view model built with the user id from the navigation args. Its LiveData
 * streams fill in the profile, follow state, reviews with an average rating, follower count and
 * block state, and two local flags record the block state. In onViewCreated, click handlers toggle
 * collapsible sections, open a share/report/block popup and pass results back through the
 * saved-state handles of back-stack entries. Most handlers first check those block flags. The
 * report-abuse flow goes from the bottom sheet to a permission request and a document picker, then
 * reopens the sheet with the picked file through a stored closure.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.ReviewAdapter
import com.velvemex.nkenne.customView.FadingSnackBar
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Review
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setUpSnackbar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.BlockUnblockSubscriberHelper
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.otherUserProfileFragmentModule
import com.velvemex.nkenne.util.RealPathUtil
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class OtherUserProfileFragment : BaseFragment() {

    /**
     * Holds the MIME filter for the document picker and the storage permission to request. That
     * permission is READ_MEDIA_IMAGES on API 33 (TIRAMISU) and above, and READ_EXTERNAL_STORAGE
     * below it.
     */
    private companion object {
        private val pickImageDocumentPath = arrayOf("image/*")
        private val STORAGE_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Assigned in inOnCreateView with args.userId as its Koin parameter. Any handler that reads it
     * before that point throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: OtherUserProfileFragmentViewModel
    internal val activityViewModel by sharedViewModel<MainActivityViewModel>()
    override fun getLayoutResId() = R.layout.fragment_other_user_profile
    override fun registerModule() = otherUserProfileFragmentModule
    internal val profileProgressBarScope = CoroutineScope(Dispatchers.Main)
    internal val dialogHelper: MaterialDialogHelper by inject()
    internal val bottomSheetHelper: BottomSheetHelper by inject()
    internal val picasso: Picasso by inject()
    /**
     * The popup shown most recently. It is kept so a new tap on the dots icon can close an open
     * popup, and so each menu item can dismiss the popup it sits in.
     */
    private var lastPopupWindow: PopupWindow? = null
    private val blockUnblockHelper: BlockUnblockSubscriberHelper by inject()
    internal val args: OtherUserProfileFragmentArgs by navArgs()
    /**
     * Its items are replaced in full by the reviews observer in inOnCreateView.
     */
    internal val reviewAdapter = ReviewAdapter(picasso, true)
    /**
     * True once the viewer has blocked this user, through the userBlocked observer or
     * tempUserBlocked, and false again after userUnblocked. The section toggles and the posts link
     * check only this flag.
     */
    internal var isUserBlocked: Boolean = false
    /**
     * True when this user has blocked the viewer. The more-options menu checks it together with
     * isUserBlocked, and the chat back path reports the OR of both.
     */
    internal var isUserBlockedUs: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressIndicator =
            view.findViewById<CircularProgressIndicator>(R.id.fragment_other_user_profile_progress_indicator)
        // Each 20 ms tick adds one to the progress and wraps past max. With max = 100 the value
        // goes 0, 1, …, 100 and then (100 + 1) % 101 = 0, so one loop takes about 2 s. Because it
        // runs in the view lifecycle scope, the ticking stops when the view is destroyed.
        tickerFlow(20.toDuration(DurationUnit.MILLISECONDS))
            .onEach {
                // Loops the indicator progress on every tick
                progressIndicator.progress = (progressIndicator.progress + 1) % (progressIndicator.max + 1)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val aboutShowHideView =
            view.findViewById<LinearLayout>(R.id.fragment_other_user_profile_about_show_hide_view)
        view.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_about_text_view)
            .setOnClickListener {
                if (isUserBlocked) return@setOnClickListener
                // The tag tells whether the next tap expands. A missing tag counts as true, so the
                // first tap expands. Tap 1 shows the section with an up arrow and stores false;
                // tap 2 hides it with a down arrow and stores true.
                val tag: Boolean = (it.tag as? Boolean) ?: true
                val drawable: Drawable?
                val textView = (it as MaterialTextView)
                if (tag) {
                    drawable =
                        it.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
                } else {
                    drawable = it.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
                }
                // beginDelayedTransition must run before the visibility change so that the change
                // is animated. If the parent is not a ViewGroup, nothing changes and the tag stays
                // as it was.
                textView.let {
                    (textView.parent as? ViewGroup)?.let { viewGroup ->
                        TransitionManager.beginDelayedTransition(
                            viewGroup,
                            TransitionInflater.from(textView.context)
                                .inflateTransition(R.transition.layout_expand_collapse)
                        )
                        aboutShowHideView.visible(tag)
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                        textView.tag = !tag
                    }
                }
            }

        // The language section uses the same expand/collapse toggle as the about section: the tag
        // is flipped on each tap and the arrow is swapped.
        val languageExpandCollapseLayout =
            view.findViewById<FrameLayout>(R.id.fragment_other_user_profile_language_expand_collapse_layout)
        view.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_language_text_view)
            .setOnClickListener {
                if (isUserBlocked) return@setOnClickListener
                val tag: Boolean = (it.tag as? Boolean) ?: true
                val drawable: Drawable?
                val textView = (it as MaterialTextView)
                if (tag) {
                    drawable =
                        it.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
                } else {
                    drawable = it.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
                }
                textView.let {
                    (textView.parent as? ViewGroup)?.let { viewGroup ->
                        TransitionManager.beginDelayedTransition(
                            viewGroup,
                            TransitionInflater.from(textView.context)
                                .inflateTransition(R.transition.layout_expand_collapse)
                        )
                        languageExpandCollapseLayout.visible(tag)
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                        textView.tag = !tag
                    }
                }
            }

        // The language skills section also uses the same tag-driven toggle, with the same default
        // of expanding on the first tap.
        val languageSkillsExpandCollapseLayout =
            view.findViewById<LinearLayout>(R.id.fragment_other_user_profile_Language_skills_expand_collapse_layout)
        view.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_language_skills_text_view)
            .setOnClickListener {
                if (isUserBlocked) return@setOnClickListener
                val tag: Boolean = (it.tag as? Boolean) ?: true
                val drawable: Drawable?
                val textView = (it as MaterialTextView)
                if (tag) {
                    drawable =
                        it.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
                } else {
                    drawable = it.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
                }
                textView.let {
                    (textView.parent as? ViewGroup)?.let { viewGroup ->
                        TransitionManager.beginDelayedTransition(
                            viewGroup,
                            TransitionInflater.from(textView.context)
                                .inflateTransition(R.transition.layout_expand_collapse)
                        )
                        languageSkillsExpandCollapseLayout.visible(tag)
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                        textView.tag = !tag
                    }
                }
            }

        // The reviews section uses the same toggle. While the viewer has blocked the user, it
        // cannot be opened.
        val reviewsHideCollapseLayout =
            view.findViewById<LinearLayout>(R.id.fragment_other_user_profile_reviews_hide_collapse_layout)
        view.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_reviews_text_view)
            .setOnClickListener {
                if (isUserBlocked) return@setOnClickListener
                val tag: Boolean = (it.tag as? Boolean) ?: true
                val drawable: Drawable?
                val textView = (it as MaterialTextView)
                if (tag) {
                    drawable =
                        it.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
                } else {
                    drawable = it.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
                }
                textView.let {
                    (textView.parent as? ViewGroup)?.let { viewGroup ->
                        TransitionManager.beginDelayedTransition(
                            viewGroup,
                            TransitionInflater.from(textView.context)
                                .inflateTransition(R.transition.layout_expand_collapse)
                        )
                        reviewsHideCollapseLayout.visible(tag)
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                        textView.tag = !tag
                    }
                }
            }
        activity?.apply {
            // The callback is bound to the view lifecycle. Each branch navigates up and then
            // removes the callback, so later back presses are handled elsewhere.
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                val navController = findNavController()
                // When the screen was reached from a follower/following/review screen, a "reload"
                // flag is written into that previous entry's saved state so that screen can react
                // when it resumes.
                if (args.isFromFollowerFollowingReview) {
                    navController.previousBackStackEntry
                        ?.savedStateHandle?.let {
                            it.set("reload", true)
                        }
                    navigateUp()
                    remove()
                } else if (args.isFromChat) {
                    navController.previousBackStackEntry
                        ?.savedStateHandle?.let {
                            // if user has blocked us or we have blocked only then isUserBlocked var become true
                            it.set("isUserBlocked", isUserBlocked || isUserBlockedUs)
                        }
                    navigateUp()
                    remove()
                } else {
                    navigateUp()
                    remove()
                }
            }
        }

        // A screen above this one can post an updated review list under
        // "updateFollowerFollowingReview". The list is handed to the view model, and then the key
        // is removed so the same list is handled only once.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<List<Review>?>("updateFollowerFollowingReview")?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { list ->
                    if (list == null) return@observe
                    viewModel.updateReviews(list)
                    it.remove<Any>("updateFollowerFollowingReview")
                }
            }
        }
        view.findViewById<ImageView>(R.id.fragment_other_user_profile_more_horizontal_dot_image_view)
            .setOnClickListener {
                // The popup never opens while either side has blocked the other.
                if (isUserBlocked || isUserBlockedUs) return@setOnClickListener
                // Closes any popup that is still showing, so at most one popup from this screen is
                // visible.
                lastPopupWindow?.apply {
                    if (isShowing) dismiss()
                }
                val popupWindow = PopupWindow(requireContext())
                popupWindow.contentView =
                    layoutInflater.inflate(R.layout.share_report_block_popup_menu_window, null)
                popupWindow.apply {
                    val width = ViewGroup.LayoutParams.WRAP_CONTENT
                    val height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The window is focusable and touchable outside, and it gets a 1×1 ALPHA_8
                    // bitmap whose pixels start at zero, which makes a transparent background.
                    // Together these let a tap outside the window dismiss it.
                    isOutsideTouchable = true
                    isFocusable = true
                    this.height = height
                    this.width = width
                    setBackgroundDrawable(
                        BitmapDrawable(
                            resources,
                            Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                        )
                    )
                    contentView.findViewById<LinearLayout>(R.id.share_report_block_popup_menu_share_profile_layout)
                        .setOnClickListener {
                            lastPopupWindow?.apply { dismiss() }
                            // Runs in a coroutine and does nothing if no user has loaded yet. The
                            // shared text is only the user's full name, offered through a chooser
                            // with no title.
                            lifecycleScope.launch {
                                val user = viewModel.lastUser ?: return@launch
                                startActivity(
                                    Intent.createChooser(
                                        Intent(Intent.ACTION_SEND).apply {
                                            type = "text/plain"
                                            putExtra(Intent.EXTRA_TEXT, user.fullname)
                                        },
                                        null
                                    )
                                )
                            }
                        }
                    contentView.findViewById<LinearLayout>(R.id.share_report_block_popup_menu_report_abuse_layout)
                        .setOnClickListener {
                            lastPopupWindow?.apply { dismiss() }
                            // Opens the report sheet empty: no attachment, no text and no reason.
                            // It is skipped while lastUser is null.
                            viewModel.lastUser?.let { user ->
                                showReportAbuseBottomSheet(
                                    null,
                                    "",
                                    "",
                                    user,
                                    ""
                                )
                            }
                        }
                    contentView.findViewById<LinearLayout>(R.id.share_report_block_popup_menu_block_user_layout)
                        .setOnClickListener {
                            lastPopupWindow?.apply { dismiss() }
                            // Blocking happens only after the dialog is confirmed, through
                            // blockUnblockUser(true). The result comes back through the
                            // userBlocked or blockUserError observers in inOnCreateView.
                            viewModel.lastUser?.let { user ->
                                dialogHelper.showSimpleTitleContentDialog(
                                    view.context,
                                    MaterialDialogContent(
                                        R.string.block_user,
                                        R.string.block_user_content,
                                        negativeText = R.string.cancel,
                                        titleText = getString(
                                            R.string.are_you_sure_you_want_to_block_user,
                                            user.fullname
                                        )
                                    ),
                                    { viewModel.blockUnblockUser(true) }
                                )
                            }
                        }
                }
                // x is the screen width in dp minus 55, and y is the fragment
                // view's top on screen plus 65. For a width of 411 and a top of 0, the popup goes
                // to (356, 65).
                val x =
                    popupWindow.contentView.context.resources.displayMetrics.let { it.widthPixels / it.density } - 55
                // getLocationOnScreen fills index 0 with x and index 1 with y, so last() gives the
                // fragment view's top edge on screen.
                val location = IntArray(2) {
                    0
                }
                view.getLocationOnScreen(location)
                val y = location.last() + 65
                popupWindow.showAtLocation(
                    requireView(),
                    Gravity.NO_GRAVITY,
                    x.toInt(),
                    y
                )
                // Stored so the next tap on the dots, and the menu items, can dismiss this popup.
                lastPopupWindow = popupWindow
            }
        // This handler has no block check; the button is made visible only by the userBlocked
        // observer.
        view.findViewById<LinearLayout>(R.id.fragment_other_user_profile_unblock_user_button)
            .setOnClickListener {
                viewModel.blockUnblockUser(false)
            }

        view.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_view_posts_text_view)
            .setOnClickListener {
                if (isUserBlocked) return@setOnClickListener
                // userId arrives as a String. An id that does not parse as a Long quietly skips
                // the navigation to the post list.
                args.userId.toLongOrNull()?.also { nonNullUserId ->
                    navigate(OtherUserProfileFragmentDirections.toPostListing(nonNullUserId))
                }
            }

    }

    /**
     * Builds the view model from the user id and connects each view model stream to the views
     * under mRootView. Every observer ignores null values.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        viewModel = getViewModel {
            parametersOf(args.userId)
        }
        val userProfileImageView =
            mRootView.findViewById<MyCircleImageView>(R.id.fragment_other_user_profile_image_view)
        // Sets the name directly, then passes the user to a UserBinder built for this root view
        // and image view.
        observe(viewModel.user) { user ->
            if (user == null) return@observe
            mRootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_name_text_view)
                .text = user.fullname
            UserBinder(mRootView, userProfileImageView, this@OtherUserProfileFragment)(user)
        }
        val followUserLayout =
            mRootView.findViewById<FrameLayout>(R.id.fragment_other_user_profile_follow_user_layout)
        lifecycleScope.launch {
            bindFollowUserLayout(followUserLayout)
        }
        val followImageView =
            mRootView.findViewById<ImageView>(R.id.fragment_other_user_profile_follow_image_view)
        // The follow icon's selected state mirrors the followed flag, and any selector drawable
        // shows the matching state.
        observe(viewModel.userFollowed) {
            if (it == null) return@observe
            followImageView.isSelected = it
        }
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        // The dialog's positive action leaves this screen with navigateUp.
        observe(viewModel.showHideMaterialDialog) {
            if (it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it,
                { navigateUp() }
            )
        }

        val reviewRecyclerView =
            mRootView.findViewById<RecyclerView>(R.id.fragment_other_user_profile_reviews_recycler_view)
        reviewRecyclerView.addItemDecoration(
            SpaceDecoration(
                left = reviewRecyclerView.resources.getDimensionPixelSize(R.dimen.margin_normal),
                right = reviewRecyclerView.resources.getDimensionPixelSize(R.dimen.margin_normal)
            )
        )
        val totalRatingTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_total_rating_text_view)
        val ratingBar =
            mRootView.findViewById<MaterialRatingBar>(R.id.fragment_other_user_profile_rating_bar)
        val totalReviewsTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_total_reviews_text_view)
        reviewRecyclerView.adapter = reviewAdapter
        // The rating is the mean of all review ratings. For ratings 4, 5 and 3 it is 4.0, shown as
        // "4.0" with a count of "3". An empty list shows 0 instead of the NaN that average()
        // returns for no elements.
        observe(viewModel.reviews) { reviews ->
            if (reviews == null) return@observe
            reviewAdapter.items = reviews
            val averageRating =
                if (reviews.isEmpty()) 0f else reviews.map { it.rating.toFloat() }.average().toFloat()
            ratingBar.rating = averageRating
            totalRatingTextView.text = "%.1f".format(averageRating)
            totalReviewsTextView.text = reviews.size.toString()
        }

        val followersTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_other_user_profile_followers_text_view)
        observe(viewModel.totalFollowers) {
            if (it == null) return@observe
            followersTextView.text = it.toString()
        }

        // The error carries the failed report's arguments as a Triple whose third element is a
        // Pair. The retry dialog passes them all back to reportAbuse unchanged.
        observe(viewModel.reportAbusedError) { triple ->
            if (triple == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                {
                    viewModel.reportAbuse(
                        triple.first,
                        triple.second,
                        triple.third.first,
                        triple.third.second
                    )
                }
            )
        }
        // Our block stops every toggle and the menu, and it shows the unblock button.
        observe(viewModel.userBlocked) {
            if (it == null) return@observe
            isUserBlocked = true
            mRootView.findViewById<LinearLayout>(R.id.fragment_other_user_profile_unblock_user_button)
                .visible(true)
        }
        // Their block sets only its flag, which disables the popup menu but leaves the section
        // toggles working.
        observe(viewModel.userBlockedUs) {
            if (it == null) return@observe
            isUserBlockedUs = true
        }
        // Clears both block flags and hides the unblock button, which enables the toggles and the
        // menu again.
        observe(viewModel.userUnblocked) {
            if (it == null) return@observe
            isUserBlocked = false
            isUserBlockedUs = false
            mRootView.findViewById<LinearLayout>(R.id.fragment_other_user_profile_unblock_user_button)
                .visible(false)
        }
        // The error value is the block or unblock request that failed, so the retry repeats
        // exactly that action.
        observe(viewModel.blockUserError){
            if(it == null) return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                MaterialDialogContent.internetDefault(),
                { viewModel.blockUnblockUser(it) }
            )
        }
        // The helper sends (subscriberId, isBlocked) pairs. Only pairs whose id equals this
        // profile's numeric id are handled, and each one is forwarded as tempUserBlocked or
        // tempUserUnblocked.
        observe(blockUnblockHelper.isUserBlockedUs()) {
            if(it == null) return@observe
            args.userId.toLongOrNull()?.also { nonNullUserId ->
                val (subscriberId, isBlocked) = it
                if(nonNullUserId != subscriberId) return@observe
                if(isBlocked){
                    viewModel.tempUserBlocked()
                }else{
                    viewModel.tempUserUnblocked()
                }
            }

        }
        setUpSnackbar(
            viewModel.showSnackbar,
            mRootView.findViewById<FadingSnackBar>(R.id.fragment_other_user_profile_fading_snackbar)
        )
    }

    /**
     * Set by onAttachmentImageClick and called by the picker callback with the picked file, which
     * reopens the report sheet with that file attached.
     */
    private var reportAbuseImageSelectionClosure: ((File) -> Unit)? = null
    /**
     * Shows the report sheet with any earlier text, reason and attachment filled in. Submitting
     * sends the text, reason, file and the sheet's closure/view pair to viewModel.reportAbuse.
     * Tapping the attachment passes the current text and reason on, so they come back when the
     * sheet reopens.
     */
    private fun showReportAbuseBottomSheet(
        attachmentFile: File?,
        previousContent: String?,
        selectedReason: String?,
        user: User,
        previousSelectedReason: String?
    ) {
        bottomSheetHelper.showReportAbuseSheet(
            requireContext(),
            user.fullname.orEmpty(),
            attachmentFile,
            previousContent.orEmpty(),
            picasso,
            previousSelectedReason.orEmpty(),
            { additionDetailText, reason, file, closureAndView ->
                viewModel.reportAbuse(additionDetailText, file, reason, closureAndView)
            },
            { additionDetailText, reason ->
                onAttachmentImageClick(additionDetailText, selectedReason, user, reason)
            }
        )

    }

    /**
     * Saves a closure that rebuilds the sheet with the picked file and the given text and reasons.
     * For example, text "spam" with reason "Fake" reopens showing "spam", "Fake" and the file.
     * After saving the closure, the method starts the picker, asking for the storage permission
     * first if needed.
     */
    private fun onAttachmentImageClick(
        previousContent: String?,
        selectedReason: String?,
        user: User,
        previousSelectedReason: String?,
    ) {
        reportAbuseImageSelectionClosure = {
            showReportAbuseBottomSheet(it, previousContent, selectedReason, user, previousSelectedReason)
        }

        val neededPermissions = arrayOf(STORAGE_PERMISSION)
        // With the permission already granted, the picker opens at once. Otherwise the permission
        // request runs first, and its callback opens the picker.
        if (requireView().context.isHasPermission(*neededPermissions)) {
            pickMediaContract.launch(pickImageDocumentPath)
        } else {
            readWriteExternalStoragePermissionContract.launch(STORAGE_PERMISSION)
        }
    }

    /**
     * If the permission is denied, nothing further happens: no picker opens and the sheet is not
     * reopened. Registering in a field initializer registers the launcher during construction,
     * before the fragment is created, as the Activity Result API requires.
     */
    private val readWriteExternalStoragePermissionContract: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pickMediaContract.launch(pickImageDocumentPath)
            }
        }

    private val pickMediaContract =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            // Turns the picked URI into a file path. Any exception is caught by runCatching and
            // dropped, in which case the sheet is not reopened.
            runCatching {
                RealPathUtil.getRealPath(context, it)?.also { path ->
                    val file = File(path)
                    reportAbuseImageSelectionClosure?.invoke(file)
                } ?: kotlin.run {
                    // When no real path can be resolved, the user is asked to pick something else
                    // and the closure is not called.
                    context?.toast("Please select another media")
                    return@runCatching
                }
            }
        }

}
