/*
 * Binds the single_post_shimmer_item_view layout, whose root is a ShimmerFrameLayout and which
 * needs no child lookups. bind casts the given root once and exposes it as both the root and the
 * named field.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velvemex.nkenne.R;

public final class SinglePostShimmerItemViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, not a child: bind passes the one cast root for both.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentSearchPostShimmerLayout;

  private SinglePostShimmerItemViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout fragmentSearchPostShimmerLayout) {
    this.rootView = rootView;
    this.fragmentSearchPostShimmerLayout = fragmentSearchPostShimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostShimmerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostShimmerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_post_shimmer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostShimmerItemViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, and the casts below would let one
    // through, giving a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before any binding is built.
    ShimmerFrameLayout fragmentSearchPostShimmerLayout = (ShimmerFrameLayout) rootView;

    return new SinglePostShimmerItemViewBinding((ShimmerFrameLayout) rootView,
        fragmentSearchPostShimmerLayout);
  }
}
