/*
 * Binds a dialog layout rooted at a FrameLayout: a cancel image, title and description text views,
 * an upgrade button, and a nested countdown section. The nested section is found as a plain view
 * and wrapped by DiscountExpiresTimeBinding.bind. Callers therefore reach its day, hour, minute
 * and second fields through discountRemainingTime, not directly. inflate and bind follow the same
 * steps as in the nested binding, with bind stopping at the first missing child.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class DiscountRemainingTimeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView claimRewardAppDialogCancelImageView;

  @NonNull
  public final MaterialTextView description;

  /**
   * A nested binding rather than a view; its getRoot gives the countdown's LinearLayout.
   */
  @NonNull
  public final DiscountExpiresTimeBinding discountRemainingTime;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton upgradeButton;

  private DiscountRemainingTimeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView claimRewardAppDialogCancelImageView,
      @NonNull MaterialTextView description,
      @NonNull DiscountExpiresTimeBinding discountRemainingTime,
      @NonNull MaterialTextView title, @NonNull MaterialButton upgradeButton) {
    this.rootView = rootView;
    this.claimRewardAppDialogCancelImageView = claimRewardAppDialogCancelImageView;
    this.description = description;
    this.discountRemainingTime = discountRemainingTime;
    this.title = title;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRemainingTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRemainingTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_remaining_time_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRemainingTimeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.claim_reward_app_dialog_cancel_image_view;
      ImageView claimRewardAppDialogCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardAppDialogCancelImageView == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_remaining_time;
      // Typed as View because only the nested binding knows its contents; a null here reports this
      // outer id.
      View discountRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (discountRemainingTime == null) {
        break missingId;
      }
      // If the countdown subtree lacks one of its four text views, the nested bind throws its own
      // exception naming that inner id. The title and upgrade button are then never checked.
      DiscountExpiresTimeBinding binding_discountRemainingTime = DiscountExpiresTimeBinding.bind(discountRemainingTime);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DiscountRemainingTimeDialogBinding((FrameLayout) rootView,
          claimRewardAppDialogCancelImageView, description, binding_discountRemainingTime, title,
          upgradeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
