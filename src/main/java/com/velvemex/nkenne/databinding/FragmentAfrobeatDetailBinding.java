/*
 * Binds the views of the fragment_afrobeat_detail layout to typed fields, among them a Slider, a
 * CircularProgressIndicator, an LrcView, a BlurView, a FragmentContainerView and a
 * NestedScrollView. The two inflate methods create the root and hand it to bind; bind alone checks
 * each required child, so a root inflated some other way can be passed to it directly. The private
 * constructor then stores the views in final fields, so a binding keeps pointing at the same views
 * for its whole life, and a missing child makes bind throw instead of returning a partial binding.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.lyrics.LrcView;

import eightbitlab.com.blurview.BlurView;

/**
 * Every field but rootView is a public non-null view reference; rootView stays private and is
 * reached through getRoot.
 */
public final class FragmentAfrobeatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id R.id.BlurImageView used in bind, capital letter included.
   */
  @NonNull
  public final BlurView BlurImageView;

  @NonNull
  public final MaterialTextView afrobeatDetailDescTextView;

  @NonNull
  public final FrameLayout afrobeatDetailScreenPlayButtonLayout;

  @NonNull
  public final TextView afrobeatDetailTitleTextView;

  /**
   * This binding only locates the container and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView afrobeatsFullScreenLyricsView;

  @NonNull
  public final MaterialCardView cardViewController;

  @NonNull
  public final FrameLayout fragmentAfrobeatDetailActionItemLayout;

  @NonNull
  public final ImageView fragmentAfrobeatDetailBackImageView;

  @NonNull
  public final AppCompatImageView fragmentAfrobeatDetailExpandLessonImageView;

  @NonNull
  public final ImageView fragmentAfrobeatDetailForwardTenImageView;

  @NonNull
  public final MaterialTextView fragmentAfrobeatDetailInitialDurationTextView;

  @NonNull
  public final AppCompatImageView fragmentAfrobeatDetailMinimizeImageView;

  @NonNull
  public final ImageView fragmentAfrobeatDetailPlayPauseImageView;

  @NonNull
  public final CircularProgressIndicator fragmentAfrobeatDetailProgressBar;

  @NonNull
  public final ImageView fragmentAfrobeatDetailReplayTenImageView;

  @NonNull
  public final Slider fragmentAfrobeatDetailSlider;

  @NonNull
  public final MaterialTextView fragmentAfrobeatDetailTotalDurationTextView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final ShapeableImageView itemImg;

  @NonNull
  public final ConstraintLayout layoutCaptionScreen;

  /**
   * LrcView is a view type from the app's own lyrics package, found by id like any other child.
   */
  @NonNull
  public final LrcView lyricsView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Not a separate child: bind fills it with the root itself, so parent and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final NestedScrollView scrollView4;

  /**
   * bind is its only caller and passes arguments in field declaration order, so adding a view
   * means changing the fields, this signature, the assignments and the bind call together.
   */
  private FragmentAfrobeatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView BlurImageView, @NonNull MaterialTextView afrobeatDetailDescTextView,
      @NonNull FrameLayout afrobeatDetailScreenPlayButtonLayout,
      @NonNull TextView afrobeatDetailTitleTextView,
      @NonNull FragmentContainerView afrobeatsFullScreenLyricsView,
      @NonNull MaterialCardView cardViewController,
      @NonNull FrameLayout fragmentAfrobeatDetailActionItemLayout,
      @NonNull ImageView fragmentAfrobeatDetailBackImageView,
      @NonNull AppCompatImageView fragmentAfrobeatDetailExpandLessonImageView,
      @NonNull ImageView fragmentAfrobeatDetailForwardTenImageView,
      @NonNull MaterialTextView fragmentAfrobeatDetailInitialDurationTextView,
      @NonNull AppCompatImageView fragmentAfrobeatDetailMinimizeImageView,
      @NonNull ImageView fragmentAfrobeatDetailPlayPauseImageView,
      @NonNull CircularProgressIndicator fragmentAfrobeatDetailProgressBar,
      @NonNull ImageView fragmentAfrobeatDetailReplayTenImageView,
      @NonNull Slider fragmentAfrobeatDetailSlider,
      @NonNull MaterialTextView fragmentAfrobeatDetailTotalDurationTextView,
      @NonNull AppCompatImageView infoIcon, @NonNull ShapeableImageView itemImg,
      @NonNull ConstraintLayout layoutCaptionScreen, @NonNull LrcView lyricsView,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialTextView materialTextView, @NonNull ConstraintLayout parent,
      @NonNull NestedScrollView scrollView4) {
    this.rootView = rootView;
    this.BlurImageView = BlurImageView;
    this.afrobeatDetailDescTextView = afrobeatDetailDescTextView;
    this.afrobeatDetailScreenPlayButtonLayout = afrobeatDetailScreenPlayButtonLayout;
    this.afrobeatDetailTitleTextView = afrobeatDetailTitleTextView;
    this.afrobeatsFullScreenLyricsView = afrobeatsFullScreenLyricsView;
    this.cardViewController = cardViewController;
    this.fragmentAfrobeatDetailActionItemLayout = fragmentAfrobeatDetailActionItemLayout;
    this.fragmentAfrobeatDetailBackImageView = fragmentAfrobeatDetailBackImageView;
    this.fragmentAfrobeatDetailExpandLessonImageView = fragmentAfrobeatDetailExpandLessonImageView;
    this.fragmentAfrobeatDetailForwardTenImageView = fragmentAfrobeatDetailForwardTenImageView;
    this.fragmentAfrobeatDetailInitialDurationTextView = fragmentAfrobeatDetailInitialDurationTextView;
    this.fragmentAfrobeatDetailMinimizeImageView = fragmentAfrobeatDetailMinimizeImageView;
    this.fragmentAfrobeatDetailPlayPauseImageView = fragmentAfrobeatDetailPlayPauseImageView;
    this.fragmentAfrobeatDetailProgressBar = fragmentAfrobeatDetailProgressBar;
    this.fragmentAfrobeatDetailReplayTenImageView = fragmentAfrobeatDetailReplayTenImageView;
    this.fragmentAfrobeatDetailSlider = fragmentAfrobeatDetailSlider;
    this.fragmentAfrobeatDetailTotalDurationTextView = fragmentAfrobeatDetailTotalDurationTextView;
    this.infoIcon = infoIcon;
    this.itemImg = itemImg;
    this.layoutCaptionScreen = layoutCaptionScreen;
    this.lyricsView = lyricsView;
    this.mainLayout = mainLayout;
    this.materialCardView = materialCardView;
    this.materialTextView = materialTextView;
    this.parent = parent;
    this.scrollView4 = scrollView4;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfrobeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach; the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfrobeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, even when not attached, lets the inflater build layout parameters for the root;
    // attaching is done by hand afterwards, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_afrobeat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child leaves the root already attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAfrobeatDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the first id, in lookup order, whose
    // view was not found, and the code after the block reports it.
    int id;
    // Lookups stop at the first null. If both lyricsView and scrollView4 are missing, the block
    // breaks with id set to R.id.lyricsView and scrollView4 is never looked up, so only lyricsView
    // appears in the message.
    missingId: {
      id = R.id.BlurImageView;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at the assignment rather than with the missing-view error.
      BlurView BlurImageView = ViewBindings.findChildViewById(rootView, id);
      if (BlurImageView == null) {
        break missingId;
      }

      id = R.id.afrobeat_detail_desc_text_view;
      MaterialTextView afrobeatDetailDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (afrobeatDetailDescTextView == null) {
        break missingId;
      }

      id = R.id.afrobeat_detail_screen_play_button_layout;
      FrameLayout afrobeatDetailScreenPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (afrobeatDetailScreenPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.afrobeat_detail_title_text_view;
      TextView afrobeatDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (afrobeatDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.afrobeats_full_screen_lyrics_view;
      FragmentContainerView afrobeatsFullScreenLyricsView = ViewBindings.findChildViewById(rootView, id);
      if (afrobeatsFullScreenLyricsView == null) {
        break missingId;
      }

      id = R.id.card_view_controller;
      MaterialCardView cardViewController = ViewBindings.findChildViewById(rootView, id);
      if (cardViewController == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_action_item_layout;
      FrameLayout fragmentAfrobeatDetailActionItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailActionItemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_back_image_view;
      ImageView fragmentAfrobeatDetailBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_expand_lesson_image_view;
      AppCompatImageView fragmentAfrobeatDetailExpandLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailExpandLessonImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_forward_ten_image_view;
      ImageView fragmentAfrobeatDetailForwardTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailForwardTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_initial_duration_text_view;
      MaterialTextView fragmentAfrobeatDetailInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_minimize_image_view;
      AppCompatImageView fragmentAfrobeatDetailMinimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailMinimizeImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_play_pause_image_view;
      ImageView fragmentAfrobeatDetailPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_progress_bar;
      CircularProgressIndicator fragmentAfrobeatDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_replay_ten_image_view;
      ImageView fragmentAfrobeatDetailReplayTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailReplayTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_slider;
      Slider fragmentAfrobeatDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailSlider == null) {
        break missingId;
      }

      id = R.id.fragment_afrobeat_detail_total_duration_text_view;
      MaterialTextView fragmentAfrobeatDetailTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAfrobeatDetailTotalDurationTextView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ShapeableImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.layout_caption_Screen;
      // The id is spelled layout_caption_Screen with a capital S while the field is camel case;
      // only this lookup links the two.
      ConstraintLayout layoutCaptionScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptionScreen == null) {
        break missingId;
      }

      id = R.id.lyricsView;
      LrcView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      // Taken from rootView directly rather than by id, so it can never trigger the missing-view
      // error, but the cast needs a ConstraintLayout root or it throws ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // The last lookup, so a miss here is reported only when every earlier child was found.
      id = R.id.scrollView4;
      NestedScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      // rootView goes in twice in effect, once as the root and once as parent, both cast to
      // ConstraintLayout.
      return new FragmentAfrobeatDetailBinding((ConstraintLayout) rootView, BlurImageView,
          afrobeatDetailDescTextView, afrobeatDetailScreenPlayButtonLayout,
          afrobeatDetailTitleTextView, afrobeatsFullScreenLyricsView, cardViewController,
          fragmentAfrobeatDetailActionItemLayout, fragmentAfrobeatDetailBackImageView,
          fragmentAfrobeatDetailExpandLessonImageView, fragmentAfrobeatDetailForwardTenImageView,
          fragmentAfrobeatDetailInitialDurationTextView, fragmentAfrobeatDetailMinimizeImageView,
          fragmentAfrobeatDetailPlayPauseImageView, fragmentAfrobeatDetailProgressBar,
          fragmentAfrobeatDetailReplayTenImageView, fragmentAfrobeatDetailSlider,
          fragmentAfrobeatDetailTotalDurationTextView, infoIcon, itemImg, layoutCaptionScreen,
          lyricsView, mainLayout, materialCardView, materialTextView, parent, scrollView4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message names the missing view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
