/*
 * Wraps the single_share_user_profile_item_view layout, a LinearLayout root, and exposes a
 * circular image plus level-number and name text views as non-null fields. Both inflate overloads
 * inflate the layout and hand the root to bind. Bind resolves the three children by id in a fixed
 * order and uses the private constructor only when all three exist. It throws a
 * NullPointerException naming the first missing resource, so a half-populated binding is never
 * returned.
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

public final class SingleShareUserProfileItemViewBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the two text views below are set only from views that bind found, so they are
   * non-null for the life of the binding.
   */
  @NonNull
  public final MyCircleImageView singleShareUserProfileItemImageView;

  @NonNull
  public final MaterialTextView singleShareUserProfileItemLevelNumberTextView;

  @NonNull
  public final MaterialTextView singleShareUserProfileItemNameTextView;

  private SingleShareUserProfileItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleShareUserProfileItemImageView,
      @NonNull MaterialTextView singleShareUserProfileItemLevelNumberTextView,
      @NonNull MaterialTextView singleShareUserProfileItemNameTextView) {
    this.rootView = rootView;
    this.singleShareUserProfileItemImageView = singleShareUserProfileItemImageView;
    this.singleShareUserProfileItemLevelNumberTextView = singleShareUserProfileItemLevelNumberTextView;
    this.singleShareUserProfileItemNameTextView = singleShareUserProfileItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleShareUserProfileItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleShareUserProfileItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view by hand when asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.single_share_user_profile_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleShareUserProfileItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run image, level number, name. With only the name view absent, id is left at
      // R.id.single_share_user_profile_item_name_text_view and the exception reports that name.
      id = R.id.single_share_user_profile_item_image_view;
      MyCircleImageView singleShareUserProfileItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleShareUserProfileItemImageView == null) {
        break missingId;
      }

      id = R.id.single_share_user_profile_item_level_number_text_view;
      MaterialTextView singleShareUserProfileItemLevelNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleShareUserProfileItemLevelNumberTextView == null) {
        break missingId;
      }

      id = R.id.single_share_user_profile_item_name_text_view;
      MaterialTextView singleShareUserProfileItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleShareUserProfileItemNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even though all children
      // were found.
      return new SingleShareUserProfileItemViewBinding((LinearLayout) rootView,
          singleShareUserProfileItemImageView, singleShareUserProfileItemLevelNumberTextView,
          singleShareUserProfileItemNameTextView);
    }
    // getResourceName gives the failing id as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
