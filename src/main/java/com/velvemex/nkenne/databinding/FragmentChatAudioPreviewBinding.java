/*
 * Binds the fragment_chat_audio_preview layout, whose root is a FrameLayout, to typed final fields
 * so callers reach its child views without looking up ids themselves. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up eleven child views by id
 * in a fixed order and hands them to the private constructor. The constructor is reached only
 * after every lookup succeeded, so each public field holds a non-null view for the life of the
 * object. A layout lacking any of those ids makes bind throw a NullPointerException naming the
 * first absent id instead of returning a partial binding.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentChatAudioPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it typed
   * as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields below hold the child views found by bind; each is final and assigned once in
   * the constructor, so a binding keeps pointing at the same view objects it was built with.
   */
  @NonNull
  public final MaterialTextView fragmentChatAudioAudioPreviewNameTextView;

  @NonNull
  public final ImageView fragmentChatAudioPreviewBackImageView;

  @NonNull
  public final MaterialTextView fragmentChatAudioPreviewDatetimeTextView;

  @NonNull
  public final ImageView fragmentChatAudioPreviewDownloadImageView;

  @NonNull
  public final MaterialTextView fragmentChatAudioPreviewInitialDurationTextView;

  @NonNull
  public final ImageView fragmentChatAudioPreviewPlayPauseImageView;

  @NonNull
  public final FrameLayout fragmentChatAudioPreviewPlayPauseLayout;

  @NonNull
  public final CircularProgressIndicator fragmentChatAudioPreviewProgressBar;

  @NonNull
  public final ImageView fragmentChatAudioPreviewShareImageView;

  @NonNull
  public final Slider fragmentChatAudioPreviewSlider;

  @NonNull
  public final MaterialTextView fragmentChatAudioPreviewTotalDurationTextView;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks nothing itself, relying on bind having already rejected every null.
   */
  private FragmentChatAudioPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentChatAudioAudioPreviewNameTextView,
      @NonNull ImageView fragmentChatAudioPreviewBackImageView,
      @NonNull MaterialTextView fragmentChatAudioPreviewDatetimeTextView,
      @NonNull ImageView fragmentChatAudioPreviewDownloadImageView,
      @NonNull MaterialTextView fragmentChatAudioPreviewInitialDurationTextView,
      @NonNull ImageView fragmentChatAudioPreviewPlayPauseImageView,
      @NonNull FrameLayout fragmentChatAudioPreviewPlayPauseLayout,
      @NonNull CircularProgressIndicator fragmentChatAudioPreviewProgressBar,
      @NonNull ImageView fragmentChatAudioPreviewShareImageView,
      @NonNull Slider fragmentChatAudioPreviewSlider,
      @NonNull MaterialTextView fragmentChatAudioPreviewTotalDurationTextView) {
    this.rootView = rootView;
    this.fragmentChatAudioAudioPreviewNameTextView = fragmentChatAudioAudioPreviewNameTextView;
    this.fragmentChatAudioPreviewBackImageView = fragmentChatAudioPreviewBackImageView;
    this.fragmentChatAudioPreviewDatetimeTextView = fragmentChatAudioPreviewDatetimeTextView;
    this.fragmentChatAudioPreviewDownloadImageView = fragmentChatAudioPreviewDownloadImageView;
    this.fragmentChatAudioPreviewInitialDurationTextView = fragmentChatAudioPreviewInitialDurationTextView;
    this.fragmentChatAudioPreviewPlayPauseImageView = fragmentChatAudioPreviewPlayPauseImageView;
    this.fragmentChatAudioPreviewPlayPauseLayout = fragmentChatAudioPreviewPlayPauseLayout;
    this.fragmentChatAudioPreviewProgressBar = fragmentChatAudioPreviewProgressBar;
    this.fragmentChatAudioPreviewShareImageView = fragmentChatAudioPreviewShareImageView;
    this.fragmentChatAudioPreviewSlider = fragmentChatAudioPreviewSlider;
    this.fragmentChatAudioPreviewTotalDurationTextView = fragmentChatAudioPreviewTotalDurationTextView;
  }

  /**
   * Returns the same FrameLayout that bind received; after inflate that is the layout's root,
   * which has a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller adds it to a view tree if needed.
   */
  @NonNull
  public static FragmentChatAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand, so parent only
   * supplies layout params and bind receives the layout root rather than the parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentChatAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all eleven ids, but rootView itself must be a FrameLayout
   * for the cast at construction. Lookups run in field order, so with two views absent only the
   * first checked is reported: if both the back image view and the slider are missing, the checks
   * stop at the back image view's id.
   */
  @NonNull
  public static FragmentChatAudioPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.fragment_chat_audio_audio_preview_name_text_view;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // result takes the declared type, so a view with the right id but a different class fails
      // here with a ClassCastException rather than later at use.
      MaterialTextView fragmentChatAudioAudioPreviewNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioAudioPreviewNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_back_image_view;
      ImageView fragmentChatAudioPreviewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_datetime_text_view;
      MaterialTextView fragmentChatAudioPreviewDatetimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewDatetimeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_download_image_view;
      ImageView fragmentChatAudioPreviewDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewDownloadImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_initial_duration_text_view;
      MaterialTextView fragmentChatAudioPreviewInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_play_pause_image_view;
      ImageView fragmentChatAudioPreviewPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_play_pause_layout;
      FrameLayout fragmentChatAudioPreviewPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewPlayPauseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_progress_bar;
      CircularProgressIndicator fragmentChatAudioPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_share_image_view;
      ImageView fragmentChatAudioPreviewShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewShareImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_slider;
      Slider fragmentChatAudioPreviewSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewSlider == null) {
        break missingId;
      }

      id = R.id.fragment_chat_audio_preview_total_duration_text_view;
      MaterialTextView fragmentChatAudioPreviewTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAudioPreviewTotalDurationTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new FragmentChatAudioPreviewBinding((FrameLayout) rootView,
          fragmentChatAudioAudioPreviewNameTextView, fragmentChatAudioPreviewBackImageView,
          fragmentChatAudioPreviewDatetimeTextView, fragmentChatAudioPreviewDownloadImageView,
          fragmentChatAudioPreviewInitialDurationTextView, fragmentChatAudioPreviewPlayPauseImageView,
          fragmentChatAudioPreviewPlayPauseLayout, fragmentChatAudioPreviewProgressBar,
          fragmentChatAudioPreviewShareImageView, fragmentChatAudioPreviewSlider,
          fragmentChatAudioPreviewTotalDurationTextView);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.velvemex.nkenne:id/fragment_chat_audio_preview_slider", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means callers of bind and inflate never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
