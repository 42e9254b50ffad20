/*
 * Binds the views of the fragment_other_user_profile layout to typed, final fields, so callers
 * reach each view through a field instead of looking it up themselves. Callers either go through
 * inflate, which inflates the layout and hands its root to bind, or call bind directly on a root
 * view they already hold. bind looks up all thirty-eight child views by resource id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. Only when every lookup succeeds does it call the private constructor. The binding keeps no
 * state beyond these view references, and getRoot returns the FrameLayout at the top of the
 * layout.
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
import com.velvemex.nkenne.customView.FadingSnackBar;
import com.velvemex.nkenne.customView.MyCircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Every public field is final and is set once by the constructor. Only bind calls the constructor,
 * and it does so after every lookup has returned a view, so an existing binding never holds a null
 * view. The fields are references into the view tree under getRoot().
 */
public final class FragmentOtherUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It must be a
   * FrameLayout, because bind casts the view it receives to that type before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.fragment_other_blocking_user_name_text_view. This field and the next one carry
   * the fragmentOtherBlocking prefix rather than fragmentOtherUserProfile, so a search by the
   * longer prefix will not find them.
   */
  @NonNull
  public final MaterialTextView fragmentOtherBlockingUserNameTextView;

  @NonNull
  public final LinearLayout fragmentOtherBlockingUserView;

  /**
   * Bound from fragment_other_profile_follower_following_review_follower_layout. Like the field
   * below it, its name follows its resource id and carries fragmentOtherProfile rather than
   * fragmentOtherUserProfile.
   */
  @NonNull
  public final LinearLayout fragmentOtherProfileFollowerFollowingReviewFollowerLayout;

  @NonNull
  public final LinearLayout fragmentOtherProfileFollowerFollowingReviewFollowingLayout;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileAboutShowHideView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileAboutTextView;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileAddReviewButton;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileAddressTextView;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileBlockedUserLayout;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileDetailedView;

  /**
   * Holds the app's FadingSnackBar type, so the element declared under this id in the layout must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FadingSnackBar fragmentOtherUserProfileFadingSnackbar;

  @NonNull
  public final ImageView fragmentOtherUserProfileFollowImageView;

  @NonNull
  public final FrameLayout fragmentOtherUserProfileFollowUserLayout;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileFollowersTextView;

  /**
   * Typed as the app's MyCircleImageView. A layout edit that declares a different class under this
   * id would make bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MyCircleImageView fragmentOtherUserProfileImageView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileInterestTextView;

  @NonNull
  public final FrameLayout fragmentOtherUserProfileLanguageExpandCollapseLayout;

  /**
   * The binding only stores this RecyclerView. It sets no adapter or layout manager, so the code
   * that uses it must supply both before items can show.
   */
  @NonNull
  public final RecyclerView fragmentOtherUserProfileLanguageRecyclerView;

  /**
   * Bound from fragment_other_user_profile_Language_skills_expand_collapse_layout, whose id starts
   * with a capital L, while the field name uses ordinary camel case. The lookup in bind must use
   * that exact spelling.
   */
  @NonNull
  public final LinearLayout fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileLanguageSkillsTextView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileLanguageTextView;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileMessageLayout;

  @NonNull
  public final ImageView fragmentOtherUserProfileMoreHorizontalDotImageView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileNameTextView;

  @NonNull
  public final CircularProgressIndicator fragmentOtherUserProfileProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfilePurposeTextView;

  /**
   * Typed as MaterialRatingBar from the materialratingbar library rather than a platform
   * RatingBar. The layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final MaterialRatingBar fragmentOtherUserProfileRatingBar;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileReviewsHideCollapseLayout;

  /**
   * A second RecyclerView that is held as a plain reference. As with the language list, nothing
   * here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView fragmentOtherUserProfileReviewsRecyclerView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileReviewsTextView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileTotalFollowingTextView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileTotalRatingTextView;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileTotalReviewsTextView;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileUnblockLayout;

  @NonNull
  public final FrameLayout fragmentOtherUserProfileUnblockOnTopImageLayout;

  @NonNull
  public final LinearLayout fragmentOtherUserProfileUnblockUserButton;

  @NonNull
  public final MaterialTextView fragmentOtherUserProfileViewPostsTextView;

  /**
   * Bound from fragment_profile_follower_following_review_reviews_layout. Unlike its follower and
   * following siblings, both the id and the field name lack the Other segment.
   */
  @NonNull
  public final LinearLayout fragmentProfileFollowerFollowingReviewReviewsLayout;

  private FragmentOtherUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentOtherBlockingUserNameTextView,
      @NonNull LinearLayout fragmentOtherBlockingUserView,
      @NonNull LinearLayout fragmentOtherProfileFollowerFollowingReviewFollowerLayout,
      @NonNull LinearLayout fragmentOtherProfileFollowerFollowingReviewFollowingLayout,
      @NonNull LinearLayout fragmentOtherUserProfileAboutShowHideView,
      @NonNull MaterialTextView fragmentOtherUserProfileAboutTextView,
      @NonNull LinearLayout fragmentOtherUserProfileAddReviewButton,
      @NonNull MaterialTextView fragmentOtherUserProfileAddressTextView,
      @NonNull LinearLayout fragmentOtherUserProfileBlockedUserLayout,
      @NonNull LinearLayout fragmentOtherUserProfileDetailedView,
      @NonNull FadingSnackBar fragmentOtherUserProfileFadingSnackbar,
      @NonNull ImageView fragmentOtherUserProfileFollowImageView,
      @NonNull FrameLayout fragmentOtherUserProfileFollowUserLayout,
      @NonNull MaterialTextView fragmentOtherUserProfileFollowersTextView,
      @NonNull MyCircleImageView fragmentOtherUserProfileImageView,
      @NonNull MaterialTextView fragmentOtherUserProfileInterestTextView,
      @NonNull FrameLayout fragmentOtherUserProfileLanguageExpandCollapseLayout,
      @NonNull RecyclerView fragmentOtherUserProfileLanguageRecyclerView,
      @NonNull LinearLayout fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout,
      @NonNull MaterialTextView fragmentOtherUserProfileLanguageSkillsTextView,
      @NonNull MaterialTextView fragmentOtherUserProfileLanguageTextView,
      @NonNull LinearLayout fragmentOtherUserProfileMessageLayout,
      @NonNull ImageView fragmentOtherUserProfileMoreHorizontalDotImageView,
      @NonNull MaterialTextView fragmentOtherUserProfileNameTextView,
      @NonNull CircularProgressIndicator fragmentOtherUserProfileProgressIndicator,
      @NonNull MaterialTextView fragmentOtherUserProfilePurposeTextView,
      @NonNull MaterialRatingBar fragmentOtherUserProfileRatingBar,
      @NonNull LinearLayout fragmentOtherUserProfileReviewsHideCollapseLayout,
      @NonNull RecyclerView fragmentOtherUserProfileReviewsRecyclerView,
      @NonNull MaterialTextView fragmentOtherUserProfileReviewsTextView,
      @NonNull MaterialTextView fragmentOtherUserProfileTotalFollowingTextView,
      @NonNull MaterialTextView fragmentOtherUserProfileTotalRatingTextView,
      @NonNull MaterialTextView fragmentOtherUserProfileTotalReviewsTextView,
      @NonNull LinearLayout fragmentOtherUserProfileUnblockLayout,
      @NonNull FrameLayout fragmentOtherUserProfileUnblockOnTopImageLayout,
      @NonNull LinearLayout fragmentOtherUserProfileUnblockUserButton,
      @NonNull MaterialTextView fragmentOtherUserProfileViewPostsTextView,
      @NonNull LinearLayout fragmentProfileFollowerFollowingReviewReviewsLayout) {
    // Plain field stores with no validation. The argument order at the call in bind must match
    // this parameter list exactly, because neighbouring parameters often share a type, such as
    // several LinearLayouts in a row, so a swap would still compile.
    this.rootView = rootView;
    this.fragmentOtherBlockingUserNameTextView = fragmentOtherBlockingUserNameTextView;
    this.fragmentOtherBlockingUserView = fragmentOtherBlockingUserView;
    this.fragmentOtherProfileFollowerFollowingReviewFollowerLayout = fragmentOtherProfileFollowerFollowingReviewFollowerLayout;
    this.fragmentOtherProfileFollowerFollowingReviewFollowingLayout = fragmentOtherProfileFollowerFollowingReviewFollowingLayout;
    this.fragmentOtherUserProfileAboutShowHideView = fragmentOtherUserProfileAboutShowHideView;
    this.fragmentOtherUserProfileAboutTextView = fragmentOtherUserProfileAboutTextView;
    this.fragmentOtherUserProfileAddReviewButton = fragmentOtherUserProfileAddReviewButton;
    this.fragmentOtherUserProfileAddressTextView = fragmentOtherUserProfileAddressTextView;
    this.fragmentOtherUserProfileBlockedUserLayout = fragmentOtherUserProfileBlockedUserLayout;
    this.fragmentOtherUserProfileDetailedView = fragmentOtherUserProfileDetailedView;
    this.fragmentOtherUserProfileFadingSnackbar = fragmentOtherUserProfileFadingSnackbar;
    this.fragmentOtherUserProfileFollowImageView = fragmentOtherUserProfileFollowImageView;
    this.fragmentOtherUserProfileFollowUserLayout = fragmentOtherUserProfileFollowUserLayout;
    this.fragmentOtherUserProfileFollowersTextView = fragmentOtherUserProfileFollowersTextView;
    this.fragmentOtherUserProfileImageView = fragmentOtherUserProfileImageView;
    this.fragmentOtherUserProfileInterestTextView = fragmentOtherUserProfileInterestTextView;
    this.fragmentOtherUserProfileLanguageExpandCollapseLayout = fragmentOtherUserProfileLanguageExpandCollapseLayout;
    this.fragmentOtherUserProfileLanguageRecyclerView = fragmentOtherUserProfileLanguageRecyclerView;
    this.fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout = fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout;
    this.fragmentOtherUserProfileLanguageSkillsTextView = fragmentOtherUserProfileLanguageSkillsTextView;
    this.fragmentOtherUserProfileLanguageTextView = fragmentOtherUserProfileLanguageTextView;
    this.fragmentOtherUserProfileMessageLayout = fragmentOtherUserProfileMessageLayout;
    this.fragmentOtherUserProfileMoreHorizontalDotImageView = fragmentOtherUserProfileMoreHorizontalDotImageView;
    this.fragmentOtherUserProfileNameTextView = fragmentOtherUserProfileNameTextView;
    this.fragmentOtherUserProfileProgressIndicator = fragmentOtherUserProfileProgressIndicator;
    this.fragmentOtherUserProfilePurposeTextView = fragmentOtherUserProfilePurposeTextView;
    this.fragmentOtherUserProfileRatingBar = fragmentOtherUserProfileRatingBar;
    this.fragmentOtherUserProfileReviewsHideCollapseLayout = fragmentOtherUserProfileReviewsHideCollapseLayout;
    this.fragmentOtherUserProfileReviewsRecyclerView = fragmentOtherUserProfileReviewsRecyclerView;
    this.fragmentOtherUserProfileReviewsTextView = fragmentOtherUserProfileReviewsTextView;
    this.fragmentOtherUserProfileTotalFollowingTextView = fragmentOtherUserProfileTotalFollowingTextView;
    this.fragmentOtherUserProfileTotalRatingTextView = fragmentOtherUserProfileTotalRatingTextView;
    this.fragmentOtherUserProfileTotalReviewsTextView = fragmentOtherUserProfileTotalReviewsTextView;
    this.fragmentOtherUserProfileUnblockLayout = fragmentOtherUserProfileUnblockLayout;
    this.fragmentOtherUserProfileUnblockOnTopImageLayout = fragmentOtherUserProfileUnblockOnTopImageLayout;
    this.fragmentOtherUserProfileUnblockUserButton = fragmentOtherUserProfileUnblockUserButton;
    this.fragmentOtherUserProfileViewPostsTextView = fragmentOtherUserProfileViewPostsTextView;
    this.fragmentProfileFollowerFollowingReviewReviewsLayout = fragmentProfileFollowerFollowingReviewReviewsLayout;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * concrete layout type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent given, LayoutInflater has no container
   * from which to build LayoutParams, so the root element's layout_ attributes do not take effect.
   */
  @NonNull
  public static FragmentOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_other_user_profile and returns its binding. parent may be null only when
   * attachToParent is false, because attaching calls parent.addView, and a null parent there
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build LayoutParams
    // for the root from it. Attachment happens separately below, so the value returned is the
    // layout root itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_other_user_profile, parent, false);
    // ViewGroup.addView(View) reuses the LayoutParams the inflater generated from parent, so the
    // result matches inflating with attachToRoot set to true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree, which must be a FrameLayout that contains a view for each of the
   * thirty-eight ids below. A missing id throws NullPointerException, and a view of the wrong
   * class, including a root that is not a FrameLayout, throws ClassCastException.
   */
  @NonNull
  public static FragmentOtherUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path after
    // the block, which skips the constructor, and the only normal exit is the return at its end.
    // The String declared after the block reuses the label's name, which Java allows because
    // labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.fragment_other_blocking_user_name_text_view;
      // findChildViewById is generic in its return type, so this assignment carries an implicit
      // cast to MaterialTextView. A view of another class under this id throws ClassCastException
      // here instead of breaking out to the missing-view error.
      MaterialTextView fragmentOtherBlockingUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherBlockingUserNameTextView == null) {
        // Null means no view with this id was found under rootView. id still holds this lookup's
        // value, which the error path turns into a readable name.
        break missingId;
      }

      id = R.id.fragment_other_blocking_user_view;
      LinearLayout fragmentOtherBlockingUserView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherBlockingUserView == null) {
        break missingId;
      }

      // The lookups run in the same fixed order as the field declarations. When several views are
      // missing, the exception names only the first one in this sequence.
      id = R.id.fragment_other_profile_follower_following_review_follower_layout;
      LinearLayout fragmentOtherProfileFollowerFollowingReviewFollowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherProfileFollowerFollowingReviewFollowerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_profile_follower_following_review_following_layout;
      LinearLayout fragmentOtherProfileFollowerFollowingReviewFollowingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherProfileFollowerFollowingReviewFollowingLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_about_show_hide_view;
      LinearLayout fragmentOtherUserProfileAboutShowHideView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileAboutShowHideView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_about_text_view;
      MaterialTextView fragmentOtherUserProfileAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileAboutTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_add_review_button;
      LinearLayout fragmentOtherUserProfileAddReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileAddReviewButton == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_address_text_view;
      MaterialTextView fragmentOtherUserProfileAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileAddressTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_blocked_user_layout;
      LinearLayout fragmentOtherUserProfileBlockedUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileBlockedUserLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_detailed_view;
      LinearLayout fragmentOtherUserProfileDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileDetailedView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_fading_snackbar;
      FadingSnackBar fragmentOtherUserProfileFadingSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileFadingSnackbar == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_follow_image_view;
      ImageView fragmentOtherUserProfileFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileFollowImageView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_follow_user_layout;
      FrameLayout fragmentOtherUserProfileFollowUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileFollowUserLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_followers_text_view;
      MaterialTextView fragmentOtherUserProfileFollowersTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileFollowersTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_image_view;
      MyCircleImageView fragmentOtherUserProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileImageView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_interest_text_view;
      MaterialTextView fragmentOtherUserProfileInterestTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileInterestTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_language_expand_collapse_layout;
      FrameLayout fragmentOtherUserProfileLanguageExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileLanguageExpandCollapseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_language_recycler_view;
      RecyclerView fragmentOtherUserProfileLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileLanguageRecyclerView == null) {
        break missingId;
      }

      // The R field keeps the case of the declared id, so this reference has the capital L and
      // must change if the id in the layout is ever respelled.
      id = R.id.fragment_other_user_profile_Language_skills_expand_collapse_layout;
      LinearLayout fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_language_skills_text_view;
      MaterialTextView fragmentOtherUserProfileLanguageSkillsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileLanguageSkillsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_language_text_view;
      MaterialTextView fragmentOtherUserProfileLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_message_layout;
      LinearLayout fragmentOtherUserProfileMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileMessageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_more_horizontal_dot_image_view;
      ImageView fragmentOtherUserProfileMoreHorizontalDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileMoreHorizontalDotImageView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_name_text_view;
      MaterialTextView fragmentOtherUserProfileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileNameTextView == null) {
        break missingId;
      }

      // CircularProgressIndicator from Material Components, matched by exact class like the
      // others. Replacing it in the layout with a platform ProgressBar would break this
      // assignment.
      id = R.id.fragment_other_user_profile_progress_indicator;
      CircularProgressIndicator fragmentOtherUserProfileProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_purpose_text_view;
      MaterialTextView fragmentOtherUserProfilePurposeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfilePurposeTextView == null) {
        break missingId;
      }

      // As with the other custom types here, the class named in the layout must be
      // MaterialRatingBar or a subclass for this assignment to succeed.
      id = R.id.fragment_other_user_profile_rating_bar;
      MaterialRatingBar fragmentOtherUserProfileRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileRatingBar == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_reviews_hide_collapse_layout;
      LinearLayout fragmentOtherUserProfileReviewsHideCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileReviewsHideCollapseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_reviews_recycler_view;
      RecyclerView fragmentOtherUserProfileReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileReviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_reviews_text_view;
      MaterialTextView fragmentOtherUserProfileReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileReviewsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_total_following_text_view;
      MaterialTextView fragmentOtherUserProfileTotalFollowingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileTotalFollowingTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_total_rating_text_view;
      MaterialTextView fragmentOtherUserProfileTotalRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileTotalRatingTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_total_reviews_text_view;
      MaterialTextView fragmentOtherUserProfileTotalReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileTotalReviewsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_unblock_layout;
      LinearLayout fragmentOtherUserProfileUnblockLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileUnblockLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_unblock_on_top_image_layout;
      FrameLayout fragmentOtherUserProfileUnblockOnTopImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileUnblockOnTopImageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_unblock_user_button;
      LinearLayout fragmentOtherUserProfileUnblockUserButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileUnblockUserButton == null) {
        break missingId;
      }

      id = R.id.fragment_other_user_profile_view_posts_text_view;
      MaterialTextView fragmentOtherUserProfileViewPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileViewPostsTextView == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all thirty-eight views were found, so control reaches
      // the constructor call and never falls through to the exception.
      id = R.id.fragment_profile_follower_following_review_reviews_layout;
      LinearLayout fragmentProfileFollowerFollowingReviewReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileFollowerFollowingReviewReviewsLayout == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only after every child has been found. A root
      // of another type therefore still reports a missing id first if one is absent, and otherwise
      // fails here with ClassCastException. The arguments follow the constructor's parameter
      // order, which matches the field declaration order.
      return new FragmentOtherUserProfileBinding((FrameLayout) rootView,
          fragmentOtherBlockingUserNameTextView, fragmentOtherBlockingUserView,
          fragmentOtherProfileFollowerFollowingReviewFollowerLayout,
          fragmentOtherProfileFollowerFollowingReviewFollowingLayout,
          fragmentOtherUserProfileAboutShowHideView, fragmentOtherUserProfileAboutTextView,
          fragmentOtherUserProfileAddReviewButton, fragmentOtherUserProfileAddressTextView,
          fragmentOtherUserProfileBlockedUserLayout, fragmentOtherUserProfileDetailedView,
          fragmentOtherUserProfileFadingSnackbar, fragmentOtherUserProfileFollowImageView,
          fragmentOtherUserProfileFollowUserLayout, fragmentOtherUserProfileFollowersTextView,
          fragmentOtherUserProfileImageView, fragmentOtherUserProfileInterestTextView,
          fragmentOtherUserProfileLanguageExpandCollapseLayout,
          fragmentOtherUserProfileLanguageRecyclerView,
          fragmentOtherUserProfileLanguageSkillsExpandCollapseLayout,
          fragmentOtherUserProfileLanguageSkillsTextView, fragmentOtherUserProfileLanguageTextView,
          fragmentOtherUserProfileMessageLayout, fragmentOtherUserProfileMoreHorizontalDotImageView,
          fragmentOtherUserProfileNameTextView, fragmentOtherUserProfileProgressIndicator,
          fragmentOtherUserProfilePurposeTextView, fragmentOtherUserProfileRatingBar,
          fragmentOtherUserProfileReviewsHideCollapseLayout,
          fragmentOtherUserProfileReviewsRecyclerView, fragmentOtherUserProfileReviewsTextView,
          fragmentOtherUserProfileTotalFollowingTextView,
          fragmentOtherUserProfileTotalRatingTextView,
          fragmentOtherUserProfileTotalReviewsTextView, fragmentOtherUserProfileUnblockLayout,
          fragmentOtherUserProfileUnblockOnTopImageLayout,
          fragmentOtherUserProfileUnblockUserButton, fragmentOtherUserProfileViewPostsTextView,
          fragmentProfileFollowerFollowingReviewReviewsLayout);
    }
    // Reached only through a break, when id holds the value of the first failed lookup.
    // getResourceName turns it into the package:type/entry form, so the message names the view by
    // its layout id rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first two lookups succeed and the third fails, id equals
    // R.id.fragment_other_profile_follower_following_review_follower_layout. The message then
    // reads "Missing required view with ID: " followed by the app package and
    // id/fragment_other_profile_follower_following_review_follower_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
