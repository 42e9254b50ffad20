/*
 * Wraps the reset password layout. It exposes the back icon, an email input, three text views for
 * errors and confirmation, and a send button as final fields. The static inflate methods create
 * the view tree and call bind. bind verifies all six ids exist under the root before constructing
 * the binding, otherwise it throws and names the first absent id. getRoot supplies the
 * LinearLayout for the host to display.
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
 * All six view fields are non-null by construction, since bind throws before reaching the
 * constructor if any lookup fails.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentResetPasswordBackImageView;

  /**
   * Despite its name, this field is a MaterialTextView, not an input field. It can show text but
   * accepts no typing.
   */
  @NonNull
  public final MaterialTextView fragmentResetPasswordEmailErrorTextField;

  @NonNull
  public final MaterialTextView fragmentResetPasswordEmailSentTextView;

  /**
   * This is the only editable view in the binding. It is a TextInputEditText, so its text is read
   * through getText.
   */
  @NonNull
  public final TextInputEditText fragmentResetPasswordEmailTextField;

  @NonNull
  public final MaterialTextView fragmentResetPasswordErrorTextView;

  @NonNull
  public final MaterialButton fragmentResetPasswordSendMeLinkButton;

  /**
   * Private, so callers cannot build a binding from unchecked views and must go through bind.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentResetPasswordBackImageView,
      @NonNull MaterialTextView fragmentResetPasswordEmailErrorTextField,
      @NonNull MaterialTextView fragmentResetPasswordEmailSentTextView,
      @NonNull TextInputEditText fragmentResetPasswordEmailTextField,
      @NonNull MaterialTextView fragmentResetPasswordErrorTextView,
      @NonNull MaterialButton fragmentResetPasswordSendMeLinkButton) {
    this.rootView = rootView;
    this.fragmentResetPasswordBackImageView = fragmentResetPasswordBackImageView;
    this.fragmentResetPasswordEmailErrorTextField = fragmentResetPasswordEmailErrorTextField;
    this.fragmentResetPasswordEmailSentTextView = fragmentResetPasswordEmailSentTextView;
    this.fragmentResetPasswordEmailTextField = fragmentResetPasswordEmailTextField;
    this.fragmentResetPasswordErrorTextView = fragmentResetPasswordErrorTextView;
    this.fragmentResetPasswordSendMeLinkButton = fragmentResetPasswordSendMeLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which is what
    // bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // A true attachToParent with a null parent fails here, so attaching requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run from the back icon down to the send button. The first null ends the block with
      // id still pointing at that view.
      id = R.id.fragment_reset_password_back_image_view;
      ImageView fragmentResetPasswordBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_email_error_text_field;
      MaterialTextView fragmentResetPasswordEmailErrorTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordEmailErrorTextField == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_email_sent_text_view;
      MaterialTextView fragmentResetPasswordEmailSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordEmailSentTextView == null) {
        break missingId;
      }

      // If a view of another class were placed under this id, the cast to TextInputEditText would
      // fail at this line.
      id = R.id.fragment_reset_password_email_text_field;
      TextInputEditText fragmentResetPasswordEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordEmailTextField == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_error_text_view;
      MaterialTextView fragmentResetPasswordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordErrorTextView == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password_send_me_link_button;
      MaterialButton fragmentResetPasswordSendMeLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPasswordSendMeLinkButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root's cast to LinearLayout
      // assumes the layout's top element has that type.
      return new FragmentResetPasswordBinding((LinearLayout) rootView,
          fragmentResetPasswordBackImageView, fragmentResetPasswordEmailErrorTextField,
          fragmentResetPasswordEmailSentTextView, fragmentResetPasswordEmailTextField,
          fragmentResetPasswordErrorTextView, fragmentResetPasswordSendMeLinkButton);
    }
    // For example, a missing send button gives the message "Missing required view with ID:
    // com.velvemex.nkenne:id/fragment_reset_password_send_me_link_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
