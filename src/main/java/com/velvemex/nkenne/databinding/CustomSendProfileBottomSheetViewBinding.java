/*
 * Ties the views of the custom_send_profile_bottom_sheet_view layout to typed fields. inflate
 * builds the view tree and hands its root to bind, which finds a cancel text view, a recycler
 * view, a search text field and a nested profile layout by ID, then passes them to the private
 * constructor. Since bind is the only way to the constructor, every returned binding has all
 * fields set, and a missing view makes bind throw instead.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class CustomSendProfileBottomSheetViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout; bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView customSendProfileBottomSheetCancelTextView;

  @NonNull
  public final RecyclerView customSendProfileBottomSheetFollowingPeopleRecyclerView;

  @NonNull
  public final TextInputEditText customSendProfileBottomSheetSearchUserTextField;

  /**
   * Holds a binding over the included profile layout rather than the raw View, so callers reach
   * that layout's inner views through it.
   */
  @NonNull
  public final SingleShareUserProfileItemViewBinding customSendProfileBottomSheetYourProfileLayout;

  private CustomSendProfileBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView customSendProfileBottomSheetCancelTextView,
      @NonNull RecyclerView customSendProfileBottomSheetFollowingPeopleRecyclerView,
      @NonNull TextInputEditText customSendProfileBottomSheetSearchUserTextField,
      @NonNull SingleShareUserProfileItemViewBinding customSendProfileBottomSheetYourProfileLayout) {
    this.rootView = rootView;
    this.customSendProfileBottomSheetCancelTextView = customSendProfileBottomSheetCancelTextView;
    this.customSendProfileBottomSheetFollowingPeopleRecyclerView = customSendProfileBottomSheetFollowingPeopleRecyclerView;
    this.customSendProfileBottomSheetSearchUserTextField = customSendProfileBottomSheetSearchUserTextField;
    this.customSendProfileBottomSheetYourProfileLayout = customSendProfileBottomSheetYourProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSendProfileBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root, so the
    // caller must supply layout params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSendProfileBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the inflated root rather than the parent. Attaching is done
    // separately just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_send_profile_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSendProfileBottomSheetViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one aborts binding with its ID.
    int id;
    missingId: {
      id = R.id.custom_send_profile_bottom_sheet_cancel_text_view;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. The generic result is cast to the declared type, so a view of another class
      // under this ID throws ClassCastException.
      MaterialTextView customSendProfileBottomSheetCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSendProfileBottomSheetCancelTextView == null) {
        break missingId;
      }

      id = R.id.custom_send_profile_bottom_sheet_following_people_recycler_view;
      RecyclerView customSendProfileBottomSheetFollowingPeopleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customSendProfileBottomSheetFollowingPeopleRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_send_profile_bottom_sheet_search_user_text_field;
      TextInputEditText customSendProfileBottomSheetSearchUserTextField = ViewBindings.findChildViewById(rootView, id);
      if (customSendProfileBottomSheetSearchUserTextField == null) {
        break missingId;
      }

      id = R.id.custom_send_profile_bottom_sheet_your_profile_layout;
      View customSendProfileBottomSheetYourProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSendProfileBottomSheetYourProfileLayout == null) {
        break missingId;
      }
      // The found view is passed to SingleShareUserProfileItemViewBinding.bind, and the binding
      // returned there is what the field stores.
      SingleShareUserProfileItemViewBinding binding_customSendProfileBottomSheetYourProfileLayout = SingleShareUserProfileItemViewBinding.bind(customSendProfileBottomSheetYourProfileLayout);

      return new CustomSendProfileBottomSheetViewBinding((LinearLayout) rootView,
          customSendProfileBottomSheetCancelTextView, customSendProfileBottomSheetFollowingPeopleRecyclerView,
          customSendProfileBottomSheetSearchUserTextField, binding_customSendProfileBottomSheetYourProfileLayout);
    }
    // Only a break reaches this point, so id still holds the ID whose lookup failed. For example,
    // if the cancel text view is found but the recycler view is not, the message names the
    // recycler view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
