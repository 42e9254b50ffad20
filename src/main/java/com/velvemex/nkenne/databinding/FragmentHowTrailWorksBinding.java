/*
 * Holds typed references to the six required views of layout fragment_how_trail_works, under its
 * ScrollView root. inflate creates the hierarchy without attaching it, optionally adds it to the
 * parent, and then calls bind. bind looks up every view by id and builds the holder only when all
 * of them are present. A missing view aborts with a NullPointerException that names the first
 * absent id, so the layout and the field list must stay in step.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentHowTrailWorksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fragmentHowTrailWorksCancelImageView;

  @NonNull
  public final MaterialTextView fragmentHowTrailWorksPriceSubscriptionTextView;

  @NonNull
  public final MaterialTextView fragmentHowTrailWorksPrivacyPolicyTextView;

  @NonNull
  public final MaterialButton fragmentHowTrailWorksSubscribeButton;

  @NonNull
  public final MaterialTextView fragmentHowTrailWorksThirdOptionTextView;

  @NonNull
  public final MaterialTextView fragmentHowTrailWorksViewPlansTextView;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentHowTrailWorksBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fragmentHowTrailWorksCancelImageView,
      @NonNull MaterialTextView fragmentHowTrailWorksPriceSubscriptionTextView,
      @NonNull MaterialTextView fragmentHowTrailWorksPrivacyPolicyTextView,
      @NonNull MaterialButton fragmentHowTrailWorksSubscribeButton,
      @NonNull MaterialTextView fragmentHowTrailWorksThirdOptionTextView,
      @NonNull MaterialTextView fragmentHowTrailWorksViewPlansTextView) {
    this.rootView = rootView;
    this.fragmentHowTrailWorksCancelImageView = fragmentHowTrailWorksCancelImageView;
    this.fragmentHowTrailWorksPriceSubscriptionTextView = fragmentHowTrailWorksPriceSubscriptionTextView;
    this.fragmentHowTrailWorksPrivacyPolicyTextView = fragmentHowTrailWorksPrivacyPolicyTextView;
    this.fragmentHowTrailWorksSubscribeButton = fragmentHowTrailWorksSubscribeButton;
    this.fragmentHowTrailWorksThirdOptionTextView = fragmentHowTrailWorksThirdOptionTextView;
    this.fragmentHowTrailWorksViewPlansTextView = fragmentHowTrailWorksViewPlansTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static FragmentHowTrailWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowTrailWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so that parent only supplies layout parameters. The root is added
    // separately, so bind always receives the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_how_trail_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowTrailWorksBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.fragment_how_trail_works_cancel_image_view;
      // findChildViewById searches beneath rootView, not rootView itself. A null result jumps out
      // of the labeled block.
      ImageView fragmentHowTrailWorksCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHowTrailWorksCancelImageView == null) {
        break missingId;
      }

      id = R.id.fragment_how_trail_works_price_subscription_text_view;
      MaterialTextView fragmentHowTrailWorksPriceSubscriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHowTrailWorksPriceSubscriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_how_trail_works_privacy_policy_text_view;
      MaterialTextView fragmentHowTrailWorksPrivacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHowTrailWorksPrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.fragment_how_trail_works_subscribe_button;
      MaterialButton fragmentHowTrailWorksSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHowTrailWorksSubscribeButton == null) {
        break missingId;
      }

      id = R.id.fragment_how_trail_works_third_option_text_view;
      MaterialTextView fragmentHowTrailWorksThirdOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHowTrailWorksThirdOptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_how_trail_works_view_plans_text_view;
      MaterialTextView fragmentHowTrailWorksViewPlansTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHowTrailWorksViewPlansTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another type throws
      // ClassCastException here.
      return new FragmentHowTrailWorksBinding((ScrollView) rootView,
          fragmentHowTrailWorksCancelImageView, fragmentHowTrailWorksPriceSubscriptionTextView,
          fragmentHowTrailWorksPrivacyPolicyTextView, fragmentHowTrailWorksSubscribeButton,
          fragmentHowTrailWorksThirdOptionTextView, fragmentHowTrailWorksViewPlansTextView);
    }
    // Reached only on a break. getResourceName turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
