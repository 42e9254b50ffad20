/*
 * Gives typed access to the views of the fragment_search layout, whose root is a FrameLayout
 * holding a cancel text, a clear icon, a no-user message, a progress indicator, a list and a text
 * field. Both inflate overloads inflate the layout without attaching it, attach it by hand if
 * asked, and then pass the root to bind. bind looks up each child by id in a fixed order and
 * builds the holder only when all six are found; otherwise it throws. The private constructor sets
 * every field once, so a binding always points at the same views.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose FrameLayout return type relies on the cast
   * made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentSearchCancelTextView;

  @NonNull
  public final ImageView fragmentSearchClearImageView;

  @NonNull
  public final MaterialTextView fragmentSearchNoUserTextView;

  @NonNull
  public final CircularProgressIndicator fragmentSearchProgressBar;

  @NonNull
  public final RecyclerView fragmentSearchRecyclerView;

  @NonNull
  public final TextInputEditText fragmentSearchTextField;

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentSearchCancelTextView,
      @NonNull ImageView fragmentSearchClearImageView,
      @NonNull MaterialTextView fragmentSearchNoUserTextView,
      @NonNull CircularProgressIndicator fragmentSearchProgressBar,
      @NonNull RecyclerView fragmentSearchRecyclerView,
      @NonNull TextInputEditText fragmentSearchTextField) {
    this.rootView = rootView;
    this.fragmentSearchCancelTextView = fragmentSearchCancelTextView;
    this.fragmentSearchClearImageView = fragmentSearchClearImageView;
    this.fragmentSearchNoUserTextView = fragmentSearchNoUserTextView;
    this.fragmentSearchProgressBar = fragmentSearchProgressBar;
    this.fragmentSearchRecyclerView = fragmentSearchRecyclerView;
    this.fragmentSearchTextField = fragmentSearchTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached and has no container to
    // resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching stays
    // false so that inflate returns the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.fragment_search_cancel_text_view;
      // Searches beneath rootView for the id, and the result is null when nothing matches.
      MaterialTextView fragmentSearchCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchCancelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_search_clear_image_view;
      ImageView fragmentSearchClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_search_no_user_text_view;
      MaterialTextView fragmentSearchNoUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchNoUserTextView == null) {
        break missingId;
      }

      id = R.id.fragment_search_progress_bar;
      CircularProgressIndicator fragmentSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_search_recycler_view;
      RecyclerView fragmentSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_search_text_field;
      TextInputEditText fragmentSearchTextField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTextField == null) {
        break missingId;
      }

      // The cast happens only after all six children are found, so a root that is not a
      // FrameLayout causes a ClassCastException instead of the missing-view error.
      return new FragmentSearchBinding((FrameLayout) rootView, fragmentSearchCancelTextView,
          fragmentSearchClearImageView, fragmentSearchNoUserTextView, fragmentSearchProgressBar,
          fragmentSearchRecyclerView, fragmentSearchTextField);
    }
    // getResourceName turns the numeric id back into its resource name, so a layout without the
    // text field yields a message ending in id/fragment_search_text_field.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order is reported: cancel, clear,
    // no-user, progress, list, then text field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
