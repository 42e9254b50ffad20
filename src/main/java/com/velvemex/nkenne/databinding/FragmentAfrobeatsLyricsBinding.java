/*
 * Gives typed access to the views of the fragment_afrobeats_lyrics layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up sixteen child views by resource ID and
 * creates the binding only if every lookup succeeds. If any view is missing, it throws a
 * NullPointerException that names the first missing ID, so no partly filled binding is ever
 * produced. The object holds no other state and does not change after construction.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.lyrics.LrcView;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot. The class is final and
 * its only constructor is private, so bind is the only way to create an instance.
 */
public final class FragmentAfrobeatsLyricsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts whatever root it receives to this class
   * when it builds the binding, so a root of another class throws ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once from a lookup in bind, so every one points to
   * a view that existed under rootView when the binding was made.
   */
  @NonNull
  public final FrameLayout afrobeatDetailScreenPlayButtonLayout;

  @NonNull
  public final MaterialCardView cardViewController;

  @NonNull
  public final FrameLayout fragmentAfrobeatDetailActionItemLayout;

  @NonNull
  public final ImageView fragmentAfrobeatDetailForwardTenImageView;

  @NonNull
  public final MaterialTextView fragmentAfrobeatDetailInitialDurationTextView;

  @NonNull
  public final ImageView fragmentAfrobeatDetailPlayPauseImageView;

  @NonNull
  public final CircularProgressIndicator fragmentAfrobeatDetailProgressBar;

  @NonNull
  public final ImageView fragmentAfrobeatDetailReplayTenImageView;

  @NonNull
  public final Slider fragmentAfrobeatDetailSlider;

  @NonNull
  public final MaterialTextView fragmentAfrobeatDetailTotalDurationTextView;

  @NonNull
  public final AppCompatImageView fragmentLessonDetailHideLessonImageView;

  @NonNull
  public final MaterialTextView lessonTitle;

  @NonNull
  public final AppCompatImageView lyricsInfo;

  /**
   * Typed as the app's own LrcView, so the layout must declare that class for this ID; any other
   * class under the ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LrcView lyricsScreenLrcView;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Declared as plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View view2;

  /**
   * Stores its arguments without checking them, because bind has already rejected every null
   * before this call.
   */
  private FragmentAfrobeatsLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout afrobeatDetailScreenPlayButtonLayout,
      @NonNull MaterialCardView cardViewController,
      @NonNull FrameLayout fragmentAfrobeatDetailActionItemLayout,
      @NonNull ImageView fragmentAfrobeatDetailForwardTenImageView,
      @NonNull MaterialTextView fragmentAfrobeatDetailInitialDurationTextView,
      @NonNull ImageView fragmentAfrobeatDetailPlayPauseImageView,
      @NonNull CircularProgressIndicator fragmentAfrobeatDetailProgressBar,
      @NonNull ImageView fragmentAfrobeatDetailReplayTenImageView,
      @NonNull Slider fragmentAfrobeatDetailSlider,
      @NonNull MaterialTextView fragmentAfrobeatDetailTotalDurationTextView,
      @NonNull AppCompatImageView fragmentLessonDetailHideLessonImageView,
      @NonNull MaterialTextView lessonTitle, @NonNull AppCompatImageView lyricsInfo,
      @NonNull LrcView lyricsScreenLrcView, @NonNull MaterialTextView materialTextView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.afrobeatDetailScreenPlayButtonLayout = afrobeatDetailScreenPlayButtonLayout;
    this.cardViewController = cardViewController;
    this.fragmentAfrobeatDetailActionItemLayout = fragmentAfrobeatDetailActionItemLayout;
    this.fragmentAfrobeatDetailForwardTenImageView = fragmentAfrobeatDetailForwardTenImageView;
    this.fragmentAfrobeatDetailInitialDurationTextView = fragmentAfrobeatDetailInitialDurationTextView;
    this.fragmentAfrobeatDetailPlayPauseImageView = fragmentAfrobeatDetailPlayPauseImageView;
    this.fragmentAfrobeatDetailProgressBar = fragmentAfrobeatDetailProgressBar;
    this.fragmentAfrobeatDetailReplayTenImageView = fragmentAfrobeatDetailReplayTenImageView;
    this.fragmentAfrobeatDetailSlider = fragmentAfrobeatDetailSlider;
    this.fragmentAfrobeatDetailTotalDurationTextView = fragmentAfrobeatDetailTotalDurationTextView;
    this.fragmentLessonDetailHideLessonImageView = fragmentLessonDetailHideLessonImageView;
    this.lessonTitle = lessonTitle;
    this.lyricsInfo = lyricsInfo;
    this.lyricsScreenLrcView = lyricsScreenLrcView;
    this.materialTextView = materialTextView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAfrobeatsLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; with no parent, the
    // inflater does not turn the root's layout_* attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfrobeatsLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build matching LayoutParams for the root. Attaching
    // is set to false so the call returns the new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_afrobeats_lyrics, parent, false);
    // Attaching happens here instead. When attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfrobeatsLyricsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    // A break from any check skips the constructor call and falls through to the exception. The
    // order of the checks decides which ID is reported when several views are missing.
    missingId: {
      id = R.id.afrobeat_detail_screen_play_button_layout;
      // findChildViewById returns null when no view under the root has this ID. Its generic result
      // is cast to the local's type, so a view of the wrong class throws ClassCastException
      // instead of taking the missing-ID path.
      FrameLayout afrobeatDetailScreenPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (afrobeatDetailScreenPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.card_view_controller;
      MaterialCardView cardViewController = ViewBindings.findChildViewById(rootView, id);
      if (cardViewController == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_action_item_layout;
      FrameLayout fragmentAfrobeatDetailActionItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailActionItemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_forward_ten_image_view;
      ImageView fragmentAfrobeatDetailForwardTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailForwardTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_initial_duration_text_view;
      MaterialTextView fragmentAfrobeatDetailInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_play_pause_image_view;
      ImageView fragmentAfrobeatDetailPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_progress_bar;
      CircularProgressIndicator fragmentAfrobeatDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_replay_ten_image_view;
      ImageView fragmentAfrobeatDetailReplayTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailReplayTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_slider;
      Slider fragmentAfrobeatDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailSlider == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_total_duration_text_view;
      MaterialTextView fragmentAfrobeatDetailTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailTotalDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_hide_lesson_image_view;
      AppCompatImageView fragmentLessonDetailHideLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailHideLessonImageView == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      MaterialTextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.lyrics_info;
      AppCompatImageView lyricsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyricsInfo == null) {
        break missingId;
      }

      id = R.id.lyrics_screen_lrc_view;
      LrcView lyricsScreenLrcView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsScreenLrcView == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found a view.
      return new FragmentAfrobeatsLyricsBinding((ConstraintLayout) rootView,
          afrobeatDetailScreenPlayButtonLayout, cardViewController,
          fragmentAfrobeatDetailActionItemLayout, fragmentAfrobeatDetailForwardTenImageView,
          fragmentAfrobeatDetailInitialDurationTextView, fragmentAfrobeatDetailPlayPauseImageView,
          fragmentAfrobeatDetailProgressBar, fragmentAfrobeatDetailReplayTenImageView,
          fragmentAfrobeatDetailSlider, fragmentAfrobeatDetailTotalDurationTextView,
          fragmentLessonDetailHideLessonImageView, lessonTitle, lyricsInfo, lyricsScreenLrcView,
          materialTextView, view2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if only
    // card_view_controller is absent, the first lookup passes and id is set to
    // R.id.card_view_controller. That lookup returns null, so the message ends in
    // id/card_view_controller.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
