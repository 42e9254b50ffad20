/*
 * Has the same shape as the goal-completed dialog holder but is bound to the goal-missed layout: a
 * FrameLayout root plus a continue button and a close icon, found by the same two IDs. inflate
 * feeds bind, which either returns a fully populated instance or throws naming the ID it could not
 * find.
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

public final class GoalMissedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView icClose;

  private GoalMissedDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton continueBtn, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalMissedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalMissedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_missed_dialog, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalMissedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the cast requires a FrameLayout root.
      return new GoalMissedDialogBinding((FrameLayout) rootView, continueBtn, icClose);
    }
    // Reached only after a break, when id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
