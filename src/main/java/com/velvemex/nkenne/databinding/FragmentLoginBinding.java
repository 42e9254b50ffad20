/*
 * Gives the login layout's ten required views as final fields, plus its LinearLayout root through
 * getRoot. The inflate overloads build the view tree from the layout resource and pass the root to
 * bind; bind can also take a root inflated elsewhere. bind checks each required id in turn and
 * throws, naming the first one it cannot find. Only when all are present does it call the private
 * constructor.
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
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Holding one of these means all ten views were found under the root, so none of its view fields
 * is null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentLoginAlreadyHaveAccountTextView;

  @NonNull
  public final ImageView fragmentLoginBackImageView;

  @NonNull
  public final TextInputEditText fragmentLoginEmailTextField;

  @NonNull
  public final MaterialTextView fragmentLoginErrorPassword;

  @NonNull
  public final MaterialTextView fragmentLoginErrorTextView;

  @NonNull
  public final MaterialTextView fragmentLoginForgotPasswordQuestionMarkTextView;

  @NonNull
  public final TextInputEditText fragmentLoginPasswordTextField;

  @NonNull
  public final MaterialButton fragmentSignInButton;

  @NonNull
  public final ImageView fragmentSigninPasswordFieldShowHideImageView;

  /**
   * A LinearLayout found inside the root, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout fragmentSigninPasswordLayout;

  /**
   * Only bind calls this, after its null checks; the constructor itself stores the arguments
   * unchecked.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentLoginAlreadyHaveAccountTextView,
      @NonNull ImageView fragmentLoginBackImageView,
      @NonNull TextInputEditText fragmentLoginEmailTextField,
      @NonNull MaterialTextView fragmentLoginErrorPassword,
      @NonNull MaterialTextView fragmentLoginErrorTextView,
      @NonNull MaterialTextView fragmentLoginForgotPasswordQuestionMarkTextView,
      @NonNull TextInputEditText fragmentLoginPasswordTextField,
      @NonNull MaterialButton fragmentSignInButton,
      @NonNull ImageView fragmentSigninPasswordFieldShowHideImageView,
      @NonNull LinearLayout fragmentSigninPasswordLayout) {
    this.rootView = rootView;
    this.fragmentLoginAlreadyHaveAccountTextView = fragmentLoginAlreadyHaveAccountTextView;
    this.fragmentLoginBackImageView = fragmentLoginBackImageView;
    this.fragmentLoginEmailTextField = fragmentLoginEmailTextField;
    this.fragmentLoginErrorPassword = fragmentLoginErrorPassword;
    this.fragmentLoginErrorTextView = fragmentLoginErrorTextView;
    this.fragmentLoginForgotPasswordQuestionMarkTextView = fragmentLoginForgotPasswordQuestionMarkTextView;
    this.fragmentLoginPasswordTextField = fragmentLoginPasswordTextField;
    this.fragmentSignInButton = fragmentSignInButton;
    this.fragmentSigninPasswordFieldShowHideImageView = fragmentSigninPasswordFieldShowHideImageView;
    this.fragmentSigninPasswordLayout = fragmentSigninPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root even when
    // parent is given; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, and the first null breaks out, skipping the rest. Example:
    // with the email field absent, the two lookups before it succeed, id is left at the email
    // field's id, and that is the name in the exception.
    missingId: {
      id = R.id.fragment_login_already_have_account_text_view;
      MaterialTextView fragmentLoginAlreadyHaveAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginAlreadyHaveAccountTextView == null) {
        break missingId;
      }

      id = R.id.fragment_login_back_image_view;
      ImageView fragmentLoginBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_login_email_text_field;
      TextInputEditText fragmentLoginEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailTextField == null) {
        break missingId;
      }

      id = R.id.fragment_login_error_password;
      MaterialTextView fragmentLoginErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginErrorPassword == null) {
        break missingId;
      }

      id = R.id.fragment_login_error_text_view;
      MaterialTextView fragmentLoginErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginErrorTextView == null) {
        break missingId;
      }

      id = R.id.fragment_login_forgot_password_question_mark_text_view;
      MaterialTextView fragmentLoginForgotPasswordQuestionMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginForgotPasswordQuestionMarkTextView == null) {
        break missingId;
      }

      id = R.id.fragment_login_password_text_field;
      TextInputEditText fragmentLoginPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPasswordTextField == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_button;
      MaterialButton fragmentSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInButton == null) {
        break missingId;
      }

      id = R.id.fragment_signin_password_field_show_hide_image_view;
      ImageView fragmentSigninPasswordFieldShowHideImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninPasswordFieldShowHideImageView == null) {
        break missingId;
      }

      id = R.id.fragment_signin_password_layout;
      LinearLayout fragmentSigninPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninPasswordLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentLoginBinding((LinearLayout) rootView,
          fragmentLoginAlreadyHaveAccountTextView, fragmentLoginBackImageView,
          fragmentLoginEmailTextField, fragmentLoginErrorPassword, fragmentLoginErrorTextView,
          fragmentLoginForgotPasswordQuestionMarkTextView, fragmentLoginPasswordTextField,
          fragmentSignInButton, fragmentSigninPasswordFieldShowHideImageView,
          fragmentSigninPasswordLayout);
    }
    // Resolves the saved id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
