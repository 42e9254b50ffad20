/*
 * Gives typed access to the six views of the notification_play_audio_item_view layout under a
 * LinearLayout root: title and subtitle texts, an image, and play-pause, ten-seconds-back and
 * ten-seconds-forward image views. inflate creates the tree, adds it to a parent only if asked,
 * and passes the root to bind. bind resolves the six ids in a fixed order and throws with the
 * resource name of the first missing id, so a binding only exists when every view was found.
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

public final class NotificationPlayAudioItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationPlayAudioItemSubtitleTextView;

  @NonNull
  public final TextView notificationPlayAudioItemTitleTextView;

  /**
   * The plain image view, distinct from the three control images below. Each of the four
   * ImageViews has its own id.
   */
  @NonNull
  public final ImageView notificationPlayAudioItemViewImageView;

  @NonNull
  public final ImageView notificationPlayAudioItemViewPlayPauseImageView;

  @NonNull
  public final ImageView notificationPlayAudioItemViewTenSecondsBackImageView;

  @NonNull
  public final ImageView notificationPlayAudioItemViewTenSecondsForwardImageView;

  /**
   * Parameters arrive in the same order as the lookups in bind.
   */
  private NotificationPlayAudioItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationPlayAudioItemSubtitleTextView,
      @NonNull TextView notificationPlayAudioItemTitleTextView,
      @NonNull ImageView notificationPlayAudioItemViewImageView,
      @NonNull ImageView notificationPlayAudioItemViewPlayPauseImageView,
      @NonNull ImageView notificationPlayAudioItemViewTenSecondsBackImageView,
      @NonNull ImageView notificationPlayAudioItemViewTenSecondsForwardImageView) {
    this.rootView = rootView;
    this.notificationPlayAudioItemSubtitleTextView = notificationPlayAudioItemSubtitleTextView;
    this.notificationPlayAudioItemTitleTextView = notificationPlayAudioItemTitleTextView;
    this.notificationPlayAudioItemViewImageView = notificationPlayAudioItemViewImageView;
    this.notificationPlayAudioItemViewPlayPauseImageView = notificationPlayAudioItemViewPlayPauseImageView;
    this.notificationPlayAudioItemViewTenSecondsBackImageView = notificationPlayAudioItemViewTenSecondsBackImageView;
    this.notificationPlayAudioItemViewTenSecondsForwardImageView = notificationPlayAudioItemViewTenSecondsForwardImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPlayAudioItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPlayAudioItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. Adding it to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_play_audio_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPlayAudioItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    // Lookups run in the order subtitle, title, image, play-pause, back, forward. If, say, the
    // back and forward images are both missing, id stops at the back image's id, and the forward
    // one is never checked.
    missingId: {
      id = R.id.notification_play_audio_item_subtitle_text_view;
      TextView notificationPlayAudioItemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayAudioItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.notification_play_audio_item_title_text_view;
      TextView notificationPlayAudioItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayAudioItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.notification_play_audio_item_view_image_view;
      ImageView notificationPlayAudioItemViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayAudioItemViewImageView == null) {
        break missingId;
      }

      id = R.id.notification_play_audio_item_view_play_pause_image_view;
      ImageView notificationPlayAudioItemViewPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayAudioItemViewPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.notification_play_audio_item_view_ten_seconds_back_image_view;
      ImageView notificationPlayAudioItemViewTenSecondsBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayAudioItemViewTenSecondsBackImageView == null) {
        break missingId;
      }

      id = R.id.notification_play_audio_item_view_ten_seconds_forward_image_view;
      ImageView notificationPlayAudioItemViewTenSecondsForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayAudioItemViewTenSecondsForwardImageView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, but the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NotificationPlayAudioItemViewBinding((LinearLayout) rootView,
          notificationPlayAudioItemSubtitleTextView, notificationPlayAudioItemTitleTextView,
          notificationPlayAudioItemViewImageView, notificationPlayAudioItemViewPlayPauseImageView,
          notificationPlayAudioItemViewTenSecondsBackImageView,
          notificationPlayAudioItemViewTenSecondsForwardImageView);
    }
    // For the case above, the message reads "Missing required view with ID:" followed by
    // com.velvemex.nkenne:id/notification_play_audio_item_view_ten_seconds_back_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
