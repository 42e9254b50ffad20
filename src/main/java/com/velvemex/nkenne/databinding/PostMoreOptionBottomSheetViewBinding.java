/*
 * Binds the post more-option bottom sheet: a LinearLayout root, one MaterialTextView, a cancel
 * ImageView and four LinearLayout rows whose ids name report, save, share and un-save. Callers
 * inflate the layout through one of the two inflate methods or hand an already inflated tree to
 * bind. Either way, bind resolves the six children in a fixed order and the private constructor
 * stores them in final public fields. Because bind stops at the first missing id, a layout lacking
 * several views reports only the earliest one in lookup order.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class PostMoreOptionBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id custom_add_review_bottom_sheet_add_review_text_field, which is the first
   * lookup in bind.
   */
  @NonNull
  public final MaterialTextView customAddReviewBottomSheetAddReviewTextField;

  @NonNull
  public final ImageView postMoreOptionBottomSheetCancelImageView;

  @NonNull
  public final LinearLayout postMoreOptionBottomSheetReportPostLayout;

  @NonNull
  public final LinearLayout postMoreOptionBottomSheetSavePostLayout;

  @NonNull
  public final LinearLayout postMoreOptionBottomSheetSharePostLayout;

  /**
   * Both the save and un-save rows are bound; the binding keeps no state about which one is shown.
   */
  @NonNull
  public final LinearLayout postMoreOptionBottomSheetUnSavePostLayout;

  /**
   * Arguments arrive in the same order that bind looks them up, and only bind calls this
   * constructor.
   */
  private PostMoreOptionBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView customAddReviewBottomSheetAddReviewTextField,
      @NonNull ImageView postMoreOptionBottomSheetCancelImageView,
      @NonNull LinearLayout postMoreOptionBottomSheetReportPostLayout,
      @NonNull LinearLayout postMoreOptionBottomSheetSavePostLayout,
      @NonNull LinearLayout postMoreOptionBottomSheetSharePostLayout,
      @NonNull LinearLayout postMoreOptionBottomSheetUnSavePostLayout) {
    this.rootView = rootView;
    this.customAddReviewBottomSheetAddReviewTextField = customAddReviewBottomSheetAddReviewTextField;
    this.postMoreOptionBottomSheetCancelImageView = postMoreOptionBottomSheetCancelImageView;
    this.postMoreOptionBottomSheetReportPostLayout = postMoreOptionBottomSheetReportPostLayout;
    this.postMoreOptionBottomSheetSavePostLayout = postMoreOptionBottomSheetSavePostLayout;
    this.postMoreOptionBottomSheetSharePostLayout = postMoreOptionBottomSheetSharePostLayout;
    this.postMoreOptionBottomSheetUnSavePostLayout = postMoreOptionBottomSheetUnSavePostLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMoreOptionBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root takes no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMoreOptionBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root and not the parent; attaching
    // is handled by the branch below.
    View root = inflater.inflate(R.layout.post_more_option_bottom_sheet_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMoreOptionBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups share one labeled block, and any null ends it early, skipping the
    // constructor call.
    missingId: {
      id = R.id.custom_add_review_bottom_sheet_add_review_text_field;
      MaterialTextView customAddReviewBottomSheetAddReviewTextField = ViewBindings.findChildViewById(rootView, id);
      if (customAddReviewBottomSheetAddReviewTextField == null) {
        break missingId;
      }

      id = R.id.post_more_option_bottom_sheet_cancel_image_view;
      ImageView postMoreOptionBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.post_more_option_bottom_sheet_report_post_layout;
      LinearLayout postMoreOptionBottomSheetReportPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionBottomSheetReportPostLayout == null) {
        break missingId;
      }

      id = R.id.post_more_option_bottom_sheet_save_post_layout;
      LinearLayout postMoreOptionBottomSheetSavePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionBottomSheetSavePostLayout == null) {
        break missingId;
      }

      id = R.id.post_more_option_bottom_sheet_share_post_layout;
      LinearLayout postMoreOptionBottomSheetSharePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionBottomSheetSharePostLayout == null) {
        break missingId;
      }

      id = R.id.post_more_option_bottom_sheet_un_save_post_layout;
      LinearLayout postMoreOptionBottomSheetUnSavePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoreOptionBottomSheetUnSavePostLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast needs a LinearLayout root.
      return new PostMoreOptionBottomSheetViewBinding((LinearLayout) rootView,
          customAddReviewBottomSheetAddReviewTextField, postMoreOptionBottomSheetCancelImageView,
          postMoreOptionBottomSheetReportPostLayout, postMoreOptionBottomSheetSavePostLayout,
          postMoreOptionBottomSheetSharePostLayout, postMoreOptionBottomSheetUnSavePostLayout);
    }
    // Converts the last assigned id, which is the one that failed, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
