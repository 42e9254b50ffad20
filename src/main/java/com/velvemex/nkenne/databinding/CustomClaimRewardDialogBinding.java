/*
 * Binds the claim-reward dialog layout: a FrameLayout root holding a cancel ImageView and a share
 * MaterialButton. inflate creates the tree from R.layout.custom_claim_reward_dialog and calls
 * bind. bind looks up both views and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing id.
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
import com.velvemex.nkenne.R;

public final class CustomClaimRewardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView claimRewardAppDialogCancelImageView;

  @NonNull
  public final MaterialButton claimRewardAppDialogShareButton;

  private CustomClaimRewardDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView claimRewardAppDialogCancelImageView,
      @NonNull MaterialButton claimRewardAppDialogShareButton) {
    this.rootView = rootView;
    this.claimRewardAppDialogCancelImageView = claimRewardAppDialogCancelImageView;
    this.claimRewardAppDialogShareButton = claimRewardAppDialogShareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClaimRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClaimRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_claim_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClaimRewardDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cancel image is checked before the share button, so if both are missing the message
    // names the cancel image id.
    missingId: {
      id = R.id.claim_reward_app_dialog_cancel_image_view;
      ImageView claimRewardAppDialogCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardAppDialogCancelImageView == null) {
        break missingId;
      }

      id = R.id.claim_reward_app_dialog_share_button;
      MaterialButton claimRewardAppDialogShareButton = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardAppDialogShareButton == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout root to be a FrameLayout, or it throws
      // ClassCastException.
      return new CustomClaimRewardDialogBinding((FrameLayout) rootView,
          claimRewardAppDialogCancelImageView, claimRewardAppDialogShareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
