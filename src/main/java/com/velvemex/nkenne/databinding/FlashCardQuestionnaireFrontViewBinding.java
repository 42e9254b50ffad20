/*
 * Wraps the flash card front layout, giving typed access to its FrameLayout root and six child
 * views. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * builds an instance only when all six are present; otherwise it throws with the name of the first
 * id not found. Only bind calls the private constructor, so every field of an instance is non-null
 * and never changes once built.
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

public final class FlashCardQuestionnaireFrontViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flashCardQuestionnaireFrontViewGotItLayout;

  @NonNull
  public final MaterialTextView flashCardQuestionnaireFrontViewLanguageTextView;

  @NonNull
  public final LinearLayout flashCardQuestionnaireFrontViewSkipLayout;

  @NonNull
  public final ImageView flashCardQuestionnaireFrontViewSoundImageView;

  @NonNull
  public final LinearLayout flashCardQuestionnaireFrontViewTapOriginalLayout;

  @NonNull
  public final MaterialTextView flashCardQuestionnaireFrontViewWordTextView;

  /**
   * Stores the references as given, with no checks of its own; the non-null guarantee comes from
   * bind, which calls this only after every lookup succeeded.
   */
  private FlashCardQuestionnaireFrontViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flashCardQuestionnaireFrontViewGotItLayout,
      @NonNull MaterialTextView flashCardQuestionnaireFrontViewLanguageTextView,
      @NonNull LinearLayout flashCardQuestionnaireFrontViewSkipLayout,
      @NonNull ImageView flashCardQuestionnaireFrontViewSoundImageView,
      @NonNull LinearLayout flashCardQuestionnaireFrontViewTapOriginalLayout,
      @NonNull MaterialTextView flashCardQuestionnaireFrontViewWordTextView) {
    this.rootView = rootView;
    this.flashCardQuestionnaireFrontViewGotItLayout = flashCardQuestionnaireFrontViewGotItLayout;
    this.flashCardQuestionnaireFrontViewLanguageTextView = flashCardQuestionnaireFrontViewLanguageTextView;
    this.flashCardQuestionnaireFrontViewSkipLayout = flashCardQuestionnaireFrontViewSkipLayout;
    this.flashCardQuestionnaireFrontViewSoundImageView = flashCardQuestionnaireFrontViewSoundImageView;
    this.flashCardQuestionnaireFrontViewTapOriginalLayout = flashCardQuestionnaireFrontViewTapOriginalLayout;
    this.flashCardQuestionnaireFrontViewWordTextView = flashCardQuestionnaireFrontViewWordTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardQuestionnaireFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the view
    // is left unattached and the caller must add getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashCardQuestionnaireFrontViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so it can build layout params suited to
    // parent yet still return the layout's own root, which is what bind must search.
    View root = inflater.inflate(R.layout.flash_card_questionnaire_front_view, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception comes after root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FlashCardQuestionnaireFrontViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Each lookup searches the tree under rootView and leaves the block at the first null. For
      // example, if the got-it layout is found but the language text view is not, id still holds
      // the language text view id and the later lookups never run.
      id = R.id.flash_card_questionnaire_front_view_got_it_layout;
      LinearLayout flashCardQuestionnaireFrontViewGotItLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireFrontViewGotItLayout == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_front_view_language_text_view;
      MaterialTextView flashCardQuestionnaireFrontViewLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireFrontViewLanguageTextView == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_front_view_skip_layout;
      LinearLayout flashCardQuestionnaireFrontViewSkipLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireFrontViewSkipLayout == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_front_view_sound_image_view;
      ImageView flashCardQuestionnaireFrontViewSoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireFrontViewSoundImageView == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_front_view_tap_original_layout;
      LinearLayout flashCardQuestionnaireFrontViewTapOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireFrontViewTapOriginalLayout == null) {
        break missingId;
      }

      id = R.id.flash_card_questionnaire_front_view_word_text_view;
      MaterialTextView flashCardQuestionnaireFrontViewWordTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardQuestionnaireFrontViewWordTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException when
      // rootView is not a FrameLayout.
      return new FlashCardQuestionnaireFrontViewBinding((FrameLayout) rootView,
          flashCardQuestionnaireFrontViewGotItLayout, flashCardQuestionnaireFrontViewLanguageTextView,
          flashCardQuestionnaireFrontViewSkipLayout, flashCardQuestionnaireFrontViewSoundImageView,
          flashCardQuestionnaireFrontViewTapOriginalLayout, flashCardQuestionnaireFrontViewWordTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
