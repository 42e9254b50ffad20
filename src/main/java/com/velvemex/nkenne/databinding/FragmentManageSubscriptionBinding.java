/*
 * Binds the manage-subscription layout: a LinearLayout root and four required children, namely a
 * back image view, a cancel text view and two LinearLayouts. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up the four ids in order and either
 * throws for the first missing one or builds the binding.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentManageSubscriptionBackImageView;

  @NonNull
  public final MaterialTextView fragmentManageSubscriptionCancelSubscriptionTextView;

  /**
   * Both this and the field below are LinearLayouts inside the root, separate from the root
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentManageSubscriptionManageAccountLayout;

  @NonNull
  public final LinearLayout fragmentManageSubscriptionViewOrChangePlan;

  /**
   * Reached only through bind, after all four lookups returned non-null views.
   */
  private FragmentManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentManageSubscriptionBackImageView,
      @NonNull MaterialTextView fragmentManageSubscriptionCancelSubscriptionTextView,
      @NonNull LinearLayout fragmentManageSubscriptionManageAccountLayout,
      @NonNull LinearLayout fragmentManageSubscriptionViewOrChangePlan) {
    this.rootView = rootView;
    this.fragmentManageSubscriptionBackImageView = fragmentManageSubscriptionBackImageView;
    this.fragmentManageSubscriptionCancelSubscriptionTextView = fragmentManageSubscriptionCancelSubscriptionTextView;
    this.fragmentManageSubscriptionManageAccountLayout = fragmentManageSubscriptionManageAccountLayout;
    this.fragmentManageSubscriptionViewOrChangePlan = fragmentManageSubscriptionViewOrChangePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and its layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    // addView is called on parent here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still naming that view. Example: if the cancel text
    // view is absent, only the back image view is found before it, and the two LinearLayout ids
    // after it are not looked up.
    missingId: {
      id = R.id.fragment_manage_subscription_back_image_view;
      ImageView fragmentManageSubscriptionBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentManageSubscriptionBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_manage_subscription_cancel_subscription_text_view;
      MaterialTextView fragmentManageSubscriptionCancelSubscriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentManageSubscriptionCancelSubscriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_manage_subscription_manage_account_layout;
      LinearLayout fragmentManageSubscriptionManageAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentManageSubscriptionManageAccountLayout == null) {
        break missingId;
      }

      id = R.id.fragment_manage_subscription_view_or_change_plan;
      LinearLayout fragmentManageSubscriptionViewOrChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentManageSubscriptionViewOrChangePlan == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the root has another type, even if
      // all four children were found.
      return new FragmentManageSubscriptionBinding((LinearLayout) rootView,
          fragmentManageSubscriptionBackImageView, fragmentManageSubscriptionCancelSubscriptionTextView,
          fragmentManageSubscriptionManageAccountLayout, fragmentManageSubscriptionViewOrChangePlan);
    }
    // getResourceName turns the saved int id into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
