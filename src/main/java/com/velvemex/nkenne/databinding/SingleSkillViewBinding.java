/*
 * Wraps the single_skill_view layout, a LinearLayout root, and exposes an image view and a title
 * text view as non-null fields. Both inflate overloads pass the inflated root to bind. Bind finds
 * the two children by id, image first, and calls the private constructor only when both exist.
 * Otherwise it throws a NullPointerException that names the missing resource.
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

public final class SingleSkillViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleSkillViewImageView;

  @NonNull
  public final MaterialTextView singleSkillViewTitleTextView;

  private SingleSkillViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleSkillViewImageView,
      @NonNull MaterialTextView singleSkillViewTitleTextView) {
    this.rootView = rootView;
    this.singleSkillViewImageView = singleSkillViewImageView;
    this.singleSkillViewTitleTextView = singleSkillViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSkillViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSkillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.single_skill_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSkillViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the image view is missing, the title is never looked up and the exception names
      // R.id.single_skill_view_image_view.
      id = R.id.single_skill_view_image_view;
      ImageView singleSkillViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleSkillViewImageView == null) {
        break missingId;
      }

      id = R.id.single_skill_view_title_text_view;
      MaterialTextView singleSkillViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSkillViewTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new SingleSkillViewBinding((LinearLayout) rootView, singleSkillViewImageView,
          singleSkillViewTitleTextView);
    }
    // getResourceName gives the missing id as a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
