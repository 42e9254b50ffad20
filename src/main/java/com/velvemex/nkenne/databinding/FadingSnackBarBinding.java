/*
 * Binds an action image and a text view that the layout adds straight into a container the caller
 * supplies. inflate therefore has no detached form. The parent is required, the layout's children
 * go into it, and the parent itself becomes the binding's root.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvemex.nkenne.R;

public final class FadingSnackBarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a type fixed
   * by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private FadingSnackBarBinding(@NonNull View rootView, @NonNull ImageView snackbarAction,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FadingSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups must then
    // search parent rather than a returned view.
    inflater.inflate(R.layout.fading_snack_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static FadingSnackBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.snackbar_action;
      ImageView snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // Unlike the other bindings there is no cast, so any view holding both children by id is
      // accepted as the root.
      return new FadingSnackBarBinding(rootView, snackbarAction, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
