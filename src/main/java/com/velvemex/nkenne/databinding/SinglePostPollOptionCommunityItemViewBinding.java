/*
 * Wraps the single_post_poll_option_community_item_view layout, a LinearLayout root with five
 * named child views. inflate builds the layout detached, attaches it to a parent only when asked,
 * and then calls bind. bind resolves the five ids in order and passes the found views to the
 * private constructor. The first id that resolves to nothing ends binding with a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SinglePostPollOptionCommunityItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, assigned once by the constructor, and only from a view bind has found.
   */
  @NonNull
  public final ImageView singlePostPollOptionCommunityItemDoneImageView;

  /**
   * A FrameLayout found separately from the percentage text and progress indicator below; each of
   * the three comes from its own id.
   */
  @NonNull
  public final FrameLayout singlePostPollOptionCommunityItemPollPercentageLayout;

  @NonNull
  public final MaterialTextView singlePostPollOptionCommunityItemPollPercentageTextView;

  @NonNull
  public final CircularProgressIndicator singlePostPollOptionCommunityItemPollProgressBar;

  @NonNull
  public final MaterialTextView singlePostPollOptionCommunityItemTitleTextView;

  /**
   * Reachable only from bind, after all five lookups have succeeded.
   */
  private SinglePostPollOptionCommunityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singlePostPollOptionCommunityItemDoneImageView,
      @NonNull FrameLayout singlePostPollOptionCommunityItemPollPercentageLayout,
      @NonNull MaterialTextView singlePostPollOptionCommunityItemPollPercentageTextView,
      @NonNull CircularProgressIndicator singlePostPollOptionCommunityItemPollProgressBar,
      @NonNull MaterialTextView singlePostPollOptionCommunityItemTitleTextView) {
    this.rootView = rootView;
    this.singlePostPollOptionCommunityItemDoneImageView = singlePostPollOptionCommunityItemDoneImageView;
    this.singlePostPollOptionCommunityItemPollPercentageLayout = singlePostPollOptionCommunityItemPollPercentageLayout;
    this.singlePostPollOptionCommunityItemPollPercentageTextView = singlePostPollOptionCommunityItemPollPercentageTextView;
    this.singlePostPollOptionCommunityItemPollProgressBar = singlePostPollOptionCommunityItemPollProgressBar;
    this.singlePostPollOptionCommunityItemTitleTextView = singlePostPollOptionCommunityItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostPollOptionCommunityItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostPollOptionCommunityItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.single_post_poll_option_community_item_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostPollOptionCommunityItemViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // error path, with id holding the failed id. For example, if only the title text view is
    // missing, four views are found, then id is left at
    // single_post_poll_option_community_item_title_text_view and no binding is built.
    missingId: {
      id = R.id.single_post_poll_option_community_item_done_image_view;
      ImageView singlePostPollOptionCommunityItemDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostPollOptionCommunityItemDoneImageView == null) {
        break missingId;
      }

      id = R.id.single_post_poll_option_community_item_poll_percentage_layout;
      FrameLayout singlePostPollOptionCommunityItemPollPercentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostPollOptionCommunityItemPollPercentageLayout == null) {
        break missingId;
      }

      id = R.id.single_post_poll_option_community_item_poll_percentage_text_view;
      MaterialTextView singlePostPollOptionCommunityItemPollPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostPollOptionCommunityItemPollPercentageTextView == null) {
        break missingId;
      }

      id = R.id.single_post_poll_option_community_item_poll_progress_bar;
      CircularProgressIndicator singlePostPollOptionCommunityItemPollProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singlePostPollOptionCommunityItemPollProgressBar == null) {
        break missingId;
      }

      id = R.id.single_post_poll_option_community_item_title_text_view;
      MaterialTextView singlePostPollOptionCommunityItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostPollOptionCommunityItemTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SinglePostPollOptionCommunityItemViewBinding((LinearLayout) rootView,
          singlePostPollOptionCommunityItemDoneImageView,
          singlePostPollOptionCommunityItemPollPercentageLayout,
          singlePostPollOptionCommunityItemPollPercentageTextView,
          singlePostPollOptionCommunityItemPollProgressBar,
          singlePostPollOptionCommunityItemTitleTextView);
    }
    // Turns the id into its package:type/entry name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
