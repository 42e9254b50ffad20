/*
 * Gives typed access to the views of the fragment_buy_subscription layout, whose root is a
 * ScrollView: two text views, an image view and a MaterialButton. inflate creates the tree from
 * that layout without attaching it, adds it to the parent only on request, and passes it to bind.
 * bind finds the four ids in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id not found, so no field is ever null.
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

public final class FragmentBuySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView fragmentBuySubscriptionPriceTextView;

  @NonNull
  public final MaterialTextView fragmentBuySubscriptionTermsOfPolicyPrivacyTextView;

  @NonNull
  public final ImageView fragmentTermsAndConditionsClearImageView;

  @NonNull
  public final MaterialButton fragmentTermsAndConditionsSubscribeButton;

  /**
   * Only stores the four views and the root; it is private so that every instance has passed the
   * lookups in bind.
   */
  private FragmentBuySubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView fragmentBuySubscriptionPriceTextView,
      @NonNull MaterialTextView fragmentBuySubscriptionTermsOfPolicyPrivacyTextView,
      @NonNull ImageView fragmentTermsAndConditionsClearImageView,
      @NonNull MaterialButton fragmentTermsAndConditionsSubscribeButton) {
    this.rootView = rootView;
    this.fragmentBuySubscriptionPriceTextView = fragmentBuySubscriptionPriceTextView;
    this.fragmentBuySubscriptionTermsOfPolicyPrivacyTextView = fragmentBuySubscriptionTermsOfPolicyPrivacyTextView;
    this.fragmentTermsAndConditionsClearImageView = fragmentTermsAndConditionsClearImageView;
    this.fragmentTermsAndConditionsSubscribeButton = fragmentTermsAndConditionsSubscribeButton;
  }

  /**
   * Returns the root given to bind, typed as ScrollView rather than View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because attaching during inflation would return the
    // parent rather than this layout's root, and bind expects that root.
    View root = inflater.inflate(R.layout.fragment_buy_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, control jumps past the return, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.fragment_buy_subscription_price_text_view;
      MaterialTextView fragmentBuySubscriptionPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBuySubscriptionPriceTextView == null) {
        break missingId;
      }

      id = R.id.fragment_buy_subscription_terms_of_policy_privacy_text_view;
      MaterialTextView fragmentBuySubscriptionTermsOfPolicyPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBuySubscriptionTermsOfPolicyPrivacyTextView == null) {
        break missingId;
      }

      id = R.id.fragment_terms_and_conditions_clear_image_view;
      ImageView fragmentTermsAndConditionsClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTermsAndConditionsClearImageView == null) {
        break missingId;
      }

      // The button is looked up like the other views; this class sets no listener on it.
      id = R.id.fragment_terms_and_conditions_subscribe_button;
      MaterialButton fragmentTermsAndConditionsSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTermsAndConditionsSubscribeButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the ScrollView cast fails with
      // ClassCastException for a root of any other type.
      return new FragmentBuySubscriptionBinding((ScrollView) rootView,
          fragmentBuySubscriptionPriceTextView, fragmentBuySubscriptionTermsOfPolicyPrivacyTextView,
          fragmentTermsAndConditionsClearImageView, fragmentTermsAndConditionsSubscribeButton);
    }
    // Resolves the failing id to its qualified resource name, for example ending in
    // id/fragment_terms_and_conditions_subscribe_button when only the button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
