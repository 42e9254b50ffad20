/*
 * Wraps one inflated LinearLayout and holds typed references to three of its descendants: a
 * MyCircleImageView and two MaterialTextViews. Both inflate overloads lead to bind. bind looks up
 * each child by id and calls the private constructor only once all three are found, so every
 * public field is non-null for the binding's lifetime. A layout that lacks a required id fails at
 * once with a NullPointerException naming that id, instead of returning a partly filled binding.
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
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleLanguageHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleLanguageHorizontalViewImageView;

  @NonNull
  public final MaterialTextView singleLanguageHorizontalViewSubtitleTextView;

  @NonNull
  public final MaterialTextView singleLanguageHorizontalViewTitleTextView;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private SingleLanguageHorizontalViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleLanguageHorizontalViewImageView,
      @NonNull MaterialTextView singleLanguageHorizontalViewSubtitleTextView,
      @NonNull MaterialTextView singleLanguageHorizontalViewTitleTextView) {
    this.rootView = rootView;
    this.singleLanguageHorizontalViewImageView = singleLanguageHorizontalViewImageView;
    this.singleLanguageHorizontalViewSubtitleTextView = singleLanguageHorizontalViewSubtitleTextView;
    this.singleLanguageHorizontalViewTitleTextView = singleLanguageHorizontalViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLanguageHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLanguageHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent here
    // only supplies layout params, and attaching is done by hand below. A null parent with
    // attachToParent true reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.single_language_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLanguageHorizontalViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.single_language_horizontal_view_image_view;
      MyCircleImageView singleLanguageHorizontalViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageHorizontalViewImageView == null) {
        break missingId;
      }

      id = R.id.single_language_horizontal_view_subtitle_text_view;
      MaterialTextView singleLanguageHorizontalViewSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageHorizontalViewSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_language_horizontal_view_title_text_view;
      MaterialTextView singleLanguageHorizontalViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageHorizontalViewTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all the child lookups have succeeded.
      return new SingleLanguageHorizontalViewBinding((LinearLayout) rootView,
          singleLanguageHorizontalViewImageView, singleLanguageHorizontalViewSubtitleTextView,
          singleLanguageHorizontalViewTitleTextView);
    }
    // Reached only by a break, so id holds the lookup that failed; for example, a missing title
    // view reports the title id even though the image and subtitle views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
