/*
 * Holds typed references to the podcast detail screen's views, all found under a root that must be
 * a LinearLayout. Callers either inflate R.layout.fragment_podcast_detail through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by its ID and passes the full set to the private constructor. Every field is
 * final and set once, so an instance always refers to one view tree. If any ID is absent, no
 * instance is built and bind throws, naming the missing resource.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Implements ViewBinding so code that handles any binding can reach the inflated root through
 * getRoot without knowing this class.
 */
@SuppressWarnings("deprecation")
public final class FragmentPodcastDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentPodcastDetailAuthorNameTextView;

  @NonNull
  public final ImageView fragmentPodcastDetailBackImageView;

  @NonNull
  public final MaterialTextView fragmentPodcastDetailDescriptionTextView;

  @NonNull
  public final ImageView fragmentPodcastDetailDownloadImageView;

  /**
   * A separate indicator from fragmentPodcastDetailProgressBar, looked up by its own ID, so the
   * two can be shown or hidden independently.
   */
  @NonNull
  public final CircularProgressIndicator fragmentPodcastDetailDownloadPodcastProgressBar;

  @NonNull
  public final ImageView fragmentPodcastDetailPlayPauseImageView;

  /**
   * Bound apart from the play/pause image and text views, so callers can act on this layout or on
   * those two views separately.
   */
  @NonNull
  public final LinearLayout fragmentPodcastDetailPlayPauseLayout;

  @NonNull
  public final MaterialTextView fragmentPodcastDetailPlayPauseTextView;

  @NonNull
  public final CircularProgressIndicator fragmentPodcastDetailProgressBar;

  @NonNull
  public final ImageView fragmentPodcastDetailSharePodcastImageView;

  @NonNull
  public final MaterialTextView fragmentPodcastDetailTitleTextView;

  @NonNull
  public final MaterialTextView fragmentPodcastDetailTotalDurationTextView;

  private FragmentPodcastDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentPodcastDetailAuthorNameTextView,
      @NonNull ImageView fragmentPodcastDetailBackImageView,
      @NonNull MaterialTextView fragmentPodcastDetailDescriptionTextView,
      @NonNull ImageView fragmentPodcastDetailDownloadImageView,
      @NonNull CircularProgressIndicator fragmentPodcastDetailDownloadPodcastProgressBar,
      @NonNull ImageView fragmentPodcastDetailPlayPauseImageView,
      @NonNull LinearLayout fragmentPodcastDetailPlayPauseLayout,
      @NonNull MaterialTextView fragmentPodcastDetailPlayPauseTextView,
      @NonNull CircularProgressIndicator fragmentPodcastDetailProgressBar,
      @NonNull ImageView fragmentPodcastDetailSharePodcastImageView,
      @NonNull MaterialTextView fragmentPodcastDetailTitleTextView,
      @NonNull MaterialTextView fragmentPodcastDetailTotalDurationTextView) {
    this.rootView = rootView;
    this.fragmentPodcastDetailAuthorNameTextView = fragmentPodcastDetailAuthorNameTextView;
    this.fragmentPodcastDetailBackImageView = fragmentPodcastDetailBackImageView;
    this.fragmentPodcastDetailDescriptionTextView = fragmentPodcastDetailDescriptionTextView;
    this.fragmentPodcastDetailDownloadImageView = fragmentPodcastDetailDownloadImageView;
    this.fragmentPodcastDetailDownloadPodcastProgressBar = fragmentPodcastDetailDownloadPodcastProgressBar;
    this.fragmentPodcastDetailPlayPauseImageView = fragmentPodcastDetailPlayPauseImageView;
    this.fragmentPodcastDetailPlayPauseLayout = fragmentPodcastDetailPlayPauseLayout;
    this.fragmentPodcastDetailPlayPauseTextView = fragmentPodcastDetailPlayPauseTextView;
    this.fragmentPodcastDetailProgressBar = fragmentPodcastDetailProgressBar;
    this.fragmentPodcastDetailSharePodcastImageView = fragmentPodcastDetailSharePodcastImageView;
    this.fragmentPodcastDetailTitleTextView = fragmentPodcastDetailTitleTextView;
    this.fragmentPodcastDetailTotalDurationTextView = fragmentPodcastDetailTotalDurationTextView;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's XML layout params have no parent
   * to be resolved against.
   */
  @NonNull
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, which is what bind needs; the parent still supplies layout params when
    // given.
    View root = inflater.inflate(R.layout.fragment_podcast_detail, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve IDs; a root that is not a LinearLayout fails
   * at the cast below with a ClassCastException.
   */
  @NonNull
  public static FragmentPodcastDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup failed,
    // which the error message below reports.
    int id;
    // Each failed lookup breaks to the throw after this block, and only a run with no break
    // reaches the return. For example, if the back image view is absent, id holds its ID, and the
    // author view already found is simply dropped.
    missingId: {
      id = R.id.fragment_podcast_detail_author_name_text_view;
      // Lookups run in this fixed order, so when several IDs are absent, only the first one in the
      // sequence is reported.
      MaterialTextView fragmentPodcastDetailAuthorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailAuthorNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_back_image_view;
      ImageView fragmentPodcastDetailBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_description_text_view;
      MaterialTextView fragmentPodcastDetailDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_download_image_view;
      ImageView fragmentPodcastDetailDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailDownloadImageView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_download_podcast_progress_bar;
      CircularProgressIndicator fragmentPodcastDetailDownloadPodcastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailDownloadPodcastProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_play_pause_image_view;
      ImageView fragmentPodcastDetailPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_play_pause_layout;
      LinearLayout fragmentPodcastDetailPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailPlayPauseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_play_pause_text_view;
      MaterialTextView fragmentPodcastDetailPlayPauseTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailPlayPauseTextView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_progress_bar;
      CircularProgressIndicator fragmentPodcastDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_share_podcast_image_view;
      ImageView fragmentPodcastDetailSharePodcastImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailSharePodcastImageView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_title_text_view;
      MaterialTextView fragmentPodcastDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_podcast_detail_total_duration_text_view;
      MaterialTextView fragmentPodcastDetailTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastDetailTotalDurationTextView == null) {
        break missingId;
      }

      // Safe only for a LinearLayout root; getRoot relies on this cast having succeeded.
      return new FragmentPodcastDetailBinding((LinearLayout) rootView,
          fragmentPodcastDetailAuthorNameTextView, fragmentPodcastDetailBackImageView,
          fragmentPodcastDetailDescriptionTextView, fragmentPodcastDetailDownloadImageView,
          fragmentPodcastDetailDownloadPodcastProgressBar,
          fragmentPodcastDetailPlayPauseImageView, fragmentPodcastDetailPlayPauseLayout,
          fragmentPodcastDetailPlayPauseTextView, fragmentPodcastDetailProgressBar,
          fragmentPodcastDetailSharePodcastImageView, fragmentPodcastDetailTitleTextView,
          fragmentPodcastDetailTotalDurationTextView);
    }
    // Turns the int ID into its resource name, so the message names the view instead of printing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
