/*
 * Wraps the view tree of R.layout.custom_report_abuse_layout so callers reach its eighteen child
 * views through typed final fields instead of repeated ID lookups. The inflate overloads build the
 * tree and pass its root to bind; bind can also be called directly on a root inflated elsewhere.
 * bind resolves every ID in a fixed order and hands the results to the private constructor. An
 * absent view ends the call with a NullPointerException, so no binding is ever built with missing
 * fields. Nothing changes after construction, and getRoot returns the LinearLayout root for
 * placing in a window or parent.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Instances come only from bind, so every public field refers to a view in the same tree as
 * getRoot and none of them is null.
 */
public final class CustomReportAbuseLayoutBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the object bind searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by an ID from the add-review naming scheme rather than the report-abuse one, so the
   * layout must declare exactly that ID or bind throws before any field is set.
   */
  @NonNull
  public final MaterialButton customAddReviewBottomSheetAddReviewSubmitReviewButton;

  @NonNull
  public final MaterialTextView customReportAbuseAbusiveTextView;

  @NonNull
  public final FrameLayout customReportAbuseFrameLayout;

  @NonNull
  public final MaterialTextView customReportAbuseIdentityTheftTextView;

  @NonNull
  public final MaterialTextView customReportAbuseInappropriateBehaviourTextView;

  @NonNull
  public final MaterialTextView customReportAbuseLayoutAttachSsTextView;

  @NonNull
  public final ShapeableImageView customReportAbuseLayoutAttachmentImageView;

  @NonNull
  public final LinearLayout customReportAbuseLayoutAttachmentLayout;

  @NonNull
  public final LinearLayout customReportAbuseLayoutBlockLayout;

  /**
   * Typed as MyCircleImageView, so the view with this ID must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final MyCircleImageView customReportAbuseLayoutBlockUserImageView;

  @NonNull
  public final ImageView customReportAbuseLayoutClearImageView;

  @NonNull
  public final ImageView customReportAbuseLayoutDeleteAttachmentImageView;

  @NonNull
  public final TextInputEditText customReportAbuseLayoutEditText;

  @NonNull
  public final LinearLayout customReportAbuseLayoutReasonsLayout;

  @NonNull
  public final LinearLayout customReportAbuseSelectedReasonLayout;

  @NonNull
  public final MaterialTextView customReportAbuseSelectedReasonTextView;

  @NonNull
  public final MaterialTextView customReportAbuseViolenceTextView;

  @NonNull
  public final MaterialTextView customReportOtherReasonAbusiveTextView;

  /**
   * Private, and it checks nothing itself; the non-null guarantee on all nineteen arguments comes
   * from bind breaking out on the first null lookup.
   */
  private CustomReportAbuseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton customAddReviewBottomSheetAddReviewSubmitReviewButton,
      @NonNull MaterialTextView customReportAbuseAbusiveTextView,
      @NonNull FrameLayout customReportAbuseFrameLayout,
      @NonNull MaterialTextView customReportAbuseIdentityTheftTextView,
      @NonNull MaterialTextView customReportAbuseInappropriateBehaviourTextView,
      @NonNull MaterialTextView customReportAbuseLayoutAttachSsTextView,
      @NonNull ShapeableImageView customReportAbuseLayoutAttachmentImageView,
      @NonNull LinearLayout customReportAbuseLayoutAttachmentLayout,
      @NonNull LinearLayout customReportAbuseLayoutBlockLayout,
      @NonNull MyCircleImageView customReportAbuseLayoutBlockUserImageView,
      @NonNull ImageView customReportAbuseLayoutClearImageView,
      @NonNull ImageView customReportAbuseLayoutDeleteAttachmentImageView,
      @NonNull TextInputEditText customReportAbuseLayoutEditText,
      @NonNull LinearLayout customReportAbuseLayoutReasonsLayout,
      @NonNull LinearLayout customReportAbuseSelectedReasonLayout,
      @NonNull MaterialTextView customReportAbuseSelectedReasonTextView,
      @NonNull MaterialTextView customReportAbuseViolenceTextView,
      @NonNull MaterialTextView customReportOtherReasonAbusiveTextView) {
    this.rootView = rootView;
    this.customAddReviewBottomSheetAddReviewSubmitReviewButton = customAddReviewBottomSheetAddReviewSubmitReviewButton;
    this.customReportAbuseAbusiveTextView = customReportAbuseAbusiveTextView;
    this.customReportAbuseFrameLayout = customReportAbuseFrameLayout;
    this.customReportAbuseIdentityTheftTextView = customReportAbuseIdentityTheftTextView;
    this.customReportAbuseInappropriateBehaviourTextView = customReportAbuseInappropriateBehaviourTextView;
    this.customReportAbuseLayoutAttachSsTextView = customReportAbuseLayoutAttachSsTextView;
    this.customReportAbuseLayoutAttachmentImageView = customReportAbuseLayoutAttachmentImageView;
    this.customReportAbuseLayoutAttachmentLayout = customReportAbuseLayoutAttachmentLayout;
    this.customReportAbuseLayoutBlockLayout = customReportAbuseLayoutBlockLayout;
    this.customReportAbuseLayoutBlockUserImageView = customReportAbuseLayoutBlockUserImageView;
    this.customReportAbuseLayoutClearImageView = customReportAbuseLayoutClearImageView;
    this.customReportAbuseLayoutDeleteAttachmentImageView = customReportAbuseLayoutDeleteAttachmentImageView;
    this.customReportAbuseLayoutEditText = customReportAbuseLayoutEditText;
    this.customReportAbuseLayoutReasonsLayout = customReportAbuseLayoutReasonsLayout;
    this.customReportAbuseSelectedReasonLayout = customReportAbuseSelectedReasonLayout;
    this.customReportAbuseSelectedReasonTextView = customReportAbuseSelectedReasonTextView;
    this.customReportAbuseViolenceTextView = customReportAbuseViolenceTextView;
    this.customReportOtherReasonAbusiveTextView = customReportOtherReasonAbusiveTextView;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which holds because bind casts
   * the root before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams against, so the root's layout_*
   * attributes from the XML are not applied and nothing is attached.
   */
  @NonNull
  public static CustomReportAbuseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies LayoutParams for the root; attaching is a separate step.
   */
  @NonNull
  public static CustomReportAbuseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent; bind needs that root both to search and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.custom_report_abuse_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout and holds all eighteen IDs below it; lookups follow
   * field order, so the reported ID is the first absent one in that order, possibly one of
   * several.
   */
  @NonNull
  public static CustomReportAbuseLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup rather than passing the constant inline, so after a break it
      // still holds the ID that failed.
      id = R.id.custom_add_review_bottom_sheet_add_review_submit_review_button;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has this ID; the assignment then casts the result to MaterialButton.
      MaterialButton customAddReviewBottomSheetAddReviewSubmitReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (customAddReviewBottomSheetAddReviewSubmitReviewButton == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_abusive_text_view;
      MaterialTextView customReportAbuseAbusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseAbusiveTextView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_frame_layout;
      FrameLayout customReportAbuseFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseFrameLayout == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_identity_theft_text_view;
      MaterialTextView customReportAbuseIdentityTheftTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseIdentityTheftTextView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_inappropriate_behaviour_text_view;
      MaterialTextView customReportAbuseInappropriateBehaviourTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseInappropriateBehaviourTextView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_attach_ss_text_view;
      MaterialTextView customReportAbuseLayoutAttachSsTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutAttachSsTextView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_attachment_image_view;
      // A view with this ID of another class passes the lookup but throws ClassCastException here,
      // before any null check.
      ShapeableImageView customReportAbuseLayoutAttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutAttachmentImageView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_attachment_layout;
      LinearLayout customReportAbuseLayoutAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_block_layout;
      LinearLayout customReportAbuseLayoutBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutBlockLayout == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_block_user_image_view;
      MyCircleImageView customReportAbuseLayoutBlockUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutBlockUserImageView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_clear_image_view;
      ImageView customReportAbuseLayoutClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutClearImageView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_delete_attachment_image_view;
      ImageView customReportAbuseLayoutDeleteAttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutDeleteAttachmentImageView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_edit_text;
      // Bound as TextInputEditText, so the layout's edit field must be that Material class or a
      // subclass.
      TextInputEditText customReportAbuseLayoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutEditText == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_layout_reasons_layout;
      LinearLayout customReportAbuseLayoutReasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseLayoutReasonsLayout == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_selected_reason_layout;
      LinearLayout customReportAbuseSelectedReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseSelectedReasonLayout == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_selected_reason_text_view;
      MaterialTextView customReportAbuseSelectedReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseSelectedReasonTextView == null) {
        break missingId;
      }

      id = R.id.custom_report_abuse_violence_text_view;
      MaterialTextView customReportAbuseViolenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportAbuseViolenceTextView == null) {
        break missingId;
      }

      // Last lookup; if it passes, all eighteen locals are non-null and the return below runs.
      id = R.id.custom_report_other_reason_abusive_text_view;
      MaterialTextView customReportOtherReasonAbusiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (customReportOtherReasonAbusiveTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout, even when
      // every child was found.
      return new CustomReportAbuseLayoutBinding((LinearLayout) rootView,
          customAddReviewBottomSheetAddReviewSubmitReviewButton, customReportAbuseAbusiveTextView,
          customReportAbuseFrameLayout, customReportAbuseIdentityTheftTextView,
          customReportAbuseInappropriateBehaviourTextView, customReportAbuseLayoutAttachSsTextView,
          customReportAbuseLayoutAttachmentImageView, customReportAbuseLayoutAttachmentLayout,
          customReportAbuseLayoutBlockLayout, customReportAbuseLayoutBlockUserImageView,
          customReportAbuseLayoutClearImageView, customReportAbuseLayoutDeleteAttachmentImageView,
          customReportAbuseLayoutEditText, customReportAbuseLayoutReasonsLayout,
          customReportAbuseSelectedReasonLayout, customReportAbuseSelectedReasonTextView,
          customReportAbuseViolenceTextView, customReportOtherReasonAbusiveTextView);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.velvemex.nkenne:id/custom_report_abuse_layout_edit_text", so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; the exception is unchecked, so
    // bind and both inflate overloads need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
