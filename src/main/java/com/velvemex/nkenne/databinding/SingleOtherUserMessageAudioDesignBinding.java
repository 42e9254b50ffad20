/*
 * Wraps an inflated audio-message row whose root is a LinearLayout, keeping direct references to
 * its seven required child views so callers need no repeated findViewById calls. Either inflate
 * method builds the view tree from R.layout.single_other_user_message_audio_design and hands it to
 * bind. bind looks up every child by id, throws on the first one absent, and otherwise builds the
 * binding through the private constructor. getRoot returns the same LinearLayout passed to bind,
 * so the root and the children always come from one tree.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleOtherUserMessageAudioDesignBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleOtherUserMessageAudioDesignPlayPauseImageView;

  @NonNull
  public final CircularProgressIndicator singleOtherUserMessageAudioDesignProgressBar;

  @NonNull
  public final MaterialTextView singleOtherUserMessageAudioDesignTimeTextView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageAudioDurationTextView;

  @NonNull
  public final ImageView singleOtherUserMessageAudioItemSentSeenImageView;

  /**
   * A Material Slider; like every public field here it is final and non-null, set once by bind and
   * never reassigned.
   */
  @NonNull
  public final Slider singleOtherUserMessageAudioItemSlider;

  @NonNull
  public final FrameLayout singleOtherUserMessageAudioPlayPauseImageLayout;

  /**
   * Private so that bind is the only way to build a binding, which means every field was checked
   * for null before construction.
   */
  private SingleOtherUserMessageAudioDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleOtherUserMessageAudioDesignPlayPauseImageView,
      @NonNull CircularProgressIndicator singleOtherUserMessageAudioDesignProgressBar,
      @NonNull MaterialTextView singleOtherUserMessageAudioDesignTimeTextView,
      @NonNull MaterialTextView singleOtherUserMessageAudioDurationTextView,
      @NonNull ImageView singleOtherUserMessageAudioItemSentSeenImageView,
      @NonNull Slider singleOtherUserMessageAudioItemSlider,
      @NonNull FrameLayout singleOtherUserMessageAudioPlayPauseImageLayout) {
    this.rootView = rootView;
    this.singleOtherUserMessageAudioDesignPlayPauseImageView = singleOtherUserMessageAudioDesignPlayPauseImageView;
    this.singleOtherUserMessageAudioDesignProgressBar = singleOtherUserMessageAudioDesignProgressBar;
    this.singleOtherUserMessageAudioDesignTimeTextView = singleOtherUserMessageAudioDesignTimeTextView;
    this.singleOtherUserMessageAudioDurationTextView = singleOtherUserMessageAudioDurationTextView;
    this.singleOtherUserMessageAudioItemSentSeenImageView = singleOtherUserMessageAudioItemSentSeenImageView;
    this.singleOtherUserMessageAudioItemSlider = singleOtherUserMessageAudioItemSlider;
    this.singleOtherUserMessageAudioPlayPauseImageLayout = singleOtherUserMessageAudioPlayPauseImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the row is created detached and without a
   * parent, so the root's layout_* attributes from the XML are not resolved against any parent.
   */
  @NonNull
  public static SingleOtherUserMessageAudioDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOtherUserMessageAudioDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching LayoutParams for the root.
    // attachToRoot is always false here, and attaching is done separately below, so bind receives
    // the row's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.single_other_user_message_audio_design, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageAudioDesignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. Lookups run in this order, so only the first missing id is reported.
    missingId: {
      id = R.id.single_other_user_message_audio_design_play_pause_image_view;
      ImageView singleOtherUserMessageAudioDesignPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioDesignPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_audio_design_progress_bar;
      CircularProgressIndicator singleOtherUserMessageAudioDesignProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioDesignProgressBar == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_audio_design_time_text_view;
      MaterialTextView singleOtherUserMessageAudioDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioDesignTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_audio_duration_text_view;
      MaterialTextView singleOtherUserMessageAudioDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioDurationTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_audio_item_sent_seen_image_view;
      ImageView singleOtherUserMessageAudioItemSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioItemSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_audio_item_slider;
      Slider singleOtherUserMessageAudioItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioItemSlider == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_audio_play_pause_image_layout;
      FrameLayout singleOtherUserMessageAudioPlayPauseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageAudioPlayPauseImageLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException, even after all children were found.
      return new SingleOtherUserMessageAudioDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageAudioDesignPlayPauseImageView,
          singleOtherUserMessageAudioDesignProgressBar,
          singleOtherUserMessageAudioDesignTimeTextView,
          singleOtherUserMessageAudioDurationTextView,
          singleOtherUserMessageAudioItemSentSeenImageView, singleOtherUserMessageAudioItemSlider,
          singleOtherUserMessageAudioPlayPauseImageLayout);
    }
    // For a missing slider this reads "Missing required view with ID:
    // com.velvemex.nkenne:id/single_other_user_message_audio_item_slider".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with an unchecked NullPointerException rather than a null return, so
    // callers of bind or inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
