/*
 * Gives typed access to five views of one inflated layout whose root is a LinearLayout, including
 * two separate ImageViews. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves ids in a fixed order and either builds an instance holding every view or throws on
 * the first absent one. Each instance holds only the views of its own tree, and instances share no
 * state.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.velvemex.nkenne.R;

public final class FragmentAccountSetupZipCodeBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; bind casts it to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and non-null, because no instance is built unless every
   * lookup succeeded.
   */
  @NonNull
  public final ImageView fragmentAccountSetupZipCodeBackImageView;

  @NonNull
  public final MaterialButton fragmentAccountSetupZipCodeContinueButton;

  @NonNull
  public final ImageView fragmentAccountSetupZipCodeLocationImageView;

  @NonNull
  public final MaterialButton fragmentAccountSetupZipCodeSkipButton;

  @NonNull
  public final TextInputEditText fragmentAccountSetupZipCodeTextField;

  /**
   * Two ImageView and two MaterialButton parameters alternate here, so the argument order in bind
   * must match exactly, or the back and location images, or the two buttons, would be swapped
   * without a compile error.
   */
  private FragmentAccountSetupZipCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentAccountSetupZipCodeBackImageView,
      @NonNull MaterialButton fragmentAccountSetupZipCodeContinueButton,
      @NonNull ImageView fragmentAccountSetupZipCodeLocationImageView,
      @NonNull MaterialButton fragmentAccountSetupZipCodeSkipButton,
      @NonNull TextInputEditText fragmentAccountSetupZipCodeTextField) {
    this.rootView = rootView;
    this.fragmentAccountSetupZipCodeBackImageView = fragmentAccountSetupZipCodeBackImageView;
    this.fragmentAccountSetupZipCodeContinueButton = fragmentAccountSetupZipCodeContinueButton;
    this.fragmentAccountSetupZipCodeLocationImageView = fragmentAccountSetupZipCodeLocationImageView;
    this.fragmentAccountSetupZipCodeSkipButton = fragmentAccountSetupZipCodeSkipButton;
    this.fragmentAccountSetupZipCodeTextField = fragmentAccountSetupZipCodeTextField;
  }

  /**
   * Overrides with the narrower LinearLayout return type, so no cast is needed at call sites.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against a container, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentAccountSetupZipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to build layout params, and false keeps it from attaching.
   * attachToParent set to true needs a non-null parent, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentAccountSetupZipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_setup_zip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a failing bind throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupZipCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null result control breaks out of this block with id left at the failing
    // lookup. For example, if both image views and the continue button exist but the location
    // image does not, id is the location image's id, the skip button and text field lookups never
    // run, and the message names the location image.
    missingId: {
      id = R.id.fragment_account_setup_zip_code_back_image_view;
      // findChildViewById searches rootView's descendants only, and returns null for a root that
      // is not a ViewGroup.
      ImageView fragmentAccountSetupZipCodeBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupZipCodeBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_zip_code_continue_button;
      MaterialButton fragmentAccountSetupZipCodeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupZipCodeContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_zip_code_location_image_view;
      ImageView fragmentAccountSetupZipCodeLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupZipCodeLocationImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_zip_code_skip_button;
      MaterialButton fragmentAccountSetupZipCodeSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupZipCodeSkipButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_zip_code_text_field;
      TextInputEditText fragmentAccountSetupZipCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupZipCodeTextField == null) {
        break missingId;
      }

      return new FragmentAccountSetupZipCodeBinding((LinearLayout) rootView,
          fragmentAccountSetupZipCodeBackImageView, fragmentAccountSetupZipCodeContinueButton,
          fragmentAccountSetupZipCodeLocationImageView, fragmentAccountSetupZipCodeSkipButton,
          fragmentAccountSetupZipCodeTextField);
    }
    // The integer id is turned into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
