/*
 * Wraps a layout whose root is itself a TextView with no child lookups, so binding is only a null
 * check and a cast.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvemex.nkenne.R;

public final class EmptyMatchParentLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyMatchParentLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMatchParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMatchParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the TextView itself, which bind casts directly.
    View root = inflater.inflate(R.layout.empty_match_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMatchParentLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null root gets a plain
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new EmptyMatchParentLayoutBinding((TextView) rootView);
  }
}
