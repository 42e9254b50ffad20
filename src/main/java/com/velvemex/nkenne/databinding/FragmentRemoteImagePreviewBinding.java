/*
 * Binds the remote image preview layout to typed fields: back, download and share icons, a
 * zoomable PhotoView, two text views and a circular progress indicator. inflate builds the layout
 * and hands its root to bind. bind resolves all seven children in a fixed order, and a missing one
 * stops construction with a NullPointerException that carries the resource name. getRoot returns
 * the LinearLayout that callers install as the fragment's view.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * An instance is only made once every one of the seven lookups in bind has succeeded, so no field
 * here is ever null.
 */
public final class FragmentRemoteImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentRemoteImagePreviewBackImageView;

  @NonNull
  public final MaterialTextView fragmentRemoteImagePreviewDatetimeTextView;

  @NonNull
  public final ImageView fragmentRemoteImagePreviewDownloadImageView;

  /**
   * Declared as PhotoView, so bind will only accept a view of that class under this id.
   */
  @NonNull
  public final PhotoView fragmentRemoteImagePreviewImageView;

  @NonNull
  public final MaterialTextView fragmentRemoteImagePreviewPersonTextView;

  /**
   * Typed as a Material CircularProgressIndicator rather than a plain ProgressBar, so only that
   * class's API is reachable through this field.
   */
  @NonNull
  public final CircularProgressIndicator fragmentRemoteImagePreviewProgressBar;

  @NonNull
  public final ImageView fragmentRemoteImagePreviewShareImageView;

  /**
   * Private, so the only route to an instance is bind, which passes views it has already
   * null-checked.
   */
  private FragmentRemoteImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentRemoteImagePreviewBackImageView,
      @NonNull MaterialTextView fragmentRemoteImagePreviewDatetimeTextView,
      @NonNull ImageView fragmentRemoteImagePreviewDownloadImageView,
      @NonNull PhotoView fragmentRemoteImagePreviewImageView,
      @NonNull MaterialTextView fragmentRemoteImagePreviewPersonTextView,
      @NonNull CircularProgressIndicator fragmentRemoteImagePreviewProgressBar,
      @NonNull ImageView fragmentRemoteImagePreviewShareImageView) {
    this.rootView = rootView;
    this.fragmentRemoteImagePreviewBackImageView = fragmentRemoteImagePreviewBackImageView;
    this.fragmentRemoteImagePreviewDatetimeTextView = fragmentRemoteImagePreviewDatetimeTextView;
    this.fragmentRemoteImagePreviewDownloadImageView = fragmentRemoteImagePreviewDownloadImageView;
    this.fragmentRemoteImagePreviewImageView = fragmentRemoteImagePreviewImageView;
    this.fragmentRemoteImagePreviewPersonTextView = fragmentRemoteImagePreviewPersonTextView;
    this.fragmentRemoteImagePreviewProgressBar = fragmentRemoteImagePreviewProgressBar;
    this.fragmentRemoteImagePreviewShareImageView = fragmentRemoteImagePreviewShareImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root is left unattached, and its layout params are not derived
   * from any container.
   */
  @NonNull
  public static FragmentRemoteImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root itself
    // and bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.fragment_remote_image_preview, parent, false);
    // Attaching is done manually after inflation, and it requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. With both the back icon and the share icon
      // missing, the back icon's id is named.
      id = R.id.fragment_remote_image_preview_back_image_view;
      ImageView fragmentRemoteImagePreviewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_remote_image_preview_datetime_text_view;
      MaterialTextView fragmentRemoteImagePreviewDatetimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewDatetimeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_remote_image_preview_download_image_view;
      ImageView fragmentRemoteImagePreviewDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewDownloadImageView == null) {
        break missingId;
      }

      // findChildViewById casts the found view to PhotoView, so a different widget under this id
      // fails at this line.
      id = R.id.fragment_remote_image_preview_image_view;
      PhotoView fragmentRemoteImagePreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewImageView == null) {
        break missingId;
      }

      id = R.id.fragment_remote_image_preview_person_text_view;
      MaterialTextView fragmentRemoteImagePreviewPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewPersonTextView == null) {
        break missingId;
      }

      id = R.id.fragment_remote_image_preview_progress_bar;
      CircularProgressIndicator fragmentRemoteImagePreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_remote_image_preview_share_image_view;
      ImageView fragmentRemoteImagePreviewShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewShareImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. That holds only if the inflated
      // layout's top element is one.
      return new FragmentRemoteImagePreviewBinding((LinearLayout) rootView,
          fragmentRemoteImagePreviewBackImageView, fragmentRemoteImagePreviewDatetimeTextView,
          fragmentRemoteImagePreviewDownloadImageView, fragmentRemoteImagePreviewImageView,
          fragmentRemoteImagePreviewPersonTextView, fragmentRemoteImagePreviewProgressBar,
          fragmentRemoteImagePreviewShareImageView);
    }
    // The id still holds the value of the failing lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
