/*
 * Inflates single_follower_following_review_follower_following_layout and binds its LinearLayout
 * root and four required children, one of them a nested LinearLayout, to final fields. The path is
 * inflate, then bind, which checks each id in turn, then the private constructor; bind can also
 * take a tree inflated elsewhere. Because construction happens only after every check, no field is
 * ever null.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleFollowerFollowingReviewFollowerFollowingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id uses a fragment_ prefix while the other three use single_; bind looks it up under that
   * id.
   */
  @NonNull
  public final MaterialTextView fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView;

  @NonNull
  public final MyCircleImageView singleFollowerFollowingReviewFollowerFollowingImageView;

  /**
   * A LinearLayout, so callers get a container rather than a text or image view for this element.
   */
  @NonNull
  public final LinearLayout singleFollowerFollowingReviewFollowerFollowingMessageLayout;

  @NonNull
  public final MaterialTextView singleFollowerFollowingReviewFollowerFollowingNameTextView;

  /**
   * Parameter order mirrors the field order and the order bind passes arguments; two are
   * MaterialTextView, so swapping them would still compile.
   */
  private SingleFollowerFollowingReviewFollowerFollowingLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView,
      @NonNull MyCircleImageView singleFollowerFollowingReviewFollowerFollowingImageView,
      @NonNull LinearLayout singleFollowerFollowingReviewFollowerFollowingMessageLayout,
      @NonNull MaterialTextView singleFollowerFollowingReviewFollowerFollowingNameTextView) {
    this.rootView = rootView;
    this.fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView = fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView;
    this.singleFollowerFollowingReviewFollowerFollowingImageView = singleFollowerFollowingReviewFollowerFollowingImageView;
    this.singleFollowerFollowingReviewFollowerFollowingMessageLayout = singleFollowerFollowingReviewFollowerFollowingMessageLayout;
    this.singleFollowerFollowingReviewFollowerFollowingNameTextView = singleFollowerFollowingReviewFollowerFollowingNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFollowerFollowingReviewFollowerFollowingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root gets no layout params until added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFollowerFollowingReviewFollowerFollowingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; the parent, when given, is
    // used only to make layout params.
    View root = inflater.inflate(R.layout.single_follower_following_review_follower_following_layout, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFollowerFollowingReviewFollowerFollowingLayoutBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView lookup runs first; if
    // it and the image view are both missing, only its id reaches the error message.
    missingId: {
      id = R.id.fragment_follower_following_review_follower_following_hours_ago_text_view;
      MaterialTextView fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView == null) {
        break missingId;
      }

      id = R.id.single_follower_following_review_follower_following_image_view;
      MyCircleImageView singleFollowerFollowingReviewFollowerFollowingImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleFollowerFollowingReviewFollowerFollowingImageView == null) {
        break missingId;
      }

      id = R.id.single_follower_following_review_follower_following_message_layout;
      // Assigned as LinearLayout, so a view of another class under this id throws
      // ClassCastException here.
      LinearLayout singleFollowerFollowingReviewFollowerFollowingMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleFollowerFollowingReviewFollowerFollowingMessageLayout == null) {
        break missingId;
      }

      id = R.id.single_follower_following_review_follower_following_name_text_view;
      MaterialTextView singleFollowerFollowingReviewFollowerFollowingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleFollowerFollowingReviewFollowerFollowingNameTextView == null) {
        break missingId;
      }

      return new SingleFollowerFollowingReviewFollowerFollowingLayoutBinding((LinearLayout) rootView,
          fragmentFollowerFollowingReviewFollowerFollowingHoursAgoTextView,
          singleFollowerFollowingReviewFollowerFollowingImageView,
          singleFollowerFollowingReviewFollowerFollowingMessageLayout,
          singleFollowerFollowingReviewFollowerFollowingNameTextView);
    }
    // getResourceName converts the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
