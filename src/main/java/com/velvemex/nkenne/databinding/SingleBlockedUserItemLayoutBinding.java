/*
 * Inflates single_blocked_user_item_layout and binds its LinearLayout root and four required
 * children to final fields: two text views, a MyCircleImageView and a nested LinearLayout. Control
 * runs from either inflate overload through bind to the private constructor, and bind can also
 * wrap a tree inflated elsewhere. The fields never change after construction.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleBlockedUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView singleBlockedUserItemHourAgoTextView;

  @NonNull
  public final MyCircleImageView singleBlockedUserItemImageView;

  @NonNull
  public final MaterialTextView singleBlockedUserItemNameTextView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout singleBlockedUserItemUnblockLayout;

  private SingleBlockedUserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleBlockedUserItemHourAgoTextView,
      @NonNull MyCircleImageView singleBlockedUserItemImageView,
      @NonNull MaterialTextView singleBlockedUserItemNameTextView,
      @NonNull LinearLayout singleBlockedUserItemUnblockLayout) {
    this.rootView = rootView;
    this.singleBlockedUserItemHourAgoTextView = singleBlockedUserItemHourAgoTextView;
    this.singleBlockedUserItemImageView = singleBlockedUserItemImageView;
    this.singleBlockedUserItemNameTextView = singleBlockedUserItemNameTextView;
    this.singleBlockedUserItemUnblockLayout = singleBlockedUserItemUnblockLayout;
  }

  /**
   * Returns the same view bind was given, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBlockedUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBlockedUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.single_blocked_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBlockedUserItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The first of the four ids with no matching view is the one left in id; for example a missing
    // name text view is reported even if the unblock layout is also absent, since that later
    // lookup never runs.
    missingId: {
      id = R.id.single_blocked_user_item_hour_ago_text_view;
      MaterialTextView singleBlockedUserItemHourAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleBlockedUserItemHourAgoTextView == null) {
        break missingId;
      }

      id = R.id.single_blocked_user_item_image_view;
      // Typed assignment: a view under this id that is not a MyCircleImageView fails with
      // ClassCastException instead of the missing-view error.
      MyCircleImageView singleBlockedUserItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleBlockedUserItemImageView == null) {
        break missingId;
      }

      id = R.id.single_blocked_user_item_name_text_view;
      MaterialTextView singleBlockedUserItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleBlockedUserItemNameTextView == null) {
        break missingId;
      }

      id = R.id.single_blocked_user_item_unblock_layout;
      LinearLayout singleBlockedUserItemUnblockLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBlockedUserItemUnblockLayout == null) {
        break missingId;
      }

      return new SingleBlockedUserItemLayoutBinding((LinearLayout) rootView,
          singleBlockedUserItemHourAgoTextView, singleBlockedUserItemImageView,
          singleBlockedUserItemNameTextView, singleBlockedUserItemUnblockLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
