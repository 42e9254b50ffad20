/*
 * Binds a subscription option item whose root is a RelativeLayout and exposes two MaterialButtons
 * and three MaterialTextViews as public final fields. Callers inflate the layout or pass an
 * existing view to bind, and both paths meet in bind. bind looks up the five children by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws, naming the
 * first missing id.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SubscriptionItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton fragmentTrailBuyPremiumButton;

  @NonNull
  public final MaterialTextView previousPrice;

  @NonNull
  public final MaterialTextView subscriptionType;

  /**
   * This field is typed as a MaterialButton, so the layout element with this id must be a
   * MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton subscriptionTypeTitle;

  @NonNull
  public final MaterialTextView trailSubscriptionPriceTextView;

  private SubscriptionItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton fragmentTrailBuyPremiumButton,
      @NonNull MaterialTextView previousPrice, @NonNull MaterialTextView subscriptionType,
      @NonNull MaterialButton subscriptionTypeTitle,
      @NonNull MaterialTextView trailSubscriptionPriceTextView) {
    this.rootView = rootView;
    this.fragmentTrailBuyPremiumButton = fragmentTrailBuyPremiumButton;
    this.previousPrice = previousPrice;
    this.subscriptionType = subscriptionType;
    this.subscriptionTypeTitle = subscriptionTypeTitle;
    this.trailSubscriptionPriceTextView = trailSubscriptionPriceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own RelativeLayout for bind to cast.
    // Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.subscription_items_layout, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that comes back null leaves this block early, and id still holds the id that
    // failed. Only when all five are found does control reach the return.
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both
      // previousPrice and subscription_type are absent, the error names previousPrice because it
      // is checked second.
      id = R.id.fragment_trail_buy_premium_button;
      MaterialButton fragmentTrailBuyPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrailBuyPremiumButton == null) {
        break missingId;
      }

      id = R.id.previousPrice;
      // The id here is the camelCase resource name previousPrice, unlike the underscored ids
      // around it. The lookup and the error message both use that name as it stands.
      MaterialTextView previousPrice = ViewBindings.findChildViewById(rootView, id);
      if (previousPrice == null) {
        break missingId;
      }

      id = R.id.subscription_type;
      MaterialTextView subscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionType == null) {
        break missingId;
      }

      id = R.id.subscription_type_title;
      MaterialButton subscriptionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeTitle == null) {
        break missingId;
      }

      id = R.id.trail_subscription_price_text_view;
      MaterialTextView trailSubscriptionPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (trailSubscriptionPriceTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so any other root type throws a
      // ClassCastException at this point.
      return new SubscriptionItemsLayoutBinding((RelativeLayout) rootView,
          fragmentTrailBuyPremiumButton, previousPrice, subscriptionType, subscriptionTypeTitle,
          trailSubscriptionPriceTextView);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message,
    // and it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
