/*
 * Binds the single_my_message_media_item_design layout to typed fields for seven children. These
 * are a play-pause image and its FrameLayout, a ShapeableImageView, a circular progress indicator,
 * a sent-seen image and its FrameLayout, and a time text. inflate creates the tree from the layout
 * resource and passes the root to bind. bind resolves the seven children in a fixed order and
 * returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID. The binding keeps only these final references and does not change
 * any view's state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Seven view fields plus the root; since the constructor is private and fed only by bind, none of
 * them can be null.
 */
public final class SingleMyMessageMediaItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound under the fragment_video_preview_play_pause_image_view ID, so the layout has to use that
   * exact ID for this view.
   */
  @NonNull
  public final ImageView fragmentVideoPreviewPlayPauseImageView;

  @NonNull
  public final FrameLayout fragmentVideoPreviewPlayPauseLayout;

  @NonNull
  public final ShapeableImageView singleMyMessageMediaItemDesignImageView;

  /**
   * Bound as found; this class never changes its visibility or progress.
   */
  @NonNull
  public final CircularProgressIndicator singleMyMessageMediaItemDesignProgressBar;

  @NonNull
  public final ImageView singleMyMessageMediaItemDesignSentSeenImageView;

  /**
   * Bound separately from the sent-seen image inside it, so the container and the icon are both
   * reachable as their own fields.
   */
  @NonNull
  public final FrameLayout singleMyMessageMediaItemDesignSentSeenLayout;

  @NonNull
  public final MaterialTextView singleMyMessageMediaItemDesignTimeTextView;

  /**
   * Takes its arguments in the same order bind looks them up, which is the order the fields are
   * declared.
   */
  private SingleMyMessageMediaItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentVideoPreviewPlayPauseImageView,
      @NonNull FrameLayout fragmentVideoPreviewPlayPauseLayout,
      @NonNull ShapeableImageView singleMyMessageMediaItemDesignImageView,
      @NonNull CircularProgressIndicator singleMyMessageMediaItemDesignProgressBar,
      @NonNull ImageView singleMyMessageMediaItemDesignSentSeenImageView,
      @NonNull FrameLayout singleMyMessageMediaItemDesignSentSeenLayout,
      @NonNull MaterialTextView singleMyMessageMediaItemDesignTimeTextView) {
    this.rootView = rootView;
    this.fragmentVideoPreviewPlayPauseImageView = fragmentVideoPreviewPlayPauseImageView;
    this.fragmentVideoPreviewPlayPauseLayout = fragmentVideoPreviewPlayPauseLayout;
    this.singleMyMessageMediaItemDesignImageView = singleMyMessageMediaItemDesignImageView;
    this.singleMyMessageMediaItemDesignProgressBar = singleMyMessageMediaItemDesignProgressBar;
    this.singleMyMessageMediaItemDesignSentSeenImageView = singleMyMessageMediaItemDesignSentSeenImageView;
    this.singleMyMessageMediaItemDesignSentSeenLayout = singleMyMessageMediaItemDesignSentSeenLayout;
    this.singleMyMessageMediaItemDesignTimeTextView = singleMyMessageMediaItemDesignTimeTextView;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, the top of the media item tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageMediaItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built with no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageMediaItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the third argument is false because attaching is
    // handled by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.single_my_message_media_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageMediaItemDesignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Labeled so that any of the seven null checks can jump straight to the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.fragment_video_preview_play_pause_image_view;
      ImageView fragmentVideoPreviewPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoPreviewPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_video_preview_play_pause_layout;
      FrameLayout fragmentVideoPreviewPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoPreviewPlayPauseLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_media_item_design_image_view;
      ShapeableImageView singleMyMessageMediaItemDesignImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageMediaItemDesignImageView == null) {
        break missingId;
      }

      // If both this progress indicator and the time text view are missing, the break happens here
      // first, so only this ID appears in the exception.
      id = R.id.single_my_message_media_item_design_progress_bar;
      CircularProgressIndicator singleMyMessageMediaItemDesignProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageMediaItemDesignProgressBar == null) {
        break missingId;
      }

      id = R.id.single_my_message_media_item_design_sent_seen_image_view;
      ImageView singleMyMessageMediaItemDesignSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageMediaItemDesignSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_media_item_design_sent_seen_layout;
      FrameLayout singleMyMessageMediaItemDesignSentSeenLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageMediaItemDesignSentSeenLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_media_item_design_time_text_view;
      MaterialTextView singleMyMessageMediaItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageMediaItemDesignTimeTextView == null) {
        break missingId;
      }

      // The cast is unchecked, so a non-LinearLayout root throws ClassCastException even though
      // all seven children were found.
      return new SingleMyMessageMediaItemDesignBinding((LinearLayout) rootView,
          fragmentVideoPreviewPlayPauseImageView, fragmentVideoPreviewPlayPauseLayout,
          singleMyMessageMediaItemDesignImageView, singleMyMessageMediaItemDesignProgressBar,
          singleMyMessageMediaItemDesignSentSeenImageView,
          singleMyMessageMediaItemDesignSentSeenLayout, singleMyMessageMediaItemDesignTimeTextView);
    }
    // Converts the failing numeric ID to package:id/name; a missing sent-seen layout, for example,
    // gives package:id/single_my_message_media_item_design_sent_seen_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
