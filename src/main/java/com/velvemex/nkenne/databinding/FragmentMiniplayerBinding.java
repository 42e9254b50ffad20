/*
 * Binds the mini player layout, whose root is a CardView, into one holder of typed references to
 * its image views, slider, inner card and text views. The inflate methods inflate the layout and
 * hand its root to bind. bind checks seven child IDs in order and throws naming the first one that
 * is absent. The card view field is not looked up; it is the root itself, so it and getRoot return
 * the same object.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentMiniplayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView closeMiniPlayer;

  @NonNull
  public final Slider fragmentMiniPlayerSlider;

  @NonNull
  public final MaterialCardView imageTextContainer;

  @NonNull
  public final AppCompatImageView lessonimage;

  @NonNull
  public final CardView miniPlayerCardView;

  @NonNull
  public final AppCompatImageView miniPlayerPlayPauseButton;

  @NonNull
  public final MaterialTextView miniPlayerTitle;

  @NonNull
  public final MaterialTextView miniplayerLessonNo;

  /**
   * Called only from bind after every lookup has passed; no argument is checked here.
   */
  private FragmentMiniplayerBinding(@NonNull final CardView rootView,
      @NonNull final AppCompatImageView closeMiniPlayer,
      @NonNull final Slider fragmentMiniPlayerSlider,
      @NonNull final MaterialCardView imageTextContainer,
      @NonNull final AppCompatImageView lessonimage,
      @NonNull final CardView miniPlayerCardView,
      @NonNull final AppCompatImageView miniPlayerPlayPauseButton,
      @NonNull final MaterialTextView miniPlayerTitle,
      @NonNull final MaterialTextView miniplayerLessonNo) {
    this.rootView = rootView;
    this.closeMiniPlayer = closeMiniPlayer;
    this.fragmentMiniPlayerSlider = fragmentMiniPlayerSlider;
    this.imageTextContainer = imageTextContainer;
    this.lessonimage = lessonimage;
    this.miniPlayerCardView = miniPlayerCardView;
    this.miniPlayerPlayPauseButton = miniPlayerPlayPauseButton;
    this.miniPlayerTitle = miniPlayerTitle;
    this.miniplayerLessonNo = miniplayerLessonNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniplayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniplayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached by the inflater even when attachToParent is true, so the value kept is the
    // inflated CardView rather than the parent, which bind could not use.
    final View root = inflater.inflate(R.layout.fragment_miniplayer, parent, false);
    // Passing true with a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniplayerBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // id is set before each lookup so that a break carries the failing ID out of the block to the
    // throw below.
    missingId: {
      id = R.id.close_mini_player;
      final AppCompatImageView closeMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (closeMiniPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_mini_player_slider;
      final Slider fragmentMiniPlayerSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMiniPlayerSlider == null) {
        break missingId;
      }

      id = R.id.imageTextContainer;
      final MaterialCardView imageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageTextContainer == null) {
        break missingId;
      }

      id = R.id.lessonimage;
      final AppCompatImageView lessonimage = ViewBindings.findChildViewById(rootView, id);
      if (lessonimage == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is cast directly, so this reference can never be
      // reported missing. A root that is not a CardView throws ClassCastException at this point,
      // after the first four views have been checked but before the last three.
      final CardView miniPlayerCardView = (CardView) rootView;

      id = R.id.miniPlayerPlayPauseButton;
      final AppCompatImageView miniPlayerPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.miniPlayerTitle;
      final MaterialTextView miniPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerTitle == null) {
        break missingId;
      }

      id = R.id.miniplayer_Lesson_no;
      final MaterialTextView miniplayerLessonNo = ViewBindings.findChildViewById(rootView, id);
      if (miniplayerLessonNo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields point at the same CardView.
      return new FragmentMiniplayerBinding((CardView) rootView, closeMiniPlayer,
          fragmentMiniPlayerSlider, imageTextContainer, lessonimage, miniPlayerCardView,
          miniPlayerPlayPauseButton, miniPlayerTitle, miniplayerLessonNo);
    }
    // The message ends with the resource name of the failed ID, for example one ending in
    // :id/miniPlayerTitle when that text view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
