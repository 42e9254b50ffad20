/*
 * Wraps an inflated dialog layout whose root is a LinearLayout and holds typed references to its
 * title and content text views, two image dividers, and the positive and negative text views. Both
 * inflate overloads load the layout and then pass its root to bind. bind looks up each child by id
 * and constructs the holder only once all six are found. Callers read the public final fields
 * afterwards; nothing is looked up again, so the references stay tied to that one view tree.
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

/**
 * Instances come only from bind, so every field is non-null and points into the same view tree
 * that getRoot returns.
 */
public final class CustomTitleContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centeredSimpleDialogContentActionButtonDivider;

  @NonNull
  public final MaterialTextView centeredSimpleDialogNegativeTextView;

  @NonNull
  public final MaterialTextView centeredSimpleDialogPositiveTextView;

  @NonNull
  public final ImageView customSimpleDialogContentDivider;

  @NonNull
  public final MaterialTextView customSimpleDialogContentTextView;

  @NonNull
  public final MaterialTextView customSimpleDialogTitleTextView;

  private CustomTitleContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centeredSimpleDialogContentActionButtonDivider,
      @NonNull MaterialTextView centeredSimpleDialogNegativeTextView,
      @NonNull MaterialTextView centeredSimpleDialogPositiveTextView,
      @NonNull ImageView customSimpleDialogContentDivider,
      @NonNull MaterialTextView customSimpleDialogContentTextView,
      @NonNull MaterialTextView customSimpleDialogTitleTextView) {
    this.rootView = rootView;
    this.centeredSimpleDialogContentActionButtonDivider = centeredSimpleDialogContentActionButtonDivider;
    this.centeredSimpleDialogNegativeTextView = centeredSimpleDialogNegativeTextView;
    this.centeredSimpleDialogPositiveTextView = centeredSimpleDialogPositiveTextView;
    this.customSimpleDialogContentDivider = customSimpleDialogContentDivider;
    this.customSimpleDialogContentTextView = customSimpleDialogContentTextView;
    this.customSimpleDialogTitleTextView = customSimpleDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must add it to a window or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // separately below means bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.custom_title_content_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleContentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The six lookups run in a fixed order and stop at the first miss. A full pass returns from
    // inside the block, so control reaches the code after it only when a view was not found.
    missingId: {
      id = R.id.centeredSimpleDialogContentActionButtonDivider;
      ImageView centeredSimpleDialogContentActionButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (centeredSimpleDialogContentActionButtonDivider == null) {
        break missingId;
      }

      id = R.id.centeredSimpleDialogNegativeTextView;
      MaterialTextView centeredSimpleDialogNegativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (centeredSimpleDialogNegativeTextView == null) {
        break missingId;
      }

      id = R.id.centeredSimpleDialogPositiveTextView;
      MaterialTextView centeredSimpleDialogPositiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (centeredSimpleDialogPositiveTextView == null) {
        break missingId;
      }

      id = R.id.customSimpleDialogContentDivider;
      ImageView customSimpleDialogContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (customSimpleDialogContentDivider == null) {
        break missingId;
      }

      id = R.id.customSimpleDialogContentTextView;
      MaterialTextView customSimpleDialogContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSimpleDialogContentTextView == null) {
        break missingId;
      }

      id = R.id.customSimpleDialogTitleTextView;
      MaterialTextView customSimpleDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSimpleDialogTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CustomTitleContentDialogBinding((LinearLayout) rootView,
          centeredSimpleDialogContentActionButtonDivider, centeredSimpleDialogNegativeTextView,
          centeredSimpleDialogPositiveTextView, customSimpleDialogContentDivider,
          customSimpleDialogContentTextView, customSimpleDialogTitleTextView);
    }
    // Example: if only the title text view is absent, id still holds
    // R.id.customSimpleDialogTitleTextView from its assignment, and that resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
