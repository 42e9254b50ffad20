/*
 * Holds the view references for the goal and reminder screen and keeps one final field for each
 * view of layout fragment_goal_and_reminder. Four of these fields are ItemGoalReminderBinding
 * objects for the included clock rows, and the class also carries one bindable Boolean,
 * mIsChecked. Callers get an instance through the static inflate or bind methods, which pass the
 * layout id to ViewDataBinding and cast the result to this type. The concrete subclass supplies
 * the view references through the protected constructor and decides how setIsChecked stores the
 * value that getIsChecked returns.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public abstract class FragmentGoalAndReminderBinding extends ViewDataBinding {
  @NonNull
  public final ItemGoalReminderBinding clClock1;

  @NonNull
  public final ItemGoalReminderBinding clClock2;

  @NonNull
  public final ItemGoalReminderBinding clClock3;

  @NonNull
  public final ItemGoalReminderBinding clClock4;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final RecyclerView daysRv;

  @NonNull
  public final MaterialTextView daysTxt;

  @NonNull
  public final MaterialTextView goalTxt;

  @NonNull
  public final HorizontalScrollView goalsScroll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircularProgressIndicator loadingPb;

  @NonNull
  public final RelativeLayout rlDelete;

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
  public final View timeDivider;

  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final MaterialTextView timeTxt;

  @NonNull
  public final FrameLayout topBarFrame;

  /**
   * Backing value for the bindable isChecked variable. It stays null until setIsChecked or
   * setVariable stores a value, and getIsChecked returns it unchanged.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * Takes views that have already been located, in the order the subclass reads them from its
   * binding array. _localFieldCount tells ViewDataBinding how many observable slots to track; the
   * subclass passes 4, one per included clock row.
   */
  protected FragmentGoalAndReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemGoalReminderBinding clClock1, ItemGoalReminderBinding clClock2,
      ItemGoalReminderBinding clClock3, ItemGoalReminderBinding clClock4, Button continueBtn,
      RecyclerView daysRv, MaterialTextView daysTxt, MaterialTextView goalTxt,
      HorizontalScrollView goalsScroll, ImageView ivBack, CircularProgressIndicator loadingPb,
      RelativeLayout rlDelete, View rvDivider, SwitchCompat sameTimeSwitch,
      MaterialTextView sameTimeTxt, MaterialTextView selectTimeTxt, RecyclerView selectedDaysRv,
      View timeDivider, MaterialTextView timeTv, MaterialTextView timeTxt,
      FrameLayout topBarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClock1 = clClock1;
    this.clClock2 = clClock2;
    this.clClock3 = clClock3;
    this.clClock4 = clClock4;
    this.continueBtn = continueBtn;
    this.daysRv = daysRv;
    this.daysTxt = daysTxt;
    this.goalTxt = goalTxt;
    this.goalsScroll = goalsScroll;
    this.ivBack = ivBack;
    this.loadingPb = loadingPb;
    this.rlDelete = rlDelete;
    this.rvDivider = rvDivider;
    this.sameTimeSwitch = sameTimeSwitch;
    this.sameTimeTxt = sameTimeTxt;
    this.selectTimeTxt = selectTimeTxt;
    this.selectedDaysRv = selectedDaysRv;
    this.timeDivider = timeDivider;
    this.timeTv = timeTv;
    this.timeTxt = timeTxt;
    this.topBarFrame = topBarFrame;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is recorded. Callers may pass null.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static FragmentGoalAndReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component held by DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalAndReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_goal_and_reminder under parent, honouring
    // attachToParent, and returns the binding object tied to that layout.
    return ViewDataBinding.<FragmentGoalAndReminderBinding>inflateInternal(inflater, R.layout.fragment_goal_and_reminder, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGoalAndReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalAndReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentGoalAndReminderBinding>inflateInternal(inflater, R.layout.fragment_goal_and_reminder, null, false, component);
  }

  public static FragmentGoalAndReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoalAndReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout. The cast assumes the binding found for
    // R.layout.fragment_goal_and_reminder is of this type.
    return (FragmentGoalAndReminderBinding)bind(component, view, R.layout.fragment_goal_and_reminder);
  }
}
