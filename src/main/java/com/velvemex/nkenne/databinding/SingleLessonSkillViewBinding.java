/*
 * Gives typed access to a lesson skill row: a LinearLayout root with an ImageView and a
 * MaterialTextView beneath it, resolved by bind after either inflate overload creates the row.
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

public final class SingleLessonSkillViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleLessonSkillViewImageView;

  @NonNull
  public final MaterialTextView singleLessonSkillViewTitleTextView;

  /**
   * Reached only from bind after both children were found, so neither argument is null.
   */
  private SingleLessonSkillViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleLessonSkillViewImageView,
      @NonNull MaterialTextView singleLessonSkillViewTitleTextView) {
    this.rootView = rootView;
    this.singleLessonSkillViewImageView = singleLessonSkillViewImageView;
    this.singleLessonSkillViewTitleTextView = singleLessonSkillViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLessonSkillViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLessonSkillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the layout's root rather than the parent; addView then
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_lesson_skill_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLessonSkillViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.single_lesson_skill_view_image_view;
      // Only two lookups: a missing image view reports its own id, and the title view is not
      // searched.
      ImageView singleLessonSkillViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonSkillViewImageView == null) {
        break missingId;
      }

      id = R.id.single_lesson_skill_view_title_text_view;
      MaterialTextView singleLessonSkillViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonSkillViewTitleTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SingleLessonSkillViewBinding((LinearLayout) rootView,
          singleLessonSkillViewImageView, singleLessonSkillViewTitleTextView);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
