/*
 * Wraps an inflated favorite-user row layout as typed, non-null view references, created only
 * through inflate or bind. bind checks three child ids in order and throws naming the first one
 * missing; otherwise it builds the binding. The outer LinearLayout field is not searched for like
 * the other views: it is the root view itself, cast.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleHorizontalCommunityFavoriteUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from the one root. A change made
   * through either reference affects the same view.
   */
  @NonNull
  public final LinearLayout fragmentAllCommunityElsieLayout;

  @NonNull
  public final ImageView singleChatRoomItemTickApprovedImageView;

  @NonNull
  public final MyCircleImageView singleHorizontalCommunityFavoriteUserImageView;

  @NonNull
  public final MaterialTextView singleHorizontalCommunityFavoriteUserNameTextView;

  private SingleHorizontalCommunityFavoriteUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAllCommunityElsieLayout,
      @NonNull ImageView singleChatRoomItemTickApprovedImageView,
      @NonNull MyCircleImageView singleHorizontalCommunityFavoriteUserImageView,
      @NonNull MaterialTextView singleHorizontalCommunityFavoriteUserNameTextView) {
    this.rootView = rootView;
    this.fragmentAllCommunityElsieLayout = fragmentAllCommunityElsieLayout;
    this.singleChatRoomItemTickApprovedImageView = singleChatRoomItemTickApprovedImageView;
    this.singleHorizontalCommunityFavoriteUserImageView = singleHorizontalCommunityFavoriteUserImageView;
    this.singleHorizontalCommunityFavoriteUserNameTextView = singleHorizontalCommunityFavoriteUserNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHorizontalCommunityFavoriteUserLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHorizontalCommunityFavoriteUserLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. addView below
    // attaches the view when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.single_horizontal_community_favorite_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHorizontalCommunityFavoriteUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as this field, so it is cast instead of searched for. The cast
      // throws ClassCastException at once if the root is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout fragmentAllCommunityElsieLayout = (LinearLayout) rootView;

      // Each id is assigned before its search, so after a break id names the failing view. For
      // example, a missing name text view leaves id at
      // R.id.single_horizontal_community_favorite_user_name_text_view.
      id = R.id.single_chat_room_item_tick_approved_image_view;
      ImageView singleChatRoomItemTickApprovedImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemTickApprovedImageView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_community_favorite_user_image_view;
      // MyCircleImageView is a project view class. The generic lookup casts on assignment, so the
      // layout must declare this id with that class or a subclass.
      MyCircleImageView singleHorizontalCommunityFavoriteUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalCommunityFavoriteUserImageView == null) {
        break missingId;
      }

      id = R.id.single_horizontal_community_favorite_user_name_text_view;
      MaterialTextView singleHorizontalCommunityFavoriteUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleHorizontalCommunityFavoriteUserNameTextView == null) {
        break missingId;
      }

      return new SingleHorizontalCommunityFavoriteUserLayoutBinding((LinearLayout) rootView,
          fragmentAllCommunityElsieLayout, singleChatRoomItemTickApprovedImageView,
          singleHorizontalCommunityFavoriteUserImageView,
          singleHorizontalCommunityFavoriteUserNameTextView);
    }
    // Reached only by a break. It turns the last id assigned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
