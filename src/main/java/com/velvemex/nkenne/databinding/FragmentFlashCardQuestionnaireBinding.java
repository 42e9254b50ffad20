/*
 * Binds the flash-card questionnaire layout: a LinearLayout root holding a card container, a clear
 * image, a loader text, a slider, and two included sub-layouts for the card's front and back. The
 * included parts are exposed as their own binding objects, so their inner views are reached
 * through a second level of fields. inflate creates the layout and hands the root to bind. bind
 * checks each view in turn and builds the nested bindings as soon as their roots are found.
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

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentFlashCardQuestionnaireBinding implements ViewBinding {
  /**
   * Unlike the map and chooser screens, this layout's top element must be a LinearLayout, because
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole binding rather than a view. Callers reach the back side's widgets through its fields,
   * and its root through getRoot.
   */
  @NonNull
  public final FlashCardQuestionnaireBackViewBinding fragmentFlashCardQuestionnaireBackView;

  @NonNull
  public final FrameLayout fragmentFlashCardQuestionnaireCardView;

  @NonNull
  public final ImageView fragmentFlashCardQuestionnaireClearImageView;

  @NonNull
  public final FlashCardQuestionnaireFrontViewBinding fragmentFlashCardQuestionnaireFrontView;

  @NonNull
  public final MaterialTextView fragmentFlashCardQuestionnaireLoaderTextView;

  @NonNull
  public final Slider fragmentFlashCardQuestionnaireSlider;

  private FragmentFlashCardQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull FlashCardQuestionnaireBackViewBinding fragmentFlashCardQuestionnaireBackView,
      @NonNull FrameLayout fragmentFlashCardQuestionnaireCardView,
      @NonNull ImageView fragmentFlashCardQuestionnaireClearImageView,
      @NonNull FlashCardQuestionnaireFrontViewBinding fragmentFlashCardQuestionnaireFrontView,
      @NonNull MaterialTextView fragmentFlashCardQuestionnaireLoaderTextView,
      @NonNull Slider fragmentFlashCardQuestionnaireSlider) {
    this.rootView = rootView;
    this.fragmentFlashCardQuestionnaireBackView = fragmentFlashCardQuestionnaireBackView;
    this.fragmentFlashCardQuestionnaireCardView = fragmentFlashCardQuestionnaireCardView;
    this.fragmentFlashCardQuestionnaireClearImageView = fragmentFlashCardQuestionnaireClearImageView;
    this.fragmentFlashCardQuestionnaireFrontView = fragmentFlashCardQuestionnaireFrontView;
    this.fragmentFlashCardQuestionnaireLoaderTextView = fragmentFlashCardQuestionnaireLoaderTextView;
    this.fragmentFlashCardQuestionnaireSlider = fragmentFlashCardQuestionnaireSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned LinearLayout is unattached and has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next line. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_flash_card_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardQuestionnaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_flash_card_questionnaire_back_view;
      // Looked up as a plain View because only the root of the included layout is needed here; its
      // typed children are resolved by the nested bind call.
      View fragmentFlashCardQuestionnaireBackView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardQuestionnaireBackView == null) {
        break missingId;
      }
      // The nested binding is built before the card view is checked. Its own lookups therefore run
      // against the back view's subtree before any later ID in this method is tried.
      FlashCardQuestionnaireBackViewBinding binding_fragmentFlashCardQuestionnaireBackView = FlashCardQuestionnaireBackViewBinding.bind(fragmentFlashCardQuestionnaireBackView);

      id = R.id.fragment_flash_card_questionnaire_card_view;
      FrameLayout fragmentFlashCardQuestionnaireCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardQuestionnaireCardView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_questionnaire_clear_image_view;
      ImageView fragmentFlashCardQuestionnaireClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardQuestionnaireClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_questionnaire_front_view;
      View fragmentFlashCardQuestionnaireFrontView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardQuestionnaireFrontView == null) {
        break missingId;
      }
      // Same pattern as the back view. The included root is found by this outer ID, and then
      // FlashCardQuestionnaireFrontViewBinding.bind resolves its inner views.
      FlashCardQuestionnaireFrontViewBinding binding_fragmentFlashCardQuestionnaireFrontView = FlashCardQuestionnaireFrontViewBinding.bind(fragmentFlashCardQuestionnaireFrontView);

      id = R.id.fragment_flash_card_questionnaire_loader_text_view;
      MaterialTextView fragmentFlashCardQuestionnaireLoaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardQuestionnaireLoaderTextView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_questionnaire_slider;
      Slider fragmentFlashCardQuestionnaireSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardQuestionnaireSlider == null) {
        break missingId;
      }

      // The constructor receives the nested binding objects, not the raw included views, in its
      // second and fifth slots.
      return new FragmentFlashCardQuestionnaireBinding((LinearLayout) rootView,
          binding_fragmentFlashCardQuestionnaireBackView, fragmentFlashCardQuestionnaireCardView,
          fragmentFlashCardQuestionnaireClearImageView, binding_fragmentFlashCardQuestionnaireFrontView,
          fragmentFlashCardQuestionnaireLoaderTextView, fragmentFlashCardQuestionnaireSlider);
    }
    // Only IDs tried by this method reach this message. With the slider absent, it would name
    // fragment_flash_card_questionnaire_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
