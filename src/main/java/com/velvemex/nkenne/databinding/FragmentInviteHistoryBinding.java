/*
 * Gives typed access to the invite-history layout: its root LinearLayout, a share button, a Slider
 * and a text view for the referral total. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds every child by ID and stops at the first one that is absent. The
 * private constructor is called only from bind after all three checks pass, so a returned instance
 * never holds a null view.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentInviteHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentInviteHistoryDialogShareButton;

  @NonNull
  public final Slider fragmentInviteHistorySlider;

  @NonNull
  public final MaterialTextView fragmentInviteHistoryTotalReferralCountTextView;

  private FragmentInviteHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentInviteHistoryDialogShareButton,
      @NonNull Slider fragmentInviteHistorySlider,
      @NonNull MaterialTextView fragmentInviteHistoryTotalReferralCountTextView) {
    this.rootView = rootView;
    this.fragmentInviteHistoryDialogShareButton = fragmentInviteHistoryDialogShareButton;
    this.fragmentInviteHistorySlider = fragmentInviteHistorySlider;
    this.fragmentInviteHistoryTotalReferralCountTextView = fragmentInviteHistoryTotalReferralCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_invite_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order button, slider, count text, and id is overwritten before each one.
   * After a break, id therefore names the first view that was not found, and getResourceName turns
   * it into the resource name used in the message. A failure is reported as a
   * NullPointerException, not as a custom exception type.
   */
  @NonNull
  public static FragmentInviteHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_invite_history_dialog_share_button;
      MaterialButton fragmentInviteHistoryDialogShareButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteHistoryDialogShareButton == null) {
        break missingId;
      }

      id = R.id.fragment_invite_history_slider;
      Slider fragmentInviteHistorySlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteHistorySlider == null) {
        break missingId;
      }

      id = R.id.fragment_invite_history_total_referral_count_text_view;
      MaterialTextView fragmentInviteHistoryTotalReferralCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteHistoryTotalReferralCountTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views. The cast assumes the layout's
      // top element is a LinearLayout.
      return new FragmentInviteHistoryBinding((LinearLayout) rootView,
          fragmentInviteHistoryDialogShareButton, fragmentInviteHistorySlider,
          fragmentInviteHistoryTotalReferralCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
