/*
 * Binds the custom_calendar_sheet_view layout to one object with a typed field per widget: a
 * LinearLayout root with back and forward arrow images, a cancel button, start and end text views,
 * a start image and a RangeSlider. The inflate overloads create the view tree and hand the root to
 * bind. bind finds each of the seven children by id in a fixed order, then either builds the
 * binding or throws, naming the first child that is absent. The fields are final and set once in
 * the private constructor, so a binding always reflects the tree it was built from.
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
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class CustomCalendarSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customCalendarSheetViewBackArrowImageView;

  @NonNull
  public final MaterialButton customCalendarSheetViewCancelButton;

  @NonNull
  public final MaterialTextView customCalendarSheetViewEndTextView;

  @NonNull
  public final ImageView customCalendarSheetViewForwardArrowImageView;

  @NonNull
  public final RangeSlider customCalendarSheetViewRangeSlider;

  /**
   * The field is typed as ImageView, matching its lookup in bind, so it offers only View and
   * ImageView methods.
   */
  @NonNull
  public final ImageView customCalendarSheetViewStartButton;

  @NonNull
  public final MaterialTextView customCalendarSheetViewStartTextView;

  private CustomCalendarSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customCalendarSheetViewBackArrowImageView,
      @NonNull MaterialButton customCalendarSheetViewCancelButton,
      @NonNull MaterialTextView customCalendarSheetViewEndTextView,
      @NonNull ImageView customCalendarSheetViewForwardArrowImageView,
      @NonNull RangeSlider customCalendarSheetViewRangeSlider,
      @NonNull ImageView customCalendarSheetViewStartButton,
      @NonNull MaterialTextView customCalendarSheetViewStartTextView) {
    this.rootView = rootView;
    this.customCalendarSheetViewBackArrowImageView = customCalendarSheetViewBackArrowImageView;
    this.customCalendarSheetViewCancelButton = customCalendarSheetViewCancelButton;
    this.customCalendarSheetViewEndTextView = customCalendarSheetViewEndTextView;
    this.customCalendarSheetViewForwardArrowImageView = customCalendarSheetViewForwardArrowImageView;
    this.customCalendarSheetViewRangeSlider = customCalendarSheetViewRangeSlider;
    this.customCalendarSheetViewStartButton = customCalendarSheetViewStartButton;
    this.customCalendarSheetViewStartTextView = customCalendarSheetViewStartTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalendarSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false gives default layout params and leaves the root unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalendarSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the root itself; when asked, addView
    // attaches it afterwards, and bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.custom_calendar_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalendarSheetViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at that view's id, so the throw below names the
    // exact missing child; nothing after the first gap is checked.
    missingId: {
      id = R.id.custom_calendar_sheet_view_back_arrow_image_view;
      // The generic result is cast to ImageView at assignment, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-view path.
      ImageView customCalendarSheetViewBackArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewBackArrowImageView == null) {
        break missingId;
      }

      id = R.id.custom_calendar_sheet_view_cancel_button;
      MaterialButton customCalendarSheetViewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewCancelButton == null) {
        break missingId;
      }

      id = R.id.custom_calendar_sheet_view_end_text_view;
      MaterialTextView customCalendarSheetViewEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewEndTextView == null) {
        break missingId;
      }

      id = R.id.custom_calendar_sheet_view_forward_arrow_image_view;
      ImageView customCalendarSheetViewForwardArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewForwardArrowImageView == null) {
        break missingId;
      }

      id = R.id.custom_calendar_sheet_view_range_slider;
      // For example, if the range slider is absent, id equals
      // custom_calendar_sheet_view_range_slider when the break happens, and the start button and
      // start text lookups are skipped.
      RangeSlider customCalendarSheetViewRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewRangeSlider == null) {
        break missingId;
      }

      id = R.id.custom_calendar_sheet_view_start_button;
      ImageView customCalendarSheetViewStartButton = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewStartButton == null) {
        break missingId;
      }

      id = R.id.custom_calendar_sheet_view_start_text_view;
      MaterialTextView customCalendarSheetViewStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (customCalendarSheetViewStartTextView == null) {
        break missingId;
      }

      // This line is reached only when all seven children exist, and the cast requires the root to
      // be a LinearLayout.
      return new CustomCalendarSheetViewBinding((LinearLayout) rootView,
          customCalendarSheetViewBackArrowImageView, customCalendarSheetViewCancelButton,
          customCalendarSheetViewEndTextView, customCalendarSheetViewForwardArrowImageView,
          customCalendarSheetViewRangeSlider, customCalendarSheetViewStartButton,
          customCalendarSheetViewStartTextView);
    }
    // getResourceName gives package:type/entry, e.g.
    // com.velvemex.nkenne:id/custom_calendar_sheet_view_range_slider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, keeps the @NonNull fields from ever
    // holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
