/*
 * Wraps the post inner item image layout, a FrameLayout holding a circular progress indicator and
 * a ShapeableImageView, behind two non-null public fields. Both inflate overloads funnel into
 * bind. bind finds the progress bar first and the image view second, and throws
 * NullPointerException naming whichever id is absent first.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvemex.nkenne.R;

public final class PostInnerItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator postInnerItemImageProgressBar;

  @NonNull
  public final ShapeableImageView postInnerItemImageView;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private PostInnerItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator postInnerItemImageProgressBar,
      @NonNull ShapeableImageView postInnerItemImageView) {
    this.rootView = rootView;
    this.postInnerItemImageProgressBar = postInnerItemImageProgressBar;
    this.postInnerItemImageView = postInnerItemImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInnerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostInnerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can come from it; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.post_inner_item_image, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInnerItemImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id set to that view. For example, if only the image view is
    // missing, id ends as post_inner_item_image_view and the message names it.
    missingId: {
      id = R.id.post_inner_item_image_progress_bar;
      CircularProgressIndicator postInnerItemImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (postInnerItemImageProgressBar == null) {
        break missingId;
      }

      id = R.id.post_inner_item_image_view;
      ShapeableImageView postInnerItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (postInnerItemImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PostInnerItemImageBinding((FrameLayout) rootView, postInnerItemImageProgressBar,
          postInnerItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
