/*
 * Wraps the invite-friends layout so callers get typed references to its root LinearLayout, share
 * button, link image and link text without repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which finds the three children by ID and only then creates the object.
 * bind can also be called on its own with a tree that was inflated somewhere else. An instance
 * holds nothing but final view references, which point into the tree that was bound.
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
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentInviteFriendsDialogShareButton;

  @NonNull
  public final ImageView fragmentInviteFriendsLinkImageView;

  @NonNull
  public final MaterialTextView fragmentInviteFriendsLinkTextView;

  private FragmentInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentInviteFriendsDialogShareButton,
      @NonNull ImageView fragmentInviteFriendsLinkImageView,
      @NonNull MaterialTextView fragmentInviteFriendsLinkTextView) {
    this.rootView = rootView;
    this.fragmentInviteFriendsDialogShareButton = fragmentInviteFriendsDialogShareButton;
    this.fragmentInviteFriendsLinkImageView = fragmentInviteFriendsLinkImageView;
    this.fragmentInviteFriendsLinkTextView = fragmentInviteFriendsLinkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards. Passing parent
   * still lets the inflater build the root's layout params from it. A true flag needs a non-null
   * parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs are looked up in turn, and the labeled block is left at the first null, so id still
   * holds that ID. For example, if the share button is found but the link image is not, the
   * message names the link image's resource. A root that is not a LinearLayout fails at the cast
   * below.
   */
  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_invite_friends_dialog_share_button;
      MaterialButton fragmentInviteFriendsDialogShareButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendsDialogShareButton == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friends_link_image_view;
      ImageView fragmentInviteFriendsLinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendsLinkImageView == null) {
        break missingId;
      }

      id = R.id.fragment_invite_friends_link_text_view;
      MaterialTextView fragmentInviteFriendsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInviteFriendsLinkTextView == null) {
        break missingId;
      }

      return new FragmentInviteFriendsBinding((LinearLayout) rootView,
          fragmentInviteFriendsDialogShareButton, fragmentInviteFriendsLinkImageView,
          fragmentInviteFriendsLinkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
