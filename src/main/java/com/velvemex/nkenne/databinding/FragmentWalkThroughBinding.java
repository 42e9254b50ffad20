/*
 * Wraps the walk-through layout, whose root is a FrameLayout, as a typed holder of seven child
 * views: a button, an image, three text views, a ViewPager2 and a worm dots indicator. Both
 * inflate overloads end in bind. bind looks up each child by resource ID and builds an instance
 * only when all seven are found; otherwise it throws a NullPointerException with the name of the
 * first missing ID. The constructor is private and is called only from bind, so every public field
 * is non-null once an instance exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.velvemex.nkenne.R;

public final class FragmentWalkThroughBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton fragmentWalkThroughGetStartedButton;

  @NonNull
  public final ImageView fragmentWalkThroughMainImageView;

  @NonNull
  public final MaterialTextView fragmentWalkThroughSkipTextView;

  @NonNull
  public final MaterialTextView fragmentWalkThroughSubtitleTextView;

  @NonNull
  public final MaterialTextView fragmentWalkThroughTitleTextView;

  /**
   * Nothing in this class sets an adapter on this pager or links it to the dots indicator below;
   * callers must do both.
   */
  @NonNull
  public final ViewPager2 fragmentWalkThroughViewPager2;

  @NonNull
  public final WormDotsIndicator fragmentWalkThroughWordDotIndicator;

  private FragmentWalkThroughBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton fragmentWalkThroughGetStartedButton,
      @NonNull ImageView fragmentWalkThroughMainImageView,
      @NonNull MaterialTextView fragmentWalkThroughSkipTextView,
      @NonNull MaterialTextView fragmentWalkThroughSubtitleTextView,
      @NonNull MaterialTextView fragmentWalkThroughTitleTextView,
      @NonNull ViewPager2 fragmentWalkThroughViewPager2,
      @NonNull WormDotsIndicator fragmentWalkThroughWordDotIndicator) {
    this.rootView = rootView;
    this.fragmentWalkThroughGetStartedButton = fragmentWalkThroughGetStartedButton;
    this.fragmentWalkThroughMainImageView = fragmentWalkThroughMainImageView;
    this.fragmentWalkThroughSkipTextView = fragmentWalkThroughSkipTextView;
    this.fragmentWalkThroughSubtitleTextView = fragmentWalkThroughSubtitleTextView;
    this.fragmentWalkThroughTitleTextView = fragmentWalkThroughTitleTextView;
    this.fragmentWalkThroughViewPager2 = fragmentWalkThroughViewPager2;
    this.fragmentWalkThroughWordDotIndicator = fragmentWalkThroughWordDotIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root is standalone and its layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below, so the inflater
    // returns the layout root itself, which is what bind expects. The parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_walk_through, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message below names.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out. If both the button and the
      // pager were missing, only the button's ID would be reported.
      id = R.id.fragment_walk_through_get_started_button;
      MaterialButton fragmentWalkThroughGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughGetStartedButton == null) {
        break missingId;
      }

      id = R.id.fragment_walk_through_main_image_view;
      ImageView fragmentWalkThroughMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughMainImageView == null) {
        break missingId;
      }

      id = R.id.fragment_walk_through_skip_text_view;
      MaterialTextView fragmentWalkThroughSkipTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughSkipTextView == null) {
        break missingId;
      }

      id = R.id.fragment_walk_through_subtitle_text_view;
      MaterialTextView fragmentWalkThroughSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_walk_through_title_text_view;
      MaterialTextView fragmentWalkThroughTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_walk_through_view_pager2;
      ViewPager2 fragmentWalkThroughViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughViewPager2 == null) {
        break missingId;
      }

      id = R.id.fragment_walk_through_word_dot_indicator;
      WormDotsIndicator fragmentWalkThroughWordDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWalkThroughWordDotIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentWalkThroughBinding((FrameLayout) rootView,
          fragmentWalkThroughGetStartedButton, fragmentWalkThroughMainImageView,
          fragmentWalkThroughSkipTextView, fragmentWalkThroughSubtitleTextView,
          fragmentWalkThroughTitleTextView, fragmentWalkThroughViewPager2,
          fragmentWalkThroughWordDotIndicator);
    }
    // getResourceName turns the integer ID into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
