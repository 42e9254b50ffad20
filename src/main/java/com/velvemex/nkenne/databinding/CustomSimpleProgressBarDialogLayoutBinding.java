/*
 * Binds the custom_simple_progress_bar_dialog_layout layout, whose root is a LinearLayout, to its
 * one title text view. inflate builds the tree, and bind looks up that child or throws.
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

public final class CustomSimpleProgressBarDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up by custom_progress_bar_dialog_title_text_view, so the layout must give
   * that exact ID to a view below its root.
   */
  @NonNull
  public final MaterialTextView customProgressBarDialogTitleTextView;

  private CustomSimpleProgressBarDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView customProgressBarDialogTitleTextView) {
    this.rootView = rootView;
    this.customProgressBarDialogTitleTextView = customProgressBarDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSimpleProgressBarDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSimpleProgressBarDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView returns the layout's own root to bind.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_simple_progress_bar_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSimpleProgressBarDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, binding fails with its ID.
    int id;
    missingId: {
      id = R.id.custom_progress_bar_dialog_title_text_view;
      MaterialTextView customProgressBarDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBarDialogTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CustomSimpleProgressBarDialogLayoutBinding((LinearLayout) rootView,
          customProgressBarDialogTitleTextView);
    }
    // getResourceName gives the full package:type/name string of the missing ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
