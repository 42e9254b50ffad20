/*
 * Binds the views of the fragment_achievements layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up each required child by id and the private constructor stores the results, so every public
 * field of a returned instance holds a view; an absent child makes bind throw instead of
 * returning.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentAchievementsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentAchievementsBackImageView;

  @NonNull
  public final LinearLayout fragmentAchievementsComingSoonLayout;

  @NonNull
  public final RecyclerView fragmentAchievementsComingSoonRecyclerView;

  @NonNull
  public final RecyclerView fragmentAchievementsRecyclerView;

  @NonNull
  public final MaterialTextView fragmentAchievementsTopPerformanceTextView;

  @NonNull
  public final MaterialTextView fragmentAchievementsTotalMasksTextView;

  @NonNull
  public final ImageView fragmentAchievementsYouRockCancelImageView;

  @NonNull
  public final LinearLayout fragmentAchievementsYouRockLayout;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private FragmentAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentAchievementsBackImageView,
      @NonNull LinearLayout fragmentAchievementsComingSoonLayout,
      @NonNull RecyclerView fragmentAchievementsComingSoonRecyclerView,
      @NonNull RecyclerView fragmentAchievementsRecyclerView,
      @NonNull MaterialTextView fragmentAchievementsTopPerformanceTextView,
      @NonNull MaterialTextView fragmentAchievementsTotalMasksTextView,
      @NonNull ImageView fragmentAchievementsYouRockCancelImageView,
      @NonNull LinearLayout fragmentAchievementsYouRockLayout) {
    this.rootView = rootView;
    this.fragmentAchievementsBackImageView = fragmentAchievementsBackImageView;
    this.fragmentAchievementsComingSoonLayout = fragmentAchievementsComingSoonLayout;
    this.fragmentAchievementsComingSoonRecyclerView = fragmentAchievementsComingSoonRecyclerView;
    this.fragmentAchievementsRecyclerView = fragmentAchievementsRecyclerView;
    this.fragmentAchievementsTopPerformanceTextView = fragmentAchievementsTopPerformanceTextView;
    this.fragmentAchievementsTotalMasksTextView = fragmentAchievementsTotalMasksTextView;
    this.fragmentAchievementsYouRockCancelImageView = fragmentAchievementsYouRockCancelImageView;
    this.fragmentAchievementsYouRockLayout = fragmentAchievementsYouRockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand; parent, when given, still
    // supplies layout parameters, and a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last assigned value survives a break and names the view
    // that was not found.
    int id;
    // Each lookup sets id first and breaks out of this labelled block on null, so lookups stop at
    // the first miss; if the total masks view is absent, id equals
    // R.id.fragment_achievements_total_masks_text_view at the break and the last two lookups never
    // run.
    missingId: {
      id = R.id.fragment_achievements_back_image_view;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      ImageView fragmentAchievementsBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_coming_soon_layout;
      LinearLayout fragmentAchievementsComingSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsComingSoonLayout == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_coming_soon_recycler_view;
      RecyclerView fragmentAchievementsComingSoonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsComingSoonRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_recycler_view;
      RecyclerView fragmentAchievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_top_performance_text_view;
      MaterialTextView fragmentAchievementsTopPerformanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsTopPerformanceTextView == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_total_masks_text_view;
      MaterialTextView fragmentAchievementsTotalMasksTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsTotalMasksTextView == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_you_rock_cancel_image_view;
      ImageView fragmentAchievementsYouRockCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsYouRockCancelImageView == null) {
        break missingId;
      }

      id = R.id.fragment_achievements_you_rock_layout;
      LinearLayout fragmentAchievementsYouRockLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievementsYouRockLayout == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other root fails here
      // even when all children are present.
      return new FragmentAchievementsBinding((LinearLayout) rootView, fragmentAchievementsBackImageView,
          fragmentAchievementsComingSoonLayout, fragmentAchievementsComingSoonRecyclerView,
          fragmentAchievementsRecyclerView, fragmentAchievementsTopPerformanceTextView,
          fragmentAchievementsTotalMasksTextView, fragmentAchievementsYouRockCancelImageView,
          fragmentAchievementsYouRockLayout);
    }
    // Reached only through a break; the resource name of the failed id goes into the message, and
    // the local may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
