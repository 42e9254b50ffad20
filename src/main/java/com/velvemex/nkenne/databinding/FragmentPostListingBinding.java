/*
 * Wraps the fragment_post_listing layout, giving typed access to its empty-state text, fading
 * snackbar, progress indicator, recycler view, swipe-refresh layout and toolbar under a
 * FrameLayout root. inflate inflates the layout and hands its root to bind. bind looks up the six
 * views in order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.FadingSnackBar;

/**
 * All references are final and non-null once built, and an instance can only be obtained through
 * bind or inflate.
 */
public final class FragmentPostListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentPostListingEmptyTextView;

  @NonNull
  public final FadingSnackBar fragmentPostListingFadingSnackbar;

  @NonNull
  public final CircularProgressIndicator fragmentPostListingProgressIndicator;

  @NonNull
  public final RecyclerView fragmentPostListingRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentPostListingSwipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private and unchecked; bind is the only caller and has already rejected any null view.
   */
  private FragmentPostListingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentPostListingEmptyTextView,
      @NonNull FadingSnackBar fragmentPostListingFadingSnackbar,
      @NonNull CircularProgressIndicator fragmentPostListingProgressIndicator,
      @NonNull RecyclerView fragmentPostListingRecyclerView,
      @NonNull SwipeRefreshLayout fragmentPostListingSwipeRefreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentPostListingEmptyTextView = fragmentPostListingEmptyTextView;
    this.fragmentPostListingFadingSnackbar = fragmentPostListingFadingSnackbar;
    this.fragmentPostListingProgressIndicator = fragmentPostListingProgressIndicator;
    this.fragmentPostListingRecyclerView = fragmentPostListingRecyclerView;
    this.fragmentPostListingSwipeRefreshLayout = fragmentPostListingSwipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attachment leaves the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // The parent, if given, only supplies the root's layout parameters before the optional addView
    // below.
    View root = inflater.inflate(R.layout.fragment_post_listing, parent, false);
    // Passing attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListingBinding bind(@NonNull View rootView) {
    int id;
    // On any null, the break leaves id set to the failed lookup. For example, if the swipe-refresh
    // layout is missing, the first four checks pass, id holds the swipe-refresh layout's id, and
    // the toolbar is never searched.
    missingId: {
      id = R.id.fragment_post_listing_empty_text_view;
      MaterialTextView fragmentPostListingEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostListingEmptyTextView == null) {
        break missingId;
      }

      id = R.id.fragment_post_listing_fading_snackbar;
      FadingSnackBar fragmentPostListingFadingSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostListingFadingSnackbar == null) {
        break missingId;
      }

      id = R.id.fragment_post_listing_progress_indicator;
      CircularProgressIndicator fragmentPostListingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostListingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_post_listing_recycler_view;
      RecyclerView fragmentPostListingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostListingRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_post_listing_swipe_refresh_layout;
      SwipeRefreshLayout fragmentPostListingSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostListingSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new FragmentPostListingBinding((FrameLayout) rootView,
          fragmentPostListingEmptyTextView, fragmentPostListingFadingSnackbar,
          fragmentPostListingProgressIndicator, fragmentPostListingRecyclerView,
          fragmentPostListingSwipeRefreshLayout, toolbar);
    }
    // Converts the integer id into its package:type/entry name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
