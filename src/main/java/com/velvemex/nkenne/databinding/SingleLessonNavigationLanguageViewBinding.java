/*
 * Holds typed references into a lesson navigation language row whose LinearLayout root contains a
 * MyCircleImageView, a RadioButton and a MaterialTextView. inflate creates the row from its layout
 * and passes it to bind. bind resolves the three children in order and either returns a fully
 * populated binding or throws, naming the first absent id. Like getRoot,
 * fragmentLessonNavigationIgboLayout returns the root view itself, not a separate child.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleLessonNavigationLanguageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the same root cast as rootView, so it needs no lookup and exists whenever the
   * binding does.
   */
  @NonNull
  public final LinearLayout fragmentLessonNavigationIgboLayout;

  @NonNull
  public final MyCircleImageView singleLessonNavigationLanguageImageView;

  @NonNull
  public final RadioButton singleLessonNavigationLanguageRadioButton;

  @NonNull
  public final MaterialTextView singleLessonNavigationLanguageTextView;

  private SingleLessonNavigationLanguageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLessonNavigationIgboLayout,
      @NonNull MyCircleImageView singleLessonNavigationLanguageImageView,
      @NonNull RadioButton singleLessonNavigationLanguageRadioButton,
      @NonNull MaterialTextView singleLessonNavigationLanguageTextView) {
    this.rootView = rootView;
    this.fragmentLessonNavigationIgboLayout = fragmentLessonNavigationIgboLayout;
    this.singleLessonNavigationLanguageImageView = singleLessonNavigationLanguageImageView;
    this.singleLessonNavigationLanguageRadioButton = singleLessonNavigationLanguageRadioButton;
    this.singleLessonNavigationLanguageTextView = singleLessonNavigationLanguageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLessonNavigationLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the returned root has no parent, and
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLessonNavigationLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens through addView, so bind
    // always receives the layout's own root and not the parent. With attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.single_lesson_navigation_language_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLessonNavigationLanguageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout fragmentLessonNavigationIgboLayout = (LinearLayout) rootView;

      id = R.id.single_lesson_navigation_language_image_view;
      MyCircleImageView singleLessonNavigationLanguageImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonNavigationLanguageImageView == null) {
        break missingId;
      }

      id = R.id.single_lesson_navigation_language_radio_button;
      RadioButton singleLessonNavigationLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonNavigationLanguageRadioButton == null) {
        break missingId;
      }

      id = R.id.single_lesson_navigation_language_text_view;
      MaterialTextView singleLessonNavigationLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonNavigationLanguageTextView == null) {
        break missingId;
      }

      return new SingleLessonNavigationLanguageViewBinding((LinearLayout) rootView,
          fragmentLessonNavigationIgboLayout, singleLessonNavigationLanguageImageView,
          singleLessonNavigationLanguageRadioButton, singleLessonNavigationLanguageTextView);
    }
    // id still holds the value set just before the failing check; for example, a missing radio
    // button reports the radio button id, and the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
