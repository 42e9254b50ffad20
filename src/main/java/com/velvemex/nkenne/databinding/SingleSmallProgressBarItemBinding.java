/*
 * Wraps the root FrameLayout of the single_small_progress_bar_item layout so that callers can
 * reach it through getRoot, either after inflating the layout or from a view they already hold.
 * Both inflate overloads funnel into bind, which does no child lookups. It only rejects null and
 * casts the root.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvemex.nkenne.R;

public final class SingleSmallProgressBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SingleSmallProgressBarItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSmallProgressBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSmallProgressBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the inflated
    // FrameLayout and not the parent. A non-null parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.single_small_progress_bar_item, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSmallProgressBarItemBinding bind(@NonNull View rootView) {
    // The null check runs explicitly because @NonNull is not checked when the method is called.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FrameLayout throws a ClassCastException here.
    return new SingleSmallProgressBarItemBinding((FrameLayout) rootView);
  }
}
