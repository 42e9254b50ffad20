/*
 * Declares the abstract data binding for the notification reminder screen. The constructor fills
 * seventeen public view fields once, and a nullable isChecked layout variable is exposed through a
 * getter and an abstract setter that a subclass supplies. Every static inflate and bind overload
 * passes the fragment_notification_reminder layout to ViewDataBinding, together with either a
 * caller-given component or DataBindingUtil's default one.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public abstract class FragmentNotificationReminderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final RecyclerView daysRv;

  @NonNull
  public final MaterialTextView daysTxt;

  @NonNull
  public final MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView;

  @NonNull
  public final LinearLayout fragmentGoalSetupGoalSelectionProgressLayout;

  @NonNull
  public final MaterialTextView headTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View rvDivider;

  @NonNull
  public final SwitchCompat sameTimeSwitch;

  @NonNull
  public final MaterialTextView sameTimeTxt;

  @NonNull
  public final MaterialTextView selectTimeTxt;

  @NonNull
  public final RecyclerView selectedDaysRv;

  @NonNull
  public final MaterialButton skipBtn;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final MaterialTextView timeTxt;

  @NonNull
  public final FrameLayout topBarFrame;

  @Bindable
  protected Boolean mIsChecked;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. Each view
   * argument is stored unchanged in the field of the same name.
   */
  protected FragmentNotificationReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton continueBtn, RecyclerView daysRv,
      MaterialTextView daysTxt, MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView,
      LinearLayout fragmentGoalSetupGoalSelectionProgressLayout, MaterialTextView headTv,
      ImageView ivBack, View rvDivider, SwitchCompat sameTimeSwitch,
      MaterialTextView sameTimeTxt, MaterialTextView selectTimeTxt, RecyclerView selectedDaysRv,
      MaterialButton skipBtn, View timeDivider, MaterialTextView timeTv,
      MaterialTextView timeTxt, FrameLayout topBarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.daysRv = daysRv;
    this.daysTxt = daysTxt;
    this.fragmentAccountSetupLanguageSelectionDotImageView = fragmentAccountSetupLanguageSelectionDotImageView;
    this.fragmentGoalSetupGoalSelectionProgressLayout = fragmentGoalSetupGoalSelectionProgressLayout;
    this.headTv = headTv;
    this.ivBack = ivBack;
    this.rvDivider = rvDivider;
    this.sameTimeSwitch = sameTimeSwitch;
    this.sameTimeTxt = sameTimeTxt;
    this.selectTimeTxt = selectTimeTxt;
    this.selectedDaysRv = selectedDaysRv;
    this.skipBtn = skipBtn;
    this.timeDivider = timeDivider;
    this.timeTv = timeTv;
    this.timeTxt = timeTxt;
    this.topBarFrame = topBarFrame;
  }

  /**
   * Left abstract so the concrete binding decides how a new value is stored and whether it leads
   * to a rebind.
   */
  public abstract void setIsChecked(@Nullable Boolean IsChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static FragmentNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the application installed one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the library, so, unlike the plain view bindings, attaching to
    // root happens inside inflateInternal.
    return ViewDataBinding.<FragmentNotificationReminderBinding>inflateInternal(inflater, R.layout.fragment_notification_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the resulting root is unattached and the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentNotificationReminderBinding>inflateInternal(inflater, R.layout.fragment_notification_reminder, null, false, component);
  }

  public static FragmentNotificationReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_notification_reminder, the layout
    // ID passed in, so the binding returned matches this class.
    return (FragmentNotificationReminderBinding)bind(component, view, R.layout.fragment_notification_reminder);
  }
}
