/*
 * Shows the signed-in user's own profile screen, filled from the activity-shared
 * MainActivityViewModel and the parent fragment's MainFragmentViewModel. inOnCreateView binds the
 * recycler views and observes the user, badge and "open section" streams; onViewCreated requests
 * badges and wires click listeners for the collapsible sections, navigation buttons and profile
 * sharing. Each collapsible section header keeps its expanded state in its view tag. The "open
 * section" observers read that same tag, click the header only when the section is collapsed, and
 * then scroll to it. Each user emission also starts a coroutine ticker in profileProgressBarScope
 * that animates the circular progress indicator.
 */
package com.velvemex.nkenne.fragments.main

import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.AchievementsAdapter
import com.velvemex.nkenne.adapter.HorizontalLanguageAdapter
import com.velvemex.nkenne.adapter.ReviewAdapter
import com.velvemex.nkenne.customView.CustomLayoutManager
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import kotlin.time.Duration.Companion.milliseconds

class ProfileFragment : BaseFragment() {
    /**
     * Shared with the hosting activity through Koin's sharedViewModel, so user, badges,
     * sharedPrefHelper and shareable links are the same instance the activity and sibling
     * fragments see.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Lazy because requireParentFragment only works once this fragment is attached; it throws
     * IllegalStateException if the fragment is not nested inside a parent fragment.
     */
    private val mainViewModel by lazy {
        requireParentFragment().getViewModel<MainFragmentViewModel>()
    }
    private val dialogHelper: MaterialDialogHelper by inject()
    private val picasso: Picasso by inject()

    /**
     * Reading the injected picasso delegate here resolves it when the fragment is constructed, not
     * on first use, and the same instance is later reused for the profile image and language
     * adapters.
     */
    private val reviewAdapter = ReviewAdapter(picasso, true)
    private val achievementsAdapter = AchievementsAdapter()
    /**
     * Runs on the Main dispatcher so the ticker bodies can change the progress indicator directly;
     * it is a standalone scope, separate from lifecycleScope.
     */
    private val profileProgressBarScope = CoroutineScope(Dispatchers.Main)

    override fun getLayoutResId(): Int
        = R.layout.fragment_profile

    /**
     * The badges requested here arrive through activityViewModel.badges, which inOnCreateView
     * observes; the rest of the method only installs listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel.requestBadges()

        val fragmentProfileAboutShowHideView: LinearLayout = view.findViewById(R.id.fragment_user_profile_about_show_hide_view)
        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_about_text_view).setOnClickListener {
            // The tag holds what the next click will do: true or a missing tag means expand.
            // Example: first click, tag null → show true → section visible, arrow up, tag false;
            // second click reverses it.
            val show = (it.tag as? Boolean) ?: true
            val fragmentProfileAboutTextView: MaterialTextView = it as MaterialTextView
            val drawable = if (show) {
                fragmentProfileAboutTextView.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
            } else fragmentProfileAboutTextView.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
            (fragmentProfileAboutTextView.parent as? ViewGroup)?.let { viewGroup ->
                TransitionManager.beginDelayedTransition(viewGroup, TransitionInflater.from(fragmentProfileAboutTextView.context).inflateTransition(R.transition.layout_expand_collapse))
                // Changed after beginDelayedTransition so the parent animates this visibility
                // change with the layout_expand_collapse transition; if the header's parent is not
                // a ViewGroup, nothing changes, including the tag.
                fragmentProfileAboutShowHideView.visible(show)
                fragmentProfileAboutTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                // Stores the opposite of what was just done, so the next click toggles back; the
                // openUserProfileInterests observer relies on this tag.
                fragmentProfileAboutTextView.tag = !show
            }
        }

        val fragmentProfileAchievementsExpandCollapseLayout: FrameLayout = view.findViewById(R.id.fragment_user_profile_achievements_expand_collapse_layout)
        // Same tag-driven toggle as the about header, applied to the achievements container.
        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_achievements_text_view).setOnClickListener {
            val show = (it.tag as? Boolean) ?: true
            val fragmentProfileAchievementTextView: MaterialTextView = it as MaterialTextView
            val drawable = if (show) {
                fragmentProfileAchievementTextView.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
            } else fragmentProfileAchievementTextView.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
            (fragmentProfileAchievementTextView.parent as? ViewGroup)?.let { viewGroup ->
                TransitionManager.beginDelayedTransition(viewGroup, TransitionInflater.from(fragmentProfileAchievementTextView.context).inflateTransition(R.transition.layout_expand_collapse))
                fragmentProfileAchievementsExpandCollapseLayout.visible(show)
                fragmentProfileAchievementTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                fragmentProfileAchievementTextView.tag = !show
            }
        }

        val fragmentProfileLanguageExpandCollapseLayout: FrameLayout = view.findViewById(R.id.fragment_user_profile_language_expand_collapse_layout)
        // Same toggle for the language section; openUserProfileLanguage reads this header's tag to
        // decide whether to click it.
        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_language_text_view).setOnClickListener {
            val show = (it.tag as? Boolean) ?: true
            val fragmentProfileLanguageTextView: MaterialTextView = it as MaterialTextView
            val drawable = if (show) {
                fragmentProfileLanguageTextView.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
            } else fragmentProfileLanguageTextView.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
            (fragmentProfileLanguageTextView.parent as? ViewGroup)?.let { viewGroup ->
                TransitionManager.beginDelayedTransition(viewGroup, TransitionInflater.from(fragmentProfileLanguageTextView.context).inflateTransition(R.transition.layout_expand_collapse))
                fragmentProfileLanguageExpandCollapseLayout.visible(show)
                fragmentProfileLanguageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                fragmentProfileLanguageTextView.tag = !show
            }
        }

        val fragmentProfileLanguageSkillsExpandCollapseLayout: LinearLayout = view.findViewById(R.id.fragment_user_profile_Language_skills_expand_collapse_layout)
        // Same toggle for language skills; openUserProfileLanguageSkills reads this header's tag.
        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_language_skills_text_view).setOnClickListener {
            val show = (it.tag as? Boolean) ?: true
            val fragmentProfileLanguageSkillsTextView: MaterialTextView = it as MaterialTextView
            val drawable = if (show) {
                fragmentProfileLanguageSkillsTextView.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
            } else fragmentProfileLanguageSkillsTextView.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
            (fragmentProfileLanguageSkillsTextView.parent as? ViewGroup)?.let { viewGroup ->
                TransitionManager.beginDelayedTransition(viewGroup, TransitionInflater.from(fragmentProfileLanguageSkillsTextView.context).inflateTransition(R.transition.layout_expand_collapse))
                fragmentProfileLanguageSkillsExpandCollapseLayout.visible(show)
                fragmentProfileLanguageSkillsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                fragmentProfileLanguageSkillsTextView.tag = !show
            }
        }

        val fragmentProfileReviewsHideCollapseLayout: LinearLayout = view.findViewById(R.id.fragment_user_profile_reviews_hide_collapse_layout)
        // Same toggle for the reviews section that holds reviewAdapter's recycler.
        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_reviews_text_view).setOnClickListener {
            val show = (it.tag as? Boolean) ?: true
            val fragmentProfileReviewsTextView: MaterialTextView = it as MaterialTextView
            val drawable = if (show) {
                fragmentProfileReviewsTextView.context.getDrawableCompat(R.drawable.up_arrow_vector_icon)
            } else fragmentProfileReviewsTextView.context.getDrawableCompat(R.drawable.drop_down_arrow_icon)
            (fragmentProfileReviewsTextView.parent as? ViewGroup)?.let { viewGroup ->
                TransitionManager.beginDelayedTransition(viewGroup, TransitionInflater.from(fragmentProfileReviewsTextView.context).inflateTransition(R.transition.layout_expand_collapse))
                fragmentProfileReviewsHideCollapseLayout.visible(show)
                fragmentProfileReviewsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                fragmentProfileReviewsTextView.tag = !show
            }
        }

        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_saved_posts_text_view).setOnClickListener {
            navigate(MainFragmentDirections.toSavedPostFragment())
        }

        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_saved_posts_text_view).setOnClickListener {
            navigate(MainFragmentDirections.toPostListing())
        }

        // Opens post listing filtered by the current user's id; when no stored user or id exists,
        // the click does nothing.
        view.findViewById<MaterialTextView>(R.id.fragment_user_profile_my_post_text_view).setOnClickListener {
            lifecycleScope.launch {
                val userId = (activityViewModel.sharedPrefHelper.user())?.id ?: return@launch
                navigate(MainFragmentDirections.toPostListing(userId))
            }
        }

        view.findViewById<LinearLayout>(R.id.fragment_profile_edit_profile_layout).setOnClickListener {
            lifecycleScope.launch {
                // A user whose id is 70, a support user, or no stored user at all ends the
                // coroutine here, so only the remaining users reach edit profile.
                if (activityViewModel.sharedPrefHelper.user()?.id == 70L) return@launch
                if (activityViewModel.sharedPrefHelper.user()?.isSupport ?: return@launch) return@launch
                navigate(MainFragmentDirections.toEditProfile())
            }
        }

        view.findViewById<LinearLayout>(R.id.fragment_profile_chat_room_layout).setOnClickListener {
            // Navigation to the chat room is left to the parent fragment's view model.
            mainViewModel.navigateToChatRoom()
        }

        // Receives a result left in this back stack entry's saved state by another screen: true
        // refreshes the profile. The key is removed after every read, so the same value is not
        // handled again when observation restarts on this entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Boolean>("isUpdate")?.observe(viewLifecycleOwner) {
                if (it == true) {
                    activityViewModel.requestProfile()
                }
                remove<Boolean>("isUpdate")
            }
        }

        view.findViewById<LinearLayout>(R.id.fragment_profile_follower_following_review_follower_layout).setOnClickListener {
            lifecycleScope.launch {
                val user = activityViewModel.sharedPrefHelper.user() ?: return@launch
                // Uses the route's default initialNavigation; the following and reviews buttons
                // below pass "followings" and "reviews" to pick the starting tab.
                navigate(MainFragmentDirections.toFollowerFollowingReview(user = user.toSerialize()))
            }
        }

        view.findViewById<LinearLayout>(R.id.fragment_profile_follower_following_review_following_layout).setOnClickListener {
            lifecycleScope.launch {
                val user = activityViewModel.sharedPrefHelper.user() ?: return@launch
                navigate(MainFragmentDirections.toFollowerFollowingReview(
                        user = user.toSerialize(),
                        initialNavigation = "followings"
                ))
            }
        }

        view.findViewById<LinearLayout>(R.id.fragment_profile_follower_following_review_reviews_layout).setOnClickListener {
            lifecycleScope.launch {
                val user = activityViewModel.sharedPrefHelper.user() ?: return@launch
                navigate(MainFragmentDirections.toFollowerFollowingReview(
                        user = user.toSerialize(),
                        initialNavigation = "reviews"
                ))
            }
        }

        view.findViewById<ImageView>(R.id.fragment_profile_share_image_view).setOnClickListener {
            lifecycleScope.launch {
                // The progress dialog stays up while the link is requested and is dismissed
                // whether or not a link came back; a null uri closes it silently without sharing.
                val dialog = dialogHelper.showProgressDialog(requireContext(), ProgressDialogContent(R.string.generating_shareable_link))
                val uri = activityViewModel.getShareableLink("profile_id", "${activityViewModel.sharedPrefHelper.user()?.id}")
                dialog.dismiss()
                uri?.let {
                    activity?.shareApp(uri.toString(), "Check out this user on Nkenne App: $uri")
                }
            }
        }

        view.findViewById<MaterialTextView>(R.id.fragment_profile_see_all_achievement_text_view).setOnClickListener {
            // Triple from the activity view model: the first two parts are passed as JSON strings
            // via kotlinx.serialization, because navigation arguments here are strings, and the
            // third is passed unchanged.
            val badge = activityViewModel.achievementBadges
            navigate(MainFragmentDirections.toViewAllAchievement(
                    Json.encodeToString(badge.first),
                    Json.encodeToString(badge.second),
                    badge.third
            ))
        }
    }

    /**
     * BaseFragment hook receiving the inflated root; it attaches adapters and registers all data
     * observers, so onViewCreated only adds listeners.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val fragmentProfileLanguageRecyclerView: RecyclerView = mRootView.findViewById(R.id.fragment_profile_language_recycler_view)
        mRootView.findViewById<RecyclerView>(R.id.fragment_user_profile_reviews_recycler_view).adapter = reviewAdapter
        mRootView.findViewById<RecyclerView>(R.id.fragment_profile_achievements_recycler_view).let { recycler ->
            recycler.layoutManager = CustomLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)
            recycler.adapter = achievementsAdapter
            // Snaps the nearest achievement into alignment after a horizontal fling.
            LinearSnapHelper().attachToRecyclerView(recycler)
            // Null badge values are skipped; each non-null value replaces the adapter items with
            // badges.first and scrolls to the index equal to their count, e.g. 5 badges → position
            // 5.
            observe(activityViewModel.badges) { badges ->
                badges ?: return@observe
                achievementsAdapter.items = badges.first
                recycler.scrollToPosition(badges.first.size)
            }
        }
        // Each non-null user emission rewrites every profile field, rebuilds the language adapter
        // and starts a new progress ticker.
        observe(activityViewModel.user) {
            it ?: return@observe
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_address_text_view).text = it.address
            mRootView.findViewById<MaterialTextView>(R.id.fragment_user_profile_name_text_view).text = it.fullname
            // Comma-separated interests become hashtags with spaces trimmed, e.g. "music, travel"
            // → "#music, #travel"; null or empty gives an empty string.
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_interested_in_text_view).text = if (!it.interested.isNullOrEmpty())
                it.interested?.split(",")
                        ?.joinToString(", ") { item -> "#${item.trim()}" }
            else ""
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_purpose_text_view).text = it.purposeLanguage
            // Only the first space-separated word is used in the about heading, e.g. "Ada
            // Lovelace" → "Ada"; a name without a space is used whole, null included.
            if (it.fullname?.contains(" ") == true) {
                val name = it.fullname?.split(" ")?.let { list -> list[0] }
                mRootView.findViewById<MaterialTextView>(R.id.fragment_user_profile_about_text_view).text = getString(R.string.about_name, name)
            } else
                mRootView.findViewById<MaterialTextView>(R.id.fragment_user_profile_about_text_view).text = getString(R.string.about_name, it.fullname)
            val imagePath = it.imagePath
            val fragmentProfileImageView = mRootView.findViewById<MyCircleImageView>(R.id.fragment_user_profile_image_view)
            // The branches are checked in order: missing image and not support, then id 70, then
            // any support user, then a Picasso load. So a support user without an image still
            // reaches the id or support branches, and only the first and last branches make the
            // image open a preview.
            if (imagePath == null && !it.isSupport) {
                fragmentProfileImageView.setImageResource(R.drawable.default_avatar)
                fragmentProfileImageView.setOnClickListener {
                    findNavController().navigate(MainFragmentDirections.toProfilePreview(imagePath ?: ""))
                }
            } else if (it.id == 70L) {
                fragmentProfileImageView.setImageResource(R.drawable.nkenne_support_team_logo)
            } else if (it.isSupport) {
                fragmentProfileImageView.setImageResource(R.drawable.chat_tutor_image)
            } else {
                // fit() scales to the view's measured size, and a failed load shows the default
                // avatar; the click listener is set either way.
                picasso.load(imagePath)
                        .fit()
                        .error(R.drawable.default_avatar)
                        .into(fragmentProfileImageView)
                fragmentProfileImageView.setOnClickListener {
                    findNavController().navigate(MainFragmentDirections.toProfilePreview(imagePath ?: ""))
                }
            }
            // A fresh adapter is built per emission from the learning and native languages rather
            // than updating items in place.
            fragmentProfileLanguageRecyclerView.adapter = HorizontalLanguageAdapter(picasso, it.learningLanguage,
                    it.nativeLanguages)
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_followers_text_view).text = "${it.followers}"
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_following_text_view).text = "${it.followings}"
            val reviews = it.reviews ?: emptyList()
            // The average is 0 for no reviews, otherwise the mean rating, e.g. ratings 4 and 5 → 9
            // / 2 = 4.5, shown as "4.5" and as 4.5 stars.
            val average = if (reviews.isEmpty()) 0f else reviews.sumOf { review -> review.rating.toDouble() } / reviews.size
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_total_reviews_text_view).text = "${reviews.size}"
            // String.format uses the default locale, so the decimal separator can differ, e.g.
            // "4,5".
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_total_review_average_text_view).text = "%.1f".format(average)
            mRootView.findViewById<MaterialRatingBar>(R.id.fragment_profile_rating_bar).rating = average.toFloat()
            reviewAdapter.items = reviews
            mRootView.findViewById<MaterialTextView>(R.id.fragment_profile_level_lesson_text_view).text = it.currentLesson
            // The indicator is not reset first, so each new ticker steps onward from whatever
            // progress the previous one left.
            val progressIndicator = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_user_profile_progress_indicator)
            // Steps the indicator up once per tick until it reaches the user's profile progress
            tickerFlow(20.milliseconds)
                    .onEach { _ ->
                        val progress = progressIndicator.progress
                        // it is the user captured from this emission, so later emissions do not
                        // change the target of a running ticker.
                        val profileProgress = it.profileProgress
                        // The indicator moves by 1 every 20 ms. Reaching 75 from 0 takes about 75
                        // ticks, roughly 1.5 s. On a match, cancelling its own job stops the ticker.
                        if (profileProgress == null || progress != profileProgress) {
                            progressIndicator.progress += 1
                        } else currentCoroutineContext().cancel()
                    }
                    .launchIn(profileProgressBarScope)
        }

        // A non-null event opens the language section and brings it into view; null values are
        // ignored.
        observe(mainViewModel.openUserProfileLanguage) {
            it ?: return@observe
            mRootView.findViewById<MaterialTextView>(R.id.fragment_user_profile_language_text_view).let { textView ->
                val show = (textView.tag as? Boolean) ?: true
                if (show) {
                    textView.performClick()
                }
                // Scrolling waits for the next layout pass, after the expansion has changed
                // positions; the listener removes itself so it runs once.
                textView.viewTreeObserver?.apply {
                    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val location = IntArray(2)
                            // The on-screen y of the header is used as the scroll offset, and
                            // scrolling only happens when the root view is a ScrollView.
                            textView.getLocationOnScreen(location)
                            (mRootView as? ScrollView)?.scrollTo(0, location[1])
                            removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }

        // Same expand-then-scroll handling for the language skills header.
        observe(mainViewModel.openUserProfileLanguageSkills) {
            it ?: return@observe
            mRootView.findViewById<MaterialTextView>(R.id.fragment_user_profile_language_skills_text_view).let { textView ->
                val show = (textView.tag as? Boolean) ?: true
                if (show) {
                    textView.performClick()
                }
                textView.viewTreeObserver?.apply {
                    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val location = IntArray(2)
                            textView.getLocationOnScreen(location)
                            (mRootView as? ScrollView)?.scrollTo(0, location[1])
                            removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }

        // Interests live in the about section, so this opens and scrolls to the about header with
        // the same steps.
        observe(mainViewModel.openUserProfileInterests) {
            it ?: return@observe
            mRootView.findViewById<MaterialTextView>(R.id.fragment_user_profile_about_text_view).let { textView ->
                val show = (textView.tag as? Boolean) ?: true
                if (show) {
                    textView.performClick()
                }
                textView.viewTreeObserver?.apply {
                    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val location = IntArray(2)
                            textView.getLocationOnScreen(location)
                            (mRootView as? ScrollView)?.scrollTo(0, location[1])
                            removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }
    }
}
