/*
 * Abstract data-binding holder for a day item: a days text view, a selector icon and one bindable
 * String, name. getName reads the protected mName field directly. setName is abstract, so storing
 * the value and triggering a rebind belong to the implementing class. Inflation and binding go
 * through ViewDataBinding with the item_goals_days layout, using DataBindingUtil's default
 * component when none is given.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public abstract class ItemGoalsDaysBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView daysTxt;

  @NonNull
  public final ImageView icSelector;

  /**
   * Held here so getName works without subclass code; null until a name is set.
   */
  @Bindable
  protected String mName;

  protected ItemGoalsDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView daysTxt, ImageView icSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysTxt = daysTxt;
    this.icSelector = icSelector;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemGoalsDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoalsDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The class is abstract, so the object returned is always a concrete subclass chosen from the
    // layout ID.
    return ViewDataBinding.<ItemGoalsDaysBinding>inflateInternal(inflater, R.layout.item_goals_days, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoalsDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoalsDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoalsDaysBinding>inflateInternal(inflater, R.layout.item_goals_days, null, false, component);
  }

  public static ItemGoalsDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoalsDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for the view is not of this type.
    return (ItemGoalsDaysBinding)bind(component, view, R.layout.item_goals_days);
  }
}
