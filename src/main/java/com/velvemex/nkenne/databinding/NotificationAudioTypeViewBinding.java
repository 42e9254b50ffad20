/*
 * Gives typed access to the notification_audio_type_view layout: a sender image, a message text
 * and a sender-name text under a LinearLayout root. The inflate overloads create the tree,
 * optionally add it to a parent, and pass the root to bind. bind resolves each id in turn and
 * returns a binding only when all three views exist; otherwise it throws with the resource name of
 * the first missing one. The fields are final, so a binding keeps pointing at the views found when
 * it was made.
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

public final class NotificationAudioTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationAudioTypeSenderImageView;

  @NonNull
  public final TextView notificationAudioTypeSenderMessageTextView;

  @NonNull
  public final TextView notificationAudioTypeSenderNameTextView;

  private NotificationAudioTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationAudioTypeSenderImageView,
      @NonNull TextView notificationAudioTypeSenderMessageTextView,
      @NonNull TextView notificationAudioTypeSenderNameTextView) {
    this.rootView = rootView;
    this.notificationAudioTypeSenderImageView = notificationAudioTypeSenderImageView;
    this.notificationAudioTypeSenderMessageTextView = notificationAudioTypeSenderMessageTextView;
    this.notificationAudioTypeSenderNameTextView = notificationAudioTypeSenderNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAudioTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAudioTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. With true, inflate would return parent, and
    // bind would search from the wrong view.
    View root = inflater.inflate(R.layout.notification_audio_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAudioTypeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    // Lookups stop at the first absent view, so if both text views are missing the exception names
    // only the message text view.
    missingId: {
      id = R.id.notification_audio_type_sender_image_view;
      ImageView notificationAudioTypeSenderImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioTypeSenderImageView == null) {
        break missingId;
      }

      id = R.id.notification_audio_type_sender_message_text_view;
      TextView notificationAudioTypeSenderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioTypeSenderMessageTextView == null) {
        break missingId;
      }

      id = R.id.notification_audio_type_sender_name_text_view;
      TextView notificationAudioTypeSenderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationAudioTypeSenderNameTextView == null) {
        break missingId;
      }

      return new NotificationAudioTypeViewBinding((LinearLayout) rootView,
          notificationAudioTypeSenderImageView, notificationAudioTypeSenderMessageTextView,
          notificationAudioTypeSenderNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
