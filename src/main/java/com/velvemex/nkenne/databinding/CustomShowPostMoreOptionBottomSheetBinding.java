/*
 * Binds the custom_show_post_more_option_bottom_sheet layout, whose root is a LinearLayout, to
 * seventeen child views. These are one cancel image view plus four rows named DeleteReport,
 * PinUnpin, SaveUnsave and ShareEdit, each with an image view, a LinearLayout, a subtitle text
 * view and a title text view. inflate builds the tree and passes its root to bind, which looks up
 * every child by ID in a fixed order and gives them all to the private constructor. Because any
 * absent child makes bind throw, a binding that exists has every field set.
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

public final class CustomShowPostMoreOptionBottomSheetBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, and bind's cast requires the layout
   * root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel image view is looked up first, so when it is missing the exception names it,
   * however many other children are also absent.
   */
  @NonNull
  public final ImageView customShowPostMoreOptionBottomSheetCancelImageView;

  /**
   * Fields are grouped by row name, and each group is ordered image view, layout, subtitle text
   * view, title text view. The constructor and bind use the same order.
   */
  @NonNull
  public final ImageView customShowPostMoreOptionBottomSheetDeleteReportImageView;

  @NonNull
  public final LinearLayout customShowPostMoreOptionBottomSheetDeleteReportPostLayout;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetDeleteReportTextView;

  /**
   * The PinUnpin group, in the same four-field order as the other rows.
   */
  @NonNull
  public final ImageView customShowPostMoreOptionBottomSheetPinUnpinImageView;

  @NonNull
  public final LinearLayout customShowPostMoreOptionBottomSheetPinUnpinLayout;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetPinUnpinTextView;

  /**
   * The SaveUnsave group follows the same image, layout, subtitle, title pattern.
   */
  @NonNull
  public final ImageView customShowPostMoreOptionBottomSheetSaveUnsaveImageView;

  @NonNull
  public final LinearLayout customShowPostMoreOptionBottomSheetSaveUnsaveLayout;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetSaveUnsaveTextView;

  /**
   * The ShareEdit group is the last row. Like DeleteReport, its layout field carries Post in its
   * name, unlike the PinUnpin and SaveUnsave layouts.
   */
  @NonNull
  public final ImageView customShowPostMoreOptionBottomSheetShareEditImageView;

  @NonNull
  public final LinearLayout customShowPostMoreOptionBottomSheetShareEditPostLayout;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetShareEditSubtitleTextView;

  @NonNull
  public final MaterialTextView customShowPostMoreOptionBottomSheetShareEditTextView;

  /**
   * Only bind calls this constructor, and its parameters are matched by position. There are eight
   * MaterialTextView, five ImageView and four LinearLayout children besides the root, so swapping
   * two arguments of the same type would still compile but store the wrong views.
   */
  private CustomShowPostMoreOptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customShowPostMoreOptionBottomSheetCancelImageView,
      @NonNull ImageView customShowPostMoreOptionBottomSheetDeleteReportImageView,
      @NonNull LinearLayout customShowPostMoreOptionBottomSheetDeleteReportPostLayout,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetDeleteReportTextView,
      @NonNull ImageView customShowPostMoreOptionBottomSheetPinUnpinImageView,
      @NonNull LinearLayout customShowPostMoreOptionBottomSheetPinUnpinLayout,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetPinUnpinTextView,
      @NonNull ImageView customShowPostMoreOptionBottomSheetSaveUnsaveImageView,
      @NonNull LinearLayout customShowPostMoreOptionBottomSheetSaveUnsaveLayout,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetSaveUnsaveTextView,
      @NonNull ImageView customShowPostMoreOptionBottomSheetShareEditImageView,
      @NonNull LinearLayout customShowPostMoreOptionBottomSheetShareEditPostLayout,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetShareEditSubtitleTextView,
      @NonNull MaterialTextView customShowPostMoreOptionBottomSheetShareEditTextView) {
    this.rootView = rootView;
    this.customShowPostMoreOptionBottomSheetCancelImageView = customShowPostMoreOptionBottomSheetCancelImageView;
    this.customShowPostMoreOptionBottomSheetDeleteReportImageView = customShowPostMoreOptionBottomSheetDeleteReportImageView;
    this.customShowPostMoreOptionBottomSheetDeleteReportPostLayout = customShowPostMoreOptionBottomSheetDeleteReportPostLayout;
    this.customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView = customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView;
    this.customShowPostMoreOptionBottomSheetDeleteReportTextView = customShowPostMoreOptionBottomSheetDeleteReportTextView;
    this.customShowPostMoreOptionBottomSheetPinUnpinImageView = customShowPostMoreOptionBottomSheetPinUnpinImageView;
    this.customShowPostMoreOptionBottomSheetPinUnpinLayout = customShowPostMoreOptionBottomSheetPinUnpinLayout;
    this.customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView = customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView;
    this.customShowPostMoreOptionBottomSheetPinUnpinTextView = customShowPostMoreOptionBottomSheetPinUnpinTextView;
    this.customShowPostMoreOptionBottomSheetSaveUnsaveImageView = customShowPostMoreOptionBottomSheetSaveUnsaveImageView;
    this.customShowPostMoreOptionBottomSheetSaveUnsaveLayout = customShowPostMoreOptionBottomSheetSaveUnsaveLayout;
    this.customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView = customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView;
    this.customShowPostMoreOptionBottomSheetSaveUnsaveTextView = customShowPostMoreOptionBottomSheetSaveUnsaveTextView;
    this.customShowPostMoreOptionBottomSheetShareEditImageView = customShowPostMoreOptionBottomSheetShareEditImageView;
    this.customShowPostMoreOptionBottomSheetShareEditPostLayout = customShowPostMoreOptionBottomSheetShareEditPostLayout;
    this.customShowPostMoreOptionBottomSheetShareEditSubtitleTextView = customShowPostMoreOptionBottomSheetShareEditSubtitleTextView;
    this.customShowPostMoreOptionBottomSheetShareEditTextView = customShowPostMoreOptionBottomSheetShareEditTextView;
  }

  /**
   * Returns the same root that was passed to bind, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShowPostMoreOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are ignored, so whoever adds the
    // view later must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShowPostMoreOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent but does not attach the view, so the call
    // returns the layout's own root. It is attached just below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_show_post_more_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShowPostMoreOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one aborts binding with its ID.
    int id;
    missingId: {
      // Each lookup sets id before searching, so if a break follows, id names the view that was
      // not found.
      id = R.id.custom_show_post_more_option_bottom_sheet_cancel_image_view;
      // findChildViewById looks below the root, not at the root itself. Its generic result is cast
      // to the declared type at this assignment, so a view of another class carrying this ID
      // throws ClassCastException rather than reaching the null check.
      ImageView customShowPostMoreOptionBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_delete_report_image_view;
      ImageView customShowPostMoreOptionBottomSheetDeleteReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetDeleteReportImageView == null) {
        break missingId;
      }

      // The layout IDs for the DeleteReport and ShareEdit rows end in post_layout, while those for
      // PinUnpin and SaveUnsave end in layout only; each must match the layout file exactly.
      id = R.id.custom_show_post_more_option_bottom_sheet_delete_report_post_layout;
      LinearLayout customShowPostMoreOptionBottomSheetDeleteReportPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetDeleteReportPostLayout == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_delete_report_subtitle_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_delete_report_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetDeleteReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetDeleteReportTextView == null) {
        break missingId;
      }

      // The PinUnpin row is looked up in the same image, layout, subtitle, title order as its
      // fields.
      id = R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_image_view;
      ImageView customShowPostMoreOptionBottomSheetPinUnpinImageView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetPinUnpinImageView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_layout;
      LinearLayout customShowPostMoreOptionBottomSheetPinUnpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetPinUnpinLayout == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_subtitle_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_pin_unpin_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetPinUnpinTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetPinUnpinTextView == null) {
        break missingId;
      }

      // The SaveUnsave row is checked next; a failure here means every cancel, DeleteReport and
      // PinUnpin view was found.
      id = R.id.custom_show_post_more_option_bottom_sheet_save_unsave_image_view;
      ImageView customShowPostMoreOptionBottomSheetSaveUnsaveImageView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetSaveUnsaveImageView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_save_unsave_layout;
      LinearLayout customShowPostMoreOptionBottomSheetSaveUnsaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetSaveUnsaveLayout == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_save_unsave_subtitle_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_save_unsave_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetSaveUnsaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetSaveUnsaveTextView == null) {
        break missingId;
      }

      // The ShareEdit row is checked last, so its views decide the message only when everything
      // earlier is present.
      id = R.id.custom_show_post_more_option_bottom_sheet_share_edit_image_view;
      ImageView customShowPostMoreOptionBottomSheetShareEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetShareEditImageView == null) {
        break missingId;
      }

      id = R.id.custom_show_Post_more_option_bottom_sheet_share_edit_post_layout;
      LinearLayout customShowPostMoreOptionBottomSheetShareEditPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetShareEditPostLayout == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_share_edit_subtitle_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetShareEditSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetShareEditSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_show_post_more_option_bottom_sheet_share_edit_text_view;
      MaterialTextView customShowPostMoreOptionBottomSheetShareEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (customShowPostMoreOptionBottomSheetShareEditTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The arguments follow the
      // constructor's parameter order exactly.
      return new CustomShowPostMoreOptionBottomSheetBinding((LinearLayout) rootView,
          customShowPostMoreOptionBottomSheetCancelImageView,
          customShowPostMoreOptionBottomSheetDeleteReportImageView,
          customShowPostMoreOptionBottomSheetDeleteReportPostLayout,
          customShowPostMoreOptionBottomSheetDeleteReportSubtitleTextView,
          customShowPostMoreOptionBottomSheetDeleteReportTextView,
          customShowPostMoreOptionBottomSheetPinUnpinImageView,
          customShowPostMoreOptionBottomSheetPinUnpinLayout,
          customShowPostMoreOptionBottomSheetPinUnpinSubtitleTextView,
          customShowPostMoreOptionBottomSheetPinUnpinTextView,
          customShowPostMoreOptionBottomSheetSaveUnsaveImageView,
          customShowPostMoreOptionBottomSheetSaveUnsaveLayout,
          customShowPostMoreOptionBottomSheetSaveUnsaveSubtitleTextView,
          customShowPostMoreOptionBottomSheetSaveUnsaveTextView,
          customShowPostMoreOptionBottomSheetShareEditImageView,
          customShowPostMoreOptionBottomSheetShareEditPostLayout,
          customShowPostMoreOptionBottomSheetShareEditSubtitleTextView,
          customShowPostMoreOptionBottomSheetShareEditTextView);
    }
    // For example, if every view up to the PinUnpin image view is found but the PinUnpin layout is
    // not, the break leaves id at that layout's ID, and getResourceName turns it into the
    // package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
