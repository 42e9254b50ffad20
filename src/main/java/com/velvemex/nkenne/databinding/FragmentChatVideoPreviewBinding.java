/*
 * Wraps the views of the chat video preview layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads turn the layout resource into a view
 * tree and hand its root to bind. bind finds each required child by id in a fixed order, then
 * either builds the holder or throws with the first id it could not find. Every field is set once
 * in the private constructor, and getRoot returns the LinearLayout the lookups ran against.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Instances come only from bind, so a held instance always has all twelve child views non-null.
 */
public final class FragmentChatVideoPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose top element has
   * another type fails there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentChatVideoPreviewBackImageView;

  @NonNull
  public final MaterialTextView fragmentChatVideoPreviewDatetimeTextView;

  @NonNull
  public final MaterialTextView fragmentChatVideoPreviewInitialDurationTextView;

  @NonNull
  public final MaterialTextView fragmentChatVideoPreviewPersonTextView;

  @NonNull
  public final ImageView fragmentChatVideoPreviewPlayPauseImageView;

  @NonNull
  public final FrameLayout fragmentChatVideoPreviewPlayPauseLayout;

  @NonNull
  public final StyledPlayerView fragmentChatVideoPreviewPlayerView;

  @NonNull
  public final CircularProgressIndicator fragmentChatVideoPreviewProgressBar;

  @NonNull
  public final ImageView fragmentChatVideoPreviewShareImageView;

  @NonNull
  public final Slider fragmentChatVideoPreviewSlider;

  @NonNull
  public final MaterialTextView fragmentChatVideoPreviewTotalDurationTextView;

  @NonNull
  public final ImageView fragmentRemoteImagePreviewDownloadImageView;

  private FragmentChatVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentChatVideoPreviewBackImageView,
      @NonNull MaterialTextView fragmentChatVideoPreviewDatetimeTextView,
      @NonNull MaterialTextView fragmentChatVideoPreviewInitialDurationTextView,
      @NonNull MaterialTextView fragmentChatVideoPreviewPersonTextView,
      @NonNull ImageView fragmentChatVideoPreviewPlayPauseImageView,
      @NonNull FrameLayout fragmentChatVideoPreviewPlayPauseLayout,
      @NonNull StyledPlayerView fragmentChatVideoPreviewPlayerView,
      @NonNull CircularProgressIndicator fragmentChatVideoPreviewProgressBar,
      @NonNull ImageView fragmentChatVideoPreviewShareImageView,
      @NonNull Slider fragmentChatVideoPreviewSlider,
      @NonNull MaterialTextView fragmentChatVideoPreviewTotalDurationTextView,
      @NonNull ImageView fragmentRemoteImagePreviewDownloadImageView) {
    this.rootView = rootView;
    this.fragmentChatVideoPreviewBackImageView = fragmentChatVideoPreviewBackImageView;
    this.fragmentChatVideoPreviewDatetimeTextView = fragmentChatVideoPreviewDatetimeTextView;
    this.fragmentChatVideoPreviewInitialDurationTextView = fragmentChatVideoPreviewInitialDurationTextView;
    this.fragmentChatVideoPreviewPersonTextView = fragmentChatVideoPreviewPersonTextView;
    this.fragmentChatVideoPreviewPlayPauseImageView = fragmentChatVideoPreviewPlayPauseImageView;
    this.fragmentChatVideoPreviewPlayPauseLayout = fragmentChatVideoPreviewPlayPauseLayout;
    this.fragmentChatVideoPreviewPlayerView = fragmentChatVideoPreviewPlayerView;
    this.fragmentChatVideoPreviewProgressBar = fragmentChatVideoPreviewProgressBar;
    this.fragmentChatVideoPreviewShareImageView = fragmentChatVideoPreviewShareImageView;
    this.fragmentChatVideoPreviewSlider = fragmentChatVideoPreviewSlider;
    this.fragmentChatVideoPreviewTotalDurationTextView = fragmentChatVideoPreviewTotalDurationTextView;
    this.fragmentRemoteImagePreviewDownloadImageView = fragmentRemoteImagePreviewDownloadImageView;
  }

  /**
   * Returns the exact view that bind received, which is the view a host adds to its hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentChatVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so parent only supplies the root's layout
    // params. inflate then returns the layout root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_chat_video_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatVideoPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup sets id before searching and breaks out on null. Only a full set of views
    // reaches the return inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.fragment_chat_video_preview_back_image_view;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared local type, so a view with this id but another class throws ClassCastException
      // here.
      ImageView fragmentChatVideoPreviewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_datetime_text_view;
      MaterialTextView fragmentChatVideoPreviewDatetimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewDatetimeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_initial_duration_text_view;
      MaterialTextView fragmentChatVideoPreviewInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_person_text_view;
      MaterialTextView fragmentChatVideoPreviewPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewPersonTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_play_pause_image_view;
      ImageView fragmentChatVideoPreviewPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_play_pause_layout;
      FrameLayout fragmentChatVideoPreviewPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewPlayPauseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_player_view;
      StyledPlayerView fragmentChatVideoPreviewPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewPlayerView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_progress_bar;
      CircularProgressIndicator fragmentChatVideoPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewProgressBar == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both this share icon and the slider below are absent,
      // the exception names the share icon id, and the slider is never searched.
      id = R.id.fragment_chat_video_preview_share_image_view;
      ImageView fragmentChatVideoPreviewShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewShareImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_slider;
      Slider fragmentChatVideoPreviewSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewSlider == null) {
        break missingId;
      }

      id = R.id.fragment_chat_video_preview_total_duration_text_view;
      MaterialTextView fragmentChatVideoPreviewTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatVideoPreviewTotalDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_remote_image_preview_download_image_view;
      ImageView fragmentRemoteImagePreviewDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteImagePreviewDownloadImageView == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list exactly; the root cast is the only
      // step here not checked above.
      return new FragmentChatVideoPreviewBinding((LinearLayout) rootView,
          fragmentChatVideoPreviewBackImageView, fragmentChatVideoPreviewDatetimeTextView,
          fragmentChatVideoPreviewInitialDurationTextView, fragmentChatVideoPreviewPersonTextView,
          fragmentChatVideoPreviewPlayPauseImageView, fragmentChatVideoPreviewPlayPauseLayout,
          fragmentChatVideoPreviewPlayerView, fragmentChatVideoPreviewProgressBar,
          fragmentChatVideoPreviewShareImageView, fragmentChatVideoPreviewSlider,
          fragmentChatVideoPreviewTotalDurationTextView, fragmentRemoteImagePreviewDownloadImageView);
    }
    // Turns the numeric id into its package:type/entry name for the message, e.g.
    // "com.velvemex.nkenne:id/fragment_chat_video_preview_slider".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces while binding, before any caller could read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
