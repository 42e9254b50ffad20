/*
 * Binds a sound-table row whose root is a LinearLayout and exposes its four MaterialTextViews and
 * one ImageView as public final fields. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind, and both paths end in bind. The constructor
 * is private, so an instance exists only after bind has found all five children by id. Its fields
 * therefore never hold null.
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

public final class SingleSoundTableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from a lookup that bind has
   * already checked.
   */
  @NonNull
  public final MaterialTextView singleSoundTableItemLanguageAlphabetTextView;

  @NonNull
  public final MaterialTextView singleSoundTableItemLanguageCharacterTextView;

  /**
   * This is the only child that is not a text view, so its layout element must be an ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView singleSoundTableItemSoundImageView;

  @NonNull
  public final MaterialTextView singleSoundTableItemTranslationAlphabetTextView;

  @NonNull
  public final MaterialTextView singleSoundTableItemTranslationCharacterTextView;

  private SingleSoundTableItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleSoundTableItemLanguageAlphabetTextView,
      @NonNull MaterialTextView singleSoundTableItemLanguageCharacterTextView,
      @NonNull ImageView singleSoundTableItemSoundImageView,
      @NonNull MaterialTextView singleSoundTableItemTranslationAlphabetTextView,
      @NonNull MaterialTextView singleSoundTableItemTranslationCharacterTextView) {
    this.rootView = rootView;
    this.singleSoundTableItemLanguageAlphabetTextView = singleSoundTableItemLanguageAlphabetTextView;
    this.singleSoundTableItemLanguageCharacterTextView = singleSoundTableItemLanguageCharacterTextView;
    this.singleSoundTableItemSoundImageView = singleSoundTableItemSoundImageView;
    this.singleSoundTableItemTranslationAlphabetTextView = singleSoundTableItemTranslationAlphabetTextView;
    this.singleSoundTableItemTranslationCharacterTextView = singleSoundTableItemTranslationCharacterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSoundTableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSoundTableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind always receives the inflated LinearLayout
    // itself. If the inflater attached it, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.single_sound_table_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSoundTableItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and id keeps the
    // value of the view that was not found. Reaching the return inside the block means all five
    // lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one. For example, a layout lacking both the sound image and the translation alphabet
      // view reports the sound image id.
      id = R.id.single_sound_table_item_language_alphabet_text_view;
      MaterialTextView singleSoundTableItemLanguageAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSoundTableItemLanguageAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.single_sound_table_item_language_character_text_view;
      MaterialTextView singleSoundTableItemLanguageCharacterTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSoundTableItemLanguageCharacterTextView == null) {
        break missingId;
      }

      id = R.id.single_sound_table_item_sound_image_view;
      ImageView singleSoundTableItemSoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleSoundTableItemSoundImageView == null) {
        break missingId;
      }

      id = R.id.single_sound_table_item_translation_alphabet_text_view;
      MaterialTextView singleSoundTableItemTranslationAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSoundTableItemTranslationAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.single_sound_table_item_translation_character_text_view;
      MaterialTextView singleSoundTableItemTranslationCharacterTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSoundTableItemTranslationCharacterTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException even when all children were found.
      return new SingleSoundTableItemLayoutBinding((LinearLayout) rootView,
          singleSoundTableItemLanguageAlphabetTextView,
          singleSoundTableItemLanguageCharacterTextView, singleSoundTableItemSoundImageView,
          singleSoundTableItemTranslationAlphabetTextView,
          singleSoundTableItemTranslationCharacterTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
