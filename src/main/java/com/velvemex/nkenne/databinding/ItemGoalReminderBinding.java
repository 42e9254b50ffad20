/*
 * Declares the view fields of the goal-reminder item, a clock icon and a title text view, on top
 * of ViewDataBinding, and leaves construction to a subclass. Every inflate overload ends in
 * inflateInternal with the item_goal_reminder layout, and bind passes the view and layout ID to
 * the base bind. Overloads without a component argument supply DataBindingUtil's default one.
 * There are no bindable variables, so the class only gives typed access to the views.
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

public abstract class ItemGoalReminderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClock;

  @NonNull
  public final MaterialTextView titleTxt;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected ItemGoalReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClock, MaterialTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClock = icClock;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ItemGoalReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoalReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type; the base method picks the concrete binding to
    // build from the layout ID.
    return ViewDataBinding.<ItemGoalReminderBinding>inflateInternal(inflater, R.layout.item_goal_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoalReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoalReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ItemGoalReminderBinding>inflateInternal(inflater, R.layout.item_goal_reminder, null, false, component);
  }

  public static ItemGoalReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoalReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding created for the view is not of this
    // type.
    return (ItemGoalReminderBinding)bind(component, view, R.layout.item_goal_reminder);
  }
}
