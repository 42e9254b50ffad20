/*
 * Holds typed references to the eleven views of the flash-card chooser layout: two radio buttons
 * with their layouts, several images and text views, and a start-practice button. inflate builds
 * the fragment_flash_card_chooser layout and calls bind on its root. bind looks each child up by
 * ID and either returns a fully populated binding or throws on the first view it cannot find.
 * Callers keep one instance per inflated layout and use getRoot as the screen's content view.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class FragmentFlashCardChooserBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so binding a layout with any other top element
   * throws a ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's own MyCircleImageView, so the layout element with this ID must be that
   * class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final MyCircleImageView fragmentFlashCardChooseOtherLanguageImageView;

  @NonNull
  public final RadioButton fragmentFlashCardChooserEnglishRadioButton;

  @NonNull
  public final LinearLayout fragmentFlashCardChooserEnglishToOtherLanguageLayout;

  @NonNull
  public final ImageView fragmentFlashCardChooserImageView;

  @NonNull
  public final LinearLayout fragmentFlashCardChooserInnerLayout;

  @NonNull
  public final LinearLayout fragmentFlashCardChooserOtherLanguageLayout;

  @NonNull
  public final RadioButton fragmentFlashCardChooserOtherLanguageRadioButton;

  @NonNull
  public final MaterialTextView fragmentFlashCardChooserOtherLanguageTextView;

  @NonNull
  public final MaterialButton fragmentFlashCardChooserStartPracticeButton;

  @NonNull
  public final MaterialTextView fragmentFlashCardChooserToOtherLanguageNameTextView;

  @NonNull
  public final ImageView fragmentFlashCardChooserTranslationImageView;

  private FragmentFlashCardChooserBinding(@NonNull FrameLayout rootView,
      @NonNull MyCircleImageView fragmentFlashCardChooseOtherLanguageImageView,
      @NonNull RadioButton fragmentFlashCardChooserEnglishRadioButton,
      @NonNull LinearLayout fragmentFlashCardChooserEnglishToOtherLanguageLayout,
      @NonNull ImageView fragmentFlashCardChooserImageView,
      @NonNull LinearLayout fragmentFlashCardChooserInnerLayout,
      @NonNull LinearLayout fragmentFlashCardChooserOtherLanguageLayout,
      @NonNull RadioButton fragmentFlashCardChooserOtherLanguageRadioButton,
      @NonNull MaterialTextView fragmentFlashCardChooserOtherLanguageTextView,
      @NonNull MaterialButton fragmentFlashCardChooserStartPracticeButton,
      @NonNull MaterialTextView fragmentFlashCardChooserToOtherLanguageNameTextView,
      @NonNull ImageView fragmentFlashCardChooserTranslationImageView) {
    this.rootView = rootView;
    this.fragmentFlashCardChooseOtherLanguageImageView = fragmentFlashCardChooseOtherLanguageImageView;
    this.fragmentFlashCardChooserEnglishRadioButton = fragmentFlashCardChooserEnglishRadioButton;
    this.fragmentFlashCardChooserEnglishToOtherLanguageLayout = fragmentFlashCardChooserEnglishToOtherLanguageLayout;
    this.fragmentFlashCardChooserImageView = fragmentFlashCardChooserImageView;
    this.fragmentFlashCardChooserInnerLayout = fragmentFlashCardChooserInnerLayout;
    this.fragmentFlashCardChooserOtherLanguageLayout = fragmentFlashCardChooserOtherLanguageLayout;
    this.fragmentFlashCardChooserOtherLanguageRadioButton = fragmentFlashCardChooserOtherLanguageRadioButton;
    this.fragmentFlashCardChooserOtherLanguageTextView = fragmentFlashCardChooserOtherLanguageTextView;
    this.fragmentFlashCardChooserStartPracticeButton = fragmentFlashCardChooserStartPracticeButton;
    this.fragmentFlashCardChooserToOtherLanguageNameTextView = fragmentFlashCardChooserToOtherLanguageNameTextView;
    this.fragmentFlashCardChooserTranslationImageView = fragmentFlashCardChooserTranslationImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The root is returned
    // detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create layout parameters for the root.
    // Attaching is always deferred to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_flash_card_chooser, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException, before any view is
      // bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id, looks the view up under rootView and breaks out on null. The lookups run
    // in alphabetical order of the field names, so if both radio buttons were missing, the English
    // one is reported.
    missingId: {
      // The field name says choose rather than chooser; use it exactly as spelled, because it must
      // match the layout ID for the lookup to find the view.
      id = R.id.fragment_flash_card_choose_other_language_image_view;
      MyCircleImageView fragmentFlashCardChooseOtherLanguageImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooseOtherLanguageImageView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_english_radio_button;
      RadioButton fragmentFlashCardChooserEnglishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserEnglishRadioButton == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_english_to_other_language_layout;
      LinearLayout fragmentFlashCardChooserEnglishToOtherLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserEnglishToOtherLanguageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_image_view;
      ImageView fragmentFlashCardChooserImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserImageView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_inner_layout;
      LinearLayout fragmentFlashCardChooserInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserInnerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_other_language_layout;
      LinearLayout fragmentFlashCardChooserOtherLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserOtherLanguageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_other_language_radio_button;
      RadioButton fragmentFlashCardChooserOtherLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserOtherLanguageRadioButton == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_other_language_text_view;
      MaterialTextView fragmentFlashCardChooserOtherLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserOtherLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_start_practice_button;
      MaterialButton fragmentFlashCardChooserStartPracticeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserStartPracticeButton == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_to_other_language_name_text_view;
      MaterialTextView fragmentFlashCardChooserToOtherLanguageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserToOtherLanguageNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_chooser_translation_image_view;
      ImageView fragmentFlashCardChooserTranslationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardChooserTranslationImageView == null) {
        break missingId;
      }

      // Every local here passed its null check, and the arguments must follow the constructor's
      // parameter order. Two views of the same type placed in the wrong slots would still compile
      // but bind to the wrong widgets.
      return new FragmentFlashCardChooserBinding((FrameLayout) rootView,
          fragmentFlashCardChooseOtherLanguageImageView, fragmentFlashCardChooserEnglishRadioButton,
          fragmentFlashCardChooserEnglishToOtherLanguageLayout, fragmentFlashCardChooserImageView,
          fragmentFlashCardChooserInnerLayout, fragmentFlashCardChooserOtherLanguageLayout,
          fragmentFlashCardChooserOtherLanguageRadioButton,
          fragmentFlashCardChooserOtherLanguageTextView,
          fragmentFlashCardChooserStartPracticeButton,
          fragmentFlashCardChooserToOtherLanguageNameTextView,
          fragmentFlashCardChooserTranslationImageView);
    }
    // Converts the last attempted ID into its full resource name. If the inner layout were
    // missing, the message would end in fragment_flash_card_chooser_inner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
