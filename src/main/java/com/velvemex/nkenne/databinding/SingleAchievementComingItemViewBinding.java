/*
 * Binds a layout in which only the root LinearLayout is tracked. inflate builds the tree and can
 * add it to a parent, and bind wraps the root without looking up any children.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvemex.nkenne.R;

public final class SingleAchievementComingItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SingleAchievementComingItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAchievementComingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAchievementComingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_achievement_coming_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAchievementComingItemViewBinding bind(@NonNull View rootView) {
    // This runtime check runs despite the annotation, so a null root fails at once with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SingleAchievementComingItemViewBinding((LinearLayout) rootView);
  }
}
