/*
 * Holds typed references to the day label, divider and time label of the item_selected_days layout
 * on top of the data-binding base class, so the layout can be inflated fresh or bound to a view
 * already built. Every factory ends in one of two ViewDataBinding entry points: inflateInternal
 * for new inflation or bind for an existing view. The overloads without a component argument fill
 * in DataBindingUtil's default component and then delegate to the ones that take it.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public abstract class ItemSelectedDaysBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dayTxt;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final MaterialTextView timeTv;

  /**
   * The local field count goes to the base class unchanged. The three views are stored once here,
   * and the fields are final.
   */
  protected ItemSelectedDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dayTxt, View timeDivider, MaterialTextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTxt = dayTxt;
    this.timeDivider = timeDivider;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ItemSelectedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedDaysBinding>inflateInternal(inflater, R.layout.item_selected_days, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the result is an unattached root that the
    // caller must add to a container itself.
    return ViewDataBinding.<ItemSelectedDaysBinding>inflateInternal(inflater, R.layout.item_selected_days, null, false, component);
  }

  public static ItemSelectedDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedDaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedDaysBinding)bind(component, view, R.layout.item_selected_days);
  }
}
