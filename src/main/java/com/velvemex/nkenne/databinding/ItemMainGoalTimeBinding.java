/*
 * Abstract data-binding holder for the main goal-time item, exposing a clock icon, a checked-state
 * image and a title text view. Like the reminder item, it has no bindable variables. It passes its
 * views up through the protected constructor and builds instances through
 * ViewDataBinding.inflateInternal or the base bind, using the item_main_goal_time layout.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public abstract class ItemMainGoalTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClock;

  /**
   * Nothing in this class sets this image; callers change it directly.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final MaterialTextView titleTxt;

  protected ItemMainGoalTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClock, ImageView ivChecked, MaterialTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClock = icClock;
    this.ivChecked = ivChecked;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ItemMainGoalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGoalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainGoalTimeBinding>inflateInternal(inflater, R.layout.item_main_goal_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainGoalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGoalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemMainGoalTimeBinding>inflateInternal(inflater, R.layout.item_main_goal_time, null, false, component);
  }

  public static ItemMainGoalTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGoalTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for the view is not of this type.
    return (ItemMainGoalTimeBinding)bind(component, view, R.layout.item_main_goal_time);
  }
}
