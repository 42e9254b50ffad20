/*
 * Holds typed references to the three child views of the fragment_following layout: an empty-list
 * text view, a circular progress indicator and a RecyclerView. Both inflate overloads hand the
 * inflated root to bind, which resolves the three IDs in order and constructs the object only when
 * none is missing; a missing one ends in a NullPointerException carrying that ID's resource name.
 * bind casts the root to FrameLayout, so the layout's root must be one.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView fragmentFollowingNoFollowingPeopleTextView;

  @NonNull
  public final CircularProgressIndicator fragmentFollowingProgressBar;

  @NonNull
  public final RecyclerView fragmentFollowingRecyclerView;

  /**
   * Reachable only from bind, which guarantees the three views passed in are non-null.
   */
  private FragmentFollowingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView fragmentFollowingNoFollowingPeopleTextView,
      @NonNull CircularProgressIndicator fragmentFollowingProgressBar,
      @NonNull RecyclerView fragmentFollowingRecyclerView) {
    this.rootView = rootView;
    this.fragmentFollowingNoFollowingPeopleTextView = fragmentFollowingNoFollowingPeopleTextView;
    this.fragmentFollowingProgressBar = fragmentFollowingProgressBar;
    this.fragmentFollowingRecyclerView = fragmentFollowingRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    int id;
    // The first absent ID in lookup order wins: with the text view missing, the message names
    // fragment_following_no_following_people_text_view even if the others are missing too.
    missingId: {
      id = R.id.fragment_following_no_following_people_text_view;
      MaterialTextView fragmentFollowingNoFollowingPeopleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowingNoFollowingPeopleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_following_progress_bar;
      CircularProgressIndicator fragmentFollowingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowingProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_following_recycler_view;
      RecyclerView fragmentFollowingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowingRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException after all
      // lookups succeeded.
      return new FragmentFollowingBinding((FrameLayout) rootView,
          fragmentFollowingNoFollowingPeopleTextView, fragmentFollowingProgressBar,
          fragmentFollowingRecyclerView);
    }
    // The numeric ID left by the break is turned into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
