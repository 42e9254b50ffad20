/*
 * Holds typed references to the views of the sign-up layout: three input fields for full name,
 * email and password, labels for their errors, a list for password errors, a show/hide image, a
 * back image and the sign-up button. Instances come from inflate, which builds
 * R.layout.fragment_signup and then calls bind, or from bind directly on an existing tree. bind
 * looks up twelve ids below the root and stops at the first one that is missing, throwing with its
 * resource name. Otherwise it passes all the views to the private constructor, so every public
 * field is non-null and never changes afterwards.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Follows the same contract as the share-post binding: one private constructor, reached only from
 * bind.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; it must be a LinearLayout because bind casts it before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentSignUpButton;

  @NonNull
  public final MaterialTextView fragmentSignUpEmailErrorTextField;

  @NonNull
  public final MaterialTextView fragmentSignUpFullnameErrorTextField;

  @NonNull
  public final MaterialTextView fragmentSignupAlreadyHaveAccountTextView;

  @NonNull
  public final ImageView fragmentSignupBackImageView;

  @NonNull
  public final TextInputEditText fragmentSignupEmailTextField;

  @NonNull
  public final MaterialTextView fragmentSignupErrorTextView;

  @NonNull
  public final TextInputEditText fragmentSignupFullnameTextField;

  /**
   * Bound as a bare RecyclerView; it shows nothing until the caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView fragmentSignupPasswordErrorRecyclerView;

  @NonNull
  public final ImageView fragmentSignupPasswordFieldShowHideImageView;

  @NonNull
  public final LinearLayout fragmentSignupPasswordLayout;

  @NonNull
  public final TextInputEditText fragmentSignupPasswordTextField;

  private FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentSignUpButton,
      @NonNull MaterialTextView fragmentSignUpEmailErrorTextField,
      @NonNull MaterialTextView fragmentSignUpFullnameErrorTextField,
      @NonNull MaterialTextView fragmentSignupAlreadyHaveAccountTextView,
      @NonNull ImageView fragmentSignupBackImageView,
      @NonNull TextInputEditText fragmentSignupEmailTextField,
      @NonNull MaterialTextView fragmentSignupErrorTextView,
      @NonNull TextInputEditText fragmentSignupFullnameTextField,
      @NonNull RecyclerView fragmentSignupPasswordErrorRecyclerView,
      @NonNull ImageView fragmentSignupPasswordFieldShowHideImageView,
      @NonNull LinearLayout fragmentSignupPasswordLayout,
      @NonNull TextInputEditText fragmentSignupPasswordTextField) {
    this.rootView = rootView;
    this.fragmentSignUpButton = fragmentSignUpButton;
    this.fragmentSignUpEmailErrorTextField = fragmentSignUpEmailErrorTextField;
    this.fragmentSignUpFullnameErrorTextField = fragmentSignUpFullnameErrorTextField;
    this.fragmentSignupAlreadyHaveAccountTextView = fragmentSignupAlreadyHaveAccountTextView;
    this.fragmentSignupBackImageView = fragmentSignupBackImageView;
    this.fragmentSignupEmailTextField = fragmentSignupEmailTextField;
    this.fragmentSignupErrorTextView = fragmentSignupErrorTextView;
    this.fragmentSignupFullnameTextField = fragmentSignupFullnameTextField;
    this.fragmentSignupPasswordErrorRecyclerView = fragmentSignupPasswordErrorRecyclerView;
    this.fragmentSignupPasswordFieldShowHideImageView = fragmentSignupPasswordFieldShowHideImageView;
    this.fragmentSignupPasswordLayout = fragmentSignupPasswordLayout;
    this.fragmentSignupPasswordTextField = fragmentSignupPasswordTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false so inflate returns the layout root; attaching, when
    // requested, is a separate addView call, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not the root was just attached.
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. For example, with both the button and
   * the password field absent, the break happens at the first check and the message names
   * fragment_sign_up_button.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids here mix the fragment_sign_up and fragment_signup prefixes; each must match the layout
      // exactly, or bind fails on that lookup.
      id = R.id.fragment_sign_up_button;
      MaterialButton fragmentSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpButton == null) {
        break missingId;
      }

      id = R.id.fragment_sign_up_email_error_text_field;
      MaterialTextView fragmentSignUpEmailErrorTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpEmailErrorTextField == null) {
        break missingId;
      }

      id = R.id.fragment_sign_up_fullname_error_text_field;
      MaterialTextView fragmentSignUpFullnameErrorTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpFullnameErrorTextField == null) {
        break missingId;
      }

      id = R.id.fragment_signup_already_have_account_text_view;
      MaterialTextView fragmentSignupAlreadyHaveAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupAlreadyHaveAccountTextView == null) {
        break missingId;
      }

      id = R.id.fragment_signup_back_image_view;
      ImageView fragmentSignupBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_signup_email_text_field;
      TextInputEditText fragmentSignupEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupEmailTextField == null) {
        break missingId;
      }

      id = R.id.fragment_signup_error_text_view;
      MaterialTextView fragmentSignupErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupErrorTextView == null) {
        break missingId;
      }

      id = R.id.fragment_signup_fullname_text_field;
      TextInputEditText fragmentSignupFullnameTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupFullnameTextField == null) {
        break missingId;
      }

      id = R.id.fragment_signup_password_error_recycler_view;
      RecyclerView fragmentSignupPasswordErrorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupPasswordErrorRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_signup_password_field_show_hide_image_view;
      ImageView fragmentSignupPasswordFieldShowHideImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupPasswordFieldShowHideImageView == null) {
        break missingId;
      }

      id = R.id.fragment_signup_password_layout;
      LinearLayout fragmentSignupPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupPasswordLayout == null) {
        break missingId;
      }

      // Last lookup; a break here leaves id at R.id.fragment_signup_password_text_field for the
      // message below.
      id = R.id.fragment_signup_password_text_field;
      TextInputEditText fragmentSignupPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupPasswordTextField == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new FragmentSignupBinding((LinearLayout) rootView, fragmentSignUpButton,
          fragmentSignUpEmailErrorTextField, fragmentSignUpFullnameErrorTextField,
          fragmentSignupAlreadyHaveAccountTextView, fragmentSignupBackImageView,
          fragmentSignupEmailTextField, fragmentSignupErrorTextView, fragmentSignupFullnameTextField,
          fragmentSignupPasswordErrorRecyclerView, fragmentSignupPasswordFieldShowHideImageView,
          fragmentSignupPasswordLayout, fragmentSignupPasswordTextField);
    }
    // Reached only by a break; getResourceName converts the kept int id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can obtain a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
