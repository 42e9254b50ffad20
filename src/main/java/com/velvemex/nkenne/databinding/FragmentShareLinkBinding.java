/*
 * Binds the fragment_share_link layout to typed fields for a toolbar, a fragment container and two
 * text views inside a LinearLayout row. Instances come from the inflate methods or from bind,
 * which looks up the five children under the given root and throws, naming the first one that is
 * absent. The private constructor only stores what bind found.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentShareLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only a reference to the FragmentContainerView; the binding places nothing into it.
   */
  @NonNull
  public final FragmentContainerView fragmentShareLinkFragmentContainerView;

  @NonNull
  public final LinearLayout fragmentShareLinkInviteFriendsAndHistoryLayout;

  @NonNull
  public final MaterialTextView fragmentShareLinkInviteFriendsTextView;

  @NonNull
  public final MaterialTextView fragmentShareLinkInviteHistoryTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind after all five lookups have succeeded, so none of these arguments is
   * null.
   */
  private FragmentShareLinkBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentShareLinkFragmentContainerView,
      @NonNull LinearLayout fragmentShareLinkInviteFriendsAndHistoryLayout,
      @NonNull MaterialTextView fragmentShareLinkInviteFriendsTextView,
      @NonNull MaterialTextView fragmentShareLinkInviteHistoryTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentShareLinkFragmentContainerView = fragmentShareLinkFragmentContainerView;
    this.fragmentShareLinkInviteFriendsAndHistoryLayout = fragmentShareLinkInviteFriendsAndHistoryLayout;
    this.fragmentShareLinkInviteFriendsTextView = fragmentShareLinkInviteFriendsTextView;
    this.fragmentShareLinkInviteHistoryTextView = fragmentShareLinkInviteHistoryTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the parent, when given,
    // only supplies layout parameters before the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a fragment_share_link hierarchy whose root is a LinearLayout, or
   * the cast below fails with a ClassCastException.
   */
  @NonNull
  public static FragmentShareLinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A null from any lookup breaks here with id left at that lookup's ID, so the throw below
    // reports, for example, fragment_share_link_invite_history_text_view when only that text view
    // is missing.
    missingId: {
      id = R.id.fragment_share_link_fragment_container_view;
      FragmentContainerView fragmentShareLinkFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShareLinkFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.fragment_share_link_invite_friends_and_history_layout;
      LinearLayout fragmentShareLinkInviteFriendsAndHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShareLinkInviteFriendsAndHistoryLayout == null) {
        break missingId;
      }

      id = R.id.fragment_share_link_invite_friends_text_view;
      MaterialTextView fragmentShareLinkInviteFriendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShareLinkInviteFriendsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_share_link_invite_history_text_view;
      MaterialTextView fragmentShareLinkInviteHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShareLinkInviteHistoryTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after the five checks, so a wrong root type shows up only when every child
      // was found.
      return new FragmentShareLinkBinding((LinearLayout) rootView,
          fragmentShareLinkFragmentContainerView, fragmentShareLinkInviteFriendsAndHistoryLayout,
          fragmentShareLinkInviteFriendsTextView, fragmentShareLinkInviteHistoryTextView, toolbar);
    }
    // Reports the resource name, such as "com.velvemex.nkenne:id/toolbar", rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding when a view is missing, never one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
