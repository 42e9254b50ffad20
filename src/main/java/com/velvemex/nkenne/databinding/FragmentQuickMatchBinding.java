/*
 * Gives typed access to the quick match screen's views. The static inflate methods build the
 * layout and pass its root to bind. bind looks up each required child by id and either returns a
 * binding whose public fields hold those views or throws an exception naming the first id it could
 * not find. Callers keep the binding and use getRoot as the screen's content view.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Every field is final and set once in the private constructor, so a binding only exists once all
 * five child views have been found.
 */
public final class FragmentQuickMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentQuickMatchCancelImageView;

  @NonNull
  public final MaterialTextView fragmentQuickMatchLoaderTextView;

  @NonNull
  public final RecyclerView fragmentQuickMatchRecyclerView;

  @NonNull
  public final Slider fragmentQuickMatchSlider;

  @NonNull
  public final MaterialTextView fragmentQuickMatchTitleTextView;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup result.
   */
  private FragmentQuickMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentQuickMatchCancelImageView,
      @NonNull MaterialTextView fragmentQuickMatchLoaderTextView,
      @NonNull RecyclerView fragmentQuickMatchRecyclerView,
      @NonNull Slider fragmentQuickMatchSlider,
      @NonNull MaterialTextView fragmentQuickMatchTitleTextView) {
    this.rootView = rootView;
    this.fragmentQuickMatchCancelImageView = fragmentQuickMatchCancelImageView;
    this.fragmentQuickMatchLoaderTextView = fragmentQuickMatchLoaderTextView;
    this.fragmentQuickMatchRecyclerView = fragmentQuickMatchRecyclerView;
    this.fragmentQuickMatchSlider = fragmentQuickMatchSlider;
    this.fragmentQuickMatchTitleTextView = fragmentQuickMatchTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, and that root is the view bind needs. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_quick_match, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Views are checked in field order. If both the slider and the title were absent, the
      // message would name the slider.
      id = R.id.fragment_quick_match_cancel_image_view;
      ImageView fragmentQuickMatchCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMatchCancelImageView == null) {
        break missingId;
      }

      id = R.id.fragment_quick_match_loader_text_view;
      MaterialTextView fragmentQuickMatchLoaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMatchLoaderTextView == null) {
        break missingId;
      }

      id = R.id.fragment_quick_match_recycler_view;
      RecyclerView fragmentQuickMatchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMatchRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_quick_match_slider;
      Slider fragmentQuickMatchSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMatchSlider == null) {
        break missingId;
      }

      id = R.id.fragment_quick_match_title_text_view;
      MaterialTextView fragmentQuickMatchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuickMatchTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentQuickMatchBinding((LinearLayout) rootView,
          fragmentQuickMatchCancelImageView, fragmentQuickMatchLoaderTextView,
          fragmentQuickMatchRecyclerView, fragmentQuickMatchSlider,
          fragmentQuickMatchTitleTextView);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.velvemex.nkenne:id/fragment_quick_match_slider, so the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
