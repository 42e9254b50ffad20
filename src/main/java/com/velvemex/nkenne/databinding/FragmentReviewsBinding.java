/*
 * Binds the reviews layout: a FrameLayout root holding a RecyclerView and a text view for the
 * no-review case. inflate creates the tree and bind pulls out both children by id. If either child
 * is missing, bind throws with the id's resource name instead of returning a binding.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Both public fields are final and non-null once constructed, because bind only calls the
 * constructor after both lookups succeed.
 */
public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentReviewsNoReviewTextView;

  @NonNull
  public final RecyclerView fragmentReviewsRecyclerView;

  private FragmentReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentReviewsNoReviewTextView,
      @NonNull RecyclerView fragmentReviewsRecyclerView) {
    this.rootView = rootView;
    this.fragmentReviewsNoReviewTextView = fragmentReviewsNoReviewTextView;
    this.fragmentReviewsRecyclerView = fragmentReviewsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root. Attaching happens
    // below, and only when a non-null parent is supplied.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The no-review text view is checked first, so if both views are absent, its id is the one
      // reported.
      id = R.id.fragment_reviews_no_review_text_view;
      MaterialTextView fragmentReviewsNoReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReviewsNoReviewTextView == null) {
        break missingId;
      }

      id = R.id.fragment_reviews_recycler_view;
      RecyclerView fragmentReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReviewsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding only fits a layout whose top element is a
      // FrameLayout.
      return new FragmentReviewsBinding((FrameLayout) rootView, fragmentReviewsNoReviewTextView,
          fragmentReviewsRecyclerView);
    }
    // The resource name, for example com.velvemex.nkenne:id/fragment_reviews_recycler_view, is
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
