/*
 * Wraps the inflated fragment_follower_following_review layout in an object whose final fields
 * hold direct references to sixteen of its child views, so callers avoid repeated findViewById
 * calls. Both inflate overloads end in bind, which looks up every child by resource ID in a fixed
 * order and only then calls the private constructor. The first missing ID aborts the whole bind
 * with a NullPointerException naming that ID. The root must be a LinearLayout, because bind casts
 * it, and no state exists beyond the references set at construction.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentFollowerFollowingReviewBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot, the accessor
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This ImageView's ID is the same as the layout's name, but bind still finds it beneath the root
   * like every other field rather than treating it as the root.
   */
  @NonNull
  public final ImageView fragmentFollowerFollowingReview;

  /**
   * One of two LinearLayout fields tied to adding a review; the other is
   * fragmentOtherUserProfileAddReviewButton, and bind needs both IDs present in this layout.
   */
  @NonNull
  public final LinearLayout fragmentFollowerFollowingReviewAddReviewLayout;

  /**
   * Followers, following and reviews each get an ImageView plus a FrameLayout field here; all six
   * are required by bind, none is optional.
   */
  @NonNull
  public final ImageView fragmentFollowerFollowingReviewFollowersElevationImageView;

  @NonNull
  public final FrameLayout fragmentFollowerFollowingReviewFollowersParentLayout;

  @NonNull
  public final ImageView fragmentFollowerFollowingReviewFollowingElevationImageView;

  @NonNull
  public final FrameLayout fragmentFollowerFollowingReviewFollowingParentLayout;

  /**
   * Only a reference to the container is held; placing a fragment into it is left to the caller's
   * FragmentManager.
   */
  @NonNull
  public final FragmentContainerView fragmentFollowerFollowingReviewFragmentContainerView;

  @NonNull
  public final MaterialTextView fragmentFollowerFollowingReviewNameTextView;

  /**
   * Rating bar from the me.zhanghai materialratingbar library, paired with the text view below
   * that shows the rating as text.
   */
  @NonNull
  public final MaterialRatingBar fragmentFollowerFollowingReviewRatingBar;

  @NonNull
  public final MaterialTextView fragmentFollowerFollowingReviewRatingBarTextView;

  @NonNull
  public final ImageView fragmentFollowerFollowingReviewReviewElevationImageView;

  @NonNull
  public final FrameLayout fragmentFollowerFollowingReviewReviewsParentLayout;

  /**
   * The three totals text views are plain MaterialTextViews; the binding sets no text, so their
   * content comes from the caller.
   */
  @NonNull
  public final MaterialTextView fragmentFollowerFollowingReviewTotalFollowerTextView;

  @NonNull
  public final MaterialTextView fragmentFollowerFollowingReviewTotalFollowingTextView;

  @NonNull
  public final MaterialTextView fragmentFollowerFollowingReviewTotalReviewTextView;

  /**
   * Declared as a LinearLayout despite the Button suffix, so click listeners and state go on the
   * layout itself.
   */
  @NonNull
  public final LinearLayout fragmentOtherUserProfileAddReviewButton;

  private FragmentFollowerFollowingReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentFollowerFollowingReview,
      @NonNull LinearLayout fragmentFollowerFollowingReviewAddReviewLayout,
      @NonNull ImageView fragmentFollowerFollowingReviewFollowersElevationImageView,
      @NonNull FrameLayout fragmentFollowerFollowingReviewFollowersParentLayout,
      @NonNull ImageView fragmentFollowerFollowingReviewFollowingElevationImageView,
      @NonNull FrameLayout fragmentFollowerFollowingReviewFollowingParentLayout,
      @NonNull FragmentContainerView fragmentFollowerFollowingReviewFragmentContainerView,
      @NonNull MaterialTextView fragmentFollowerFollowingReviewNameTextView,
      @NonNull MaterialRatingBar fragmentFollowerFollowingReviewRatingBar,
      @NonNull MaterialTextView fragmentFollowerFollowingReviewRatingBarTextView,
      @NonNull ImageView fragmentFollowerFollowingReviewReviewElevationImageView,
      @NonNull FrameLayout fragmentFollowerFollowingReviewReviewsParentLayout,
      @NonNull MaterialTextView fragmentFollowerFollowingReviewTotalFollowerTextView,
      @NonNull MaterialTextView fragmentFollowerFollowingReviewTotalFollowingTextView,
      @NonNull MaterialTextView fragmentFollowerFollowingReviewTotalReviewTextView,
      @NonNull LinearLayout fragmentOtherUserProfileAddReviewButton) {
    // Plain assignments with no checks of their own; the non-null guarantee is established in bind
    // before this runs.
    this.rootView = rootView;
    this.fragmentFollowerFollowingReview = fragmentFollowerFollowingReview;
    this.fragmentFollowerFollowingReviewAddReviewLayout = fragmentFollowerFollowingReviewAddReviewLayout;
    this.fragmentFollowerFollowingReviewFollowersElevationImageView = fragmentFollowerFollowingReviewFollowersElevationImageView;
    this.fragmentFollowerFollowingReviewFollowersParentLayout = fragmentFollowerFollowingReviewFollowersParentLayout;
    this.fragmentFollowerFollowingReviewFollowingElevationImageView = fragmentFollowerFollowingReviewFollowingElevationImageView;
    this.fragmentFollowerFollowingReviewFollowingParentLayout = fragmentFollowerFollowingReviewFollowingParentLayout;
    this.fragmentFollowerFollowingReviewFragmentContainerView = fragmentFollowerFollowingReviewFragmentContainerView;
    this.fragmentFollowerFollowingReviewNameTextView = fragmentFollowerFollowingReviewNameTextView;
    this.fragmentFollowerFollowingReviewRatingBar = fragmentFollowerFollowingReviewRatingBar;
    this.fragmentFollowerFollowingReviewRatingBarTextView = fragmentFollowerFollowingReviewRatingBarTextView;
    this.fragmentFollowerFollowingReviewReviewElevationImageView = fragmentFollowerFollowingReviewReviewElevationImageView;
    this.fragmentFollowerFollowingReviewReviewsParentLayout = fragmentFollowerFollowingReviewReviewsParentLayout;
    this.fragmentFollowerFollowingReviewTotalFollowerTextView = fragmentFollowerFollowingReviewTotalFollowerTextView;
    this.fragmentFollowerFollowingReviewTotalFollowingTextView = fragmentFollowerFollowingReviewTotalFollowingTextView;
    this.fragmentFollowerFollowingReviewTotalReviewTextView = fragmentFollowerFollowingReviewTotalReviewTextView;
    this.fragmentOtherUserProfileAddReviewButton = fragmentOtherUserProfileAddReviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact object passed to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * turn into LayoutParams and the caller must add the root to a hierarchy, for example by
   * returning getRoot from Fragment.onCreateView.
   */
  @NonNull
  public static FragmentFollowerFollowingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the root's layout attributes become LayoutParams of the parent's type
   * even when attachToParent is false.
   */
  @NonNull
  public static FragmentFollowerFollowingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root itself, not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_follower_following_review, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every child ID against an already inflated view, for example one given to
   * Fragment.onViewCreated, and builds the binding only if all sixteen are found.
   */
  @NonNull
  public static FragmentFollowerFollowingReviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was
    // missing, which the error path reports.
    int id;
    // Labeled block: each null check breaks out to the throw after the block, and only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.fragment_follower_following_review;
      // findChildViewById returns null when no descendant has the ID; its generic result is cast
      // on assignment, so a view of the wrong class under this ID fails with ClassCastException
      // instead of the NullPointerException below.
      ImageView fragmentFollowerFollowingReview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReview == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so with several IDs absent only the first is reported; with
      // both this layout and the rating bar missing, the message names this add-review layout ID.
      id = R.id.fragment_follower_following_review_add_review_layout;
      LinearLayout fragmentFollowerFollowingReviewAddReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewAddReviewLayout == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_followers_elevation_image_view;
      ImageView fragmentFollowerFollowingReviewFollowersElevationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewFollowersElevationImageView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_followers_parent_layout;
      FrameLayout fragmentFollowerFollowingReviewFollowersParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewFollowersParentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_following_elevation_image_view;
      ImageView fragmentFollowerFollowingReviewFollowingElevationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewFollowingElevationImageView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_following_parent_layout;
      FrameLayout fragmentFollowerFollowingReviewFollowingParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewFollowingParentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_fragment_container_view;
      FragmentContainerView fragmentFollowerFollowingReviewFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_name_text_view;
      MaterialTextView fragmentFollowerFollowingReviewNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_rating_bar;
      MaterialRatingBar fragmentFollowerFollowingReviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewRatingBar == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_rating_bar_text_view;
      MaterialTextView fragmentFollowerFollowingReviewRatingBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewRatingBarTextView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_review_elevation_image_view;
      ImageView fragmentFollowerFollowingReviewReviewElevationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewReviewElevationImageView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_reviews_parent_layout;
      FrameLayout fragmentFollowerFollowingReviewReviewsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewReviewsParentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_total_follower_text_view;
      MaterialTextView fragmentFollowerFollowingReviewTotalFollowerTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewTotalFollowerTextView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_total_following_text_view;
      MaterialTextView fragmentFollowerFollowingReviewTotalFollowingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewTotalFollowingTextView == null) {
        break missingId;
      }

      id = R.id.fragment_follower_following_review_total_review_text_view;
      MaterialTextView fragmentFollowerFollowingReviewTotalReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewTotalReviewTextView == null) {
        break missingId;
      }

      // The last lookup uses an ID prefixed fragment_other_user_profile, so this layout must
      // define that ID too or bind fails here.
      id = R.id.fragment_other_user_profile_add_review_button;
      LinearLayout fragmentOtherUserProfileAddReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherUserProfileAddReviewButton == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; casting rootView to LinearLayout still
      // throws ClassCastException if the root is of another type.
      return new FragmentFollowerFollowingReviewBinding((LinearLayout) rootView,
          fragmentFollowerFollowingReview, fragmentFollowerFollowingReviewAddReviewLayout,
          fragmentFollowerFollowingReviewFollowersElevationImageView,
          fragmentFollowerFollowingReviewFollowersParentLayout,
          fragmentFollowerFollowingReviewFollowingElevationImageView,
          fragmentFollowerFollowingReviewFollowingParentLayout,
          fragmentFollowerFollowingReviewFragmentContainerView,
          fragmentFollowerFollowingReviewNameTextView,
          fragmentFollowerFollowingReviewRatingBar,
          fragmentFollowerFollowingReviewRatingBarTextView,
          fragmentFollowerFollowingReviewReviewElevationImageView,
          fragmentFollowerFollowingReviewReviewsParentLayout,
          fragmentFollowerFollowingReviewTotalFollowerTextView,
          fragmentFollowerFollowingReviewTotalFollowingTextView,
          fragmentFollowerFollowingReviewTotalReviewTextView,
          fragmentOtherUserProfileAddReviewButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the absent element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
