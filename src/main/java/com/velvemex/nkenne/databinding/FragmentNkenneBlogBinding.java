/*
 * Binds the blog screen's layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind finds the back image view and the recycler view by ID under the root. All
 * three views are then held in one immutable object, so callers reach them through the public
 * fields and getRoot without further lookups.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvemex.nkenne.R;

public final class FragmentNkenneBlogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentNkenneBlogBackImageView;

  @NonNull
  public final RecyclerView fragmentNkenneBlogRecyclerView;

  private FragmentNkenneBlogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentNkenneBlogBackImageView,
      @NonNull RecyclerView fragmentNkenneBlogRecyclerView) {
    this.rootView = rootView;
    this.fragmentNkenneBlogBackImageView = fragmentNkenneBlogBackImageView;
    this.fragmentNkenneBlogRecyclerView = fragmentNkenneBlogRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNkenneBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNkenneBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, only by the explicit addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nkenne_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNkenneBlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and a miss jumps past the constructor with id still holding the failing
    // ID. If the back image is found but the list is not, the exception names the recycler view's
    // ID.
    missingId: {
      id = R.id.fragment_nkenne_blog_back_image_view;
      ImageView fragmentNkenneBlogBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNkenneBlogBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_nkenne_blog_recycler_view;
      RecyclerView fragmentNkenneBlogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNkenneBlogRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNkenneBlogBinding((FrameLayout) rootView,
          fragmentNkenneBlogBackImageView, fragmentNkenneBlogRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
