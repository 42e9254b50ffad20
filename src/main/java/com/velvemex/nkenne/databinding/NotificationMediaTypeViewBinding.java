/*
 * Gives typed access to the notification_media_type_view layout: a sender image, a media image, a
 * message text and a sender-name text under a LinearLayout root. inflate builds the tree, adds it
 * to a parent only when asked, and hands the root to bind. bind finds the four views by id in a
 * fixed order and builds the binding only if all are present; otherwise it throws with the
 * resource name of the first missing id.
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

public final class NotificationMediaTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationMediaTypeSenderImageView;

  /**
   * A separate ImageView from the sender image, found under its own id, so a layout that holds
   * only one of the two images fails to bind.
   */
  @NonNull
  public final ImageView notificationMediaTypeSenderMediaImageView;

  @NonNull
  public final TextView notificationMediaTypeSenderMessageTextView;

  @NonNull
  public final TextView notificationMediaTypeSenderNameTextView;

  private NotificationMediaTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationMediaTypeSenderImageView,
      @NonNull ImageView notificationMediaTypeSenderMediaImageView,
      @NonNull TextView notificationMediaTypeSenderMessageTextView,
      @NonNull TextView notificationMediaTypeSenderNameTextView) {
    this.rootView = rootView;
    this.notificationMediaTypeSenderImageView = notificationMediaTypeSenderImageView;
    this.notificationMediaTypeSenderMediaImageView = notificationMediaTypeSenderMediaImageView;
    this.notificationMediaTypeSenderMessageTextView = notificationMediaTypeSenderMessageTextView;
    this.notificationMediaTypeSenderNameTextView = notificationMediaTypeSenderNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMediaTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMediaTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_media_type_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. parent must then be non-null, because a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMediaTypeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    // The four lookups run in field order. For example, if the media image and the name text are
    // both absent, id stops at the media image's id.
    missingId: {
      id = R.id.notification_media_type_sender_image_view;
      ImageView notificationMediaTypeSenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMediaTypeSenderImageView == null) {
        break missingId;
      }

      id = R.id.notification_media_type_sender_media_image_view;
      ImageView notificationMediaTypeSenderMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMediaTypeSenderMediaImageView == null) {
        break missingId;
      }

      id = R.id.notification_media_type_sender_message_text_view;
      TextView notificationMediaTypeSenderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMediaTypeSenderMessageTextView == null) {
        break missingId;
      }

      id = R.id.notification_media_type_sender_name_text_view;
      TextView notificationMediaTypeSenderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMediaTypeSenderNameTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new NotificationMediaTypeViewBinding((LinearLayout) rootView,
          notificationMediaTypeSenderImageView, notificationMediaTypeSenderMediaImageView,
          notificationMediaTypeSenderMessageTextView, notificationMediaTypeSenderNameTextView);
    }
    // getResourceName gives a package:type/name string, such as
    // com.velvemex.nkenne:id/notification_media_type_sender_media_image_view for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
