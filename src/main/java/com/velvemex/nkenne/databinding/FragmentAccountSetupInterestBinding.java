/*
 * Binds the account-setup interest layout to its FrameLayout root and four children: a back image,
 * continue and skip buttons, and a text field. Either inflate overload inflates the layout and
 * passes its root to bind, which checks the four ids in a fixed order. Construction happens only
 * when all four are found; the first missing id stops the checks and is reported by name. Since
 * the constructor is private and the fields final, each binding holds four non-null view
 * references for its whole life.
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
import com.google.android.material.textfield.TextInputEditText;
import com.velvemex.nkenne.R;

public final class FragmentAccountSetupInterestBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the argument of bind cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentAccountSetupInterestBackImageView;

  /**
   * The continue and skip fields share the type MaterialButton, so they are told apart only by the
   * id each was found under.
   */
  @NonNull
  public final MaterialButton fragmentAccountSetupInterestContinueButton;

  @NonNull
  public final MaterialButton fragmentAccountSetupInterestSkipButton;

  @NonNull
  public final TextInputEditText fragmentAccountSetupInterestTextField;

  /**
   * Called only by bind, once all four views were found, so each argument is non-null.
   */
  private FragmentAccountSetupInterestBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentAccountSetupInterestBackImageView,
      @NonNull MaterialButton fragmentAccountSetupInterestContinueButton,
      @NonNull MaterialButton fragmentAccountSetupInterestSkipButton,
      @NonNull TextInputEditText fragmentAccountSetupInterestTextField) {
    this.rootView = rootView;
    this.fragmentAccountSetupInterestBackImageView = fragmentAccountSetupInterestBackImageView;
    this.fragmentAccountSetupInterestContinueButton = fragmentAccountSetupInterestContinueButton;
    this.fragmentAccountSetupInterestSkipButton = fragmentAccountSetupInterestSkipButton;
    this.fragmentAccountSetupInterestTextField = fragmentAccountSetupInterestTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root without any new lookup or inflation.
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetupInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSetupInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the layout's own root for bind to
    // search, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_account_setup_interest, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupInterestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The order of the four lookups sets which id is reported. For example, if both buttons are
      // missing, id stops at the continue button id, because the skip button is never reached.
      id = R.id.fragment_account_setup_interest_back_image_view;
      ImageView fragmentAccountSetupInterestBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupInterestBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_interest_continue_button;
      MaterialButton fragmentAccountSetupInterestContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupInterestContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_interest_skip_button;
      MaterialButton fragmentAccountSetupInterestSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupInterestSkipButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_interest_text_field;
      TextInputEditText fragmentAccountSetupInterestTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupInterestTextField == null) {
        break missingId;
      }

      // All four views were found; the cast still throws ClassCastException if rootView is not a
      // FrameLayout.
      return new FragmentAccountSetupInterestBinding((FrameLayout) rootView,
          fragmentAccountSetupInterestBackImageView, fragmentAccountSetupInterestContinueButton,
          fragmentAccountSetupInterestSkipButton, fragmentAccountSetupInterestTextField);
    }
    // The failed id becomes a readable resource name for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
