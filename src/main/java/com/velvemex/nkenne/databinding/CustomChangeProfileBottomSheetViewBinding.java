/*
 * Holds typed references to the root LinearLayout and the eight MaterialTextView options of the
 * change-profile bottom sheet, so callers can reach each one without their own findViewById calls.
 * Callers get an instance from inflate, which builds the tree from
 * R.layout.custom_change_profile_bottom_sheet_view and passes it to bind, or they call bind on a
 * tree they already have. bind resolves every view once. It either returns a binding with all
 * fields set or throws, so a returned instance never holds a null view. All fields are final,
 * which ties the binding to the one tree it was built from.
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

/**
 * Each public field is the view with the matching id in the layout, and getRoot returns the
 * outermost LinearLayout that holds them.
 */
public final class CustomChangeProfileBottomSheetViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text view field below is known to be non-null once the constructor runs, because bind
   * checks all eight lookups before calling it.
   */
  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetChooseAchievementTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetChooseLessonTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetChooseLocationTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetChoosePhotoTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetChooseProfileTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetChooseVideoTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetRemoveTextView;

  @NonNull
  public final MaterialTextView customChangeProfileBottomSheetTakePhotoTextView;

  /**
   * Private so that only bind can create a binding, and only after every lookup has succeeded; the
   * constructor itself just stores the references.
   */
  private CustomChangeProfileBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView customChangeProfileBottomSheetChooseAchievementTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetChooseLessonTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetChooseLocationTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetChoosePhotoTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetChooseProfileTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetChooseVideoTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetRemoveTextView,
      @NonNull MaterialTextView customChangeProfileBottomSheetTakePhotoTextView) {
    this.rootView = rootView;
    this.customChangeProfileBottomSheetChooseAchievementTextView = customChangeProfileBottomSheetChooseAchievementTextView;
    this.customChangeProfileBottomSheetChooseLessonTextView = customChangeProfileBottomSheetChooseLessonTextView;
    this.customChangeProfileBottomSheetChooseLocationTextView = customChangeProfileBottomSheetChooseLocationTextView;
    this.customChangeProfileBottomSheetChoosePhotoTextView = customChangeProfileBottomSheetChoosePhotoTextView;
    this.customChangeProfileBottomSheetChooseProfileTextView = customChangeProfileBottomSheetChooseProfileTextView;
    this.customChangeProfileBottomSheetChooseVideoTextView = customChangeProfileBottomSheetChooseVideoTextView;
    this.customChangeProfileBottomSheetRemoveTextView = customChangeProfileBottomSheetRemoveTextView;
    this.customChangeProfileBottomSheetTakePhotoTextView = customChangeProfileBottomSheetTakePhotoTextView;
  }

  /**
   * Returns the same view object that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static CustomChangeProfileBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChangeProfileBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes. Attaching is done by hand below, so the inflater is always told false.
    View root = inflater.inflate(R.layout.custom_change_profile_bottom_sheet_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomChangeProfileBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single exit for lookup failures. Each failed lookup breaks out
    // with id still set to the id that was not found, and control reaches the return inside only
    // when all eight views are present.
    missingId: {
      // Lookups run in field order, so if several views are missing the error names the first one,
      // here the achievement text view.
      id = R.id.custom_change_profile_bottom_sheet_choose_achievement_text_view;
      MaterialTextView customChangeProfileBottomSheetChooseAchievementTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetChooseAchievementTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_choose_lesson_text_view;
      MaterialTextView customChangeProfileBottomSheetChooseLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetChooseLessonTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_choose_location_text_view;
      MaterialTextView customChangeProfileBottomSheetChooseLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetChooseLocationTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_choose_photo_text_view;
      MaterialTextView customChangeProfileBottomSheetChoosePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetChoosePhotoTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_choose_profile_text_view;
      MaterialTextView customChangeProfileBottomSheetChooseProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetChooseProfileTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_choose_video_text_view;
      MaterialTextView customChangeProfileBottomSheetChooseVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetChooseVideoTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_remove_text_view;
      MaterialTextView customChangeProfileBottomSheetRemoveTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetRemoveTextView == null) {
        break missingId;
      }

      id = R.id.custom_change_profile_bottom_sheet_take_photo_text_view;
      MaterialTextView customChangeProfileBottomSheetTakePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChangeProfileBottomSheetTakePhotoTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-id error below.
      return new CustomChangeProfileBottomSheetViewBinding((LinearLayout) rootView,
          customChangeProfileBottomSheetChooseAchievementTextView,
          customChangeProfileBottomSheetChooseLessonTextView,
          customChangeProfileBottomSheetChooseLocationTextView,
          customChangeProfileBottomSheetChoosePhotoTextView,
          customChangeProfileBottomSheetChooseProfileTextView,
          customChangeProfileBottomSheetChooseVideoTextView,
          customChangeProfileBottomSheetRemoveTextView,
          customChangeProfileBottomSheetTakePhotoTextView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so a missing remove view is reported by its full resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
