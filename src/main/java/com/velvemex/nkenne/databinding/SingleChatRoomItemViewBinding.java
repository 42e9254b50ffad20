/*
 * Inflates single_chat_room_item_view and binds its LinearLayout root and seven required children
 * to final fields: a MyCircleImageView, four text views, a media ImageView and a FrameLayout. Data
 * flows one way, from either inflate overload through bind, which finds each child by id in turn,
 * into the private constructor. Every field is checked non-null before construction and never
 * reassigned, so callers can read them without null checks.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleChatRoomItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleChatRoomItemImageView;

  @NonNull
  public final MaterialTextView singleChatRoomItemLastMessageTextView;

  @NonNull
  public final MaterialTextView singleChatRoomItemNameTextView;

  @NonNull
  public final MaterialTextView singleChatRoomItemTimeTextView;

  @NonNull
  public final ImageView singleChatRoomItemViewMediaImageView;

  /**
   * Bound separately from the unread count text view; both must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout singleChatRoomItemViewUnreadCountLayout;

  @NonNull
  public final MaterialTextView singleChatRoomItemViewUnreadCountTextView;

  /**
   * Argument order must match the order bind passes the views in; several share the
   * MaterialTextView type, so a swap would compile but put views in the wrong fields.
   */
  private SingleChatRoomItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleChatRoomItemImageView,
      @NonNull MaterialTextView singleChatRoomItemLastMessageTextView,
      @NonNull MaterialTextView singleChatRoomItemNameTextView,
      @NonNull MaterialTextView singleChatRoomItemTimeTextView,
      @NonNull ImageView singleChatRoomItemViewMediaImageView,
      @NonNull FrameLayout singleChatRoomItemViewUnreadCountLayout,
      @NonNull MaterialTextView singleChatRoomItemViewUnreadCountTextView) {
    this.rootView = rootView;
    this.singleChatRoomItemImageView = singleChatRoomItemImageView;
    this.singleChatRoomItemLastMessageTextView = singleChatRoomItemLastMessageTextView;
    this.singleChatRoomItemNameTextView = singleChatRoomItemNameTextView;
    this.singleChatRoomItemTimeTextView = singleChatRoomItemTimeTextView;
    this.singleChatRoomItemViewMediaImageView = singleChatRoomItemViewMediaImageView;
    this.singleChatRoomItemViewUnreadCountLayout = singleChatRoomItemViewUnreadCountLayout;
    this.singleChatRoomItemViewUnreadCountTextView = singleChatRoomItemViewUnreadCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root wherever it is needed.
   */
  @NonNull
  public static SingleChatRoomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChatRoomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the item's own root; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.single_chat_room_item_view, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChatRoomItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Seven lookups run in field order. If both the time text view and the media image are
    // missing, id stops at the time text view, because the block exits before the media lookup.
    missingId: {
      id = R.id.single_chat_room_item_image_view;
      MyCircleImageView singleChatRoomItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemImageView == null) {
        break missingId;
      }

      id = R.id.single_chat_room_item_last_message_text_view;
      // The type comes from the assignment target: a view under this id that is not a
      // MaterialTextView throws ClassCastException rather than the missing-view error.
      MaterialTextView singleChatRoomItemLastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemLastMessageTextView == null) {
        break missingId;
      }

      id = R.id.single_chat_room_item_name_text_view;
      MaterialTextView singleChatRoomItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemNameTextView == null) {
        break missingId;
      }

      id = R.id.single_chat_room_item_time_text_view;
      MaterialTextView singleChatRoomItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_chat_room_item_view_media_image_view;
      ImageView singleChatRoomItemViewMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemViewMediaImageView == null) {
        break missingId;
      }

      id = R.id.single_chat_room_item_view_unread_count_layout;
      FrameLayout singleChatRoomItemViewUnreadCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemViewUnreadCountLayout == null) {
        break missingId;
      }

      id = R.id.single_chat_room_item_view_unread_count_text_view;
      MaterialTextView singleChatRoomItemViewUnreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleChatRoomItemViewUnreadCountTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children are found; a root of another type
      // then throws ClassCastException.
      return new SingleChatRoomItemViewBinding((LinearLayout) rootView, singleChatRoomItemImageView,
          singleChatRoomItemLastMessageTextView, singleChatRoomItemNameTextView,
          singleChatRoomItemTimeTextView, singleChatRoomItemViewMediaImageView,
          singleChatRoomItemViewUnreadCountLayout, singleChatRoomItemViewUnreadCountTextView);
    }
    // Reached only through a break, so id always holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
