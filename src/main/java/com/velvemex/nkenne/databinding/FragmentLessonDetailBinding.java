/*
 * Binds the views of the fragment_lesson_detail layout to typed fields so callers can reach each
 * one without searching the tree. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up ten required child views by id in a fixed order and calls the private
 * constructor only when all of them are found. The first missing view stops the lookups and throws
 * a NullPointerException that names its id, so a finished binding never holds a null field.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentLessonDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout. bind
   * casts the inflated root to this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once from a lookup in bind that was already checked
   * for null, so callers need no null check.
   */
  @NonNull
  public final ImageView fragmentLessonDetailBackImageView;

  @NonNull
  public final LinearLayout fragmentLessonDetailClassicDivingLayout;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeTextView;

  @NonNull
  public final ImageView fragmentLessonDetailDownloadImageView;

  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailDownloadLessonProgressBar;

  @NonNull
  public final MaterialTextView fragmentLessonDetailDrivingModeTextView;

  @NonNull
  public final FragmentContainerView fragmentLessonDetailFragmentContainer;

  @NonNull
  public final ImageView fragmentLessonDetailShareLessonImageView;

  @NonNull
  public final MaterialTextView fragmentLessonDetailTitleTextView;

  @NonNull
  public final ImageView fragmentLessonSoundIconImageView;

  /**
   * Private, so bind is the only way to get an instance. The ten child views include four
   * ImageViews and three MaterialTextViews, so swapping two arguments of the same type would still
   * compile and attach the wrong view to a field.
   */
  private FragmentLessonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentLessonDetailBackImageView,
      @NonNull LinearLayout fragmentLessonDetailClassicDivingLayout,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeTextView,
      @NonNull ImageView fragmentLessonDetailDownloadImageView,
      @NonNull CircularProgressIndicator fragmentLessonDetailDownloadLessonProgressBar,
      @NonNull MaterialTextView fragmentLessonDetailDrivingModeTextView,
      @NonNull FragmentContainerView fragmentLessonDetailFragmentContainer,
      @NonNull ImageView fragmentLessonDetailShareLessonImageView,
      @NonNull MaterialTextView fragmentLessonDetailTitleTextView,
      @NonNull ImageView fragmentLessonSoundIconImageView) {
    this.rootView = rootView;
    this.fragmentLessonDetailBackImageView = fragmentLessonDetailBackImageView;
    this.fragmentLessonDetailClassicDivingLayout = fragmentLessonDetailClassicDivingLayout;
    this.fragmentLessonDetailClassicModeTextView = fragmentLessonDetailClassicModeTextView;
    this.fragmentLessonDetailDownloadImageView = fragmentLessonDetailDownloadImageView;
    this.fragmentLessonDetailDownloadLessonProgressBar = fragmentLessonDetailDownloadLessonProgressBar;
    this.fragmentLessonDetailDrivingModeTextView = fragmentLessonDetailDrivingModeTextView;
    this.fragmentLessonDetailFragmentContainer = fragmentLessonDetailFragmentContainer;
    this.fragmentLessonDetailShareLessonImageView = fragmentLessonDetailShareLessonImageView;
    this.fragmentLessonDetailTitleTextView = fragmentLessonDetailTitleTextView;
    this.fragmentLessonSoundIconImageView = fragmentLessonSoundIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds the root without layout params from any parent,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root from its
    // layout attributes. Attaching is left to the next step so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_lesson_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent. With
      // false, a null parent is fine.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A labeled block: each break skips the return and jumps to the error code below, with id
    // still holding the lookup that failed. If both the back and title views are missing, only the
    // back view's id is reported, because it is checked first.
    missingId: {
      id = R.id.fragment_lesson_detail_back_image_view;
      // findChildViewById is generic, so this assignment casts to ImageView. A view of another
      // class under this id throws ClassCastException here instead of taking the missing-view
      // path.
      ImageView fragmentLessonDetailBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_diving_layout;
      LinearLayout fragmentLessonDetailClassicDivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicDivingLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_text_view;
      MaterialTextView fragmentLessonDetailClassicModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_download_image_view;
      ImageView fragmentLessonDetailDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDownloadImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_download_lesson_progress_bar;
      CircularProgressIndicator fragmentLessonDetailDownloadLessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDownloadLessonProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_driving_mode_text_view;
      MaterialTextView fragmentLessonDetailDrivingModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDrivingModeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_fragment_container;
      FragmentContainerView fragmentLessonDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_share_lesson_image_view;
      ImageView fragmentLessonDetailShareLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailShareLessonImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_title_text_view;
      MaterialTextView fragmentLessonDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_sound_icon_image_view;
      ImageView fragmentLessonSoundIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonSoundIconImageView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root of another type therefore
      // fails with ClassCastException at this point, not with the NullPointerException below.
      return new FragmentLessonDetailBinding((LinearLayout) rootView,
          fragmentLessonDetailBackImageView, fragmentLessonDetailClassicDivingLayout,
          fragmentLessonDetailClassicModeTextView, fragmentLessonDetailDownloadImageView,
          fragmentLessonDetailDownloadLessonProgressBar, fragmentLessonDetailDrivingModeTextView,
          fragmentLessonDetailFragmentContainer, fragmentLessonDetailShareLessonImageView,
          fragmentLessonDetailTitleTextView, fragmentLessonSoundIconImageView);
    }
    // The String can share the label's name because Java keeps labels in a separate namespace.
    // getResourceName returns the package:type/entry form, so the message ends in, for example,
    // id/fragment_lesson_detail_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
