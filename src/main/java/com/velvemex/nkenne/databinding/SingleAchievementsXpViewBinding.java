/*
 * Gives typed access to a layout with a LinearLayout root and two MaterialTextViews. inflate
 * builds the tree and optionally attaches it before calling bind. bind looks up the subtitle and
 * then the title by id, and throws with the first missing id if either is absent.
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

public final class SingleAchievementsXpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under single_achievements_xp_view_subtitle_text_view; bind throws before construction if
   * it is missing.
   */
  @NonNull
  public final MaterialTextView singleAchievementsXpViewSubtitleTextView;

  @NonNull
  public final MaterialTextView singleAchievementsXpViewTitleTextView;

  private SingleAchievementsXpViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleAchievementsXpViewSubtitleTextView,
      @NonNull MaterialTextView singleAchievementsXpViewTitleTextView) {
    this.rootView = rootView;
    this.singleAchievementsXpViewSubtitleTextView = singleAchievementsXpViewSubtitleTextView;
    this.singleAchievementsXpViewTitleTextView = singleAchievementsXpViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementsXpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementsXpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root; a true attachToParent
    // then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.single_achievements_xp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementsXpViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The subtitle lookup runs first, so if both text views are missing only the subtitle id is
    // reported.
    missingId: {
      id = R.id.single_achievements_xp_view_subtitle_text_view;
      MaterialTextView singleAchievementsXpViewSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementsXpViewSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_achievements_xp_view_title_text_view;
      MaterialTextView singleAchievementsXpViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementsXpViewTitleTextView == null) {
        break missingId;
      }

      return new SingleAchievementsXpViewBinding((LinearLayout) rootView,
          singleAchievementsXpViewSubtitleTextView, singleAchievementsXpViewTitleTextView);
    }
    // Example: if the subtitle is found but the title is not, id holds
    // single_achievements_xp_view_title_text_view, and the message ends with
    // "id/single_achievements_xp_view_title_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
