/*
 * Binds four text views for remaining days, hours, minutes and seconds under a LinearLayout root.
 * It is either inflated on its own through inflate, or bound to an existing subtree, as
 * DiscountRemainingTimeDialogBinding does with a view it finds by id. This class only holds the
 * views and sets no text on them.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class DiscountExpiresTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView remainingDays;

  @NonNull
  public final MaterialTextView remainingHours;

  @NonNull
  public final MaterialTextView remainingMins;

  @NonNull
  public final MaterialTextView remainingSeconds;

  private DiscountExpiresTimeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView remainingDays, @NonNull MaterialTextView remainingHours,
      @NonNull MaterialTextView remainingMins, @NonNull MaterialTextView remainingSeconds) {
    this.rootView = rootView;
    this.remainingDays = remainingDays;
    this.remainingHours = remainingHours;
    this.remainingMins = remainingMins;
    this.remainingSeconds = remainingSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountExpiresTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountExpiresTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params, and the returned
    // binding's root stays detached.
    View root = inflater.inflate(R.layout.discount_expires_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountExpiresTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups go days, hours, minutes, seconds; the first one that returns null ends the block,
    // leaving id set to that view.
    missingId: {
      id = R.id.remaining_days;
      MaterialTextView remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      id = R.id.remaining_hours;
      MaterialTextView remainingHours = ViewBindings.findChildViewById(rootView, id);
      if (remainingHours == null) {
        break missingId;
      }

      id = R.id.remaining_mins;
      MaterialTextView remainingMins = ViewBindings.findChildViewById(rootView, id);
      if (remainingMins == null) {
        break missingId;
      }

      id = R.id.remaining_seconds;
      MaterialTextView remainingSeconds = ViewBindings.findChildViewById(rootView, id);
      if (remainingSeconds == null) {
        break missingId;
      }

      // DiscountRemainingTimeDialogBinding calls bind on a view it found by id. This cast
      // therefore requires that view itself to be a LinearLayout, not just to contain one.
      return new DiscountExpiresTimeBinding((LinearLayout) rootView, remainingDays, remainingHours,
          remainingMins, remainingSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
