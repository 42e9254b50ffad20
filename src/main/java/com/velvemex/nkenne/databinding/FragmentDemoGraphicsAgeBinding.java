/*
 * Gives typed, final references to seven views of the fragment_demo_graphics_age layout, and
 * builds the binding either by inflating that layout or by attaching to a root view that is
 * already inflated. Each public factory that takes no component fetches DataBindingUtil's default
 * component and passes it to its deprecated overload. That overload takes the component as Object
 * and does the real work through ViewDataBinding.inflateInternal or bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Abstract, so callers never construct it directly; they get an instance from the static inflate
 * and bind methods, which return the subclass the data binding runtime registers for this layout
 * id.
 */
public abstract class FragmentDemoGraphicsAgeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView;

  @NonNull
  public final LinearLayout fragmentGoalSetupGoalSelectionProgressLayout;

  @NonNull
  public final MaterialTextView headTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout topBarFrame;

  /**
   * A subclass calls this after finding the views. Because the fields are final, each keeps
   * pointing at the same view object for the whole life of the binding; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentDemoGraphicsAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ageRv, MaterialButton continueBtn,
      MyCircleImageView fragmentAccountSetupLanguageSelectionDotImageView,
      LinearLayout fragmentGoalSetupGoalSelectionProgressLayout, MaterialTextView headTv,
      ImageView ivBack, FrameLayout topBarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRv = ageRv;
    this.continueBtn = continueBtn;
    this.fragmentAccountSetupLanguageSelectionDotImageView = fragmentAccountSetupLanguageSelectionDotImageView;
    this.fragmentGoalSetupGoalSelectionProgressLayout = fragmentGoalSetupGoalSelectionProgressLayout;
    this.headTv = headTv;
    this.ivBack = ivBack;
    this.topBarFrame = topBarFrame;
  }

  /**
   * root supplies layout params and is attached to only when attachToRoot is true, with the same
   * meaning these arguments have in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentDemoGraphicsAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDemoGraphicsAgeBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so this binding always wraps
    // fragment_demo_graphics_age, whatever the caller passes for root.
    return ViewDataBinding.<FragmentDemoGraphicsAgeBinding>inflateInternal(inflater, R.layout.fragment_demo_graphics_age, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no container layout params
   * until some code adds it to a parent.
   */
  @NonNull
  public static FragmentDemoGraphicsAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDemoGraphicsAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDemoGraphicsAgeBinding>inflateInternal(inflater, R.layout.fragment_demo_graphics_age, null, false, component);
  }

  /**
   * view has to be the root of an inflated fragment_demo_graphics_age layout; the binding found
   * for it is cast to this type.
   */
  public static FragmentDemoGraphicsAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDemoGraphicsAgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDemoGraphicsAgeBinding)bind(component, view, R.layout.fragment_demo_graphics_age);
  }
}
