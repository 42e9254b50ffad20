/*
 * Gives typed access to the cancel text view and flash-card layout of the fragment_practice
 * layout, whose root is a LinearLayout. inflate inflates the layout unattached, optionally adds it
 * to the parent, and passes the root to bind. bind finds both views or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentPracticeCancelTextView;

  @NonNull
  public final LinearLayout fragmentPracticeFlashCardLayout;

  private FragmentPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentPracticeCancelTextView,
      @NonNull LinearLayout fragmentPracticeFlashCardLayout) {
    this.rootView = rootView;
    this.fragmentPracticeCancelTextView = fragmentPracticeCancelTextView;
    this.fragmentPracticeFlashCardLayout = fragmentPracticeFlashCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's top LinearLayout. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    int id;
    // If the cancel view is missing, id still holds its id at the break, so the flash-card layout
    // is not searched and the message names the cancel view's id.
    missingId: {
      id = R.id.fragment_practice_cancel_text_view;
      MaterialTextView fragmentPracticeCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPracticeCancelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_practice_flash_card_layout;
      LinearLayout fragmentPracticeFlashCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPracticeFlashCardLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type; a root of
      // another class throws ClassCastException here.
      return new FragmentPracticeBinding((LinearLayout) rootView, fragmentPracticeCancelTextView,
          fragmentPracticeFlashCardLayout);
    }
    // The resource name in package:type/entry form makes the error point at the missing view's id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
