/*
 * Binds a zoomable image preview whose root is a FrameLayout and exposes its PhotoView and its
 * CircularProgressIndicator as public final fields. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order. bind builds the binding only when both children are
 * present and otherwise throws, naming the missing id.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvemex.nkenne.R;

public final class SingleZoomImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView singleZoomImagePreviewPhotoView;

  @NonNull
  public final CircularProgressIndicator singleZoomImagePreviewProgressBar;

  private SingleZoomImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView singleZoomImagePreviewPhotoView,
      @NonNull CircularProgressIndicator singleZoomImagePreviewProgressBar) {
    this.rootView = rootView;
    this.singleZoomImagePreviewPhotoView = singleZoomImagePreviewPhotoView;
    this.singleZoomImagePreviewProgressBar = singleZoomImagePreviewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleZoomImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleZoomImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned root is the preview FrameLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.single_zoom_image_preview, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleZoomImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks to the throw below with id still set to that view's id.
    // Only a full pass reaches the constructor.
    missingId: {
      // The photo view is checked first, so a layout missing both children reports the photo
      // view's id.
      id = R.id.single_zoom_image_preview_photo_view;
      PhotoView singleZoomImagePreviewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (singleZoomImagePreviewPhotoView == null) {
        break missingId;
      }

      id = R.id.single_zoom_image_preview_progress_bar;
      // findChildViewById returns the view cast to the requested type, so a view with this id of
      // some other class fails with a ClassCastException and not with the missing-view error.
      CircularProgressIndicator singleZoomImagePreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleZoomImagePreviewProgressBar == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a FrameLayout.
      return new SingleZoomImagePreviewBinding((FrameLayout) rootView,
          singleZoomImagePreviewPhotoView, singleZoomImagePreviewProgressBar);
    }
    // The message carries the full resource name, not the bare integer id. Resolving that name
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
