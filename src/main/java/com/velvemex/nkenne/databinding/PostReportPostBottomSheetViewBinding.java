/*
 * Binds the report-post bottom sheet: a LinearLayout root holding a cancel ImageView, five
 * MaterialTextViews, three more LinearLayouts, a TextInputEditText and a MaterialButton. The root
 * is also exposed as postReportPostBottomParentLayout, so two fields point at one view. Either
 * inflate overload ends in bind, which checks the eleven children in a fixed order. If one is
 * absent, bind throws NullPointerException carrying the resource name of the first absent id. On
 * success, the private constructor stores the root and all eleven views in final fields.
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
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class PostReportPostBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is filled from the root cast in bind rather than from an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout postReportPostBottomParentLayout;

  @NonNull
  public final ImageView postReportPostBottomSheetCancelImageView;

  @NonNull
  public final MaterialTextView postReportPostBottomSheetIdentityTheftText;

  @NonNull
  public final MaterialTextView postReportPostBottomSheetInappropriateBehaviourText;

  @NonNull
  public final MaterialTextView postReportPostBottomSheetOtherReasonText;

  @NonNull
  public final LinearLayout postReportPostBottomSheetReasonsDropDownLayout;

  @NonNull
  public final LinearLayout postReportPostBottomSheetReasonsLayout;

  /**
   * The report detail input; bind requires it like every other child, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final TextInputEditText postReportPostBottomSheetSelectDetail;

  @NonNull
  public final LinearLayout postReportPostBottomSheetSelectReasonIcon;

  @NonNull
  public final MaterialButton postReportPostBottomSheetSelectSubmitReviewBtn;

  @NonNull
  public final MaterialTextView postReportPostBottomSheetSelectedReasonsText;

  @NonNull
  public final MaterialTextView postReportPostBottomSheetViolenceText;

  /**
   * Takes the root twice, once as rootView and once as postReportPostBottomParentLayout; bind
   * passes the same reference for both.
   */
  private PostReportPostBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout postReportPostBottomParentLayout,
      @NonNull ImageView postReportPostBottomSheetCancelImageView,
      @NonNull MaterialTextView postReportPostBottomSheetIdentityTheftText,
      @NonNull MaterialTextView postReportPostBottomSheetInappropriateBehaviourText,
      @NonNull MaterialTextView postReportPostBottomSheetOtherReasonText,
      @NonNull LinearLayout postReportPostBottomSheetReasonsDropDownLayout,
      @NonNull LinearLayout postReportPostBottomSheetReasonsLayout,
      @NonNull TextInputEditText postReportPostBottomSheetSelectDetail,
      @NonNull LinearLayout postReportPostBottomSheetSelectReasonIcon,
      @NonNull MaterialButton postReportPostBottomSheetSelectSubmitReviewBtn,
      @NonNull MaterialTextView postReportPostBottomSheetSelectedReasonsText,
      @NonNull MaterialTextView postReportPostBottomSheetViolenceText) {
    this.rootView = rootView;
    this.postReportPostBottomParentLayout = postReportPostBottomParentLayout;
    this.postReportPostBottomSheetCancelImageView = postReportPostBottomSheetCancelImageView;
    this.postReportPostBottomSheetIdentityTheftText = postReportPostBottomSheetIdentityTheftText;
    this.postReportPostBottomSheetInappropriateBehaviourText = postReportPostBottomSheetInappropriateBehaviourText;
    this.postReportPostBottomSheetOtherReasonText = postReportPostBottomSheetOtherReasonText;
    this.postReportPostBottomSheetReasonsDropDownLayout = postReportPostBottomSheetReasonsDropDownLayout;
    this.postReportPostBottomSheetReasonsLayout = postReportPostBottomSheetReasonsLayout;
    this.postReportPostBottomSheetSelectDetail = postReportPostBottomSheetSelectDetail;
    this.postReportPostBottomSheetSelectReasonIcon = postReportPostBottomSheetSelectReasonIcon;
    this.postReportPostBottomSheetSelectSubmitReviewBtn = postReportPostBottomSheetSelectSubmitReviewBtn;
    this.postReportPostBottomSheetSelectedReasonsText = postReportPostBottomSheetSelectedReasonsText;
    this.postReportPostBottomSheetViolenceText = postReportPostBottomSheetViolenceText;
  }

  /**
   * Returns the same view that postReportPostBottomParentLayout holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostReportPostBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostReportPostBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; actual attachment, if asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.post_report_post_bottom_sheet_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostReportPostBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException even when every child id exists, and the missing-id message is never
      // reached.
      LinearLayout postReportPostBottomParentLayout = (LinearLayout) rootView;

      // From here, eleven children are looked up one by one, and the first null jumps past the
      // constructor to the error path.
      id = R.id.post_report_post_bottom_sheet_cancel_image_view;
      ImageView postReportPostBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_identity_theft_text;
      MaterialTextView postReportPostBottomSheetIdentityTheftText = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetIdentityTheftText == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_inappropriate_behaviour_text;
      MaterialTextView postReportPostBottomSheetInappropriateBehaviourText = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetInappropriateBehaviourText == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_other_reason_text;
      MaterialTextView postReportPostBottomSheetOtherReasonText = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetOtherReasonText == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_reasons_drop_down_layout;
      LinearLayout postReportPostBottomSheetReasonsDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetReasonsDropDownLayout == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_reasons_layout;
      LinearLayout postReportPostBottomSheetReasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetReasonsLayout == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_select_detail;
      TextInputEditText postReportPostBottomSheetSelectDetail = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetSelectDetail == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_select_reason_icon;
      LinearLayout postReportPostBottomSheetSelectReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetSelectReasonIcon == null) {
        break missingId;
      }

      // For example, if both the submit button and the violence text were absent, id holds the
      // submit button's id when the block breaks, so only that one is named.
      id = R.id.post_report_post_bottom_sheet_select_submit_review_btn;
      MaterialButton postReportPostBottomSheetSelectSubmitReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetSelectSubmitReviewBtn == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_selected_reasons_text;
      MaterialTextView postReportPostBottomSheetSelectedReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetSelectedReasonsText == null) {
        break missingId;
      }

      id = R.id.post_report_post_bottom_sheet_violence_text;
      MaterialTextView postReportPostBottomSheetViolenceText = ViewBindings.findChildViewById(rootView, id);
      if (postReportPostBottomSheetViolenceText == null) {
        break missingId;
      }

      // The second argument repeats the root cast from above; both casts act on the same object.
      return new PostReportPostBottomSheetViewBinding((LinearLayout) rootView,
          postReportPostBottomParentLayout, postReportPostBottomSheetCancelImageView,
          postReportPostBottomSheetIdentityTheftText, postReportPostBottomSheetInappropriateBehaviourText,
          postReportPostBottomSheetOtherReasonText, postReportPostBottomSheetReasonsDropDownLayout,
          postReportPostBottomSheetReasonsLayout, postReportPostBottomSheetSelectDetail,
          postReportPostBottomSheetSelectReasonIcon, postReportPostBottomSheetSelectSubmitReviewBtn,
          postReportPostBottomSheetSelectedReasonsText, postReportPostBottomSheetViolenceText);
    }
    // Only reachable through a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
