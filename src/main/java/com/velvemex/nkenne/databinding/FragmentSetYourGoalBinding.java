/*
 * Declares the typed fields and static factories for the fragment_set_your_goal layout, which
 * includes four item_main_goal_time layouts plus a button, a dot image, a progress row, a heading
 * and a top bar frame. Every factory without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. Those overloads use
 * ViewDataBinding's inflateInternal or bind with this layout's id, and the result is cast to this
 * type. Instances come only from subclasses, because the constructor is protected.
 * FragmentSetYourGoalBindingImpl is one such subclass.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public abstract class FragmentSetYourGoalBinding extends ViewDataBinding {
  /**
   * Each clClock field is the nested binding of one included item_main_goal_time layout, not a
   * single view.
   */
  @NonNull
  public final ItemMainGoalTimeBinding clClock1;

  @NonNull
  public final ItemMainGoalTimeBinding clClock2;

  @NonNull
  public final ItemMainGoalTimeBinding clClock3;

  @NonNull
  public final ItemMainGoalTimeBinding clClock4;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView;

  @NonNull
  public final LinearLayout fragmentGoalSetupGoalSelectionProgressLayout;

  @NonNull
  public final MaterialTextView headTv;

  @NonNull
  public final FrameLayout topBarFrame;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the subclass
   * numbers in its field-change callbacks.
   */
  protected FragmentSetYourGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMainGoalTimeBinding clClock1, ItemMainGoalTimeBinding clClock2,
      ItemMainGoalTimeBinding clClock3, ItemMainGoalTimeBinding clClock4,
      MaterialButton continueBtn,
      MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView,
      LinearLayout fragmentGoalSetupGoalSelectionProgressLayout, MaterialTextView headTv,
      FrameLayout topBarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClock1 = clClock1;
    this.clClock2 = clClock2;
    this.clClock3 = clClock3;
    this.clClock4 = clClock4;
    this.continueBtn = continueBtn;
    this.fragmentAccountSetupLanguageSelectionDotImageView = fragmentAccountSetupLanguageSelectionDotImageView;
    this.fragmentGoalSetupGoalSelectionProgressLayout = fragmentGoalSetupGoalSelectionProgressLayout;
    this.headTv = headTv;
    this.topBarFrame = topBarFrame;
  }

  @NonNull
  public static FragmentSetYourGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root only when attachToRoot is true is left to inflateInternal, which receives
    // both arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetYourGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result come back as this abstract type
    // without a separate cast.
    return ViewDataBinding.<FragmentSetYourGoalBinding>inflateInternal(inflater, R.layout.fragment_set_your_goal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetYourGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetYourGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentSetYourGoalBinding>inflateInternal(inflater, R.layout.fragment_set_your_goal, null, false, component);
  }

  @NonNull
  public static FragmentSetYourGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetYourGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with this layout's id and casts the result, so a view from
    // another layout fails here.
    return (FragmentSetYourGoalBinding)bind(component, view, R.layout.fragment_set_your_goal);
  }
}
