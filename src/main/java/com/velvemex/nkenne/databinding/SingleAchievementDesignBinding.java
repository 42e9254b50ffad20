/*
 * Gives typed access to a layout with a LinearLayout root holding an ImageView and a
 * MaterialTextView. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and then calls bind. bind looks up both children by id and throws if either one is
 * absent. The constructor is private and only bind calls it, so each binding holds both views from
 * the same tree.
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

public final class SingleAchievementDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under single_achievement_design_item_mask_image_view; bind throws before construction if
   * it is missing.
   */
  @NonNull
  public final ImageView singleAchievementDesignItemMaskImageView;

  @NonNull
  public final MaterialTextView singleAchievementDesignItemNameTextView;

  private SingleAchievementDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleAchievementDesignItemMaskImageView,
      @NonNull MaterialTextView singleAchievementDesignItemNameTextView) {
    this.rootView = rootView;
    this.singleAchievementDesignItemMaskImageView = singleAchievementDesignItemMaskImageView;
    this.singleAchievementDesignItemNameTextView = singleAchievementDesignItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here because attachToRoot is false; the
    // addView call below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_achievement_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The image is looked up before the text, so a tree missing both reports the image id.
    missingId: {
      id = R.id.single_achievement_design_item_mask_image_view;
      ImageView singleAchievementDesignItemMaskImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementDesignItemMaskImageView == null) {
        break missingId;
      }

      id = R.id.single_achievement_design_item_name_text_view;
      MaterialTextView singleAchievementDesignItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAchievementDesignItemNameTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new SingleAchievementDesignBinding((LinearLayout) rootView,
          singleAchievementDesignItemMaskImageView, singleAchievementDesignItemNameTextView);
    }
    // Example: if the image view is found but the text view is not, id holds
    // single_achievement_design_item_name_text_view when the block is left, and the exception
    // message ends with "id/single_achievement_design_item_name_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
