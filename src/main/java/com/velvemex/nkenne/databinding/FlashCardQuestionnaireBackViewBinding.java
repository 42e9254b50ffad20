/*
 * Binds the back side of a flash card layout under a FrameLayout root. It holds word and language
 * text views, a sound image, and three LinearLayouts whose ids name got it, skip and tap original.
 * inflate loads the layout and hands its root to bind. bind resolves the six children in a fixed
 * order and builds the holder only when all are present. The fields are public final references
 * into that one view tree.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Every field is resolved once at construction. Inflating the layout again needs a new binding,
 * because these references stay on the old tree.
 */
public final class FlashCardQuestionnaireBackViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flashCardQuestionnaireBackViewGotItLayout;

  @NonNull
  public final MaterialTextView flashCardQuestionnaireBackViewLanguageTextView;

  @NonNull
  public final LinearLayout flashCardQuestionnaireBackViewSkipLayout;

  @NonNull
  public final ImageView flashCardQuestionnaireBackViewSoundImageView;

  @NonNull
  public final LinearLayout flashCardQuestionnaireBackViewTapOriginalLayout;

  @NonNull
  public final MaterialTextView flashCardQuestionnaireBackViewWordTextView;

  private FlashCardQuestionnaireBackViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flashCardQuestionnaireBackViewGotItLayout,
      @NonNull MaterialTextView flashCardQuestionnaireBackViewLanguageTextView,
      @NonNull LinearLayout flashCardQuestionnaireBackViewSkipLayout,
      @NonNull ImageView flashCardQuestionnaireBackViewSoundImageView,
      @NonNull LinearLayout flashCardQuestionnaireBackViewTapOriginalLayout,
      @NonNull MaterialTextView flashCardQuestionnaireBackViewWordTextView) {
    this.rootView = rootView;
    this.flashCardQuestionnaireBackViewGotItLayout = flashCardQuestionnaireBackViewGotItLayout;
    this.flashCardQuestionnaireBackViewLanguageTextView = flashCardQuestionnaireBackViewLanguageTextView;
    this.flashCardQuestionnaireBackViewSkipLayout = flashCardQuestionnaireBackViewSkipLayout;
    this.flashCardQuestionnaireBackViewSoundImageView = flashCardQuestionnaireBackViewSoundImageView;
    this.flashCardQuestionnaireBackViewTapOriginalLayout = flashCardQuestionnaireBackViewTapOriginalLayout;
    this.flashCardQuestionnaireBackViewWordTextView = flashCardQuestionnaireBackViewWordTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardQuestionnaireBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root has no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashCardQuestionnaireBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind gets the layout root and its FrameLayout cast holds.
    View root = inflater.inflate(R.layout.flash_card_questionnaire_back_view, parent, false);
    // attachToParent true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardQuestionnaireBackViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order is got it, language, skip, sound, tap original, word; the first null ends the
    // block.
    missingId: {
      id = R.id.flash_card_questionnaire_back_view_got_it_layout;
      LinearLayout flashCardQuestionnaireBackViewGotItLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireBackViewGotItLayout == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_back_view_language_text_view;
      MaterialTextView flashCardQuestionnaireBackViewLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireBackViewLanguageTextView == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_back_view_skip_layout;
      LinearLayout flashCardQuestionnaireBackViewSkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireBackViewSkipLayout == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_back_view_sound_image_view;
      ImageView flashCardQuestionnaireBackViewSoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireBackViewSoundImageView == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_back_view_tap_original_layout;
      LinearLayout flashCardQuestionnaireBackViewTapOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireBackViewTapOriginalLayout == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_back_view_word_text_view;
      // The word text view is checked last. If it and the language view are both missing, only the
      // language view's id appears in the message.
      MaterialTextView flashCardQuestionnaireBackViewWordTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireBackViewWordTextView == null) {
        break missingId;
      }

      // The views are passed in constructor parameter order. Swapping two of the same type, such
      // as two of the LinearLayouts, would still compile but would bind the wrong views.
      return new FlashCardQuestionnaireBackViewBinding((FrameLayout) rootView,
          flashCardQuestionnaireBackViewGotItLayout, flashCardQuestionnaireBackViewLanguageTextView,
          flashCardQuestionnaireBackViewSkipLayout, flashCardQuestionnaireBackViewSoundImageView,
          flashCardQuestionnaireBackViewTapOriginalLayout,
          flashCardQuestionnaireBackViewWordTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example,
    // when the skip layout is the first view missing, its id name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
