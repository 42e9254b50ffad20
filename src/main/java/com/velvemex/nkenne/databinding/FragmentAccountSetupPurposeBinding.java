/*
 * Gives typed access to four views of one inflated layout whose root is a FrameLayout. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up the back image, two
 * buttons and a text field in that order, and either returns a fully populated instance or throws
 * on the first id it cannot resolve.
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

public final class FragmentAccountSetupPurposeBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a tree with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentAccountSetupPurposeBackImageView;

  @NonNull
  public final MaterialButton fragmentAccountSetupPurposeContinueButton;

  @NonNull
  public final MaterialButton fragmentAccountSetupPurposeSkipButton;

  @NonNull
  public final TextInputEditText fragmentAccountSetupPurposeTextField;

  /**
   * The private constructor is reached only from bind; the two MaterialButton parameters sit side
   * by side, so their argument order there decides which field gets which button.
   */
  private FragmentAccountSetupPurposeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentAccountSetupPurposeBackImageView,
      @NonNull MaterialButton fragmentAccountSetupPurposeContinueButton,
      @NonNull MaterialButton fragmentAccountSetupPurposeSkipButton,
      @NonNull TextInputEditText fragmentAccountSetupPurposeTextField) {
    this.rootView = rootView;
    this.fragmentAccountSetupPurposeBackImageView = fragmentAccountSetupPurposeBackImageView;
    this.fragmentAccountSetupPurposeContinueButton = fragmentAccountSetupPurposeContinueButton;
    this.fragmentAccountSetupPurposeSkipButton = fragmentAccountSetupPurposeSkipButton;
    this.fragmentAccountSetupPurposeTextField = fragmentAccountSetupPurposeTextField;
  }

  /**
   * Narrowed to FrameLayout so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetupPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so it never attaches; attaching happens through addView only
   * when attachToParent is true, which then requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentAccountSetupPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_setup_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupPurposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id set to that lookup's id; e.g. a missing skip button leaves
    // id equal to the skip button id, skips the text field lookup, and the message names the skip
    // button.
    missingId: {
      id = R.id.fragment_account_setup_purpose_back_image_view;
      // findChildViewById searches only below rootView, and returns null when the root has no
      // children to search.
      ImageView fragmentAccountSetupPurposeBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupPurposeBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_purpose_continue_button;
      MaterialButton fragmentAccountSetupPurposeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupPurposeContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_purpose_skip_button;
      MaterialButton fragmentAccountSetupPurposeSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupPurposeSkipButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_setup_purpose_text_field;
      TextInputEditText fragmentAccountSetupPurposeTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountSetupPurposeTextField == null) {
        break missingId;
      }

      return new FragmentAccountSetupPurposeBinding((FrameLayout) rootView,
          fragmentAccountSetupPurposeBackImageView, fragmentAccountSetupPurposeContinueButton,
          fragmentAccountSetupPurposeSkipButton, fragmentAccountSetupPurposeTextField);
    }
    // getResourceName renders the failed id as its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
