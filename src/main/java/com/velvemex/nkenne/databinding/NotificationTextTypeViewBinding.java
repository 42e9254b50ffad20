/*
 * Gives typed access to the notification_text_type_view layout: a sender image, a message text and
 * a sender-name text under a LinearLayout root. inflate builds the view tree, attaches it to a
 * parent only on request, and passes the root to bind. bind finds the three views by id and throws
 * on the first one absent, so a returned binding always holds all three. The sender image id is
 * notification_text_sender_image_view, without the type segment that the two text ids carry.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvemex.nkenne.R;

public final class NotificationTextTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationTextSenderImageView;

  @NonNull
  public final TextView notificationTextTypeSenderMessageTextView;

  @NonNull
  public final TextView notificationTextTypeSenderNameTextView;

  private NotificationTextTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationTextSenderImageView,
      @NonNull TextView notificationTextTypeSenderMessageTextView,
      @NonNull TextView notificationTextTypeSenderNameTextView) {
    this.rootView = rootView;
    this.notificationTextSenderImageView = notificationTextSenderImageView;
    this.notificationTextTypeSenderMessageTextView = notificationTextTypeSenderMessageTextView;
    this.notificationTextTypeSenderNameTextView = notificationTextTypeSenderNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the result is the layout root. Passing parent still lets
    // the inflater build layout parameters for it.
    View root = inflater.inflate(R.layout.notification_text_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextTypeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    // A missing id ends the block early. With all three views present, the return below is reached
    // and the throw after the block never runs.
    missingId: {
      id = R.id.notification_text_sender_image_view;
      ImageView notificationTextSenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextSenderImageView == null) {
        break missingId;
      }

      id = R.id.notification_text_type_sender_message_text_view;
      TextView notificationTextTypeSenderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextTypeSenderMessageTextView == null) {
        break missingId;
      }

      id = R.id.notification_text_type_sender_name_text_view;
      TextView notificationTextTypeSenderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextTypeSenderNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new NotificationTextTypeViewBinding((LinearLayout) rootView,
          notificationTextSenderImageView, notificationTextTypeSenderMessageTextView,
          notificationTextTypeSenderNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
