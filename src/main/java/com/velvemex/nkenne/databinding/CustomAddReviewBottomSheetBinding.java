/*
 * Turns the custom_add_review_bottom_sheet layout, a LinearLayout root holding a submit button, a
 * text field, a cancel image and a MaterialRatingBar, into one object with a typed field for each.
 * inflate creates the views and optionally attaches them. bind then looks each child up by id and
 * builds the object only when all four are found. Callers reach the widgets through the public
 * final fields and the root through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.velvemex.nkenne.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class CustomAddReviewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton customAddReviewBottomSheetAddReviewSubmitReviewButton;

  @NonNull
  public final TextInputEditText customAddReviewBottomSheetAddReviewTextField;

  @NonNull
  public final ImageView customAddReviewBottomSheetCancelImageView;

  @NonNull
  public final MaterialRatingBar customAddReviewBottomSheetRatingBar;

  private CustomAddReviewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton customAddReviewBottomSheetAddReviewSubmitReviewButton,
      @NonNull TextInputEditText customAddReviewBottomSheetAddReviewTextField,
      @NonNull ImageView customAddReviewBottomSheetCancelImageView,
      @NonNull MaterialRatingBar customAddReviewBottomSheetRatingBar) {
    this.rootView = rootView;
    this.customAddReviewBottomSheetAddReviewSubmitReviewButton = customAddReviewBottomSheetAddReviewSubmitReviewButton;
    this.customAddReviewBottomSheetAddReviewTextField = customAddReviewBottomSheetAddReviewTextField;
    this.customAddReviewBottomSheetCancelImageView = customAddReviewBottomSheetCancelImageView;
    this.customAddReviewBottomSheetRatingBar = customAddReviewBottomSheetRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than the parent; the parent, if
    // given, only supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.custom_add_review_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddReviewBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // id that was not found, so the search order decides which missing view is named.
    missingId: {
      id = R.id.custom_add_review_bottom_sheet_add_review_submit_review_button;
      // findChildViewById searches below the root, so the views may be nested inside the
      // LinearLayout; a view of the wrong type under this id fails with ClassCastException at this
      // assignment, not at the null check.
      MaterialButton customAddReviewBottomSheetAddReviewSubmitReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (customAddReviewBottomSheetAddReviewSubmitReviewButton == null) {
        break missingId;
      }

      id = R.id.custom_add_review_bottom_sheet_add_review_text_field;
      TextInputEditText customAddReviewBottomSheetAddReviewTextField = ViewBindings.findChildViewById(rootView, id);
      if (customAddReviewBottomSheetAddReviewTextField == null) {
        break missingId;
      }

      id = R.id.custom_add_review_bottom_sheet_cancel_image_view;
      ImageView customAddReviewBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (customAddReviewBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.custom_add_review_bottom_sheet_rating_bar;
      MaterialRatingBar customAddReviewBottomSheetRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (customAddReviewBottomSheetRatingBar == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the cast assumes the
      // layout's top element is a LinearLayout.
      return new CustomAddReviewBottomSheetBinding((LinearLayout) rootView,
          customAddReviewBottomSheetAddReviewSubmitReviewButton,
          customAddReviewBottomSheetAddReviewTextField, customAddReviewBottomSheetCancelImageView,
          customAddReviewBottomSheetRatingBar);
    }
    // This line runs only after a break, so id refers to the missing view rather than to the last
    // one checked successfully.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID:
    // com.velvemex.nkenne:id/custom_add_review_bottom_sheet_rating_bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
