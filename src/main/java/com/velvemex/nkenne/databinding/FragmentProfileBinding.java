/*
 * Ties the views of the fragment_profile layout to typed, final fields so callers never call
 * findViewById themselves. Both inflate overloads funnel into bind, which looks up 34 child views
 * by ID, one after another, and builds the object only when every lookup succeeds. If any view is
 * absent, bind stops at the first missing one and throws with that view's resource name. The
 * object is immutable once built, and getRoot returns the FrameLayout the lookups were made from.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds one reference per required view in the profile layout plus the root. The only path to an
 * instance is bind, so every field set here has passed its lookup.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the given root to FrameLayout. A layout whose top
     * element is another type fails with a ClassCastException in bind, not later.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView fragmentProfileAchievementsRecyclerView;

    @NonNull
    public final MaterialTextView fragmentProfileAddressTextView;

    @NonNull
    public final LinearLayout fragmentProfileChatRoomLayout;

    @NonNull
    public final LinearLayout fragmentProfileEditProfileLayout;

    /**
     * This and the two layouts after it are the follower, following and reviews layouts. They are
     * distinct fields of the same type, so which one a caller gets depends only on the ID bind
     * looked it up with.
     */
    @NonNull
    public final LinearLayout fragmentProfileFollowerFollowingReviewFollowerLayout;

    @NonNull
    public final LinearLayout fragmentProfileFollowerFollowingReviewFollowingLayout;

    @NonNull
    public final LinearLayout fragmentProfileFollowerFollowingReviewReviewsLayout;

    @NonNull
    public final MaterialTextView fragmentProfileFollowersTextView;

    @NonNull
    public final MaterialTextView fragmentProfileFollowingTextView;

    @NonNull
    public final MaterialTextView fragmentProfileInterestedInTextView;

    @NonNull
    public final RecyclerView fragmentProfileLanguageRecyclerView;

    @NonNull
    public final MaterialTextView fragmentProfileLevelLessonTextView;

    @NonNull
    public final MaterialTextView fragmentProfilePurposeTextView;

    /**
     * Declared as the rating bar class from the me.zhanghai library, so the layout must use that
     * exact class (or a subclass) at this ID for bind to succeed.
     */
    @NonNull
    public final MaterialRatingBar fragmentProfileRatingBar;

    @NonNull
    public final MaterialTextView fragmentProfileSeeAllAchievementTextView;

    @NonNull
    public final ImageView fragmentProfileShareImageView;

    @NonNull
    public final MaterialTextView fragmentProfileTotalReviewAverageTextView;

    @NonNull
    public final MaterialTextView fragmentProfileTotalReviewsTextView;

    @NonNull
    public final LinearLayout fragmentUserProfileAboutShowHideView;

    @NonNull
    public final MaterialTextView fragmentUserProfileAboutTextView;

    @NonNull
    public final FrameLayout fragmentUserProfileAchievementsExpandCollapseLayout;

    @NonNull
    public final MaterialTextView fragmentUserProfileAchievementsTextView;

    /**
     * Must be a MyCircleImageView in the layout; a plain ImageView at this ID would fail the typed
     * assignment in bind.
     */
    @NonNull
    public final MyCircleImageView fragmentUserProfileImageView;

    @NonNull
    public final FrameLayout fragmentUserProfileLanguageExpandCollapseLayout;

    @NonNull
    public final LinearLayout fragmentUserProfileLanguageSkillsExpandCollapseLayout;

    @NonNull
    public final MaterialTextView fragmentUserProfileLanguageSkillsTextView;

    @NonNull
    public final MaterialTextView fragmentUserProfileLanguageTextView;

    @NonNull
    public final MaterialTextView fragmentUserProfileMyPostTextView;

    @NonNull
    public final MaterialTextView fragmentUserProfileNameTextView;

    /**
     * Typed as the Material CircularProgressIndicator, so the same type rule as the other fields
     * applies when bind assigns it.
     */
    @NonNull
    public final CircularProgressIndicator fragmentUserProfileProgressIndicator;

    @NonNull
    public final LinearLayout fragmentUserProfileReviewsHideCollapseLayout;

    @NonNull
    public final RecyclerView fragmentUserProfileReviewsRecyclerView;

    @NonNull
    public final MaterialTextView fragmentUserProfileReviewsTextView;

    @NonNull
    public final MaterialTextView fragmentUserProfileSavedPostsTextView;

    /**
     * Private, so the only caller is bind, which passes each view in the same order as these
     * parameters. Because many parameters share a type, a swap here or at the call still compiles
     * but stores the wrong view in a field.
     */
    private FragmentProfileBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView fragmentProfileAchievementsRecyclerView,
            @NonNull MaterialTextView fragmentProfileAddressTextView,
            @NonNull LinearLayout fragmentProfileChatRoomLayout,
            @NonNull LinearLayout fragmentProfileEditProfileLayout,
            @NonNull LinearLayout fragmentProfileFollowerFollowingReviewFollowerLayout,
            @NonNull LinearLayout fragmentProfileFollowerFollowingReviewFollowingLayout,
            @NonNull LinearLayout fragmentProfileFollowerFollowingReviewReviewsLayout,
            @NonNull MaterialTextView fragmentProfileFollowersTextView,
            @NonNull MaterialTextView fragmentProfileFollowingTextView,
            @NonNull MaterialTextView fragmentProfileInterestedInTextView,
            @NonNull RecyclerView fragmentProfileLanguageRecyclerView,
            @NonNull MaterialTextView fragmentProfileLevelLessonTextView,
            @NonNull MaterialTextView fragmentProfilePurposeTextView,
            @NonNull MaterialRatingBar fragmentProfileRatingBar,
            @NonNull MaterialTextView fragmentProfileSeeAllAchievementTextView,
            @NonNull ImageView fragmentProfileShareImageView,
            @NonNull MaterialTextView fragmentProfileTotalReviewAverageTextView,
            @NonNull MaterialTextView fragmentProfileTotalReviewsTextView,
            @NonNull LinearLayout fragmentUserProfileAboutShowHideView,
            @NonNull MaterialTextView fragmentUserProfileAboutTextView,
            @NonNull FrameLayout fragmentUserProfileAchievementsExpandCollapseLayout,
            @NonNull MaterialTextView fragmentUserProfileAchievementsTextView,
            @NonNull MyCircleImageView fragmentUserProfileImageView,
            @NonNull FrameLayout fragmentUserProfileLanguageExpandCollapseLayout,
            @NonNull LinearLayout fragmentUserProfileLanguageSkillsExpandCollapseLayout,
            @NonNull MaterialTextView fragmentUserProfileLanguageSkillsTextView,
            @NonNull MaterialTextView fragmentUserProfileLanguageTextView,
            @NonNull MaterialTextView fragmentUserProfileMyPostTextView,
            @NonNull MaterialTextView fragmentUserProfileNameTextView,
            @NonNull CircularProgressIndicator fragmentUserProfileProgressIndicator,
            @NonNull LinearLayout fragmentUserProfileReviewsHideCollapseLayout,
            @NonNull RecyclerView fragmentUserProfileReviewsRecyclerView,
            @NonNull MaterialTextView fragmentUserProfileReviewsTextView,
            @NonNull MaterialTextView fragmentUserProfileSavedPostsTextView) {
        // Plain field stores with no checks of their own. Non-null values are guaranteed by bind,
        // not by this constructor.
        this.rootView = rootView;
        this.fragmentProfileAchievementsRecyclerView = fragmentProfileAchievementsRecyclerView;
        this.fragmentProfileAddressTextView = fragmentProfileAddressTextView;
        this.fragmentProfileChatRoomLayout = fragmentProfileChatRoomLayout;
        this.fragmentProfileEditProfileLayout = fragmentProfileEditProfileLayout;
        this.fragmentProfileFollowerFollowingReviewFollowerLayout = fragmentProfileFollowerFollowingReviewFollowerLayout;
        this.fragmentProfileFollowerFollowingReviewFollowingLayout = fragmentProfileFollowerFollowingReviewFollowingLayout;
        this.fragmentProfileFollowerFollowingReviewReviewsLayout = fragmentProfileFollowerFollowingReviewReviewsLayout;
        this.fragmentProfileFollowersTextView = fragmentProfileFollowersTextView;
        this.fragmentProfileFollowingTextView = fragmentProfileFollowingTextView;
        this.fragmentProfileInterestedInTextView = fragmentProfileInterestedInTextView;
        this.fragmentProfileLanguageRecyclerView = fragmentProfileLanguageRecyclerView;
        this.fragmentProfileLevelLessonTextView = fragmentProfileLevelLessonTextView;
        this.fragmentProfilePurposeTextView = fragmentProfilePurposeTextView;
        this.fragmentProfileRatingBar = fragmentProfileRatingBar;
        this.fragmentProfileSeeAllAchievementTextView = fragmentProfileSeeAllAchievementTextView;
        this.fragmentProfileShareImageView = fragmentProfileShareImageView;
        this.fragmentProfileTotalReviewAverageTextView = fragmentProfileTotalReviewAverageTextView;
        this.fragmentProfileTotalReviewsTextView = fragmentProfileTotalReviewsTextView;
        this.fragmentUserProfileAboutShowHideView = fragmentUserProfileAboutShowHideView;
        this.fragmentUserProfileAboutTextView = fragmentUserProfileAboutTextView;
        this.fragmentUserProfileAchievementsExpandCollapseLayout = fragmentUserProfileAchievementsExpandCollapseLayout;
        this.fragmentUserProfileAchievementsTextView = fragmentUserProfileAchievementsTextView;
        this.fragmentUserProfileImageView = fragmentUserProfileImageView;
        this.fragmentUserProfileLanguageExpandCollapseLayout = fragmentUserProfileLanguageExpandCollapseLayout;
        this.fragmentUserProfileLanguageSkillsExpandCollapseLayout = fragmentUserProfileLanguageSkillsExpandCollapseLayout;
        this.fragmentUserProfileLanguageSkillsTextView = fragmentUserProfileLanguageSkillsTextView;
        this.fragmentUserProfileLanguageTextView = fragmentUserProfileLanguageTextView;
        this.fragmentUserProfileMyPostTextView = fragmentUserProfileMyPostTextView;
        this.fragmentUserProfileNameTextView = fragmentUserProfileNameTextView;
        this.fragmentUserProfileProgressIndicator = fragmentUserProfileProgressIndicator;
        this.fragmentUserProfileReviewsHideCollapseLayout = fragmentUserProfileReviewsHideCollapseLayout;
        this.fragmentUserProfileReviewsRecyclerView = fragmentUserProfileReviewsRecyclerView;
        this.fragmentUserProfileReviewsTextView = fragmentUserProfileReviewsTextView;
        this.fragmentUserProfileSavedPostsTextView = fragmentUserProfileSavedPostsTextView;
    }

    /**
     * Satisfies ViewBinding with a covariant FrameLayout return type, so callers get the root
     * without casting. It is the same view object that was passed to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a detached root. With parent null and attachToParent false, the layout
     * is inflated without parent layout params and is not added anywhere.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * root. When false, parent only supplies layout params during inflation.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches manually below. With true,
        // LayoutInflater would return the parent rather than the inflated root, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Adds the root after inflation, which gives the same result as attach-on-inflate but
        // keeps root pointing at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after attaching, so a missing view still throws even though the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Works on any view inflated from a layout with these IDs, not only ones produced by inflate
     * here. It returns a binding or throws; it never returns null. Each lookup runs in a fixed
     * order, and the first failure ends the search.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed. The error message after the block reads it.
        int id;
        // Labeled block used as a structured jump. Any failed lookup breaks to the code after the
        // block, and only the final return leaves it normally, so falling out of it always means a
        // view was missing.
        missingId: {
            // Updated before each lookup so that, at a break, id names the view just searched for
            // and not an earlier one that was found.
            id = R.id.fragment_profile_achievements_recycler_view;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // nothing has this ID. The generic result is cast to the declared local type, so a
            // view of another class at this ID throws ClassCastException here rather than
            // returning null.
            RecyclerView fragmentProfileAchievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            // A missing view is treated as fatal instead of leaving a null field, which keeps the
            // @NonNull contract on every field.
            if (fragmentProfileAchievementsRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_address_text_view;
            MaterialTextView fragmentProfileAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileAddressTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_chat_room_layout;
            LinearLayout fragmentProfileChatRoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileChatRoomLayout == null) {
                break missingId;
            }

            id = R.id.fragment_profile_edit_profile_layout;
            LinearLayout fragmentProfileEditProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileEditProfileLayout == null) {
                break missingId;
            }

            id = R.id.fragment_profile_follower_following_review_follower_layout;
            LinearLayout fragmentProfileFollowerFollowingReviewFollowerLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileFollowerFollowingReviewFollowerLayout == null) {
                break missingId;
            }

            id = R.id.fragment_profile_follower_following_review_following_layout;
            LinearLayout fragmentProfileFollowerFollowingReviewFollowingLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileFollowerFollowingReviewFollowingLayout == null) {
                break missingId;
            }

            id = R.id.fragment_profile_follower_following_review_reviews_layout;
            LinearLayout fragmentProfileFollowerFollowingReviewReviewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileFollowerFollowingReviewReviewsLayout == null) {
                break missingId;
            }

            id = R.id.fragment_profile_followers_text_view;
            MaterialTextView fragmentProfileFollowersTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileFollowersTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_following_text_view;
            MaterialTextView fragmentProfileFollowingTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileFollowingTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_interested_in_text_view;
            MaterialTextView fragmentProfileInterestedInTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileInterestedInTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_language_recycler_view;
            RecyclerView fragmentProfileLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileLanguageRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_level_lesson_text_view;
            MaterialTextView fragmentProfileLevelLessonTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileLevelLessonTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_purpose_text_view;
            MaterialTextView fragmentProfilePurposeTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfilePurposeTextView == null) {
                break missingId;
            }

            // Same pattern as every other lookup. The assignment to a MaterialRatingBar local is
            // where a type mismatch in the layout surfaces.
            id = R.id.fragment_profile_rating_bar;
            MaterialRatingBar fragmentProfileRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileRatingBar == null) {
                break missingId;
            }

            id = R.id.fragment_profile_see_all_achievement_text_view;
            MaterialTextView fragmentProfileSeeAllAchievementTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileSeeAllAchievementTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_share_image_view;
            ImageView fragmentProfileShareImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileShareImageView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_total_review_average_text_view;
            MaterialTextView fragmentProfileTotalReviewAverageTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileTotalReviewAverageTextView == null) {
                break missingId;
            }

            id = R.id.fragment_profile_total_reviews_text_view;
            MaterialTextView fragmentProfileTotalReviewsTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileTotalReviewsTextView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_about_show_hide_view;
            LinearLayout fragmentUserProfileAboutShowHideView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileAboutShowHideView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_about_text_view;
            MaterialTextView fragmentUserProfileAboutTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileAboutTextView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_achievements_expand_collapse_layout;
            FrameLayout fragmentUserProfileAchievementsExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileAchievementsExpandCollapseLayout == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_achievements_text_view;
            MaterialTextView fragmentUserProfileAchievementsTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileAchievementsTextView == null) {
                break missingId;
            }

            // Typed assignment to MyCircleImageView, so the layout must declare that class at this
            // ID.
            id = R.id.fragment_user_profile_image_view;
            MyCircleImageView fragmentUserProfileImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileImageView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_language_expand_collapse_layout;
            FrameLayout fragmentUserProfileLanguageExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileLanguageExpandCollapseLayout == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_Language_skills_expand_collapse_layout;
            LinearLayout fragmentUserProfileLanguageSkillsExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileLanguageSkillsExpandCollapseLayout == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_language_skills_text_view;
            MaterialTextView fragmentUserProfileLanguageSkillsTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileLanguageSkillsTextView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_language_text_view;
            MaterialTextView fragmentUserProfileLanguageTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileLanguageTextView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_my_post_text_view;
            MaterialTextView fragmentUserProfileMyPostTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileMyPostTextView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_name_text_view;
            MaterialTextView fragmentUserProfileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileNameTextView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_progress_indicator;
            CircularProgressIndicator fragmentUserProfileProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileProgressIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_reviews_hide_collapse_layout;
            LinearLayout fragmentUserProfileReviewsHideCollapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileReviewsHideCollapseLayout == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_reviews_recycler_view;
            RecyclerView fragmentUserProfileReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileReviewsRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_user_profile_reviews_text_view;
            MaterialTextView fragmentUserProfileReviewsTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileReviewsTextView == null) {
                break missingId;
            }

            // Last of the 34 lookups. Getting past this check means every required view was found,
            // and construction can proceed.
            id = R.id.fragment_user_profile_saved_posts_text_view;
            MaterialTextView fragmentUserProfileSavedPostsTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentUserProfileSavedPostsTextView == null) {
                break missingId;
            }

            // The cast cannot be skipped, because the constructor takes a FrameLayout. Arguments
            // are purely positional, so their order must track the constructor's parameter list
            // exactly; for example, exchanging the followers and following text views would
            // compile and silently cross the two fields.
            return new FragmentProfileBinding((FrameLayout) rootView, fragmentProfileAchievementsRecyclerView,
                    fragmentProfileAddressTextView, fragmentProfileChatRoomLayout,
                    fragmentProfileEditProfileLayout, fragmentProfileFollowerFollowingReviewFollowerLayout,
                    fragmentProfileFollowerFollowingReviewFollowingLayout, fragmentProfileFollowerFollowingReviewReviewsLayout,
                    fragmentProfileFollowersTextView, fragmentProfileFollowingTextView,
                    fragmentProfileInterestedInTextView, fragmentProfileLanguageRecyclerView,
                    fragmentProfileLevelLessonTextView, fragmentProfilePurposeTextView,
                    fragmentProfileRatingBar, fragmentProfileSeeAllAchievementTextView,
                    fragmentProfileShareImageView, fragmentProfileTotalReviewAverageTextView,
                    fragmentProfileTotalReviewsTextView, fragmentUserProfileAboutShowHideView,
                    fragmentUserProfileAboutTextView, fragmentUserProfileAchievementsExpandCollapseLayout,
                    fragmentUserProfileAchievementsTextView, fragmentUserProfileImageView,
                    fragmentUserProfileLanguageExpandCollapseLayout, fragmentUserProfileLanguageSkillsExpandCollapseLayout,
                    fragmentUserProfileLanguageSkillsTextView, fragmentUserProfileLanguageTextView,
                    fragmentUserProfileMyPostTextView, fragmentUserProfileNameTextView,
                    fragmentUserProfileProgressIndicator, fragmentUserProfileReviewsHideCollapseLayout,
                    fragmentUserProfileReviewsRecyclerView, fragmentUserProfileReviewsTextView,
                    fragmentUserProfileSavedPostsTextView);
        }
        // Turns the failed ID into its full resource name for the message. Example: if the rating
        // bar is absent, id still holds R.id.fragment_profile_rating_bar from its lookup, so the
        // message names that entry. If both the address text view and the rating bar are absent,
        // the address one is reported, because it is checked earlier. getResourceName throws
        // Resources.NotFoundException if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure type callers see for a layout that lacks a required
        // view, with the resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
