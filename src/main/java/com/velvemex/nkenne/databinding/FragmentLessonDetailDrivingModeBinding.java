/*
 * Holds direct references to the eleven required views of the driving-mode lesson detail layout,
 * so callers can reach them without their own lookups. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind, or a caller passes an already inflated
 * root to bind directly. bind looks up each required child by id in a fixed order, stops at the
 * first one that is absent and throws. Otherwise it passes all of them to the private constructor.
 * The result exposes the views as final fields and the root through getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * An instance exists only after every required view was found, so a caller holding one can use any
 * field without a null check.
 */
public final class FragmentLessonDetailDrivingModeBinding implements ViewBinding {
  /**
   * The root the views were found under; it must be a LinearLayout, because bind casts it to that
   * type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor from a lookup that
   * bind already checked against null, so it never changes after construction.
   */
  @NonNull
  public final FrameLayout fragmentLessonDetailDrivingModeActionItemLayout;

  @NonNull
  public final ImageView fragmentLessonDetailDrivingModeForwardTenImageView;

  @NonNull
  public final ShapeableImageView fragmentLessonDetailDrivingModeImageView;

  @NonNull
  public final MaterialTextView fragmentLessonDetailDrivingModeInitialDurationTextView;

  @NonNull
  public final MaterialTextView fragmentLessonDetailDrivingModeLessonTextView;

  @NonNull
  public final ImageView fragmentLessonDetailDrivingModePlayPauseImageView;

  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailDrivingModeProgressBar;

  @NonNull
  public final ImageView fragmentLessonDetailDrivingModeReplayTenImageView;

  @NonNull
  public final Slider fragmentLessonDetailDrivingModeSlider;

  @NonNull
  public final MaterialTextView fragmentLessonDetailDrivingModeTitleTextView;

  @NonNull
  public final MaterialTextView fragmentLessonDetailDrivingModeTotalDurationTextView;

  /**
   * Private so that bind is the only way in; it stores the arguments as given and does no checking
   * of its own, relying on bind having rejected nulls.
   */
  private FragmentLessonDetailDrivingModeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLessonDetailDrivingModeActionItemLayout,
      @NonNull ImageView fragmentLessonDetailDrivingModeForwardTenImageView,
      @NonNull ShapeableImageView fragmentLessonDetailDrivingModeImageView,
      @NonNull MaterialTextView fragmentLessonDetailDrivingModeInitialDurationTextView,
      @NonNull MaterialTextView fragmentLessonDetailDrivingModeLessonTextView,
      @NonNull ImageView fragmentLessonDetailDrivingModePlayPauseImageView,
      @NonNull CircularProgressIndicator fragmentLessonDetailDrivingModeProgressBar,
      @NonNull ImageView fragmentLessonDetailDrivingModeReplayTenImageView,
      @NonNull Slider fragmentLessonDetailDrivingModeSlider,
      @NonNull MaterialTextView fragmentLessonDetailDrivingModeTitleTextView,
      @NonNull MaterialTextView fragmentLessonDetailDrivingModeTotalDurationTextView) {
    this.rootView = rootView;
    this.fragmentLessonDetailDrivingModeActionItemLayout = fragmentLessonDetailDrivingModeActionItemLayout;
    this.fragmentLessonDetailDrivingModeForwardTenImageView = fragmentLessonDetailDrivingModeForwardTenImageView;
    this.fragmentLessonDetailDrivingModeImageView = fragmentLessonDetailDrivingModeImageView;
    this.fragmentLessonDetailDrivingModeInitialDurationTextView = fragmentLessonDetailDrivingModeInitialDurationTextView;
    this.fragmentLessonDetailDrivingModeLessonTextView = fragmentLessonDetailDrivingModeLessonTextView;
    this.fragmentLessonDetailDrivingModePlayPauseImageView = fragmentLessonDetailDrivingModePlayPauseImageView;
    this.fragmentLessonDetailDrivingModeProgressBar = fragmentLessonDetailDrivingModeProgressBar;
    this.fragmentLessonDetailDrivingModeReplayTenImageView = fragmentLessonDetailDrivingModeReplayTenImageView;
    this.fragmentLessonDetailDrivingModeSlider = fragmentLessonDetailDrivingModeSlider;
    this.fragmentLessonDetailDrivingModeTitleTextView = fragmentLessonDetailDrivingModeTitleTextView;
    this.fragmentLessonDetailDrivingModeTotalDurationTextView = fragmentLessonDetailDrivingModeTotalDurationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonDetailDrivingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetailDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving the root unattached, so bind below always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_lesson_detail_driving_mode, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetailDrivingModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id, looks the view up and breaks out on null, so only the first
    // missing view in this order is reported and views listed after it are not looked up. Example:
    // if the slider is absent, the eight lookups before it succeed, id holds the slider's id at
    // the break, and the message below names that id.
    missingId: {
      id = R.id.fragment_lesson_detail_driving_mode_action_item_layout;
      FrameLayout fragmentLessonDetailDrivingModeActionItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeActionItemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_forward_ten_image_view;
      ImageView fragmentLessonDetailDrivingModeForwardTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeForwardTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_image_view;
      ShapeableImageView fragmentLessonDetailDrivingModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_initial_duration_text_view;
      MaterialTextView fragmentLessonDetailDrivingModeInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_lesson_text_view;
      MaterialTextView fragmentLessonDetailDrivingModeLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeLessonTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_play_pause_image_view;
      ImageView fragmentLessonDetailDrivingModePlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModePlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_progress_bar;
      CircularProgressIndicator fragmentLessonDetailDrivingModeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_replay_ten_image_view;
      ImageView fragmentLessonDetailDrivingModeReplayTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeReplayTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_slider;
      Slider fragmentLessonDetailDrivingModeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeSlider == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_title_text_view;
      MaterialTextView fragmentLessonDetailDrivingModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_total_duration_text_view;
      MaterialTextView fragmentLessonDetailDrivingModeTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeTotalDurationTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentLessonDetailDrivingModeBinding((LinearLayout) rootView,
          fragmentLessonDetailDrivingModeActionItemLayout,
          fragmentLessonDetailDrivingModeForwardTenImageView,
          fragmentLessonDetailDrivingModeImageView,
          fragmentLessonDetailDrivingModeInitialDurationTextView,
          fragmentLessonDetailDrivingModeLessonTextView,
          fragmentLessonDetailDrivingModePlayPauseImageView,
          fragmentLessonDetailDrivingModeProgressBar,
          fragmentLessonDetailDrivingModeReplayTenImageView,
          fragmentLessonDetailDrivingModeSlider,
          fragmentLessonDetailDrivingModeTitleTextView,
          fragmentLessonDetailDrivingModeTotalDurationTextView);
    }
    // Turns the numeric id kept from the failed step into its resource name, in package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
