/*
 * Binds the account-created layout to its FrameLayout root, a button and a title text view. Both
 * inflate overloads inflate the layout and pass its root to bind, which looks up the button first
 * and then the title, building the binding only when both are present. A missing view raises an
 * exception naming the first id not found, so every instance holds two non-null views that never
 * change.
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

public final class FragmentAccountCreatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton fragmentAccountCreatedSetupButton;

  @NonNull
  public final MaterialTextView fragmentAccountCreatedTitleTextView;

  private FragmentAccountCreatedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton fragmentAccountCreatedSetupButton,
      @NonNull MaterialTextView fragmentAccountCreatedTitleTextView) {
    // Assigned once here; only bind calls this constructor, and only with non-null views.
    this.rootView = rootView;
    this.fragmentAccountCreatedSetupButton = fragmentAccountCreatedSetupButton;
    this.fragmentAccountCreatedTitleTextView = fragmentAccountCreatedTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachment happens on the next lines, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreatedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The button is checked before the title: if both were missing, the message names the button
      // id, since the block is left before id changes.
      id = R.id.fragment_account_created_setup_button;
      MaterialButton fragmentAccountCreatedSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountCreatedSetupButton == null) {
        break missingId;
      }

      id = R.id.fragment_account_created_title_text_view;
      MaterialTextView fragmentAccountCreatedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountCreatedTitleTextView == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentAccountCreatedBinding((FrameLayout) rootView,
          fragmentAccountCreatedSetupButton, fragmentAccountCreatedTitleTextView);
    }
    // The failed id is turned into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
