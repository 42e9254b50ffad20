/*
 * Wraps the single_signup_error_done_password_item_view layout, whose root is itself a
 * MaterialTextView, so the binding holds only that root and looks up no child ids.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleSignupErrorDonePasswordItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private SingleSignupErrorDonePasswordItemViewBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    // Returns the root typed as MaterialTextView, so callers can set its text without casting.
    return rootView;
  }

  @NonNull
  public static SingleSignupErrorDonePasswordItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSignupErrorDonePasswordItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_signup_error_done_password_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSignupErrorDonePasswordItemViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTextView.
    return new SingleSignupErrorDonePasswordItemViewBinding((MaterialTextView) rootView);
  }
}
