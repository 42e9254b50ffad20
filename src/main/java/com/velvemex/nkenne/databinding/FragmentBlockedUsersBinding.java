/*
 * Gives typed access to the four views of the fragment_blocked_users layout: a text view, a
 * circular progress indicator, a RecyclerView and a MaterialToolbar, all under a FrameLayout root.
 * inflate builds the tree from that layout and calls bind. bind looks each view up by id in that
 * order and throws on the first one absent. Only a complete set reaches the private constructor,
 * so every public field is non-null once an instance exists.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentBlockUsersNoTextView;

  @NonNull
  public final CircularProgressIndicator fragmentBlockedUserProgressBar;

  @NonNull
  public final RecyclerView fragmentsBlockedUsersRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the references only; instances come from bind, directly or through inflate.
   */
  private FragmentBlockedUsersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentBlockUsersNoTextView,
      @NonNull CircularProgressIndicator fragmentBlockedUserProgressBar,
      @NonNull RecyclerView fragmentsBlockedUsersRecyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentBlockUsersNoTextView = fragmentBlockUsersNoTextView;
    this.fragmentBlockedUserProgressBar = fragmentBlockedUserProgressBar;
    this.fragmentsBlockedUsersRecyclerView = fragmentsBlockedUsersRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned View is the layout's root, which bind requires;
    // parent still lets the inflater build the root's layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the view that was not found.
    missingId: {
      id = R.id.fragment_block_users_no_text_view;
      MaterialTextView fragmentBlockUsersNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlockUsersNoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_blocked_user_progress_bar;
      CircularProgressIndicator fragmentBlockedUserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlockedUserProgressBar == null) {
        break missingId;
      }

      id = R.id.fragments_blocked_users_recycler_view;
      RecyclerView fragmentsBlockedUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsBlockedUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the bound tree has a root of another
      // type.
      return new FragmentBlockedUsersBinding((FrameLayout) rootView, fragmentBlockUsersNoTextView,
          fragmentBlockedUserProgressBar, fragmentsBlockedUsersRecyclerView, toolbar);
    }
    // Turns the numeric id into its resource name so the message identifies the view, for example
    // ending in id/toolbar when only the toolbar was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
