/*
 * Binds the final account-setup step layout, exposing its FrameLayout root, a start-learning
 * button and a title text view. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up the two children in order and builds the binding only if both exist. When
 * one is missing, bind throws a NullPointerException carrying the resource name of the first id
 * not found, so a returned binding always has both views set.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentAccountSetupFinalStepBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the root passed to bind after the FrameLayout cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton fragmentAccountSetupFinalStepStartLearningButton;

  @NonNull
  public final MaterialTextView fragmentAccountSetupFinalStepTitleTextView;

  /**
   * Only bind calls this, after confirming both child views exist, so no null checks are needed
   * here.
   */
  private FragmentAccountSetupFinalStepBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton fragmentAccountSetupFinalStepStartLearningButton,
      @NonNull MaterialTextView fragmentAccountSetupFinalStepTitleTextView) {
    this.rootView = rootView;
    this.fragmentAccountSetupFinalStepStartLearningButton = fragmentAccountSetupFinalStepStartLearningButton;
    this.fragmentAccountSetupFinalStepTitleTextView = fragmentAccountSetupFinalStepTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetupFinalStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSetupFinalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the layout root, not parent, comes back for bind to search;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_account_setup_final_step, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupFinalStepBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Lookups leave the block at the first null, keeping that id: if the button is found but the
      // title is not, the message names the title id.
      id = R.id.fragment_account_setup_final_step_start_learning_button;
      MaterialButton fragmentAccountSetupFinalStepStartLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupFinalStepStartLearningButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_final_step_title_text_view;
      MaterialTextView fragmentAccountSetupFinalStepTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupFinalStepTitleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentAccountSetupFinalStepBinding((FrameLayout) rootView,
          fragmentAccountSetupFinalStepStartLearningButton,
          fragmentAccountSetupFinalStepTitleTextView);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
