/*
 * Binds the activity_initial layout, whose root is itself a FragmentContainerView, to a typed
 * holder. Both inflate overloads end in bind, which checks for null, casts the root and stores it
 * twice: once as the root and once as the nav host field.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.velvemex.nkenne.R;

public final class ActivityInitialBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView activityInitialNavHostFragment;

  private ActivityInitialBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView activityInitialNavHostFragment) {
    this.rootView = rootView;
    this.activityInitialNavHostFragment = activityInitialNavHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the root itself; parent, when
    // given, only supplies layout params, and the addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up because the root view is the container, so a root of another
    // type throws ClassCastException here.
    FragmentContainerView activityInitialNavHostFragment = (FragmentContainerView) rootView;

    return new ActivityInitialBinding((FragmentContainerView) rootView,
        activityInitialNavHostFragment);
  }
}
