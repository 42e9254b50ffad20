/*
 * Inflates single_create_post_grid_image_item_view and binds its FrameLayout root to a cancel
 * ImageView, a ShapeableImageView and a CircularProgressIndicator. Either inflate overload
 * produces a detached root and passes it to bind, and bind constructs the object only once all
 * three children are found. getRoot hands back that root typed as FrameLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvemex.nkenne.R;

public final class SingleCreatePostGridImageItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView singleCreatePostGridImageItemCancelImageView;

  @NonNull
  public final ShapeableImageView singleCreatePostGridImageItemImageView;

  @NonNull
  public final CircularProgressIndicator singleCreatePostGridImageItemProgressBar;

  private SingleCreatePostGridImageItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView singleCreatePostGridImageItemCancelImageView,
      @NonNull ShapeableImageView singleCreatePostGridImageItemImageView,
      @NonNull CircularProgressIndicator singleCreatePostGridImageItemProgressBar) {
    this.rootView = rootView;
    this.singleCreatePostGridImageItemCancelImageView = singleCreatePostGridImageItemCancelImageView;
    this.singleCreatePostGridImageItemImageView = singleCreatePostGridImageItemImageView;
    this.singleCreatePostGridImageItemProgressBar = singleCreatePostGridImageItemProgressBar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, the view bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCreatePostGridImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCreatePostGridImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the grid item root itself, which is what bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.single_create_post_grid_image_item_view, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCreatePostGridImageItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Order is cancel image, main image, progress bar; if the cancel image is missing, id keeps
    // its id and the other two are never searched.
    missingId: {
      id = R.id.single_create_post_grid_image_item_cancel_image_view;
      ImageView singleCreatePostGridImageItemCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleCreatePostGridImageItemCancelImageView == null) {
        break missingId;
      }

      id = R.id.single_create_post_grid_image_item_image_view;
      ShapeableImageView singleCreatePostGridImageItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleCreatePostGridImageItemImageView == null) {
        break missingId;
      }

      id = R.id.single_create_post_grid_image_item_progress_bar;
      // CircularProgressIndicator is inferred from the target, so a view of another class under
      // this id throws ClassCastException.
      CircularProgressIndicator singleCreatePostGridImageItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleCreatePostGridImageItemProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; that cast is checked only after every child lookup
      // succeeds.
      return new SingleCreatePostGridImageItemViewBinding((FrameLayout) rootView,
          singleCreatePostGridImageItemCancelImageView, singleCreatePostGridImageItemImageView,
          singleCreatePostGridImageItemProgressBar);
    }
    // Only a break reaches this line, and id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
