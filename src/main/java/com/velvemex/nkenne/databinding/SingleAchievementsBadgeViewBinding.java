/*
 * Gives typed access to a badge layout with a LinearLayout root, one MyCircleImageView and two
 * MaterialTextViews. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and then calls bind. bind resolves the image, subtitle and title by id in that order and
 * throws at the first one that is missing. Only bind calls the private constructor, so a returned
 * binding always holds all three views from one tree.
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

public final class SingleAchievementsBadgeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a MyCircleImageView in the layout, since bind assigns the lookup result to that type.
   */
  @NonNull
  public final MyCircleImageView singleAchievementsBadgeViewImageView;

  @NonNull
  public final MaterialTextView singleAchievementsBadgeViewSubtitleTextView;

  @NonNull
  public final MaterialTextView singleAchievementsBadgeViewTitleTextView;

  private SingleAchievementsBadgeViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleAchievementsBadgeViewImageView,
      @NonNull MaterialTextView singleAchievementsBadgeViewSubtitleTextView,
      @NonNull MaterialTextView singleAchievementsBadgeViewTitleTextView) {
    this.rootView = rootView;
    this.singleAchievementsBadgeViewImageView = singleAchievementsBadgeViewImageView;
    this.singleAchievementsBadgeViewSubtitleTextView = singleAchievementsBadgeViewSubtitleTextView;
    this.singleAchievementsBadgeViewTitleTextView = singleAchievementsBadgeViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementsBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementsBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is false, so the inflater returns this layout's root and not the
    // parent; the parent only sets layout params.
    View root = inflater.inflate(R.layout.single_achievements_badge_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementsBadgeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The subtitle is checked before the title, so a tree missing both text views reports the
    // subtitle id.
    missingId: {
      id = R.id.single_achievements_badge_view_image_view;
      MyCircleImageView singleAchievementsBadgeViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementsBadgeViewImageView == null) {
        break missingId;
      }

      id = R.id.single_achievements_badge_view_subtitle_text_view;
      MaterialTextView singleAchievementsBadgeViewSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementsBadgeViewSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_achievements_badge_view_title_text_view;
      MaterialTextView singleAchievementsBadgeViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementsBadgeViewTitleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SingleAchievementsBadgeViewBinding((LinearLayout) rootView,
          singleAchievementsBadgeViewImageView, singleAchievementsBadgeViewSubtitleTextView,
          singleAchievementsBadgeViewTitleTextView);
    }
    // Example: if the image is present but the subtitle is missing, id still holds
    // single_achievements_badge_view_subtitle_text_view, and the exception message ends with
    // "id/single_achievements_badge_view_subtitle_text_view"; the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
