/*
 * Gives typed access to a horizontal selector item layout: a LinearLayout root holding an
 * ImageView, a MaterialTextView and a MyCircleImageView. inflate turns the layout resource into a
 * view tree, adds it to a parent when asked, and passes the root to bind. bind looks up the three
 * children by id in order, builds the binding only when all three exist, and otherwise throws with
 * the name of the first missing id. Every view field is final and set once in the private
 * constructor.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleAchievementSelectorHorizontalItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleAchievementSelectorHorizontalItemMaskImageView;

  @NonNull
  public final MaterialTextView singleAchievementSelectorHorizontalItemNameTextView;

  /**
   * Typed as the custom MyCircleImageView, so findChildViewById must return that class for this
   * id, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final MyCircleImageView singleAchievementSelectorHorizontalItemSelectableImageView;

  private SingleAchievementSelectorHorizontalItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleAchievementSelectorHorizontalItemMaskImageView,
      @NonNull MaterialTextView singleAchievementSelectorHorizontalItemNameTextView,
      @NonNull MyCircleImageView singleAchievementSelectorHorizontalItemSelectableImageView) {
    this.rootView = rootView;
    this.singleAchievementSelectorHorizontalItemMaskImageView = singleAchievementSelectorHorizontalItemMaskImageView;
    this.singleAchievementSelectorHorizontalItemNameTextView = singleAchievementSelectorHorizontalItemNameTextView;
    this.singleAchievementSelectorHorizontalItemSelectableImageView = singleAchievementSelectorHorizontalItemSelectableImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementSelectorHorizontalItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementSelectorHorizontalItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's own root, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.single_achievement_selector_horizontal_item_view, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true, or a
      // NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementSelectorHorizontalItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is mask image, name text, selectable image, and the first null exits the
    // block with id still set to the id that failed.
    missingId: {
      id = R.id.single_achievement_selector_horizontal_item_mask_image_view;
      ImageView singleAchievementSelectorHorizontalItemMaskImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementSelectorHorizontalItemMaskImageView == null) {
        break missingId;
      }

      id = R.id.single_achievement_selector_horizontal_item_name_text_view;
      MaterialTextView singleAchievementSelectorHorizontalItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementSelectorHorizontalItemNameTextView == null) {
        break missingId;
      }

      // This lookup is reached only after both earlier views were found.
      id = R.id.single_achievement_selector_horizontal_item_selectable_image_view;
      MyCircleImageView singleAchievementSelectorHorizontalItemSelectableImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementSelectorHorizontalItemSelectableImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown.
      return new SingleAchievementSelectorHorizontalItemViewBinding((LinearLayout) rootView,
          singleAchievementSelectorHorizontalItemMaskImageView,
          singleAchievementSelectorHorizontalItemNameTextView,
          singleAchievementSelectorHorizontalItemSelectableImageView);
    }
    // Example: if the mask image and name text are present but the selectable image is not, the
    // message ends with "id/single_achievement_selector_horizontal_item_selectable_image_view",
    // because that was the last value written to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
