/*
 * Binds the custom_share_app_dialog layout, whose root is a FrameLayout, to a cancel image view
 * and a share button. inflate creates the views and calls bind, which finds both by ID in that
 * order and either builds the binding or throws, naming the first view that is absent.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvemex.nkenne.R;

public final class CustomShareAppDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as FrameLayout instead of plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView customShareAppDialogCancelImageView;

  @NonNull
  public final MaterialButton customShareAppDialogShareButton;

  private CustomShareAppDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView customShareAppDialogCancelImageView,
      @NonNull MaterialButton customShareAppDialogShareButton) {
    this.rootView = rootView;
    this.customShareAppDialogCancelImageView = customShareAppDialogCancelImageView;
    this.customShareAppDialogShareButton = customShareAppDialogShareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShareAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShareAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it. The root is attached
    // separately, so the returned binding wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.custom_share_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShareAppDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one aborts binding with its ID.
    int id;
    missingId: {
      id = R.id.custom_share_app_dialog_cancel_image_view;
      ImageView customShareAppDialogCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (customShareAppDialogCancelImageView == null) {
        break missingId;
      }

      id = R.id.custom_share_app_dialog_share_button;
      MaterialButton customShareAppDialogShareButton = ViewBindings.findChildViewById(rootView, id);
      if (customShareAppDialogShareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout, for example
      // when bind is called on the root of another layout.
      return new CustomShareAppDialogBinding((FrameLayout) rootView,
          customShareAppDialogCancelImageView, customShareAppDialogShareButton);
    }
    // id holds the last ID tried, so the message names the cancel image view if that is missing,
    // and otherwise the share button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
