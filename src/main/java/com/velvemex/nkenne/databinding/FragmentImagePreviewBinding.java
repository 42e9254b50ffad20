/*
 * Binds the image preview layout, fragment_image_preview, to five typed view fields under a
 * LinearLayout root. The static inflate methods produce the view tree and pass its root to bind.
 * bind looks up each required view by id in a fixed order and fails fast if any is missing, so a
 * returned instance has every field set. getRoot gives back the LinearLayout for the caller to
 * place or return from a fragment.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentImagePreviewCancelLayout;

  @NonNull
  public final ImageView fragmentImagePreviewImageView;

  @NonNull
  public final MaterialTextView fragmentImagePreviewNameTextView;

  @NonNull
  public final CircularProgressIndicator fragmentImagePreviewProgressBar;

  @NonNull
  public final ImageView fragmentImagePreviewSendImageView;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private FragmentImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentImagePreviewCancelLayout,
      @NonNull ImageView fragmentImagePreviewImageView,
      @NonNull MaterialTextView fragmentImagePreviewNameTextView,
      @NonNull CircularProgressIndicator fragmentImagePreviewProgressBar,
      @NonNull ImageView fragmentImagePreviewSendImageView) {
    this.rootView = rootView;
    this.fragmentImagePreviewCancelLayout = fragmentImagePreviewCancelLayout;
    this.fragmentImagePreviewImageView = fragmentImagePreviewImageView;
    this.fragmentImagePreviewNameTextView = fragmentImagePreviewNameTextView;
    this.fragmentImagePreviewProgressBar = fragmentImagePreviewProgressBar;
    this.fragmentImagePreviewSendImageView = fragmentImagePreviewSendImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only contributes layout parameters here, and attachment happens below so
    // bind receives the inflated root. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; on failure it is the id that was missing.
    int id;
    missingId: {
      // Lookups run in field order. If both the progress bar and the send image are missing, the
      // error names the progress bar id.
      id = R.id.fragment_image_preview_cancel_layout;
      FrameLayout fragmentImagePreviewCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagePreviewCancelLayout == null) {
        break missingId;
      }

      id = R.id.fragment_image_preview_image_view;
      ImageView fragmentImagePreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagePreviewImageView == null) {
        break missingId;
      }

      id = R.id.fragment_image_preview_name_text_view;
      MaterialTextView fragmentImagePreviewNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagePreviewNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_image_preview_progress_bar;
      CircularProgressIndicator fragmentImagePreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagePreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_image_preview_send_image_view;
      ImageView fragmentImagePreviewSendImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagePreviewSendImageView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's root must be of that type.
      return new FragmentImagePreviewBinding((LinearLayout) rootView,
          fragmentImagePreviewCancelLayout, fragmentImagePreviewImageView,
          fragmentImagePreviewNameTextView, fragmentImagePreviewProgressBar,
          fragmentImagePreviewSendImageView);
    }
    // Reached only by a break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
