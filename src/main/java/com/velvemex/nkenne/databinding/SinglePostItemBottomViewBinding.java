/*
 * Holds typed references to the views of the single_post_item_bottom_view layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called directly with a
 * root inflated elsewhere. bind looks up nine child views by id and passes them to the private
 * constructor, so every public field is set once and is non-null in any instance that exists. If a
 * child view is missing, bind throws a NullPointerException naming the absent id and returns no
 * binding at all.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SinglePostItemBottomViewBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to LinearLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id
   * single_forum_community_post_item_view_audio_play_pause_image_view_progress_bar, whose prefix
   * differs from the other ids this class looks up.
   */
  @NonNull
  public final CircularProgressIndicator singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar;

  @NonNull
  public final MaterialTextView singlePostItemBottomViewAudioDurationText;

  @NonNull
  public final LinearLayout singlePostItemBottomViewAudioLayout;

  @NonNull
  public final MyCircleImageView singlePostItemBottomViewAudioPlayPauseImageView;

  @NonNull
  public final FrameLayout singlePostItemBottomViewAudioPreviewLayout;

  @NonNull
  public final FrameLayout singlePostItemBottomViewImageLayout;

  @NonNull
  public final WormDotsIndicator singlePostItemBottomViewImageSliderDotsIndicator;

  @NonNull
  public final ViewPager2 singlePostItemBottomViewImageSliderViewPager2;

  /**
   * A second play/pause view, typed as a plain ImageView and found from its own id, separate from
   * the MyCircleImageView field above.
   */
  @NonNull
  public final ImageView singlePostItemBottomViewViewAudioPlayPauseImageView;

  private SinglePostItemBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar,
      @NonNull MaterialTextView singlePostItemBottomViewAudioDurationText,
      @NonNull LinearLayout singlePostItemBottomViewAudioLayout,
      @NonNull MyCircleImageView singlePostItemBottomViewAudioPlayPauseImageView,
      @NonNull FrameLayout singlePostItemBottomViewAudioPreviewLayout,
      @NonNull FrameLayout singlePostItemBottomViewImageLayout,
      @NonNull WormDotsIndicator singlePostItemBottomViewImageSliderDotsIndicator,
      @NonNull ViewPager2 singlePostItemBottomViewImageSliderViewPager2,
      @NonNull ImageView singlePostItemBottomViewViewAudioPlayPauseImageView) {
    this.rootView = rootView;
    this.singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar = singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar;
    this.singlePostItemBottomViewAudioDurationText = singlePostItemBottomViewAudioDurationText;
    this.singlePostItemBottomViewAudioLayout = singlePostItemBottomViewAudioLayout;
    this.singlePostItemBottomViewAudioPlayPauseImageView = singlePostItemBottomViewAudioPlayPauseImageView;
    this.singlePostItemBottomViewAudioPreviewLayout = singlePostItemBottomViewAudioPreviewLayout;
    this.singlePostItemBottomViewImageLayout = singlePostItemBottomViewImageLayout;
    this.singlePostItemBottomViewImageSliderDotsIndicator = singlePostItemBottomViewImageSliderDotsIndicator;
    this.singlePostItemBottomViewImageSliderViewPager2 = singlePostItemBottomViewImageSliderViewPager2;
    this.singlePostItemBottomViewViewAudioPlayPauseImageView = singlePostItemBottomViewViewAudioPlayPauseImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: parent still lets the inflater build layout params,
    // and because attaching is done by hand below, root is the inflated layout itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.single_post_item_bottom_view, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SinglePostItemBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor, and control
    // reaches the code after it with id still holding the failed id. For example, if the duration
    // text is absent, id is left at single_post_item_bottom_view_audio_duration_text and the
    // progress bar already found is dropped.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one here
      // is reported.
      id = R.id.single_forum_community_post_item_view_audio_play_pause_image_view_progress_bar;
      CircularProgressIndicator singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_audio_duration_text;
      MaterialTextView singlePostItemBottomViewAudioDurationText = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewAudioDurationText == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_audio_layout;
      LinearLayout singlePostItemBottomViewAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewAudioLayout == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_audio_play_pause_image_view;
      MyCircleImageView singlePostItemBottomViewAudioPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewAudioPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_audio_preview_layout;
      FrameLayout singlePostItemBottomViewAudioPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewAudioPreviewLayout == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_image_layout;
      FrameLayout singlePostItemBottomViewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewImageLayout == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_image_slider_dots_indicator;
      WormDotsIndicator singlePostItemBottomViewImageSliderDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewImageSliderDotsIndicator == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_image_slider_view_pager2;
      ViewPager2 singlePostItemBottomViewImageSliderViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewImageSliderViewPager2 == null) {
        break missingId;
      }

      id = R.id.single_post_item_bottom_view_view_audio_play_pause_image_view;
      ImageView singlePostItemBottomViewViewAudioPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (singlePostItemBottomViewViewAudioPlayPauseImageView == null) {
        break missingId;
      }

      return new SinglePostItemBottomViewBinding((LinearLayout) rootView,
          singleForumCommunityPostItemViewAudioPlayPauseImageViewProgressBar,
          singlePostItemBottomViewAudioDurationText, singlePostItemBottomViewAudioLayout,
          singlePostItemBottomViewAudioPlayPauseImageView,
          singlePostItemBottomViewAudioPreviewLayout, singlePostItemBottomViewImageLayout,
          singlePostItemBottomViewImageSliderDotsIndicator,
          singlePostItemBottomViewImageSliderViewPager2,
          singlePostItemBottomViewViewAudioPlayPauseImageView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
