/*
 * Binds the congratulation layout: a FrameLayout root with a clear icon, a done button and a title
 * text, exposed as typed final fields. inflate builds the tree, and bind checks the three ids in
 * order. It constructs the holder only when all three are present, and otherwise throws with the
 * resource name of the first missing one.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Holds no state beyond four view references, each set once in the constructor.
 */
public final class FragmentCongratulationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentFlashCardCongratulationClearImageView;

  @NonNull
  public final MaterialButton fragmentFlashCardCongratulationDoneButton;

  @NonNull
  public final MaterialTextView fragmentFlashCardCongratulationTitleTextView;

  private FragmentCongratulationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentFlashCardCongratulationClearImageView,
      @NonNull MaterialButton fragmentFlashCardCongratulationDoneButton,
      @NonNull MaterialTextView fragmentFlashCardCongratulationTitleTextView) {
    this.rootView = rootView;
    this.fragmentFlashCardCongratulationClearImageView = fragmentFlashCardCongratulationClearImageView;
    this.fragmentFlashCardCongratulationDoneButton = fragmentFlashCardCongratulationDoneButton;
    this.fragmentFlashCardCongratulationTitleTextView = fragmentFlashCardCongratulationTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. Attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratulationBinding bind(@NonNull View rootView) {
    // If the done button is missing, the break leaves id set to the done button's id, and the
    // title lookup never runs.
    int id;
    missingId: {
      id = R.id.fragment_flash_card_congratulation_clear_image_view;
      ImageView fragmentFlashCardCongratulationClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardCongratulationClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_congratulation_done_button;
      MaterialButton fragmentFlashCardCongratulationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardCongratulationDoneButton == null) {
        break missingId;
      }

      id = R.id.fragment_flash_card_congratulation_title_text_view;
      MaterialTextView fragmentFlashCardCongratulationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFlashCardCongratulationTitleTextView == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentCongratulationBinding((FrameLayout) rootView,
          fragmentFlashCardCongratulationClearImageView,
          fragmentFlashCardCongratulationDoneButton,
          fragmentFlashCardCongratulationTitleTextView);
    }
    // Resolves the id to its package:type/entry resource name so the exception names the view,
    // e.g. "com.velvemex.nkenne:id/fragment_flash_card_congratulation_done_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
