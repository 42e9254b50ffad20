/*
 * Binds the fragment_skill_detail layout. inflate builds the view tree and passes its root to
 * bind, which looks up six child views by id and exposes them as public final fields. The lookup
 * stops at the first missing id and throws a NullPointerException carrying that id's resource
 * name, so a returned binding never holds a null field. The root must be a FrameLayout and is
 * returned by getRoot.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentSkillDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentSkillDetailBackImageView;

  @NonNull
  public final CircularProgressIndicator fragmentSkillDetailProgressIndicator;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; configuring it is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView fragmentSkillDetailRecyclerView;

  @NonNull
  public final MaterialButton fragmentSkillDetailStartReviewButton;

  @NonNull
  public final MaterialTextView fragmentSkillDetailTitleTextView;

  @NonNull
  public final ImageView fragmentSkillDetailTranslationChangeImageView;

  private FragmentSkillDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentSkillDetailBackImageView,
      @NonNull CircularProgressIndicator fragmentSkillDetailProgressIndicator,
      @NonNull RecyclerView fragmentSkillDetailRecyclerView,
      @NonNull MaterialButton fragmentSkillDetailStartReviewButton,
      @NonNull MaterialTextView fragmentSkillDetailTitleTextView,
      @NonNull ImageView fragmentSkillDetailTranslationChangeImageView) {
    this.rootView = rootView;
    this.fragmentSkillDetailBackImageView = fragmentSkillDetailBackImageView;
    this.fragmentSkillDetailProgressIndicator = fragmentSkillDetailProgressIndicator;
    this.fragmentSkillDetailRecyclerView = fragmentSkillDetailRecyclerView;
    this.fragmentSkillDetailStartReviewButton = fragmentSkillDetailStartReviewButton;
    this.fragmentSkillDetailTitleTextView = fragmentSkillDetailTitleTextView;
    this.fragmentSkillDetailTranslationChangeImageView = fragmentSkillDetailTranslationChangeImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root itself and uses parent
    // only for layout params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_skill_detail, parent, false);
    // A true flag requires a non-null parent, since parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order. If only the recycler view is missing, the back image and
   * the progress indicator resolve, id ends up as the recycler view's id, and the message names
   * fragment_skill_detail_recycler_view.
   */
  @NonNull
  public static FragmentSkillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fragment_skill_detail_back_image_view;
      ImageView fragmentSkillDetailBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillDetailBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_skill_detail_progress_indicator;
      CircularProgressIndicator fragmentSkillDetailProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillDetailProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_skill_detail_recycler_view;
      RecyclerView fragmentSkillDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_skill_detail_start_review_button;
      MaterialButton fragmentSkillDetailStartReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillDetailStartReviewButton == null) {
        break missingId;
      }

      id = R.id.fragment_skill_detail_title_text_view;
      MaterialTextView fragmentSkillDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_skill_detail_translation_change_image_view;
      ImageView fragmentSkillDetailTranslationChangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSkillDetailTranslationChangeImageView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException, but only after every child has been found.
      return new FragmentSkillDetailBinding((FrameLayout) rootView, fragmentSkillDetailBackImageView,
          fragmentSkillDetailProgressIndicator, fragmentSkillDetailRecyclerView,
          fragmentSkillDetailStartReviewButton, fragmentSkillDetailTitleTextView,
          fragmentSkillDetailTranslationChangeImageView);
    }
    // Reached only through a break, with id still holding the child that failed; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
