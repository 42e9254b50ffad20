/*
 * Binds an audio message item whose LinearLayout root contains eight required descendants: a
 * LinearLayout and a FrameLayout, two ImageViews, two MaterialTextViews, a
 * CircularProgressIndicator and a Slider. Both inflate overloads end in bind. bind checks the
 * eight ids in a fixed order and constructs the binding only after all are present, so every
 * public field is non-null. The binding stores references only; it sets no text, progress or
 * slider value, and leaves all view state to the code that uses it.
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

public final class SingleMyMessageAudioItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root-alias fields in some other bindings, this one comes from an id lookup, so its
   * absence makes bind fail.
   */
  @NonNull
  public final LinearLayout singleMyMessageAudioDesignMessageLayout;

  @NonNull
  public final MaterialTextView singleMyMessageAudioDurationTextView;

  @NonNull
  public final ImageView singleMyMessageAudioItemDesignPlayPauseImageView;

  @NonNull
  public final CircularProgressIndicator singleMyMessageAudioItemDesignProgressBar;

  /**
   * The slider and the progress indicator are kept as separate fields; the binding does not link
   * their values, so any syncing between them is left to callers.
   */
  @NonNull
  public final Slider singleMyMessageAudioItemDesignSlider;

  @NonNull
  public final ImageView singleMyMessageAudioItemSentSeenImageView;

  @NonNull
  public final FrameLayout singleMyMessageAudioPlayPauseImageLayout;

  @NonNull
  public final MaterialTextView singleMyMessageItemAudioTimeTextView;

  private SingleMyMessageAudioItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleMyMessageAudioDesignMessageLayout,
      @NonNull MaterialTextView singleMyMessageAudioDurationTextView,
      @NonNull ImageView singleMyMessageAudioItemDesignPlayPauseImageView,
      @NonNull CircularProgressIndicator singleMyMessageAudioItemDesignProgressBar,
      @NonNull Slider singleMyMessageAudioItemDesignSlider,
      @NonNull ImageView singleMyMessageAudioItemSentSeenImageView,
      @NonNull FrameLayout singleMyMessageAudioPlayPauseImageLayout,
      @NonNull MaterialTextView singleMyMessageItemAudioTimeTextView) {
    this.rootView = rootView;
    this.singleMyMessageAudioDesignMessageLayout = singleMyMessageAudioDesignMessageLayout;
    this.singleMyMessageAudioDurationTextView = singleMyMessageAudioDurationTextView;
    this.singleMyMessageAudioItemDesignPlayPauseImageView = singleMyMessageAudioItemDesignPlayPauseImageView;
    this.singleMyMessageAudioItemDesignProgressBar = singleMyMessageAudioItemDesignProgressBar;
    this.singleMyMessageAudioItemDesignSlider = singleMyMessageAudioItemDesignSlider;
    this.singleMyMessageAudioItemSentSeenImageView = singleMyMessageAudioItemSentSeenImageView;
    this.singleMyMessageAudioPlayPauseImageLayout = singleMyMessageAudioPlayPauseImageLayout;
    this.singleMyMessageItemAudioTimeTextView = singleMyMessageItemAudioTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageAudioItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageAudioItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the layout's own root view for bind. With
    // attachToParent true, parent.addView attaches it, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_my_message_audio_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageAudioItemDesignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.single_my_message_audio_design_message_layout;
      // Generic lookup: the declared type drives an unchecked cast, so a view with this id but of
      // another class throws ClassCastException here rather than returning null.
      LinearLayout singleMyMessageAudioDesignMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioDesignMessageLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_audio_duration_text_view;
      MaterialTextView singleMyMessageAudioDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioDurationTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_audio_item_design_play_pause_image_view;
      ImageView singleMyMessageAudioItemDesignPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioItemDesignPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_audio_item_design_progress_bar;
      // Fourth of eight checks; a failure here leaves the slider and the later ids unchecked.
      CircularProgressIndicator singleMyMessageAudioItemDesignProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioItemDesignProgressBar == null) {
        break missingId;
      }

      id = R.id.single_my_message_audio_item_design_slider;
      Slider singleMyMessageAudioItemDesignSlider = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioItemDesignSlider == null) {
        break missingId;
      }

      id = R.id.single_my_message_audio_item_sent_seen_image_view;
      ImageView singleMyMessageAudioItemSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioItemSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_audio_play_pause_image_layout;
      FrameLayout singleMyMessageAudioPlayPauseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageAudioPlayPauseImageLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_item_audio_time_text_view;
      MaterialTextView singleMyMessageItemAudioTimeTextView = ViewBindings.findChildViewById(rootView, id);
      // Last check; passing it means all eight references given to the constructor below are
      // non-null.
      if (singleMyMessageItemAudioTimeTextView == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new SingleMyMessageAudioItemDesignBinding((LinearLayout) rootView,
          singleMyMessageAudioDesignMessageLayout, singleMyMessageAudioDurationTextView,
          singleMyMessageAudioItemDesignPlayPauseImageView,
          singleMyMessageAudioItemDesignProgressBar, singleMyMessageAudioItemDesignSlider,
          singleMyMessageAudioItemSentSeenImageView, singleMyMessageAudioPlayPauseImageLayout,
          singleMyMessageItemAudioTimeTextView);
    }
    // Example: with the duration text view missing, id holds the duration id set at the second
    // step, so the message names it even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
