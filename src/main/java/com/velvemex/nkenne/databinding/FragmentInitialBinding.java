/*
 * Wraps layout fragment_initial and exposes its login and signup MaterialButtons under a
 * FrameLayout root. inflate builds the tree and passes the root to bind, which finds both buttons
 * by id and throws if either one is absent.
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
import com.velvemex.nkenne.R;

public final class FragmentInitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton fragmentInitialLoginButton;

  @NonNull
  public final MaterialButton fragmentInitialSignupButton;

  private FragmentInitialBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton fragmentInitialLoginButton,
      @NonNull MaterialButton fragmentInitialSignupButton) {
    this.rootView = rootView;
    this.fragmentInitialLoginButton = fragmentInitialLoginButton;
    this.fragmentInitialSignupButton = fragmentInitialSignupButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind always gets the inflated root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. The login button is checked first, so if both buttons are
    // missing, its id is the one reported.
    int id;
    missingId: {
      id = R.id.fragment_initial_login_button;
      MaterialButton fragmentInitialLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInitialLoginButton == null) {
        break missingId;
      }

      id = R.id.fragment_initial_signup_button;
      MaterialButton fragmentInitialSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInitialSignupButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentInitialBinding((FrameLayout) rootView, fragmentInitialLoginButton,
          fragmentInitialSignupButton);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
